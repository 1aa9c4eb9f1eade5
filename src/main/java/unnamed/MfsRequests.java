/*
 * Builds an IdSearch for one object id in the "mfs" namespace.
 */
package unnamed;

public class MfsRequests {

	public static IdSearch createMfsRequest(String bodyId){

		IdSearch search = new IdSearch();

		search.setNamespace("mfs");
		search.setObjectId(bodyId);

		return search;
	}

}

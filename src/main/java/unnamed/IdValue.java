/*
 * Holds a single string id, returned by getId and shown by toString.
 */
package unnamed;

public class IdValue implements Identifiable {
	protected String id;

	public IdValue(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	@Override
	public String toString() {
		return String.format("Id: %s", id);
	}
}

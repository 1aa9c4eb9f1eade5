/*
 * Carries a single collection id for a promotional item filter. populate reads it from a Dict, and
 * toJson writes it as "collectionId":"<value>" after the type entry, only when it was present.
 */
package unnamed;

public class CollectionIdPromotionalItemFilter extends JsonModel {

	private String collectionId;

	public CollectionIdPromotionalItemFilter() {
		super("collectionIdPromotionalItemFilter");
	}

	@Override
	void populate(Dict dict) {
		if (dict.countOf("collectionId") > 0) {
			this.collectionId = dict.getString("collectionId", 0);
		}
	}
	
	@Override
	String toJson() {
		StringBuilder sb = new StringBuilder();
		sb.append("{\"type\":\"" + getType() + "\"");
		if (this.collectionId != null) {
			sb.append(",");
			sb.append("\"collectionId\":\"").append(this.collectionId).append('"');
		}
		return sb.append("}").toString();
	}

	@Override
	public String toString() {
		return "collectionIdPromotionalItemFilter";
	}
}

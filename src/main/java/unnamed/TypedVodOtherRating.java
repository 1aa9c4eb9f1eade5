package unnamed;

/**
 * Wraps one VodOtherRating under "value". If it is absent the field stays null and only the type
 * is written.
 */
public class TypedVodOtherRating extends JsonModel {
	private VodOtherRating rating;

	public TypedVodOtherRating() {
		super("typedVodOtherRating");
	}

	@Override
	void populate(Dict d) {
		if (d.countOf("value") > 0) {
			this.rating = VodOtherRating.fromName(d.getString("value", 0));
		}
	}

	@Override
	String toJson() {
		StringBuilder result = new StringBuilder();
		result.append("{\"type\":\"" + getType() + "\"");
		if (this.rating != null) {
			result.append(",");
			result.append("\"value\":\"").append(this.rating).append('\"');
		}
		result.append("}");
		return result.toString();
	}

	@Override
	public String toString() {
		return "typedVodOtherRating";
	}
}

/*
 * Holds one feature record, an enabled flag, a ProductType and a list of FeatureFailure entries,
 * read from a Dict by populate and written back as a JSON object string by toJson.
 */
package unnamed;

import java.util.ArrayList;

public class Feature extends JsonModel {
	/**
	 * A primitive, so it stays false when the dict has no "enabled" key, and toJson writes it
	 * every time.
	 */
	private boolean enabled;
	private ProductType feature;
	private ArrayList<FeatureFailure> featureFailures = new ArrayList<FeatureFailure>();

	public Feature() {
		super("feature");
	}

	public boolean isEnabled() {
		return enabled;
	}

	public ProductType getFeature() {
		return feature;
	}

	@Override
	void populate(Dict dict) {
		if (dict.countOf("enabled") > 0)
			enabled = dict.getBoolean("enabled", 0);
		
		if (dict.countOf("feature") > 0)
			feature = ProductType.fromName(dict.getString("feature", 0));
		
		// Each failure entry is built by fromDict with argument 0x15 and cast to FeatureFailure.
		// A count of zero leaves the list empty.
		int n = dict.countOf("featureFailureForFeature");
		if (n > 0) {
			for (int i = 0; i < n; i++) {
				featureFailures.add((FeatureFailure) JsonModel.fromDict(dict.getDict("featureFailureForFeature", i), 0x15));
			}
		}
	}

	@Override
	String toJson() {
		StringBuilder sb = new StringBuilder();
		sb.append("{\"type\":\"" + getType() + "\"");
		sb.append(",");
		// Always emitted, as a quoted string. Example: with no keys read, the output is
		// {"type":"<getType()>","enabled":"false"}.
		sb.append("\"enabled\":").append('"').append(enabled).append('"');
		if (feature != null) {
			sb.append(",");
			sb.append("\"feature\":").append('"').append(feature).append('"');
		}
		
		int i, n = featureFailures.size();
		boolean firstItem = true;
		// The list is written under the same key populate reads, with commas only between
		// elements.
		if (n > 0) {
			sb.append(",\"featureFailureForFeature\":[");
			for (i = 0; i < n; i++) {
				if (!firstItem) sb = sb.append(",");
				sb.append(((FeatureFailure)featureFailures.get(i)).toJson());
				firstItem = false;
			}
			sb = sb.append("]");
		}
		sb.append("}");
		
		return sb.toString();
	}

	public String toString() {
		return "feature";
	}
}

/*
 * Describes a caption track: populate copies the language tags, friendly name and track number
 * from a Dict, and toJson writes them back as one JSON object. Each string field is run through
 * escapeJson and written only when non-null, while the track number is always written.
 */
package unnamed;

/**
 * Caption track description.
 *
 */
public class Caption extends JsonModel {

    /**
     * User-friendly name of the caption language
     */
    private String languageFriendlyName;

    /**
     * The primary caption language tag
     */
    private String languagePrimaryTag;

    /**
     * The second level Caption Language tag
     */
    private String languageSecondaryTag;

    /**
     * The third level Caption Language tag
     */
    private String languageTertiaryTag;

    /**
     * Track Number
     */
    private int trackNumber;

    /**
     * Default constructor
     */
    public Caption() {
        super("caption");
    }

    @Override
    void populate(Dict data) {
        // Only the index-0 value of a present key is read; an absent key leaves the field
        // unchanged, which is null for strings on a fresh object.
        if (data.countOf("languageFriendlyName") > 0) {
            this.languageFriendlyName = data.getString("languageFriendlyName", 0);
        }
        if (data.countOf("languagePrimaryTag") > 0) {
            this.languagePrimaryTag = data.getString("languagePrimaryTag", 0);
        }
        if (data.countOf("languageSecondaryTag") > 0) {
            this.languageSecondaryTag = data.getString("languageSecondaryTag", 0);
        }
        if (data.countOf("languageTertiaryTag") > 0) {
            this.languageTertiaryTag = data.getString("languageTertiaryTag", 0);
        }
        // trackNumber is a primitive int, so when the key is missing it stays 0 and cannot be told
        // apart from a real track 0.
        if (data.countOf("trackNumber") > 0) {
            this.trackNumber = data.getInt("trackNumber", 0);
        }
    }

    @Override
    String toJson() {
        StringBuilder json = new StringBuilder();
        json.append("{\"type\":\"" + this.getType() + "\"");
        if (null != languageFriendlyName) {
            json.append(",");
            json.append("\"languageFriendlyName\":\"").append(escapeJson(languageFriendlyName)).append('\"');
        }
        if (null != languagePrimaryTag) {
            json.append(",");
            json.append("\"languagePrimaryTag\":\"").append(escapeJson(languagePrimaryTag)).append('\"');
        }
        if (null != languageSecondaryTag) {
            json.append(",");
            json.append("\"languageSecondaryTag\":\"").append(escapeJson(languageSecondaryTag)).append('\"');
        }
        if (null != languageTertiaryTag) {
            json.append(",");
            json.append("\"languageTertiaryTag\":\"").append(escapeJson(languageTertiaryTag)).append('\"');
        }
        json.append(",");
        // Written unquoted and without escaping since it is a number, so a fresh object yields the
        // type entry plus "trackNumber":0.
        json.append("\"trackNumber\":").append(trackNumber);
        json.append("}");
        return json.toString();
    }

    @Override
    public String toString() {
        return "caption";
    }

}

/*
 * Carries a thumbs rating record for a body. populate copies each present key from a Dict and
 * converts the two enum fields through their fromLabel lookups. toJson writes the fields back as
 * one JSON object, with string and enum fields written only when non-null and the rating, a
 * primitive int, always written.
 */
package unnamed;

/**
 * Thumbs rating information for a body.
 *
 */
public class BodyThumbs extends JsonModel {

    /**
     * Unique ID for the Body
     */
    private String bodyId;

    /**
     * Unique ID for the Thumbs entry
     */
    private String bodyThumbsId;

    /**
     * LevelOfDetail for this thumb entry
     */
    private DetailLevel levelOfDetail;

    /**
     * Object ID of the rated object
     */
    private String objectId;

    /**
     * Thumbs rating
     */
    private int thumbsRating;

    /**
     * Thumbs type
     */
    private Explicitness thumbsType;

    /**
     * Default constructor
     */
    public BodyThumbs() {
        super("bodyThumbs");
    }

    @Override
    void populate(Dict data) {
        // Each key is read only when present, and only its index-0 value is taken; an absent key
        // leaves the field at its previous value, which is null for a fresh object.
        if (data.countOf("bodyId") > 0) {
            this.bodyId = data.getString("bodyId", 0);
        }
        if (data.countOf("bodyThumbsId") > 0) {
            this.bodyThumbsId = data.getString("bodyThumbsId", 0);
        }
        if (data.countOf("levelOfDetail") > 0) {
            this.levelOfDetail = DetailLevel.fromLabel(data.getString("levelOfDetail", 0));
        }
        if (data.countOf("objectId") > 0) {
            this.objectId = data.getString("objectId", 0);
        }
        // Without this key, thumbsRating keeps its int default of 0 on a fresh object, so a
        // missing rating and a rating of 0 give the same JSON.
        if (data.countOf("thumbsRating") > 0) {
            this.thumbsRating = data.getInt("thumbsRating", 0);
        }
        if (data.countOf("thumbsType") > 0) {
            this.thumbsType = Explicitness.fromLabel(data.getString("thumbsType", 0));
        }
    }

    @Override
    String toJson() {
        StringBuilder json = new StringBuilder();
        json.append("{\"type\":\"" + this.getType() + "\"");
        if (null != bodyId) {
            json.append(",");
            json.append("\"bodyId\":\"").append(bodyId).append('\"');
        }
        if (null != bodyThumbsId) {
            json.append(",");
            json.append("\"bodyThumbsId\":\"").append(bodyThumbsId).append('\"');
        }
        if (null != levelOfDetail) {
            json.append(",");
            json.append("\"levelOfDetail\":\"").append(levelOfDetail).append('\"');
        }
        if (null != objectId) {
            json.append(",");
            json.append("\"objectId\":\"").append(objectId).append('\"');
        }
        json.append(",");
        // The rating is written unquoted as a number, so an unpopulated object gives the type
        // entry followed by "thumbsRating":0.
        json.append("\"thumbsRating\":").append(thumbsRating);
        if (null != thumbsType) {
            json.append(",");
            json.append("\"thumbsType\":\"").append(thumbsType).append('\"');
        }
        json.append("}");
        return json.toString();
    }

    @Override
    public String toString() {
        return "bodyThumbs";
    }

}

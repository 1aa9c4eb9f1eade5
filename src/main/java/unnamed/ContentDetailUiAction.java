/*
 * Carries a content identifier and an optional partner identifier for a detail-view action.
 * populate reads both from a Dict, and toJson writes them back as a typed JSON object.
 */
package unnamed;

/**
 * Action that shows the details for a piece of content.
 *
 */
public class ContentDetailUiAction extends JsonModel {

    /**
     * Field <b>contentId</b>
     */
    private String contentId;
    /**
     * Optional field <b>partnerId</b>
     */
    private String partnerId;

    /**
     * Public constructor
     * 
     */
    public ContentDetailUiAction() {
        super("contentDetailUiAction");
    }

    /**
     * {@inheritDoc}
     * 
     */
    @Override
    void populate(Dict extras) {
        // Each key is read only when present, and only its first value is taken; an absent key
        // leaves the field null.
        if (extras.countOf("contentId") > 0) {
            this.contentId = extras.getString("contentId", 0);
        }
        if (extras.countOf("partnerId") > 0) {
            this.partnerId = extras.getString("partnerId", 0);
        }
    }

    /**
     * {@inheritDoc}
     * 
     */
    @Override
    String toJson() {
        StringBuilder json = new StringBuilder();
        json.append("{\"type\":\"" + getType() + "\"");
        // Null fields are left out, so the output may be just the type field; the values are
        // copied between quotes as they are.
        if (contentId!= null) {
            json.append(",");
            json.append("\"contentId\":").append('"').append(contentId).append('"');
        }
        if (partnerId!= null) {
            json.append(",");
            json.append("\"partnerId\":").append('"').append(partnerId).append('"');
        }
        json.append("}");
        return json.toString();
    }

    /**
     * {@inheritDoc}
     * <p>
     * The type for this object
     */
    @Override
    public String toString() {
        return "contentDetailUiAction";
    }

}

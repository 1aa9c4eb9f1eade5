/*
 * Carries one image's metadata, read key by key from a Dict in populate and written back as a flat
 * JSON object in toJson. Reference-typed fields stay null when their key is absent and are then
 * left out of the JSON, while the primitive height and width always appear, as 0 when never set.
 * Enum-valued keys become constants through the enums' lookup methods, and partnerInfo is built as
 * a nested model through JsonModel.fromDict.
 */
package unnamed;

import java.util.ArrayList;

/**
 * An image with its dimensions, type, URL and related metadata.
 */
public class Image extends JsonModel {
    /**
     * Boxed so that an absent rank stays null and is skipped on output, unlike height and width.
     */
    private Integer          displayRank;
    private int              height;
    private String           imageId;
    private ImageType        imageType;
    private String           imageUrl;
    private DetailLevel      levelOfDetail;          // May be null if not present.
    private String           partnerId;
    private PartnerInfo      partnerInfo;            // May be null if not present.
    /**
     * Filled from the singular key rulesetName, one entry per value, and written back under that
     * same key.
     */
    private ArrayList<String> rulesetNames   = new ArrayList<>();
    private String           textOverlay;
    private int              width;

    public Image() {
        super("image");
    }

    public int getHeight(){
        return this.height;
    }
    public ImageType getImageType(){
        return this.imageType;
    }

    public String getImageUrl(){
        return this.imageUrl;
    }
    /**
     * Replaces whatever URL populate read; toJson passes the value set here through escapeJson.
     */
    public void setImageUrl(String url){
        this.imageUrl=url;
    }
    public int getWidth(){
        return this.width;
    }
    @Override
    public String toString() {
        return "image";
    }

    @Override
    void populate(Dict src) {
        if (src.countOf("displayRank") > 0) {
            displayRank = src.getInt("displayRank", 0);
        }

        if (src.countOf("height") > 0) {
            height = src.getInt("height", 0);
        }

        if (src.countOf("imageId") > 0) {
            imageId = src.getString("imageId", 0);
        }

        if (src.countOf("imageType") > 0) {
            // A label that ImageType does not know becomes ImageType._TRIO_UNKNOWN_ rather than
            // null, so the field is then non-null and the sentinel label is written back out.
            imageType = ImageType.fromString(src.getString("imageType", 0));
        }

        if (src.countOf("imageUrl") > 0) {
            imageUrl = src.getString("imageUrl", 0);
        }

        if (src.countOf("levelOfDetail") > 0) {
            levelOfDetail = DetailLevel.fromLabel(src.getString("levelOfDetail", 0));
        }

        if (src.countOf("partnerId") > 0) {
            partnerId = src.getString("partnerId", 0);
        }

        if (src.countOf("partnerInfo") > 0) {
            // The cast requires fromDict to return a PartnerInfo for this entry; any other type
            // throws ClassCastException.
            partnerInfo = (PartnerInfo) JsonModel.fromDict(src.getDict("partnerInfo", 0), 11);
        }

        int rulesetNameLen = src.countOf("rulesetName");
        if (rulesetNameLen > 0) {
            for (int i = 0; i < rulesetNameLen; i++) {
                rulesetNames.add(src.getString("rulesetName", i));
            }
        }

        if (src.countOf("textOverlay") > 0) {
            textOverlay = src.getString("textOverlay", 0);
        }

        if (src.countOf("width") > 0) {
            width = src.getInt("width", 0);
        }
    }

    @Override
    String toJson() {
        StringBuilder builder = new StringBuilder();
        builder.append("{\"type\":\"" + this.getType() + "\"");
        if (displayRank != null) {
            builder.append(",");
            builder.append("\"displayRank\":").append(displayRank);
        }
        builder.append(",");
        // Always written, so an image whose source had no height serialises as "height":0.
        builder.append("\"height\":").append(height);
        if (imageId != null) {
            builder.append(",");
            builder.append("\"imageId\":\"").append(imageId).append('"');
        }
        if (imageType != null) {
            builder.append(",");
            builder.append("\"imageType\":\"").append(imageType).append('"');
        }
        if (imageUrl != null) {
            builder.append(",");
            // Free-text values (the URL, ruleset names and overlay) go through escapeJson; ids and
            // enum labels are appended without it.
            builder.append("\"imageUrl\":\"").append(escapeJson(imageUrl)).append('"');
        }
        if (levelOfDetail != null) {
            builder.append(",");
            builder.append("\"levelOfDetail\":\"").append(levelOfDetail).append('"');
        }
        if (partnerId != null) {
            builder.append(",");
            builder.append("\"partnerId\":\"").append(partnerId).append('"');
        }
        if (partnerInfo != null) {
            builder.append(",");
            // Embedded as the nested model's own JSON object, not as a quoted string.
            builder.append("\"partnerInfo\":").append(partnerInfo.toJson());
        }
        if (rulesetNames.size() > 0) {
            builder.append(",\"rulesetName\":[");
            boolean first = true;
            for (int i = 0, strLen = rulesetNames.size(); i < strLen; i++) {
                if (!first) {
                    builder.append(",");
                }
                builder.append('"').append(escapeJson(rulesetNames.get(i))).append('"');
                first = false;
            }
            builder.append("]");
        }
        if (textOverlay != null) {
            builder.append(",");
            builder.append("\"textOverlay\":\"").append(escapeJson(textOverlay)).append('"');
        }
        builder.append(",");
        // Width is written last, again whether or not populate set it, just before the closing
        // brace.
        builder.append("\"width\":").append(width);
        builder.append("}");
        return builder.toString();
    }

}

/*
 * Describes one image-selection rule: optional target and aspect dimensions, a rule type, and
 * lists of collection types, image types and excluded image types. It is filled either from a Dict
 * by populate or in code through the setters and addImageType, and toJson writes each field only
 * when it is set or its list is non-empty. List entries are enum constants, written back through
 * their labels via toString.
 */
package unnamed;

import java.util.ArrayList;

public class ImageRule extends JsonModel {
    /**
     * Every dimension is boxed, so an unset value stays null and is left out of the JSON instead
     * of being written as 0.
     */
    private Integer                aspectHeight;
    private Integer                aspectWidth;
    private ArrayList<CollectionType> collectionTypes  = new ArrayList<>();
    private ArrayList<ImageType>      excludeImageTypes = new ArrayList<>();
    private Integer                height;
    private ArrayList<ImageType>      imageTypes        = new ArrayList<>();
    private RuleType               ruleType;
    private Integer                width;

    public ImageRule() {
        super("imageRule");
    }

    public void setHeight(Integer height){
        this.height=height;
    }

    /**
     * Appends rather than replaces, so types added here sit after any that populate already read.
     */
    public void addImageType(ImageType type){
        this.imageTypes.add(type);
    }
    public void setRuleType(RuleType type){
        this.ruleType=type;
    }

    public void setWidth(Integer width){
        this.width=width;
    }




    @Override
    public String toString() {
        return "imageRule";
    }

    @Override
    void populate(Dict src) {
        if (src.countOf("aspectHeight") > 0) {
            aspectHeight = src.getInt("aspectHeight", 0);
        }

        if (src.countOf("aspectWidth") > 0) {
            aspectWidth = src.getInt("aspectWidth", 0);
        }

        // Each value is mapped with CollectionType.fromName; the list keeps the source's order and
        // any duplicates.
        int collectionTypeLen = src.countOf("collectionType");
        if (collectionTypeLen > 0) {
            for (int i = 0; i < collectionTypeLen; i++) {
                collectionTypes.add(CollectionType.fromName(src.getString("collectionType", i)));
            }
        }

        int excludeImageTypeLen = src.countOf("excludeImageType");
        if (excludeImageTypeLen > 0) {
            for (int i = 0; i < excludeImageTypeLen; i++) {
                // Labels ImageType does not know become ImageType._TRIO_UNKNOWN_ and stay in the
                // list, so they reappear in toJson as that sentinel label.
                excludeImageTypes.add(ImageType.fromString(src.getString("excludeImageType", i)));
            }
        }

        if (src.countOf("height") > 0) {
            height = src.getInt("height", 0);
        }

        int imageTypeLen = src.countOf("imageType");
        if (imageTypeLen > 0) {
            for (int i = 0; i < imageTypeLen; i++) {
                imageTypes.add(ImageType.fromString(src.getString("imageType", i)));
            }
        }

        if (src.countOf("ruleType") > 0) {
            // Same fallback for the rule type: a label RuleType does not know yields
            // RuleType._TRIO_UNKNOWN_, not null.
            ruleType = RuleType.fromString(src.getString("ruleType", 0));
        }

        if (src.countOf("width") > 0) {
            width = src.getInt("width", 0);
        }
    }

    @Override
    String toJson() {
        StringBuilder builder = new StringBuilder();
        builder.append("{\"type\":\"" + this.getType() + "\"");
        if (aspectHeight != null) {
            builder.append(",");
            // Numbers are written unquoted, so an aspectHeight of 9 becomes "aspectHeight":9.
            builder.append("\"aspectHeight\":").append(aspectHeight);
        }
        if (aspectWidth != null) {
            builder.append(",");
            builder.append("\"aspectWidth\":").append(aspectWidth);
        }
        if (collectionTypes.size() > 0) {
            builder.append(",\"collectionType\":[");
            boolean first = true;
            for (int i = 0, strLen = collectionTypes.size(); i < strLen; i++) {
                if (!first) {
                    builder.append(",");
                }
                builder.append('"').append(collectionTypes.get(i)).append('"');
                first = false;
            }
            builder.append("]");
        }
        if (excludeImageTypes.size() > 0) {
            builder.append(",\"excludeImageType\":[");
            boolean first = true;
            for (int i = 0, strLen = excludeImageTypes.size(); i < strLen; i++) {
                if (!first) {
                    builder.append(",");
                }
                builder.append('"').append(excludeImageTypes.get(i)).append('"');
                first = false;
            }
            builder.append("]");
        }
        // height falls between the two image-type lists because toJson writes keys in alphabetical
        // order throughout.
        if (height != null) {
            builder.append(",");
            builder.append("\"height\":").append(height);
        }
        if (imageTypes.size() > 0) {
            builder.append(",\"imageType\":[");
            boolean first = true;
            for (int i = 0, strLen = imageTypes.size(); i < strLen; i++) {
                if (!first) {
                    builder.append(",");
                }
                // ImageType.toString returns the label, so MOVIE_POSTER is written as
                // "moviePoster".
                builder.append('"').append(imageTypes.get(i)).append('"');
                first = false;
            }
            builder.append("]");
        }
        if (ruleType != null) {
            builder.append(",");
            // Unlike the numeric fields, the rule type is written as a quoted label.
            builder.append("\"ruleType\":\"").append(ruleType).append('"');
        }
        if (width != null) {
            builder.append(",");
            builder.append("\"width\":").append(width);
        }
        builder.append("}");
        return builder.toString();
    }

}

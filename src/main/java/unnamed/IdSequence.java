/*
 * Holds a sequence of object ids plus top and bottom flags and a list of nested resolved models,
 * filled from a Dict by populate and written back as JSON by toJson. populate sets each flag only
 * when its key is present and appends list entries, so repeated calls accumulate entries. toJson
 * recurses into each resolved model's own toJson.
 */
package unnamed;

import java.util.ArrayList;

public class IdSequence extends JsonModel {
    private boolean            isBottom;
    private boolean            isTop;
    /**
     * Stays empty unless populate finds objectIdAndType entries; the getter returns this list
     * itself, so changes a caller makes show up in the next toJson output.
     */
    private ArrayList<Long>  objectIdAndType = new ArrayList<>();
    private ArrayList<JsonModel>  resolvedObject       = new ArrayList<>();
    public ArrayList<Long> getObjectIdAndType(){
        return this.objectIdAndType;
    }

    public IdSequence() {
        super("idSequence");
    }


    @Override
    public String toString() {
        return "idSequence";
    }

    @Override
    void populate(Dict src) {
        if (src.countOf("isBottom") > 0) {
            isBottom = src.getBoolean("isBottom", 0);
        }

        if (src.countOf("isTop") > 0) {
            isTop = src.getBoolean("isTop", 0);
        }

        int objectIdAndTypeLen = src.countOf("objectIdAndType");
        if (objectIdAndTypeLen > 0) {
            for (int i = 0; i < objectIdAndTypeLen; i++) {
                objectIdAndType.add(src.getLong("objectIdAndType", i));
            }
        }

        int resolvedObjectLen = src.countOf("resolvedObject");
        if (resolvedObjectLen > 0) {
            for (int i = 0; i < resolvedObjectLen; i++) {
                // Each nested entry is built by JsonModel.fromDict and kept as a plain JsonModel,
                // so whatever subtype fromDict produces is accepted.
                resolvedObject.add((JsonModel) JsonModel.fromDict(src.getDict("resolvedObject", i), 11));
            }
        }
    }

    @Override
    String toJson() {
        StringBuilder builder = new StringBuilder();
        builder.append("{\"type\":\"" + this.getType() + "\"");
        builder.append(",");
        // Both flags are always written and default to false when populate never saw them, so an
        // empty source yields "isBottom":"false".
        builder.append("\"isBottom\":\"").append(isBottom).append('"');
        builder.append(",");
        builder.append("\"isTop\":\"").append(isTop).append('"');
        if (objectIdAndType.size() > 0) {
            builder.append(",\"objectIdAndType\":[");
            // The first flag keeps a comma off the first element, so ids 5 and 7 produce
            // ["5","7"].
            boolean first = true;
            for (int i = 0, strLen = objectIdAndType.size(); i < strLen; i++) {
                if (!first) {
                    builder.append(",");
                }
                builder.append('"').append(objectIdAndType.get(i)).append('"');
                first = false;
            }
            builder.append("]");
        }
        if (resolvedObject.size() > 0) {
            builder.append(",\"resolvedObject\":[");
            boolean first = true;
            for (int i = 0, strLen = resolvedObject.size(); i < strLen; i++) {
                if (!first) {
                    builder.append(",");
                }
                builder.append(resolvedObject.get(i).toJson());
                first = false;
            }
            builder.append("]");
        }
        builder.append("}");
        return builder.toString();
    }

}

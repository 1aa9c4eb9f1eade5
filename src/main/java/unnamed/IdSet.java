/*
 * Gathers five lists of string ids (collection, content, object, offer and relevant-object ids)
 * from a Dict and writes them back as JSON. populate reads each repeated key by index, from 0 up
 * to its count, and appends, so the lists grow across calls. toJson writes a list only when it is
 * non-empty, so a list whose key was absent and one that was empty produce the same output. Three
 * of the lists have getters that hand out the backing lists themselves.
 */
package unnamed;

import java.util.ArrayList;

public class IdSet extends JsonModel {
    private ArrayList<String> collectionId      = new ArrayList<>(); // Collection id
    private ArrayList<String> contentId         = new ArrayList<>();
    /**
     * Returns the backing list, not a copy, so anything the caller adds appears in the next toJson
     * output.
     */
    public ArrayList<String> getCollectionId(){
        return this.collectionId;
    }
    public ArrayList<String> getContentId(){
        return this.contentId;
    }
    public ArrayList<String> getObjectId(){
        return this.objectId;
    }
    /**
     * Declared after the getters but still initialised at construction like every other field, so
     * getObjectId never returns null.
     */
    private ArrayList<String> objectId          = new ArrayList<>();
    private ArrayList<String> offerId           = new ArrayList<>();
    private ArrayList<String> relevantObjectId  = new ArrayList<>();

    public IdSet() {
        super("idSet");
    }

    @Override
    public String toString() {
        return "idSet";
    }

    @Override
    void populate(Dict src) {
        // countOf gives how many values the key holds; a count of zero skips the loop and leaves
        // the list as it was.
        int collectionIdLen = src.countOf("collectionId");
        if (collectionIdLen > 0) {
            for (int i = 0; i < collectionIdLen; i++) {
                this.collectionId.add(src.getString("collectionId", i));
            }
        }

        int contentIdLen = src.countOf("contentId");
        if (contentIdLen > 0) {
            for (int i = 0; i < contentIdLen; i++) {
                contentId.add(src.getString("contentId", i));
            }
        }

        int objectIdLen = src.countOf("objectId");
        if (objectIdLen > 0) {
            for (int i = 0; i < objectIdLen; i++) {
                objectId.add(src.getString("objectId", i));
            }
        }

        int offerIdLen = src.countOf("offerId");
        if (offerIdLen > 0) {
            for (int i = 0; i < offerIdLen; i++) {
                offerId.add(src.getString("offerId", i));
            }
        }

        int relevantObjectIdLen = src.countOf("relevantObjectId");
        if (relevantObjectIdLen > 0) {
            for (int i = 0; i < relevantObjectIdLen; i++) {
                relevantObjectId.add(src.getString("relevantObjectId", i));
            }
        }
    }

    @Override
    String toJson() {
        StringBuilder builder = new StringBuilder();
        // The object opens with the type field, so every later field is written with a leading
        // comma.
        builder.append("{\"type\":\"" + this.getType() + "\"");
        if (collectionId.size() > 0) {
            builder.append(",\"collectionId\":[");
            boolean first = true;
            // strLen holds the size taken once before the loop; the first flag keeps a comma off
            // the first element, so ids a and b become ["a","b"].
            for (int i = 0, strLen = collectionId.size(); i < strLen; i++) {
                if (!first) {
                    builder.append(",");
                }
                builder.append('"').append(collectionId.get(i)).append('"');
                first = false;
            }
            builder.append("]");
        }
        if (contentId.size() > 0) {
            builder.append(",\"contentId\":[");
            boolean first = true;
            for (int i = 0, strLen = contentId.size(); i < strLen; i++) {
                if (!first) {
                    builder.append(",");
                }
                builder.append('"').append(contentId.get(i)).append('"');
                first = false;
            }
            builder.append("]");
        }
        if (objectId.size() > 0) {
            builder.append(",\"objectId\":[");
            boolean first = true;
            for (int i = 0, strLen = objectId.size(); i < strLen; i++) {
                if (!first) {
                    builder.append(",");
                }
                // Object ids pass through escapeJson before they are quoted; the other lists are
                // appended as they are.
                builder.append('"').append(escapeJson(objectId.get(i))).append('"');
                first = false;
            }
            builder.append("]");
        }
        if (offerId.size() > 0) {
            builder.append(",\"offerId\":[");
            boolean first = true;
            for (int i = 0, strLen = offerId.size(); i < strLen; i++) {
                if (!first) {
                    builder.append(",");
                }
                builder.append('"').append(offerId.get(i)).append('"');
                first = false;
            }
            builder.append("]");
        }
        if (relevantObjectId.size() > 0) {
            builder.append(",\"relevantObjectId\":[");
            boolean first = true;
            for (int i = 0, strLen = relevantObjectId.size(); i < strLen; i++) {
                if (!first) {
                    builder.append(",");
                }
                builder.append('"').append(relevantObjectId.get(i)).append('"');
                first = false;
            }
            builder.append("]");
        }
        // The closing brace is appended even when all five lists are empty, which leaves an object
        // holding only the type field.
        builder.append("}");
        return builder.toString();
    }

}

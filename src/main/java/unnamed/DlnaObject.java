/*
 * Describes one media object, with its metadata strings, genre and tag lists, nested resources,
 * detail level and object class, read from a Dict and written back as JSON. populate reads each
 * key in the same order toJson writes it. It keeps the first value of single keys and every value
 * of repeated keys, and it converts levelOfDetail and objectClass through their enums' lookup
 * methods. Nested "resource" entries become DlnaResource objects via fromDict, and toJson embeds
 * each one's own toJson output inside a resource array.
 */
package unnamed;

import java.util.ArrayList;

/**
 * DlnaObject
 */
public class DlnaObject extends JsonModel {

    /**
     * Boxed and null until populate sees childCount, so a count of zero is still written while an
     * absent one is not.
     */
    private Integer childCount;
    private String creator;
    private String date;
    private String description;
    /**
     * The genre, resource and tag lists start empty and only grow; toJson omits an empty list
     * instead of writing [].
     */
    private ArrayList<String> genres = new ArrayList<>();
    private DetailLevel levelOfDetail;
    private ObjectClass objectClass;
    private String objectClassValue;
    private String previewImageUrl;
    private ArrayList<DlnaResource> resources = new ArrayList<>();
    private String rights;
    private ArrayList<String> tags = new ArrayList<>();
    private String thumbnailImageUrl;

    public DlnaObject() {
        super("dlnaObject");
    }

    @Override
    void populate(Dict dict) {
        if (dict.countOf("childCount") > 0) {
            childCount = dict.getInt("childCount", 0);
        }
        if (dict.countOf("creator") > 0) {
            creator = dict.getString("creator", 0);
        }
        if (dict.countOf("date") > 0) {
            date = dict.getString("date", 0);
        }
        if (dict.countOf("description") > 0) {
            description = dict.getString("description", 0);
        }
        // count is reused for the later resource and tags loops, and each loop reads indices 0 to
        // count-1 in order, so the lists keep the Dict's order.
        int count = dict.countOf("genre");
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                genres.add(dict.getString("genre", i));
            }
        }
        if (dict.countOf("levelOfDetail") > 0) {
            // DetailLevel.fromLabel converts the text to a constant, and toJson writes it back
            // through that constant's toString.
            levelOfDetail = DetailLevel.fromLabel(dict.getString("levelOfDetail", 0));
        }
        if (dict.countOf("objectClass") > 0) {
            // ObjectClass.fromName returns _TRIO_UNKNOWN_ for unmatched text, so an unknown
            // objectClass is kept as that constant and written back as "_TRIO_UNKNOWN_".
            objectClass = ObjectClass.fromName(dict.getString("objectClass", 0));
        }
        if (dict.countOf("objectClassValue") > 0) {
            objectClassValue = dict.getString("objectClassValue", 0);
        }
        if (dict.countOf("previewImageUrl") > 0) {
            previewImageUrl = dict.getString("previewImageUrl", 0);
        }
        count = dict.countOf("resource");
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                // Each nested resource Dict becomes a DlnaResource, and the cast expects fromDict
                // to produce that type.
                resources.add((DlnaResource) fromDict(dict.getDict("resource", i), 11));
            }
        }
        if (dict.countOf("rights") > 0) {
            rights = dict.getString("rights", 0);
        }
        count = dict.countOf("tags");
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                tags.add(dict.getString("tags", i));
            }
        }
        if (dict.countOf("thumbnailImageUrl") > 0) {
            thumbnailImageUrl = dict.getString("thumbnailImageUrl", 0);
        }
    }

    @Override
    String toJson() {
        StringBuilder json = new StringBuilder();
        // type always comes first, so every field after it starts with a comma.
        json.append("{\"type\":\""+getType()+"\"");
        if (childCount != null) {
            json.append(",");
            // childCount is written as a bare number, while the string fields are escaped with
            // escapeJson and quoted.
            json.append("\"childCount\":").append(childCount);
        }
        if (creator != null) {
            json.append(",");
            json.append("\"creator\":\"").append(escapeJson(creator)).append('"');
        }
        if (date != null) {
            json.append(",");
            json.append("\"date\":\"").append(escapeJson(date)).append('"');
        }
        if (description != null) {
            json.append(",");
            json.append("\"description\":\"").append(escapeJson(description)).append('"');
        }
        int length = genres.size();
        if (length > 0) {
            json.append(",\"genre\":[");
            boolean first = true;
            for (int i = 0; i < length; i++) {
                if (!first) {
                    json = json.append(",");
                }
                // Each genre is escaped and quoted, so Drama and Comedy give
                // "genre":["Drama","Comedy"].
                json.append('"').append(escapeJson(genres.get(i))).append('"');
                first = false;
            }
            json = json.append("]");
        }
        if (levelOfDetail != null) {
            json.append(",");
            json.append("\"levelOfDetail\":\"").append(levelOfDetail).append('"');
        }
        if (objectClass != null) {
            json.append(",");
            // Written through ObjectClass.toString, which returns the name text, so PLAYLIST_ITEM
            // gives "playlistItem".
            json.append("\"objectClass\":\"").append(objectClass).append('"');
        }
        if (objectClassValue != null) {
            json.append(",");
            json.append("\"objectClassValue\":\"").append(escapeJson(objectClassValue)).append('"');
        }
        if (previewImageUrl != null) {
            json.append(",");
            json.append("\"previewImageUrl\":\"").append(escapeJson(previewImageUrl)).append('"');
        }
        length = resources.size();
        if (length > 0) {
            json.append(",\"resource\":[");
            boolean first = true;
            for (int i = 0; i < length; i++) {
                if (!first) {
                    json = json.append(",");
                }
                // Each resource supplies its own complete JSON object, which is embedded unquoted.
                json.append(resources.get(i).toJson());
                first = false;
            }
            json = json.append("]");
        }
        if (rights != null) {
            json.append(",");
            json.append("\"rights\":\"").append(escapeJson(rights)).append('"');
        }
        length = tags.size();
        if (length > 0) {
            json.append(",\"tags\":[");
            boolean first = true;
            for (int i = 0; i < length; i++) {
                if (!first) {
                    json = json.append(",");
                }
                // Tags are written as quoted, escaped strings, in the same form as genres.
                json.append('"').append(escapeJson(tags.get(i))).append('"');
                first = false;
            }
            json = json.append("]");
        }
        if (thumbnailImageUrl != null) {
            json.append(",");
            json.append("\"thumbnailImageUrl\":\"").append(escapeJson(thumbnailImageUrl)).append('"');
        }
        json.append("}");
        return json.toString();
    }

    @Override
    public String toString() {
        return "dlnaObject";
    }

}

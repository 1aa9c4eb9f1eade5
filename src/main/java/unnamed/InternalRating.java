/*
 * Holds a rating as a type id and a value id, plus any number of advisory ids. populate fills it
 * from a Dict and toJson writes it as a JSON object. Advisory ids keep the order the Dict gives
 * them.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Rating type and value ids, with advisory ids.
 */
public class InternalRating extends JsonModel {

    // advisoryIds
    private ArrayList<String> advisoryIds = new ArrayList<String>();
    // ratingTypeId: Rating type id
    private String ratingTypeId;
    // ratingValueId: Rating value id
    private String ratingValueId;

    public InternalRating() {
        super("internalRating");
    }

    @Override
    /* package */ void populate(Dict dict) {

        // advisoryIds
        {
            // Reads every "advisoryId" entry and appends it, so the list grows across repeated
            // populate calls rather than being replaced.
            int size = dict.countOf("advisoryId");
            if (size > 0) {
                for(int i = 0; i < size; ++i) {
                    this.advisoryIds.add(dict.getString("advisoryId", i));
                }
            }
        }

        // ratingTypeId
        if (dict.countOf("ratingTypeId") > 0) this.ratingTypeId = dict.getString("ratingTypeId", 0);

        // ratingValueId
        if (dict.countOf("ratingValueId") > 0) this.ratingValueId = dict.getString("ratingValueId", 0);

    }

    @Override
    /* package */ String toJson() {
        int i;
        StringBuilder json = new StringBuilder();
        json.append("{\"type\":\"");
        json.append(getType());
        json.append("\"");

        // advisoryIds
        {
            int size = advisoryIds.size();
            if (size > 0) {
                boolean first = true;
                // The list is written under the singular key "advisoryId", the same key populate
                // reads, and is skipped when the list is empty.
                json.append(",\"advisoryId\":[");
                for(i = 0; i < size; ++i) {
                    if (!first) {
                        json.append(",");
                    }
                    // Ids are quoted but not escaped, so the ids a and b produce
                    // ,"advisoryId":["a","b"].
                    json.append('"');
                    json.append(advisoryIds.get(i));
                    json.append('"');
                    first = false;
                }
                json.append("]");
            }
        }

        // ratingTypeId
        if (ratingTypeId != null) {
            json.append(",");
            json.append("\"ratingTypeId\":\"");
            // The type and value ids are also appended without escapeJson, and each appears only
            // when it is non-null.
            json.append(ratingTypeId);
            json.append('"');
        }

        // ratingValueId
        if (ratingValueId != null) {
            json.append(",");
            json.append("\"ratingValueId\":\"");
            json.append(ratingValueId);
            json.append('"');
        }

        json.append("}");
        return json.toString();
    }

    @Override
    public String toString() { return "internalRating"; }
}

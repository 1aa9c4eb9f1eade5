/*
 * Carries the display details of a show card: text fields, an air date kept as a plain string, a
 * detail level and a list of credits. populate copies each key's first value out of a Dict, except
 * for credit, where every entry is turned into a Credit through fromDict. toJson writes the fields
 * back in field order, skipping null strings and an empty credit list, and embeds each credit as
 * its own JSON object.
 */
package unnamed;

import java.util.ArrayList;

public class ShowCard extends JsonModel {
    public ShowCard() {
        super("showCard");
    }

    private String airDate;
    private String collectionId;
    /**
     * Starts empty and is only appended to by populate, so toJson can always ask for its size.
     */
    private ArrayList<Credit> credits = new ArrayList<Credit>();

    private String description;

    private String finale;
    private String history;
    private String imageUrl;
    private DetailLevel levelOfDetail;
    private String premiere;
    private String title;



    @Override
    void populate(Dict obj) {
        {
            int length = obj.countOf("airDate");

            if (length > 0) {
                // airDate is stored as received, with no date parsing.
                airDate = obj.getString("airDate", 0);
            }
        }
        {
            int length = obj.countOf("collectionId");

            if (length > 0) {
                collectionId = obj.getString("collectionId", 0);
            }
        }
        {
            int length = obj.countOf("credit");

            if (length > 0) {
                for (int index = 0; index < length; index++) {
                    // fromDict builds the nested model, and the cast assumes it is a Credit; any
                    // other model type would throw ClassCastException here.
                    credits.add((Credit)fromDict(obj.getDict("credit", index), 11));
                }
            }
        }
        {
            int length = obj.countOf("description");

            if (length > 0) {
                description = obj.getString("description", 0);
            }
        }
        {
            int length = obj.countOf("finale");

            if (length > 0) {
                finale = obj.getString("finale", 0);
            }
        }
        {
            int length = obj.countOf("history");

            if (length > 0) {
                history = obj.getString("history", 0);
            }
        }
        {
            int length = obj.countOf("imageUrl");

            if (length > 0) {
                imageUrl = obj.getString("imageUrl", 0);
            }
        }
        {
            int length = obj.countOf("levelOfDetail");

            if (length > 0) {
                // The label string is converted through DetailLevel.fromLabel, and toJson writes
                // it back through the constant's string form.
                levelOfDetail = DetailLevel.fromLabel(obj.getString("levelOfDetail", 0));
            }
        }
        {
            int length = obj.countOf("premiere");

            if (length > 0) {
                premiere = obj.getString("premiere", 0);
            }
        }
        {
            int length = obj.countOf("title");

            if (length > 0) {
                title = obj.getString("title", 0);
            }
        }
    }

    @Override
    String toJson() {
        StringBuilder result = new StringBuilder();

        // The type entry opens the object, so each later field can begin with its own comma.
        result.append("{\"type\":\"" + getType() + "\"");

        if (airDate != null) {
            result.append(',');
            result.append("\"airDate\":\"").append(escapeJson(airDate)).append('"');
        }
        if (collectionId != null) {
            result.append(',');
            result.append("\"collectionId\":\"").append(collectionId).append('"');
        }
        {
            int size = credits.size();

            if (size > 0) {
                // With two credits the output is ,"credit":[{...},{...}], where the first flag
                // suppresses the comma before the first item.
                result.append(",\"credit\":[");

                boolean first = true;
                for (int index = 0; index < size; index++, first = false) {
                    if (first == false) {
                        result.append(',');
                    }
                    // Each Credit renders itself, so no quotes are added around it.
                    result.append(credits.get(index).toJson());
                }
                result.append(']');
            }
        }
        if (description != null) {
            result.append(',');
            result.append("\"description\":\"").append(escapeJson(description)).append('"');
        }
        if (finale != null) {
            result.append(',');
            result.append("\"finale\":\"").append(escapeJson(finale)).append('"');
        }
        if (history != null) {
            result.append(',');
            result.append("\"history\":\"").append(escapeJson(history)).append('"');
        }
        if (imageUrl != null) {
            result.append(',');
            result.append("\"imageUrl\":\"").append(escapeJson(imageUrl)).append('"');
        }
        if (levelOfDetail != null) {
            result.append(',');
            result.append("\"levelOfDetail\":\"").append(levelOfDetail).append('"');
        }
        if (premiere != null) {
            result.append(',');
            result.append("\"premiere\":\"").append(escapeJson(premiere)).append('"');
        }
        if (title != null) {
            result.append(',');
            result.append("\"title\":\"").append(escapeJson(title)).append('"');
        }
        result.append('}');
        return result.toString();
    }

    @Override
    public String toString() {
        return "showCard";
    }
}

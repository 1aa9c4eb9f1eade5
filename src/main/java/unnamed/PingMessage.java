/*
 * Ping message that carries any number of note strings and an optional nested response model.
 * populate reads both from a Dict, and toJson writes them back as one JSON object.
 */
package unnamed;

import java.util.ArrayList;

public class PingMessage extends JsonModel {
    private JsonModel response;
    private ArrayList<String> notes;

    public PingMessage() {
        super("ping");
        notes = (new ArrayList<>());
    }

    @Override
    void populate(Dict extras) {
        int total = extras.countOf("note");
        // Every note value is appended in index order, so running populate twice adds the same
        // notes again instead of replacing them.
        if (total > 0) {
            for(int index = 0; index < total; ++index) {
                this.notes.add(extras.getString("note", index));
            }
        }

        if (extras.countOf("response") > 0) {
            this.response = (JsonModel) fromDict(extras.getDict("response", 0), 11);
        }

    }

    @Override
    String toJson() {
        StringBuilder json = new StringBuilder();
        json.append("{\"type\":\"" + this.getType() + "\"");
        int size = this.notes.size();
        int index;
        boolean first;
        if (size > 0) {
            json.append(",\"note\":[");
            index = 0;

            // first is true only on the first pass, so commas go between elements: notes [a, b]
            // become ,"note":["a","b"] after the type key.
            for(first = true; index < size; first = false) {
                if (!first) {
                    json = json.append(",");
                }

                json.append('"').append(escapeJson((String)this.notes.get(index))).append('"');
                ++index;
            }

            json = json.append("]");
        }

        if (this.response != null) {
            json.append(",");
            json.append("\"response\":").append(this.response.toJson());
        }

        json.append("}");
        return json.toString();
    }

    @Override
    public String toString() {
        return "ping";
    }
}

/*
 * Models a page of how-to-watch entries with anchor and paging properties, read from a Dict and
 * written as JSON. populate reads each key that is present into its nullable field. It parses
 * every repeated howToWatch dict through JsonModel.fromDict. toJson writes the set fields in a
 * fixed order, with the entries as an array of their own toJson output.
 */
package unnamed;

import java.util.ArrayList;

public class HowToWatchList extends JsonModel implements AnchoredList {
    private Integer anchorIndex;
    private Boolean anchorSubstituted;
    private Boolean isBottom;
    private Boolean isTop;
    private Integer overshoot;
    private String snapshotVersion;
    /**
     * Entries are held as the base JsonModel type, so any model that fromDict builds is accepted,
     * and each entry writes itself through its own toJson.
     */
    private ArrayList<JsonModel> howToWatch = new ArrayList<JsonModel>();

    public HowToWatchList() {
        super("howToWatchList");
    }

    @Override
    /* package */ void populate(Dict dict) {
        if(dict.countOf("anchorIndex") > 0) {
            this.anchorIndex = dict.getInt("anchorIndex", 0);
        }
        if(dict.countOf("anchorSubstituted") > 0) {
            this.anchorSubstituted =dict.getBoolean("anchorSubstituted", 0);
        }
        int listSize = dict.countOf("howToWatch");
        if(listSize > 0) {
            for(int i=0; i<listSize; i++) {
                // Entries are appended in Dict index order, e.g. 2 values are read at index 0 and
                // then at index 1.
                this.howToWatch.add((JsonModel)JsonModel.fromDict(dict.getDict("howToWatch", i), 11));
            }
        }
        if(dict.countOf("isBottom") > 0) {
            this.isBottom = dict.getBoolean("isBottom", 0);
        }
        if(dict.countOf("isTop") > 0) {
            this.isTop = dict.getBoolean("isTop", 0);
        }
        if(dict.countOf("overshoot") > 0) {
            this.overshoot = dict.getInt("overshoot", 0);
        }
        if(dict.countOf("snapshotVersion") > 0) {
            this.snapshotVersion = dict.getString("snapshotVersion", 0);
        }
    }

    @Override
    /* package */ String toJson() {
        StringBuilder builder = new StringBuilder();

        //build json: start
        builder.append("{\"type\":\"" + this.getType() + "\"");



        //build json: anchorIndex
        if(this.anchorIndex != null) {
            builder.append(",");

            builder.append("\"anchorIndex\":").append(this.anchorIndex);
        }



        //build json: anchorSubstituted
        if(this.anchorSubstituted != null) {
            builder.append(",");

            builder.append("\"anchorSubstituted\":\"").append(this.anchorSubstituted).append('"');
        }



        //build json: howToWatch
        int size = this.howToWatch.size();
        // When the list is empty, no howToWatch member is written.
        if(size > 0) {
            builder.append(",\"howToWatch\":[");
            boolean isFirst = true;
            for(int i=0; i<size; i++) {
                if(!isFirst) {
                    builder.append(",");
                }

                builder.append(this.howToWatch.get(i).toJson());
                isFirst = false;
            }
            builder.append("]");
        }



        //build json: isBottom
        if(this.isBottom != null) {
            builder.append(",");

            // isBottom and isTop are written as quoted strings such as "false", not as JSON
            // booleans.
            builder.append("\"isBottom\":\"").append(this.isBottom).append('"');
        }



        //build json: isTop
        if(this.isTop != null) {
            builder.append(",");

            builder.append("\"isTop\":\"").append(this.isTop).append('"');
        }



        //build json: overshoot
        if(this.overshoot != null) {
            builder.append(",");

            builder.append("\"overshoot\":").append(this.overshoot);
        }



        //build json: snapshotVersion
        if(this.snapshotVersion != null) {
            builder.append(",");

            // Only snapshotVersion goes through escapeJson here; the other members are numbers,
            // booleans or nested JSON.
            builder.append("\"snapshotVersion\":\"").append(escapeJson(this.snapshotVersion)).append('"');
        }



        //build json: end
        builder.append("}");

        return builder.toString();
    }

    @Override
    public String toString() {
        return "howToWatchList";
    }
}

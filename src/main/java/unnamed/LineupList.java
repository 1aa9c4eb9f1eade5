/*
 * Holds a list of Lineup models together with anchor and edge flags. populate reads single-valued
 * keys at index 0 and turns every "lineup" entry into a Lineup through JsonModel.fromDict. toJson
 * writes the type first, then the set fields in a fixed order, embedding each Lineup's own toJson
 * output.
 */
package unnamed;

import java.util.ArrayList;

public class LineupList extends JsonModel implements AnchoredList {
    private Integer anchorIndex;
    private Boolean anchorSubstituted;
    private Boolean isBottom;
    private Boolean isTop;
    /**
     * Starts empty and is only appended to, so calling populate twice on the same object doubles
     * the lineups.
     */
    private ArrayList<Lineup> lineups = new ArrayList<Lineup>();
    private Integer overshoot;
    private String snapshotVersion;


    public LineupList() {
        super("lineupList");
    }

    @Override
    void populate(final Dict dict) {
        int n = 0;
        // n keeps the count from the latest countOf; only the lineup loop uses it as a bound.
        if ((n = dict.countOf("anchorIndex")) > 0) {
            this.anchorIndex = dict.getInt("anchorIndex", 0);
        }
        if ((n = dict.countOf("anchorSubstituted")) > 0) {
            this.anchorSubstituted = dict.getBoolean("anchorSubstituted", 0);
        }
        if ((n = dict.countOf("isBottom")) > 0) {
            this.isBottom = dict.getBoolean("isBottom", 0);
        }
        if ((n = dict.countOf("isTop")) > 0) {
            this.isTop = dict.getBoolean("isTop", 0);
        }
        if ((n = dict.countOf("lineup")) > 0) {
            for (int i = 0; i < n; ++i) {
                // Each nested Dict is built by JsonModel.fromDict and cast to Lineup, so a Dict
                // that yields another model type throws ClassCastException. i runs from 0 to n-1,
                // so three "lineup" entries give three Lineups in Dict order.
                this.lineups.add((Lineup)JsonModel.fromDict(dict.getDict("lineup", i), 11));
            }
        }
        if ((n = dict.countOf("overshoot")) > 0) {
            this.overshoot = dict.getInt("overshoot", 0);
        }
        if ((n = dict.countOf("snapshotVersion")) > 0) {
            this.snapshotVersion = dict.getString("snapshotVersion", 0);
        }
    }

    @Override
    String toJson() {
        StringBuilder jsonBuilder = new StringBuilder();
        jsonBuilder.append("{\"type\":\"" + this.getType() + "\"");
        if (this.anchorIndex != null) {
            jsonBuilder.append(",");
            jsonBuilder.append("\"anchorIndex\":").append(this.anchorIndex);
        }
        if (this.anchorSubstituted != null) {
            jsonBuilder.append(",");
            jsonBuilder.append("\"anchorSubstituted\":\"").append(this.anchorSubstituted).append('\"');
        }
        if (this.isBottom != null) {
            jsonBuilder.append(",");
            jsonBuilder.append("\"isBottom\":\"").append(this.isBottom).append('\"');
        }
        if (this.isTop != null) {
            jsonBuilder.append(",");
            jsonBuilder.append("\"isTop\":\"").append(this.isTop).append('\"');
        }
        {
            final int n = this.lineups.size();
            if ( n > 0) {
                // An empty list writes nothing, so after a round trip an empty list and a missing
                // key look the same.
                jsonBuilder.append(",\"lineup\":[");
                boolean first = true;
                for (int i = 0; i < n; ++i) {
                    // first suppresses the comma before element 0, so two lineups give
                    // ,"lineup":[{...},{...}].
                    if (!first) {
                        jsonBuilder.append(",");
                    }
                    // Each element is written by its own toJson, so it appears as a nested object,
                    // not a quoted string.
                    jsonBuilder.append(this.lineups.get(i).toJson());
                    first = false;
                }
                jsonBuilder.append("]");
            }
        }
        if (this.overshoot != null) {
            jsonBuilder.append(",");
            jsonBuilder.append("\"overshoot\":").append(this.overshoot);
        }
        if (this.snapshotVersion != null) {
            jsonBuilder.append(",");
            jsonBuilder.append("\"snapshotVersion\":\"").append(escapeJson(this.snapshotVersion)).append('\"');
        }
        jsonBuilder.append("}");
        return jsonBuilder.toString();
    }

    @Override
    public String toString() {
        return "lineupList";
    }
}

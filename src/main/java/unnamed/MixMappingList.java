/*
 * Represents one page of mix mappings from an anchored list, with the anchor position and
 * substitution flag, top and bottom flags, an overshoot count and a snapshot version. populate
 * reads these from a Dict, building each MixMapping through JsonModel.fromDict. toJson writes them
 * back under the same keys in the same order, omitting unset fields and an empty mapping list.
 */
package unnamed;

import java.util.ArrayList;

public class MixMappingList extends JsonModel implements AnchoredList {  
    private Integer anchorIndex;

    private Boolean anchorSubstituted;

    private Boolean isBottom;

    private Boolean isTop;

    private ArrayList<MixMapping> mixMappings;

    /**
     * Returns the list object itself, so callers' changes show up in later toJson output.
     */
    public ArrayList<MixMapping> getMixMappings() {
        return this.mixMappings;
    }

    private Integer overshoot;

    private String snapshotVersion;



    public MixMappingList() {
        super("mixMappingList");
        // Only the list is created here; the boxed scalars stay null until populate meets their
        // keys, which lets toJson tell a missing value from zero or false.
        mixMappings = new ArrayList<MixMapping>();
    }  


    @Override
    void populate (Dict dict) {
        if (dict.countOf("anchorIndex") > 0) {
            this.anchorIndex = dict.getInt("anchorIndex", 0);
        }

        if (dict.countOf("anchorSubstituted") > 0) {
            this.anchorSubstituted = dict.getBoolean("anchorSubstituted", 0);
        }

        if (dict.countOf("isBottom") > 0) {
            this.isBottom = dict.getBoolean("isBottom", 0);
        }

        if (dict.countOf("isTop") > 0) {
            this.isTop = dict.getBoolean("isTop", 0);
        }


        // Mappings are appended in index order, and a second populate call keeps the earlier ones.
        int mixMappingCount = dict.countOf("mixMapping");
        if (mixMappingCount > 0) {
            for (int i = 0; i < mixMappingCount; i++){
                this.mixMappings.add((MixMapping) JsonModel.fromDict(dict.getDict("mixMapping", i), 11));
            }

        }

        if (dict.countOf("overshoot") > 0) {
            this.overshoot = dict.getInt("overshoot", 0);
        }

        if (dict.countOf("snapshotVersion") > 0) {
            this.snapshotVersion = dict.getString("snapshotVersion", 0);
        }

    }



    @Override
    String toJson() {
        StringBuilder builder;
        builder = new StringBuilder();
        builder.append("{\"type\":\"" + this.getType() + "\"");

        if (this.anchorIndex != null) {
            builder.append(",");
            builder.append("\"anchorIndex\":").append(this.anchorIndex);
        }

        if (this.anchorSubstituted != null) {
            builder.append(",");
            // Booleans are written as quoted strings: anchorSubstituted false gives
            // "anchorSubstituted":"false".
            builder.append("\"anchorSubstituted\":\"").append(this.anchorSubstituted).append('"');
        }

        if (this.isBottom != null) {
            builder.append(",");
            builder.append("\"isBottom\":\"").append(this.isBottom).append('"');
        }

        if (this.isTop != null) {
            builder.append(",");
            builder.append("\"isTop\":\"").append(this.isTop).append('"');
        }

        {
            int i;
            int iterCount;
            boolean first;

            iterCount = this.mixMappings.size();
            if (iterCount > 0) {
                builder.append(",\"mixMapping\":[");

                i = 0;
                first = true;
                while (i < iterCount) {
                    if (first == false) {
                    builder = builder.append(",");
                    }
                    // Each mapping's own JSON is embedded unquoted, including its displayRank,
                    // which is always present.
                    builder.append(this.mixMappings.get(i).toJson());
                    i++;
                    first = false;
                }
                builder = builder.append("]");
            }
        }


        if (this.overshoot != null) {
            builder.append(",");
            // overshoot, like anchorIndex, is an unquoted number, e.g. "overshoot":2.
            builder.append("\"overshoot\":").append(this.overshoot);
        }

        if (this.snapshotVersion != null) {
            builder.append(",");
            // As the only string field, snapshotVersion is passed through escapeJson before
            // quoting.
            builder.append("\"snapshotVersion\":\"").append(escapeJson(this.snapshotVersion)).append('"');
        }

        return builder.append("}").toString();
    }

    @Override
    public String toString() {
        return "mixMappingList";
    }
}

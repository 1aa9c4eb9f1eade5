/*
 * Represents one page of mixes from an anchored list: the anchor position, whether the anchor was
 * substituted, top and bottom flags, an overshoot count and a snapshot version. populate fills
 * these from a Dict, building each Mix through JsonModel.fromDict. toJson writes them back under
 * the same keys, skipping anything unset.
 */
package unnamed;

import java.util.ArrayList;

public class MixList extends JsonModel implements AnchoredList {  
    private Integer anchorIndex;

    private Boolean anchorSubstituted;

    private Boolean isBottom;

    private Boolean isTop;

    private ArrayList<Mix> mixes;

    /**
     * Returns the live list, so callers that add or remove mixes change what toJson later writes.
     */
    public ArrayList<Mix> getMixes() {
        return this.mixes;
    }

    private Integer overshoot;

    private String snapshotVersion;



    public MixList() {
        super("mixList");
        // Scalar fields stay null until populate sees their key, which is how toJson tells an
        // absent value from zero or false.
        mixes = new ArrayList<Mix>();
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


        // Every mix entry is converted in index order and appended; populate on a list that
        // already holds mixes keeps the old ones.
        int mixCount = dict.countOf("mix");
        if (mixCount > 0) {
            for (int i = 0; i < mixCount; i++){
                this.mixes.add((Mix) JsonModel.fromDict(dict.getDict("mix", i), 11));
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
            // Integers go out unquoted, e.g. anchorIndex 3 gives "anchorIndex":3.
            builder.append("\"anchorIndex\":").append(this.anchorIndex);
        }

        if (this.anchorSubstituted != null) {
            builder.append(",");
            builder.append("\"anchorSubstituted\":\"").append(this.anchorSubstituted).append('"');
        }

        if (this.isBottom != null) {
            builder.append(",");
            // Booleans are appended inside quotes, so isBottom true is written as
            // "isBottom":"true", a JSON string rather than a literal.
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

            iterCount = this.mixes.size();
            if (iterCount > 0) {
                // An empty mix list writes no mix key at all.
                builder.append(",\"mix\":[");

                i = 0;
                first = true;
                while (i < iterCount) {
                    if (first == false) {
                    builder = builder.append(",");
                    }
                    builder.append(this.mixes.get(i).toJson());
                    i++;
                    first = false;
                }
                builder = builder.append("]");
            }
        }


        if (this.overshoot != null) {
            builder.append(",");
            builder.append("\"overshoot\":").append(this.overshoot);
        }

        if (this.snapshotVersion != null) {
            builder.append(",");
            builder.append("\"snapshotVersion\":\"").append(escapeJson(this.snapshotVersion)).append('"');
        }

        return builder.append("}").toString();
    }

    @Override
    public String toString() {
        return "mixList";
    }
}

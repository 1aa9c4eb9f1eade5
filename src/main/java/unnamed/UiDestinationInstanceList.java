/*
 * Holds one page of UiDestinationInstance items together with anchored-list positioning data: an
 * anchor index, an anchor-substituted flag, top and bottom flags, an overshoot and a snapshot
 * version. populate reads each scalar from index 0 and builds one UiDestinationInstance per
 * "uiDestinationInstance" entry through JsonModel.fromDict. toJson then writes the non-null
 * scalars followed by the nested instances, each rendered by its own toJson. Keys appear in
 * alphabetical order after "type".
 */
package unnamed;

import java.util.ArrayList;

public class UiDestinationInstanceList extends JsonModel implements AnchoredList {
    private Integer anchorIndex;
    private Boolean anchorSubstituted;
    private Boolean isBottom;
    private Boolean isTop;
    private Integer overshoot;
    private String snapshotVersion;
    /**
     * Starts empty and is only appended to by populate, so an object populated twice holds both
     * batches of instances.
     */
    private ArrayList<UiDestinationInstance> uiDestinationInstances = new ArrayList<>();

    public UiDestinationInstanceList() {
        super("uiDestinationInstanceList");
    }

    /**
     * Returns the live list, so a caller who adds or removes items changes what toJson writes
     * later.
     */
    public ArrayList<UiDestinationInstance> getUiDestinationInstances() {
        return this.uiDestinationInstances;
    }

    @Override
    void populate(Dict d) {
        if (d.countOf("anchorIndex") > 0) {
            this.anchorIndex = d.getInt("anchorIndex", 0);
        }
        if (d.countOf("anchorSubstituted") > 0) {
            this.anchorSubstituted = d.getBoolean("anchorSubstituted", 0);
        }
        if (d.countOf("isBottom") > 0) {
            this.isBottom = d.getBoolean("isBottom", 0);
        }
        if (d.countOf("isTop") > 0) {
            this.isTop = d.getBoolean("isTop", 0);
        }
        if (d.countOf("overshoot") > 0) {
            this.overshoot = d.getInt("overshoot", 0);
        }
        if (d.countOf("snapshotVersion") > 0) {
            this.snapshotVersion = d.getString("snapshotVersion", 0);
        }
        int uiDestinationInstanceCount = d.countOf("uiDestinationInstance");
        if (uiDestinationInstanceCount > 0) {
            for (int i = 0; i < uiDestinationInstanceCount; i++) {
                // The cast throws ClassCastException if fromDict returns any model other than a
                // UiDestinationInstance.
                this.uiDestinationInstances.add((UiDestinationInstance) JsonModel.fromDict(d.getDict("uiDestinationInstance", i), 11));
            }
        }
    }

    @Override
    String toJson() {
        StringBuilder result = new StringBuilder();
        result.append("{\"type\":\"" + getType() + "\"");
        // Integer fields are written as bare numbers, for example "anchorIndex":3, while the
        // Boolean fields below are quoted, as in "isTop":"true".
        if (this.anchorIndex != null) {
            result.append(",");
            result.append("\"anchorIndex\":").append(this.anchorIndex);
        }
        if (this.anchorSubstituted != null) {
            result.append(",");
            result.append("\"anchorSubstituted\":\"").append(this.anchorSubstituted).append('\"');
        }
        if (this.isBottom != null) {
            result.append(",");
            result.append("\"isBottom\":\"").append(this.isBottom).append('\"');
        }
        if (this.isTop != null) {
            result.append(",");
            result.append("\"isTop\":\"").append(this.isTop).append('\"');
        }
        if (this.overshoot != null) {
            result.append(",");
            result.append("\"overshoot\":").append(this.overshoot);
        }
        if (this.snapshotVersion != null) {
            result.append(",");
            // The snapshot version is escaped before quoting because it is free text taken from
            // the Dict.
            result.append("\"snapshotVersion\":\"").append(escapeJson(this.snapshotVersion)).append('\"');
        }
        // Each instance is written as a full nested object and joined by commas. With no instances
        // the key is left out, so the output ends right after the last scalar.
        int i = this.uiDestinationInstances.size();
        if (i > 0) {
            result.append(",\"uiDestinationInstance\":[");
            boolean isFirst = true;
            for (int j = 0; j < i; j++) {
                if (!isFirst) {
                    result = result.append(",");
                }
                result.append(this.uiDestinationInstances.get(j).toJson());
                isFirst = false;
            }
            result = result.append("]");
        }
        result.append("}");
        return result.toString();
    }

    @Override
    public String toString() {
        return "uiDestinationInstanceList";
    }
}

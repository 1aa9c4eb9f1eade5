/*
 * Holds one page of app-global-data records together with the paging fields that came with them,
 * and converts between that and JSON. populate fills the fields from a parsed Dict and builds each
 * record through JsonModel.fromDict. toJson writes them back out in a fixed key order, starting
 * with the type tag. A field absent from the input stays null and is then left out of the output,
 * so a read-then-write round trip keeps only the keys that were present.
 */
package unnamed;

import java.util.ArrayList;

public class AppGlobalDataList extends JsonModel implements AnchoredList {

    /**
     * Never null; populate appends to it and the getter hands out this same list, so changes made
     * through the getter show up in toJson.
     */
    private ArrayList<AppGlobalData> appGlobalData = new ArrayList<>();
    private Integer                  anchorIndex;
    private Boolean                  anchorSubstituted;
    private Boolean                  isBottom;
    private Boolean                  isTop;
    private Integer                  overshoot;
    private String                   snapshotVersion;

    public AppGlobalDataList() {
        super("appGlobalDataList");
    }

    public ArrayList<AppGlobalData> getAppGlobalData() {
        return this.appGlobalData;
    }

    @Override
    void populate(Dict dict) {
        int count;

        if (dict.countOf("anchorIndex") > 0) { anchorIndex = dict.getInt("anchorIndex", 0); }
        if (dict.countOf("anchorSubstituted") > 0) { anchorSubstituted = dict.getBoolean("anchorSubstituted", 0); }

        if ((count = dict.countOf("appGlobalData")) > 0) {
            for (int i = 0; i < count; i++) {
                // Each element is built by JsonModel.fromDict and then cast, so an element that
                // comes back as another model type fails here with a ClassCastException.
                AppGlobalData item = (AppGlobalData) JsonModel.fromDict(dict.getDict("appGlobalData", i), 11);
                appGlobalData.add(item);
            }
        }
        if (dict.countOf("isBottom") > 0) { isBottom = dict.getBoolean("isBottom", 0); }
        if (dict.countOf("isTop") > 0) { isTop = dict.getBoolean("isTop", 0); }
        if (dict.countOf("overshoot") > 0) { overshoot = dict.getInt("overshoot", 0); }
        if (dict.countOf("snapshotVersion") > 0) { snapshotVersion = dict.getString("snapshotVersion", 0); }
    }

    @Override
    String toJson() {
        StringBuilder json = new StringBuilder();
        json.append("{\"type\":\"" + getType() + "\"");

        if (anchorIndex != null) { json.append(",").append("\"anchorIndex\":").append(anchorIndex); }
        if (anchorSubstituted != null) {
            // Booleans are written as quoted strings, for example "anchorSubstituted":"true",
            // while the integer fields go out unquoted.
            json.append(",").append("\"anchorSubstituted\":\"").append(anchorSubstituted).append('"');
        }
        int count = appGlobalData.size();
        if (count > 0) {
            json.append(",\"appGlobalData\":[");
            for (int i = 0, first = 1; i < count; first = 0, i++) {
                if (first == 0) { json.append(","); }
                String item = appGlobalData.get(i).toJson();
                json.append(item);
            }
            json.append("]");
        }
        if (isBottom != null) { json.append(",").append("\"isBottom\":\"").append(isBottom).append('"'); }
        if (isTop != null) { json.append(",").append("\"isTop\":\"").append(isTop).append('"'); }
        if (overshoot != null) { json.append(",").append("\"overshoot\":").append(overshoot); }
        if (snapshotVersion != null) {
            json.append(",").append("\"snapshotVersion\":\"").append(escapeJson(snapshotVersion)).append('"');
        }

        return json.append("}").toString();
    }

    @Override
    public String toString() {
        return "appGlobalDataList";
    }
}

/*
 * Carries a page of ApplicationActivation entries plus the paging fields that come with them, and
 * converts it to and from JSON. Entries can come from populate, which builds each one from a
 * nested Dict via JsonModel.fromDict, or from addApplicationActivation; both append to the same
 * list. toJson writes the type tag, then each non-null paging field and the entry list if it is
 * non-empty, with each entry rendered by its own toJson.
 */
package unnamed;

import java.util.ArrayList;

public class ApplicationActivationList extends JsonModel implements AnchoredList {

    /**
     * The getter returns this live list rather than a copy, so callers can change what toJson will
     * emit.
     */
    private ArrayList<ApplicationActivation> applicationActivation = new ArrayList<>();
    private Integer                          anchorIndex;
    private Boolean                          anchorSubstituted;
    private Boolean                          isBottom;
    private Boolean                          isTop;
    private Integer                          overshoot;
    private String                           snapshotVersion;

    public ApplicationActivationList() {
        super("applicationActivationList");
    }

    public ArrayList<ApplicationActivation> getApplicationActivation() {
        return this.applicationActivation;
    }

    /**
     * Appends the entry as given, with no null or duplicate check.
     */
    public void addApplicationActivation(ApplicationActivation applicationActivation) {
        this.applicationActivation.add(applicationActivation);
    }

    @Override
    void populate(Dict dict) {
        int count;

        if (dict.countOf("anchorIndex") > 0) { anchorIndex = dict.getInt("anchorIndex", 0); }
        if (dict.countOf("anchorSubstituted") > 0) { anchorSubstituted = dict.getBoolean("anchorSubstituted", 0); }

        // Input entries go after any added earlier through addApplicationActivation, so the list
        // order is call order first, then input order.
        if ((count = dict.countOf("applicationActivation")) > 0) {
            for (int i = 0; i < count; i++) {
                ApplicationActivation item =
                                (ApplicationActivation) JsonModel.fromDict(dict.getDict("applicationActivation", i), 11);
                applicationActivation.add(item);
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

        // anchorIndex and overshoot are emitted as bare numbers, whereas the Boolean fields below
        // go out as quoted strings.
        if (anchorIndex != null) { json.append(",").append("\"anchorIndex\":").append(anchorIndex); }
        if (anchorSubstituted != null) {
            json.append(",").append("\"anchorSubstituted\":\"").append(anchorSubstituted).append('"');
        }
        int count = applicationActivation.size();
        if (count > 0) {
            json.append(",\"applicationActivation\":[");
            for (int i = 0, first = 1; i < count; first = 0, i++) {
                if (first == 0) { json.append(","); }
                String item = applicationActivation.get(i).toJson();
                json.append(item);
            }
            json.append("]");
        }
        if (isBottom != null) { json.append(",").append("\"isBottom\":\"").append(isBottom).append('"'); }
        if (isTop != null) { json.append(",").append("\"isTop\":\"").append(isTop).append('"'); }
        if (overshoot != null) { json.append(",").append("\"overshoot\":").append(overshoot); }
        // snapshotVersion is the only free-text field here, so it alone goes through escapeJson.
        if (snapshotVersion != null) {
            json.append(",").append("\"snapshotVersion\":\"").append(escapeJson(snapshotVersion)).append('"');
        }

        return json.append("}").toString();
    }

    @Override
    public String toString() {
        return "applicationActivationList";
    }
}

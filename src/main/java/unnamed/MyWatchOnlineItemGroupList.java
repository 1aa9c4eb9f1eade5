/*
 * Holds one page of watch-online item groups together with anchor and paging markers. populate
 * fills it from a parsed Dict and toJson turns it back into JSON text. populate copies each scalar
 * only when its key is present, leaving the field null otherwise, and adds one decoded group per
 * array entry. toJson then writes only non-null scalars and a non-empty group array, so a key
 * missing from the input is also missing from the output.
 */
package unnamed;

import java.util.ArrayList;

public class MyWatchOnlineItemGroupList
        extends JsonModel
        implements AnchoredList
{
    /**
     * Starts empty and only grows through populate, so a second populate call on the same object
     * keeps the earlier groups and adds the new ones after them.
     */
    private ArrayList<MyWatchOnlineItemGroup> groups = new ArrayList<>();

    /**
     * Integer fields are written without quotes, so an anchorIndex of 5 comes out as
     * ,"anchorIndex":5.
     */
    private Integer anchorIndex;
    private Boolean anchorSubstituted;
    private Boolean isBottom;
    private Boolean isTop;
    private Integer overshoot;
    private String snapshotVersion;

    public MyWatchOnlineItemGroupList() {
        super("myWatchOnlineItemGroupList");

    }

    @Override
    void populate(Dict dict_) {
        // Each scalar is read at index 0 under a countOf guard, and any further values under the
        // same key are ignored.
        if(dict_.countOf("anchorIndex") > 0)
            anchorIndex = dict_.getInt("anchorIndex", 0);
        if(dict_.countOf("anchorSubstituted") > 0)
            anchorSubstituted = dict_.getBoolean("anchorSubstituted", 0);
        if(dict_.countOf("isBottom") > 0)
            isBottom = dict_.getBoolean("isBottom", 0);
        if(dict_.countOf("isTop") > 0)
            isTop = dict_.getBoolean("isTop", 0);
        int arrSizeMyWatchOnlineItemGroup = dict_.countOf("myWatchOnlineItemGroup");
        if(arrSizeMyWatchOnlineItemGroup > 0) {
            for(int i = 0; i < arrSizeMyWatchOnlineItemGroup; i++) {
                // Each entry is decoded by JsonModel.fromDict and then cast, so an entry that
                // decodes to another model type throws ClassCastException here.
                groups.add((MyWatchOnlineItemGroup)JsonModel.fromDict(dict_.getDict("myWatchOnlineItemGroup", i), 11));
            }
        }
        if(dict_.countOf("overshoot") > 0)
            overshoot = dict_.getInt("overshoot", 0);
        if(dict_.countOf("snapshotVersion") > 0)
            snapshotVersion = dict_.getString("snapshotVersion", 0);
    }

    @Override
    String toJson() {
        StringBuilder sb_ = new StringBuilder();
        // The type pair always comes first, so every later field or array can begin with a comma.
        sb_.append("{\"type\":\"" + getType() + "\"");
        if(anchorIndex != null) {
            sb_.append(",");
            sb_.append("\"anchorIndex\":").append(anchorIndex);
        }
        if(anchorSubstituted != null) {
            sb_.append(",");
            // Boolean values are written inside quotes, so true gives ,"anchorSubstituted":"true".
            sb_.append("\"anchorSubstituted\":\"").append(anchorSubstituted).append('\"');
        }
        if(isBottom != null) {
            sb_.append(",");
            sb_.append("\"isBottom\":\"").append(isBottom).append('\"');
        }
        if(isTop != null) {
            sb_.append(",");
            sb_.append("\"isTop\":\"").append(isTop).append('\"');
        }
        int arrSizeMyWatchOnlineItemGroup = groups.size();
        if(arrSizeMyWatchOnlineItemGroup > 0) {
            sb_.append(",\"myWatchOnlineItemGroup\":[");
            // f_ puts a comma before every element except the first, so two groups give
            // [{...},{...}].
            boolean f_ = true;
            for(int i = 0; i < arrSizeMyWatchOnlineItemGroup; i++) {
                if(!f_) {
                    sb_ = sb_.append(",");
                }
                sb_.append(groups.get(i).toJson());
                f_ = false;
            }
            sb_ = sb_.append("]");
        }
        if(overshoot != null) {
            sb_.append(",");
            sb_.append("\"overshoot\":").append(overshoot);
        }
        if(snapshotVersion != null) {
            sb_.append(",");
            sb_.append("\"snapshotVersion\":\"").append(escapeJson(snapshotVersion)).append('\"');
        }
        sb_.append("}");
        return sb_.toString();
    }

    @Override
    public String toString() {
        return "myWatchOnlineItemGroupList";
    }
}

/*
 * Holds one page of watch-online items with the same anchor and paging markers as the group list,
 * read from a parsed Dict by populate and written back out by toJson. Scalars stay null unless
 * their key is present, and items are added in input order. Callers reach the decoded items
 * through getItems. toJson omits null scalars and an empty item list.
 */
package unnamed;

import java.util.ArrayList;

public class MyWatchOnlineItemList
        extends JsonModel
        implements AnchoredList
{
    /**
     * Only populate adds to this list, and populate never clears it first. Repeated populate calls
     * therefore accumulate items.
     */
    private ArrayList<MyWatchOnlineItem> items = new ArrayList<>();

    /**
     * All scalars are wrapper types, so null can mean "not received". toJson skips any field that
     * is null.
     */
    private Integer anchorIndex;
    private Boolean anchorSubstituted;
    private Boolean isBottom;
    private Boolean isTop;
    private Integer overshoot;
    private String snapshotVersion;

    public MyWatchOnlineItemList() {
        super("myWatchOnlineItemList");

    }

    /**
     * Returns the field itself rather than a copy. Changes a caller makes to it show up in later
     * toJson output.
     */
    public ArrayList<MyWatchOnlineItem> getItems() {
        return items;
    }

    @Override
    void populate(Dict dict_) {
        // Each key is read at index 0 only, and only after countOf shows at least one value.
        if(dict_.countOf("anchorIndex") > 0)
            anchorIndex = dict_.getInt("anchorIndex", 0);
        if(dict_.countOf("anchorSubstituted") > 0)
            anchorSubstituted = dict_.getBoolean("anchorSubstituted", 0);
        if(dict_.countOf("isBottom") > 0)
            isBottom = dict_.getBoolean("isBottom", 0);
        if(dict_.countOf("isTop") > 0)
            isTop = dict_.getBoolean("isTop", 0);
        int arrSizeMyWatchOnlineItem = dict_.countOf("myWatchOnlineItem");
        if(arrSizeMyWatchOnlineItem > 0) {
            for(int i = 0; i < arrSizeMyWatchOnlineItem; i++) {
                // fromDict decodes the nested dict and the cast fixes its type. An entry of any
                // other model type fails with ClassCastException.
                items.add((MyWatchOnlineItem)JsonModel.fromDict(dict_.getDict("myWatchOnlineItem", i), 11));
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
        sb_.append("{\"type\":\"" + getType() + "\"");
        if(anchorIndex != null) {
            sb_.append(",");
            sb_.append("\"anchorIndex\":").append(anchorIndex);
        }
        if(anchorSubstituted != null) {
            sb_.append(",");
            // Booleans are written as quoted text, for example ,"isTop":"false".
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
        int arrSizeMyWatchOnlineItem = items.size();
        if(arrSizeMyWatchOnlineItem > 0) {
            sb_.append(",\"myWatchOnlineItem\":[");
            // f_ starts true so the first item gets no leading comma. Three items give
            // [{...},{...},{...}].
            boolean f_ = true;
            for(int i = 0; i < arrSizeMyWatchOnlineItem; i++) {
                if(!f_) {
                    sb_ = sb_.append(",");
                }
                sb_.append(items.get(i).toJson());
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
            // snapshotVersion passes through escapeJson before it is quoted.
            sb_.append("\"snapshotVersion\":\"").append(escapeJson(snapshotVersion)).append('\"');
        }
        sb_.append("}");
        return sb_.toString();
    }

    @Override
    public String toString() {
        return "myWatchOnlineItemList";
    }
}

/*
 * Adds to ProgramBase a label copied once from the item's collection id and a list of
 * RecordingItem children.
 */
package unnamed;

import java.util.ArrayList;

//
// A folder row of the online shows list: a series and the episodes loaded for it.
// The label is the collection id that the episode search asks for.
//
public class ContainerItem extends ProgramBase {

    private String label;
    /**
     * Starts empty, not null; getChildren hands out this same list, and setChildren replaces it,
     * null included.
     */
    private ArrayList<RecordingItem> children = new ArrayList<RecordingItem>();

    //
    // Construct the item using MyWatchOnlineItem.
    //
    public ContainerItem(final MyWatchOnlineItem item) {
        super(item);
        label = item.getCollectionId();
    }

    public String getLabel() {
        return label;
    }

    public ArrayList<RecordingItem> getChildren() {
        return children;
    }

    public void setChildren(final ArrayList<RecordingItem> children) {
        this.children = children;
    }
}

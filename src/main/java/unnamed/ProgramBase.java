/*
 * Copies the two values every row needs from either source type once, in the constructor, so later
 * reads never go back to the source object. The fields are private and have getters only, so they
 * stay fixed after construction.
 */
package unnamed;

//
// Base of the rows of the online shows list: a folder (ContainerItem) or a program (RecordingItem).
// It keeps the title the row shows and the collection id, or "0" when there is none.
//
public abstract class ProgramBase {

    private String title;
    private String collectionId;

    //
    // Construct the item using Content.
    //
    public ProgramBase(final Content content) {
        title = content.getTitle();
        // When hasCollectionId is false the field gets "0"; when it is true it takes getToken.
        collectionId = content.hasCollectionId() ? content.getToken() : "0";
    }

    //
    // Construct the item using MyWatchOnlineItem.
    //
    public ProgramBase(final MyWatchOnlineItem item) {
        title = item.getTitle();
        collectionId = item.hasCollectionId() ? item.getCollectionId() : "0";
    }

    public String getTitle() {
        return title;
    }

    public String getCollectionId() {
        return collectionId;
    }

    //
    // True when the online item stands for a whole series, which the list shows as a folder of
    // its episodes; movies and single programs are shown as plain rows.
    //
    public static boolean isNotHidden(final MyWatchOnlineItem item) {
        // hasCollectionType is tested first, so getCollectionType is never read for an item
        // without a type. Such an item gives false.
        return item.hasCollectionType() && item.getCollectionType() == CollectionType.SERIES;
    }
}

/*
 * Contract for an object that is given a context and then checks, adds and removes entries in row
 * and item lists, and reports whether it can handle a channel list.
 */
package unnamed;

import android.content.Context;

public interface ShowActionHandler {
    public void init(Context context);

    boolean isSelectable(GridRowList viewTed);

    void removeAt(GridRowList gridRowList, int index);

    void remove(GridRowList gridRowList);

    void removeItem(UnifiedItemList channelList, String pos);

    void addItem(UnifiedItemList updatedItems, String updateId);

    boolean canHandle(ChannelList list);
}

package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Collects child-folder query answers for one group and finishes child loading once every expected
 * answer has arrived.
 */
class ExpandableChildQueryHandler extends Handler {

    final ShowsExpandableAdapter adapter;
    final int groupPosition;

    ExpandableChildQueryHandler(ShowsExpandableAdapter adapter, int groupPosition) {
        super();
        this.adapter = adapter;
        this.groupPosition = groupPosition;
    }

    @Override
    public void handleMessage(Message msg) {

        // messages with a null object indicate that someone has just canceled the command
        if (msg.obj != null && msg.what != 1000) {

            JsonModel resultObj = (JsonModel) msg.obj;

            if (resultObj instanceof RecordingFolderItemList) {

                RecordingFolderItemList folderItemList = (RecordingFolderItemList) resultObj;

                // Every list answer raises the child limit by one, even when no request key
                // matches.
                adapter.childLimit++;

                String folderRefId = null;

                // arg1 carries the request number. Its string form is the key that maps back to
                // the folder ID.
                if (adapter.requestKeys.containsKey("" + msg.arg1)) {
                    folderRefId = adapter.requestKeys.get("" + msg.arg1);
                }

                if (folderRefId != null) {

                    adapter.cache.put(folderRefId, resultObj);

                    if (!folderItemList.getRecordingFolderItems().isEmpty()) {
                        // Only the folder's first item becomes the group entry. An empty folder
                        // adds no entry but is still cached.
                        adapter.getGroupData(groupPosition).getEntries().put(folderRefId, folderItemList.getRecordingFolderItems().get(0));
                    }

                    if (adapter.requestedKeys.contains(folderRefId)) {
                        adapter.requestedKeys.remove(folderRefId);
                    }
                }

            } else if (resultObj instanceof Error && !adapter.loaded) {

                // Only the first error shows a dialog, because loaded blocks any further ones.
                adapter.loaded = true;

                // An error occurred so call the function to display an error dialog
                UiUtils2.showErrorDialog((Error) resultObj, adapter.activity);
            }
        }
        // Counted outside the checks above, so cancels, what 1000 and errors all count toward
        // completion. Without this, loading would never reach the expected count.
        ++adapter.completedChildCount;
        // Call finished on the adapter once we have completed
        // notifying all the groups so we have data on.
        if ((adapter.completedChildCount == adapter.expectedChildCount || adapter.expectedChildCount == 0) && adapter.running) {
            adapter.finishChildLoading();
            // reset the adapter and update our list view with the items we found.
            adapter.notifyDataSetChanged();
        }
    }
}

package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Collects folder query answers for the group list and finishes loading once every expected answer
 * has arrived.
 */
class ExpandableQueryHandler extends Handler {

    final ShowsExpandableAdapter adapter;

    ExpandableQueryHandler(ShowsExpandableAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {

        // messages with a null object indicate either an error, or
        // that someone has just canceled the command
        if (msg.obj != null && msg.what != 1000) {

            JsonModel resultObj = (JsonModel) msg.obj;

            if (resultObj instanceof RecordingFolderItemList) {

                // Every list answer raises the group limit by one, even when no request key
                // matches.
                adapter.groupLimit++;

                String folderRefId = null;

                if (adapter.requestKeys.containsKey("" + msg.arg1)) {
                    folderRefId = adapter.requestKeys.get("" + msg.arg1);
                }

                if (folderRefId != null) {
                    // A returned folder leaves the requested set, and its answer is cached under
                    // its folder ID.
                    if (adapter.requestedKeys.contains(folderRefId)) {
                        adapter.requestedKeys.remove(folderRefId);
                    }
                    adapter.cache.put(folderRefId, resultObj);
                }

            } else if (resultObj instanceof Error && !adapter.loaded) {

                // Only the first error shows a dialog, because loaded blocks any further ones.
                adapter.loaded = true;

                // An error occurred so call the function to display an error dialog
                UiUtils2.showErrorDialog((Error) resultObj, adapter.activity);
            }
        }
        // Counted for every message, including cancels, what 1000 and errors, so the total can
        // reach expectedGroupCount.
        ++adapter.completedGroupCount;
        // if we have received a response/error/cancel for all folders
        // we are interested in, update the view.
        if ((adapter.completedGroupCount == adapter.expectedGroupCount || adapter.expectedGroupCount == 0) && adapter.running) {
            adapter.finishLoading();
            // reset the adapter and update our list view with the items we found.
            adapter.notifyDataSetChanged();
        }
    }
}

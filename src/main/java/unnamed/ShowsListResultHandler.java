/*
 * Handles the reply to the online items query on the shows screen.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.shows.TivoShowsActivity;

public class ShowsListResultHandler extends Handler {

    final TivoShowsActivity activity;

    public ShowsListResultHandler(TivoShowsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages with a null object or a what of 1000 are ignored.
        if (msg.obj != null && msg.what != 1000) {
            JsonModel model = (JsonModel) msg.obj;

            // An item list fills the online data before the online adapter is notified. An Error
            // turns the empty state on and logs its text, and other model types are ignored.
            if (model instanceof MyWatchOnlineItemList) {
                TivoShowsActivity.populateShows(activity, (MyWatchOnlineItemList) model);
                TivoShowsActivity.getOnlineAdapter(activity).notifyDataSetChanged();
            } else if (model instanceof Error) {
                TivoShowsActivity.updateEmptyStateFor(activity, true);
                AppLogger.logInfo("TivoShowsActivity", "Error occurred on online query start" + ((Error) model).getText());
            }
        }
    }
}

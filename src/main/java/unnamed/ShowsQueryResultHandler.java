/*
 * Handles the reply to an id query for the shows screen. An IdSequence whose ids differ from the
 * activity's stored selection replaces that selection and rebuilds from the base data. The refresh
 * flag then decides between reopening the shows activity and passing the pending result on. An
 * Error is acted on only while the list is not marked expanded and the application reports it is
 * not initialized.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.shows.TivoShowsActivity;

import java.util.ArrayList;

public class ShowsQueryResultHandler extends Handler {

    final TivoShowsActivity activity;
    final boolean refresh;
    final JsonModel pendingResult;
    final Activity parentActivity;

    public ShowsQueryResultHandler(TivoShowsActivity activity, boolean refresh, JsonModel pendingResult, Activity parentActivity) {
        this.activity = activity;
        this.refresh = refresh;
        this.pendingResult = pendingResult;
        this.parentActivity = parentActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.obj != null && msg.what != 1000) {
            JsonModel model = (JsonModel) msg.obj;

            if (model instanceof IdSequence) {
                ArrayList<Long> idList = ((IdSequence) model).getObjectIdAndType();

                // A null stored selection counts as changed; an equal list, compared by
                // ArrayList.equals in order and value, leaves everything untouched.
                if (TivoShowsActivity.getSelectedIds(activity) == null || !TivoShowsActivity.getSelectedIds(activity).equals(idList)) {
                    TivoShowsActivity.setSelectedIds(activity, idList);
                    TivoShowsActivity.refreshFromBase(activity);

                    // With refresh set, the pending result becomes the current session, delete
                    // mode is turned off and the activity restarts itself with REORDER_TO_FRONT
                    // under request code 10. Otherwise the app state is set to -1 and onResponse
                    // receives the pending result.
                    if (refresh) {
                        TivoShowsActivity.getApp(activity).setCurrentSession(pendingResult);
                        TivoShowsActivity.setDeleteMode(false);
                        Intent backIntent = new Intent(activity, TivoShowsActivity.class);
                        backIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        activity.startActivityForResult(backIntent, 10);
                    } else {
                        TivoShowsActivity.getApp(activity).setState(-1);
                        TivoShowsActivity.onResponse(activity, pendingResult);
                    }
                }
            } else if (model instanceof Error && !TivoShowsActivity.isListExpanded(activity)) {
                if (!activity.getTivoApplication().isInitialized()) {
                    // Setting the expanded flag before handling means a later Error reply skips
                    // this branch.
                    TivoShowsActivity.setListExpanded(activity, true);
                    TivoShowsActivity.handleConnectionResult(activity, (Error) model, parentActivity);
                }
            }
        }
    }
}

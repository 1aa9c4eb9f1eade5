/*
 * Counts replies to a batch of delete requests on the shows screen. Each message with a non-null
 * object and a what other than 1000 raises the activity's deleted count by one.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.shows.TivoShowsActivity;

public class ProgressCountHandler extends Handler {

    final TivoShowsActivity activity;
    final int expectedCount;
    final ProgressDialog progressDialog;

    public ProgressCountHandler(TivoShowsActivity activity, int expectedCount, ProgressDialog progressDialog) {
        this.activity = activity;
        this.expectedCount = expectedCount;
        this.progressDialog = progressDialog;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.obj != null && msg.what != 1000) {
            TivoShowsActivity.setDeletedCount(activity, TivoShowsActivity.getDeletedCount(activity) + 1);
            // The test uses exact equality. For example, with expectedCount 3 the third counted
            // reply calls onDeleteFinished with the dialog.
            if (TivoShowsActivity.getDeletedCount(activity) == expectedCount) {
                TivoShowsActivity.onDeleteFinished(activity, progressDialog);
            }
        }
    }
}

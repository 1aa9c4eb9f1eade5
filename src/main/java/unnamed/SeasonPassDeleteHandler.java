/*
 * Handles replies for one delete step on this Handler's looper thread. When the reply payload is a
 * JsonModel whose type is "success", it cancels the activity's delete timer. It then reports the
 * step done, passing the progress dialog, request code and item list it was constructed with.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.more.SeasonPassActivity;

import java.util.List;

public class SeasonPassDeleteHandler extends Handler {

    final SeasonPassActivity activity;

    final ProgressDialog dialog;

    final int requestCode;

    final List items;

    public SeasonPassDeleteHandler(SeasonPassActivity activity, ProgressDialog dialog, int requestCode, List items) {
        this.activity = activity;
        this.dialog = dialog;
        this.requestCode = requestCode;
        this.items = items;
    }

    @Override
    public void handleMessage(Message message) {
        // Messages with what == 1000 or with no payload are ignored, and any non-success type
        // leaves the timer running.
        if(message.obj != null && message.what != 1000) {
            if(((JsonModel) message.obj).getType().equals("success")) {
                SeasonPassActivity.getDeleteTimer(activity).cancel();
                SeasonPassActivity.invokeOnDeleteStepDone(activity, dialog, requestCode, items);
            }

        }
    }
}

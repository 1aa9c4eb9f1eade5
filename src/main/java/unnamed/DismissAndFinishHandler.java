/*
 * Dismisses the held dialog and then finishes the activity, but only for a message that carries an
 * object and whose what is not 1000; any other message is ignored.
 */
package unnamed;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.info.ExploreActivity;

public class DismissAndFinishHandler extends Handler {
    final ExploreActivity activity;
    final Dialog dialog;

    public DismissAndFinishHandler(ExploreActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.obj != null && message.what != 1000) {
            dialog.dismiss();
            activity.finish();
        }
    }
}

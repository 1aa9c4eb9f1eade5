/*
 * Handles the reply to the season pass cancel request. The progress dialog is dismissed on every
 * message, but only a non-null reply whose what is not 1000 reopens Home.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.home.HomeActivity;

class CancelSeasonPassResultHandler extends Handler {
    final CancelSeasonPassConfirmListener parent;
    final ProgressDialog dialog;

    CancelSeasonPassResultHandler(CancelSeasonPassConfirmListener parent, ProgressDialog dialog) {
        super();
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(final Message msg) {
        // On a null reply or what == 1000, HomeActivity is not reopened.
        if (msg.obj != null && msg.what != 1000) {

            Intent intent = new Intent(parent.homeActivity, HomeActivity.class);
            // CLEAR_TOP finishes the activities above an existing Home instance instead of
            // stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            parent.homeActivity.startActivityForResult(intent, 10);

            dialog.dismiss();
        } else {
            dialog.dismiss();
        }
    }
}

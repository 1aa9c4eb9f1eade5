/*
 * Handles the cancel-recording response. A message with a payload and what other than 1000 starts
 * HomeActivity with CLEAR_TOP and finishes the current activity, reaching that activity through
 * the listener's own owner. Other messages are ignored.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.home.HomeActivity;

class RecordConfirmHandler extends Handler {

    final RecordCancelClickListener owner;

    RecordConfirmHandler(RecordCancelClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.obj != null && msg.what != 1000) {
            Intent home = new Intent(owner.owner.activity, HomeActivity.class);
            home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            owner.owner.activity.startActivityForResult(home, 10);
            owner.owner.activity.finish();
        }
    }

}

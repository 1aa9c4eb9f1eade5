/*
 * Handles the stop-recording response. For a message with a payload and what other than 1000, it
 * starts HomeActivity with CLEAR_TOP, which removes activities above an existing instance, and
 * then finishes the current activity. Other messages are ignored.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.home.HomeActivity;

class HomeRestartHandler extends Handler {

    final HomeMenuClickListener owner;

    HomeRestartHandler(HomeMenuClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.obj != null && msg.what != 1000) {
            Intent home = new Intent(owner.activity, HomeActivity.class);
            home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            owner.activity.startActivityForResult(home, 10);
            owner.activity.finish();
        }
    }

}

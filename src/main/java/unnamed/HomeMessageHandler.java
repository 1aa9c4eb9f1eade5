/*
 * Applies a home content reply to the activity, first the main response and then its extras,
 * unless the message has no payload or its what is 1000. A refresh tagged
 * "requestContentOrCollection" is requested in every case.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.home.HomeActivity;

public class HomeMessageHandler extends Handler {
    final HomeActivity activity;

    public HomeMessageHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.obj != null && msg.what != 1000) {
            JsonModel result = (JsonModel) msg.obj;
            HomeActivity.applyHomeResponse(this.activity, result);
            HomeActivity.applyResponseExtras(this.activity, result);
        }
        HomeActivity.requestRefresh(this.activity, "requestContentOrCollection");
    }
}

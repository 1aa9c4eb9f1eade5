/*
 * Forwards each message, unchanged, to the home activity's refresh-message handling.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.home.HomeActivity;

public class HomeRefreshHandler extends Handler {
    final HomeActivity activity;

    public HomeRefreshHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        HomeActivity.handleRefreshMessage(this.activity, msg);
    }
}

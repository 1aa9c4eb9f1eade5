/*
 * A countdown that does nothing on each tick. When it finishes, Home's progress indicator is
 * hidden only if no requests are pending; otherwise the indicator stays visible.
 */
package unnamed;

import android.os.CountDownTimer;

import com.jaltetec.android.view.home.HomeActivity;

public class HomeCountDownTimer extends CountDownTimer {

    final HomeActivity activity;

    public HomeCountDownTimer(HomeActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long l) {
    }

    @Override
    public void onFinish() {

        if (HomeActivity.getPendingRequests(activity).isEmpty()) {
            activity.setProgressVisible(false);
        }
    }
}

/*
 * Drives the home screen's countdown. On each tick it asks the activity's service bus to create a
 * request with code 10004 for the countdown target and menu body, and refreshes the countdown only
 * when a request is returned. When the time runs out, it refreshes the countdown regardless.
 */
package unnamed;

import android.os.CountDownTimer;

import com.jaltetec.android.view.home.HomeActivity;

public class HomeCountdownTimer extends CountDownTimer {
    final HomeActivity activity;

    public HomeCountdownTimer(HomeActivity activity, long timeToRun, long interval) {
        super(timeToRun, interval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (HomeActivity.getServiceBus(this.activity).createRequest(10004, HomeActivity.getCountdownTarget(this.activity), HomeActivity.getBodyIdForMenu(this.activity)) != null) {
            HomeActivity.refreshCountdown(this.activity);
        }
    }

    @Override
    public void onFinish() {
        HomeActivity.refreshCountdown(this.activity);
    }
}

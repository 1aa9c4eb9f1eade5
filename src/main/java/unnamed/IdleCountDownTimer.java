/*
 * Counts down the given total and tick durations for the explore activity; neither the tick
 * callback nor the finish callback performs any action.
 */
package unnamed;

import android.os.CountDownTimer;

import com.jaltetec.android.view.info.ExploreActivity;

public class IdleCountDownTimer extends CountDownTimer {
    final ExploreActivity activity;

    public IdleCountDownTimer(ExploreActivity activity, long totalDuration, long tickDuration) {
        super(totalDuration, tickDuration);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
    }
}

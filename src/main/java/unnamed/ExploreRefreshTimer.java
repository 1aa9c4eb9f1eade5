/*
 * Counts down the given total duration and refreshes the explore display when it finishes; the
 * tick callback does nothing, so only the end of the countdown has an effect.
 */
package unnamed;

import android.os.CountDownTimer;

import com.jaltetec.android.view.info.ExploreActivity;

public class ExploreRefreshTimer extends CountDownTimer {
    final ExploreActivity activity;

    public ExploreRefreshTimer(ExploreActivity activity, long totalDuration, long tickDuration) {
        super(totalDuration, tickDuration);
        this.activity = activity;
    }
    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        ExploreActivity.refreshDisplay(activity);
    }
}

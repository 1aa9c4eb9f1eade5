package unnamed;

import android.os.CountDownTimer;

import com.jaltetec.android.view.AbstractActivity;

/**
 * Count down timer that runs the background check when it finishes, if that check is enabled.
 */
public class DetectBackgroundCountDownTimer extends CountDownTimer {
    final AbstractActivity activity;

    public DetectBackgroundCountDownTimer(AbstractActivity theActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        activity = theActivity;
    }
    /**
     * Ticks are ignored; only completion matters.
     */
    @Override
    public void onTick(long millisUntilFinished) {}

    @Override
    public void onFinish() {
        // The preference is read when the timer finishes, so a change made during the countdown
        // still applies.
        if (PreferenceStore.getBoolean(activity, "detectBackgroundApp")) {
            AbstractActivity.i(activity);
        }
    }
}

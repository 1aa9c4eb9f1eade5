/*
 * Delays a guide response: the constructor stores the activity and request, and once start() has
 * been called and millisInFuture has passed, onFinish hands both to
 * GuideActivity.applyGuideResponseTo a single time.
 */
package unnamed;

import android.os.CountDownTimer;

import com.jaltetec.android.view.guide.GuideActivity;

/**
 * Applies the stored request to the guide when the countdown ends. Ticks do nothing, so only the
 * total time matters.
 */
public class GuideResponseDelayTimer extends CountDownTimer {
    final GuideActivity activity;
    final JsonModel request;

    /**
     * countDownInterval only sets how often the empty onTick runs, so 3000 and 1000 apply the
     * request after about three seconds, the same as 3000 and 500.
     */
    public GuideResponseDelayTimer(GuideActivity activity, long millisInFuture, long countDownInterval, JsonModel request) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        GuideActivity.applyGuideResponseTo(activity, request);
    }
}

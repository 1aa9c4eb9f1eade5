/*
 * A one-shot delay for the popup: ticks do nothing, and when the time runs out it asks the popup
 * to check its pending requests.
 */
package unnamed;

import android.os.CountDownTimer;

class RetryTimer extends CountDownTimer {
    final ProgramPopup outer;

    RetryTimer(ProgramPopup outer, long timeToRun, long interval) {
        super(timeToRun, interval);
        this.outer = outer;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        this.outer.checkPendingRequests();
    }
}

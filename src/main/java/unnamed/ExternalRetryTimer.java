/*
 * Waits 30 s after MainDynListener sees streaming state 0 on an external transcoder, then calls
 * checkRebootStatus(false), so StatusCheckListener decides the next move. Its ticks do nothing.
 */
package unnamed;

import android.os.CountDownTimer;

class ExternalRetryTimer extends CountDownTimer {
    final MainDynListener owner;

    ExternalRetryTimer(MainDynListener owner, long millisInFuture, long countDownInterval)
    {
        super(millisInFuture, countDownInterval);

        this.owner = owner;
    }

    @Override
    public void onFinish() {
        this.owner.owner.checkRebootStatus(false);
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }
}

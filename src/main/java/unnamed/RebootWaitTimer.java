/*
 * Gives an external transcoder 30 s after MainDynListener requests a reboot for state 3 with
 * swUpdateStatus 10. It then calls checkTranscoderVersion, whose success starts the update. Its
 * ticks do nothing.
 */
package unnamed;

import android.os.CountDownTimer;

class RebootWaitTimer extends CountDownTimer {
    final MainDynListener owner;

    RebootWaitTimer(MainDynListener owner, long millisInFuture, long countDownInterval)
    {
        super(millisInFuture, countDownInterval);

        this.owner = owner;
    }

    @Override
    public void onFinish() {
        owner.owner.checkTranscoderVersion();
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }
}

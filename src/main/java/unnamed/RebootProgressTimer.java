/*
 * Tracks an external transcoder's restart for up to 6 minutes in 30 s ticks, as set up by
 * RestartListener. From the second tick on, each tick re-reads main dyn through
 * RebootStatusListener. That listener sets the step's ready flag when the box reports a finished
 * state. Each tick also moves progress up by progressIncrement until it reaches the cap.
 */
package unnamed;

import android.os.CountDownTimer;

class RebootProgressTimer extends CountDownTimer {
    final RestartListener owner;
    private int tickCount = 0;

    RebootProgressTimer(RestartListener obj, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        owner = obj;
    }

    @Override
    public void onFinish() {
        // When ready is set, the final status read follows. When it is not, TranscoderScanTimer
        // looks for the device again.
        if (this.owner.owner.ready) {
            this.owner.owner.checkRebootStatus(false);
        } else {
            this.owner.owner.timeoutTimer = new TranscoderScanTimer(this, 65000, 30000);
            this.owner.owner.timeoutTimer.start();

        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (this.tickCount != 0) {
            this.owner.owner.checkRebootStatus(true);
        }
        // Progress stops growing once progress/progressIncrement equals 11. Example: progress 40
        // gives an increment of (100-40)/12 = 5; 40/5 = 8, then progress rises to 45, 50 and 55,
        // and 55/5 = 11 stops it.
        if ((this.owner.owner.progress / this.owner.owner.progressIncrement) != 11) {
            this.owner.owner.progress += this.owner.owner.progressIncrement;
            this.owner.owner.notifyInProgress();
        }
        ++this.tickCount;
    }

}

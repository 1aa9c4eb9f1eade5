/*
 * The step's overall 20-minute budget, held in pollTimer. Each tick saves millisUntilFinished in
 * remainingTime, which startUpdate uses to size the timers it creates. StatusCheckListener also
 * calls onFinish directly after setting finishRequested.
 */
package unnamed;

import android.os.CountDownTimer;

class UpdateCountdownTimer extends CountDownTimer {
    final CheckSoftwareVersionStep owner;

    UpdateCountdownTimer(CheckSoftwareVersionStep owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);

        this.owner = owner;
    }

    @Override
    public void onFinish() {
        // A requested finish cancels the current stage timer and sets status Ready, without
        // notifying. If finishRequested is still false, time ran out, and the step fails with
        // status None.
        if (this.owner.finishRequested) {
            if (this.owner.timeoutTimer != null) {
                this.owner.timeoutTimer.cancel();
            }

            this.owner.status = UpdateState.Ready.getCode();

        } else {
            this.owner.status = UpdateState.None.getCode();
            this.owner.notifyFailed();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.owner.remainingTime = millisUntilFinished;
    }
}

/*
 * Advances a CheckSoftwareVersionStep's progress by its precomputed increment on every tick and
 * notifies listeners. On finish it pins progress at 100 and runs the step's reboot check with
 * false. ServiceCallTimeoutTimer starts it after a completed service call, and it reaches the step
 * through that parent.
 */
package unnamed;

import android.os.CountDownTimer;

class ProgressTimer extends CountDownTimer {
    final ServiceCallTimeoutTimer parent;

    ProgressTimer(ServiceCallTimeoutTimer parent, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.parent = parent;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        AppLogger.logWarning("CheckSoftwareVersionStep", "millisUntilFinished: " + millisUntilFinished);
        this.parent.step.progress += this.parent.step.progressIncrement;
        this.parent.step.notifyInProgress();
    }

    @Override
    public void onFinish() {
        this.parent.step.progress = 100;
        this.parent.step.notifyInProgress();
        this.parent.step.checkRebootStatus(false);
    }
}

/*
 * Countdown for a CheckSoftwareVersionStep that resends the step's scanner request on every tick,
 * using the step's phaseTracker and transcoderName. On finish it fails the step if nothing marked
 * it completed. Otherwise it replaces the step's timeoutTimer with a ProgressTimer that spreads
 * the remaining progress over that timer's ticks.
 */
package unnamed;

import android.os.CountDownTimer;

class ServiceCallTimeoutTimer extends CountDownTimer {
    final CheckSoftwareVersionStep step;

    ServiceCallTimeoutTimer(CheckSoftwareVersionStep step, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.step = step;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.step.scanner.sendRequest(this.step.phaseTracker, this.step.transcoderName);
    }

    @Override
    public void onFinish() {
        if (!this.step.completed) {
            this.step.notifyFailed();
            AppLogger.logInfo("CheckSoftwareVersionStep", "Service Call time out");
            return;
        }
        this.step.timeoutTimer.cancel();
        this.step.progressIncrement = (100 - this.step.progress) / 7L;
        this.step.timeoutTimer = new ProgressTimer(this, 30000, 4000);
        this.step.timeoutTimer.start();
    }
}

/*
 * Advances a PollingTimer step's progress by a fixed increment on each tick. When the countdown
 * ends it pins progress to 100 and asks the step to check reboot status.
 */
package unnamed;

import android.os.CountDownTimer;

class UpdateProgressTimer extends CountDownTimer {
	final PollingTimer pollingTimer;

	UpdateProgressTimer(PollingTimer timer, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		pollingTimer = timer;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		pollingTimer.step.progress += pollingTimer.step.progressIncrement;
		pollingTimer.step.notifyInProgress();
	}

	@Override
	public void onFinish() {
		// The number of ticks can vary with timing, so the final value is set outright rather than
		// left to the sum of the increments.
		pollingTimer.step.progress = 100;
		pollingTimer.step.notifyInProgress();
		pollingTimer.step.checkRebootStatus(false);
	}
}

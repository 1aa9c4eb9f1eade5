/*
 * Countdown that does nothing on each tick and, when it runs out, dismisses the progress dialog
 * held by its DialogTimeoutHandler.
 */
package unnamed;

import android.os.CountDownTimer;

class DismissDialogTimer extends CountDownTimer {
	final DialogTimeoutHandler owner;
	DismissDialogTimer(final DialogTimeoutHandler owner, final long millisInFuture, final long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.owner = owner;
	}

	@Override
	public void onTick(final long millisUntilFinished) {
	}

	@Override
	public void onFinish() {
		// The owner's progressDialog field is read when the countdown ends, not when the timer was
		// built.
		this.owner.progressDialog.dismiss();
	}
}

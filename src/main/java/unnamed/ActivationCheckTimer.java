/*
 * Runs the periodic activation check for an ActivationCheckStep. Each tick reports progress, adds
 * 6 to the step's waitCount and does one of two things: it sends a check call, or, if a check is
 * already pending, it polls service info through SvcInfoCallListener. That listener clears
 * checkPending when the service list is valid, so the next tick sends a new check. The finish
 * handler branches on the step's timerCancelled flag, and both branches reset waitCount to zero.
 */
package unnamed;

import android.os.CountDownTimer;

class ActivationCheckTimer extends CountDownTimer {
	public boolean tickedOnce = false;
	final ActivationCheckStep step;
	boolean checkPending=false;

	public ActivationCheckTimer(ActivationCheckStep step, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.step=step;
		this.tickedOnce=false;
		checkPending=false;
	}

	@Override
	public void onFinish() {
		// When the step's timerCancelled flag is set, the countdown was ended from outside: the
		// flag and tickedOnce reset and checkState goes back to 100. When time runs out on its
		// own, checkState becomes 104 and progress is reported.
		if(!this.step.timerCancelled) {
			AppLogger.logError("CheckActivationStep", " Count Down Timer finished on its own");
			this.step.checkState=104;
			this.step.waitCount+=6;
			this.step.notifyInProgress();

		}
		else {
			AppLogger.logError("CheckActivationStep", " Count Down Timer finished by closing the popup!!");
			tickedOnce = false;
			this.step.timerCancelled = false;
			this.step.checkState = 100;
		}
		this.step.waitCount=0;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		AppLogger.logError("CheckActivationStep", "Inside onTick!!");
		this.step.notifyInProgress();
		this.step.waitCount+=6;
		// The first tick, and any tick after a listener clears checkPending, sends the daily call
		// (or a TEST call on embedded transcoder devices). Every other tick polls service info.
		if(!checkPending) {
			if (!TivoSeriesUtils.isEmbeddedTranscoderDevice(this.step.getConnection())) {
				this.step.getConnection().sendSvcDailyCall(new DailyServiceCallListener(this));
			} else {
				this.step.sendServiceCall(CallType.TEST, this.step.device.getTranscoderName(), this.step.serviceClient);
			}
			checkPending=true;
		}
		else {
			this.step.getConnection().fetchSvcInfo(new SvcInfoCallListener(this));
		}
		tickedOnce = true;
	}
}

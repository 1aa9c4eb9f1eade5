/*
 * Reuses ActivationCheckTimer's link to the step but replaces both callbacks. Its ticks do
 * nothing. When the 30 s set by ActivationRestartListener run out, it fetches service info once
 * through SvcInfoRetryListener.
 */
package unnamed;

class RestartPollTimer extends ActivationCheckTimer {
	final ActivationRestartListener owner;
	
	RestartPollTimer(ActivationRestartListener obj, long millisInFuture, long countDownInterval)
	{
		super(obj.owner.owner.step, millisInFuture, countDownInterval);
		owner = obj;
	}

	@Override
	public void onFinish() {
		this.owner.owner.owner.step.getConnection()
			.fetchSvcInfo(new SvcInfoRetryListener(this));
	}

	@Override
	public void onTick(long millisUntilFinished) {
		
	}

}

/*
 * Handles the reply to a restart request sent by SvcInfoCallListener for streaming state 2. On
 * success it puts a RestartPollTimer (30 s, 5 s ticks) in the step's timer field; that timer
 * re-reads service info when it ends. On failure it fails the step.
 */
package unnamed;

class ActivationRestartListener extends TranscoderResponseHandler<TranscoderResponse> {
	final SvcInfoCallListener owner;
	
	ActivationRestartListener(SvcInfoCallListener obj)
	{
		owner = obj;
	}

	@Override
	public void onSuccess(TranscoderResponse response) {
		owner.owner.step.timer = new RestartPollTimer(this, 30000, 5000);
	}

	@Override
	public void onFailure(TranscoderResponse response) {
		this.owner.owner.step.notifyFailed();
		AppLogger.logInfo("CheckActivationStep", "Restart request failed");
	}
}

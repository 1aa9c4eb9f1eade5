/*
 * Handles the restart request that finishWithReboot sends for non-embedded transcoders. On success
 * it starts the 6-minute RebootProgressTimer. On failure it sets status None and fails the step.
 */
package unnamed;

class RestartListener extends TranscoderResponseHandler<TranscoderResponse> {
	final CheckSoftwareVersionStep owner;
	
	RestartListener(CheckSoftwareVersionStep obj)
	{
		owner = obj;
	}

	@Override
	public void onSuccess(TranscoderResponse response) {
		// Cancels the earlier stage timer, such as a pending RebootWaitTimer, so that only the
		// reboot timer drives the step.
		if (this.owner.timeoutTimer != null) {
            this.owner.timeoutTimer.cancel();
        }
        // 360000/30000 gives 12 ticks, so the remaining progress is split twelve ways. Example:
        // progress 40 gives an increment of (100-40)/12 = 5.
        this.owner.progressIncrement = (100 - this.owner.progress) / 12;
        this.owner.timeoutTimer = new RebootProgressTimer(this, 360000, 30000);
        this.owner.timeoutTimer.start();
	}

	@Override
	public void onFailure(TranscoderResponse response) {
		this.owner.status = UpdateState.None.getCode();
		this.owner.notifyFailed();
		AppLogger.logInfo("CheckSoftwareVersionStep", "Restart request failed");
	}
}

/*
 * Makes the final status decision after a wait, from the main dyn read done by
 * checkRebootStatus(false). State 1 starts the update. State 2, or state 3 with swUpdateStatus 10,
 * requests a reboot. State 6 on an old version ends as NotSupportedYet or Failed, depending on
 * alreadyInstalled. State 6 on a newer version, or state 4 or 5, completes the step. Other states
 * leave it as it is, and a failed read fails the step with status None.
 */
package unnamed;

class StatusCheckListener extends TranscoderResponseHandler<MainDynResponse> {
	final CheckSoftwareVersionStep owner;
	
	StatusCheckListener(CheckSoftwareVersionStep obj)
	{
		owner = obj;
	}

	@Override
	public void onSuccess(MainDynResponse response) {
		handleStatus(response);
	}

	@Override
	public void onFailure(MainDynResponse response) {
		handleStatusFailure(response);
	}

	public void handleStatus(MainDynResponse response) {
		Integer streamingState = TranscoderUtils.getStreamingState(response.getMainDyn());
		if (streamingState.intValue() == 1) {
			this.owner.startUpdate(this.owner.transcoderType);

		} else if (streamingState.equals(2) || (streamingState.equals(3) && response.getMainDyn().getSwUpdateStatus() == 10) || (streamingState.equals(3) && response.getMainDyn().getSwUpdateStatus() == 10)) {
			owner.finishWithReboot();
		} else if (streamingState.equals(6)) {
			if ((response.getMainDyn().getMajorVersion() != null && response.getMainDyn().getMajorVersion() < 2) || (response.getMainDyn().getMajorVersion() == null && response.getMainDyn().getVersion() < 6)) {
				if (this.owner.alreadyInstalled) {
					this.owner.finishNotSupported();
				} else {
					this.owner.finishFailed();
				}
			} else {
				this.owner.finishRequested = true;
				// With finishRequested set, pollTimer's finish handler cancels timeoutTimer and
				// sets status Ready instead of failing. notifyComplete then ends the step.
				this.owner.pollTimer.onFinish();
				this.owner.notifyComplete();
			}
		} else if (this.owner.isTerminalState(TranscoderUtils.getStreamingState(response.getMainDyn()))) {
			this.owner.finishRequested = true;
			this.owner.pollTimer.onFinish();
			this.owner.notifyComplete();
		}
	}

	public void handleStatusFailure(MainDynResponse response) {
		this.owner.status = UpdateState.None.getCode();
		this.owner.notifyFailed();
		AppLogger.logInfo("CheckSoftwareVersionStep", "MainDyn request failed");
	}
}

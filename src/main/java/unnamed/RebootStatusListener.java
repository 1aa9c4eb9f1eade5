/*
 * Handles the main dyn reads made during the reboot wait through checkRebootStatus(true). State 6
 * on an old version ends the step as NotSupportedYet if alreadyInstalled is set, and as Failed if
 * not. State 6 on a newer version, or state 4 or 5, sets ready and runs the finish handler of the
 * step's timeoutTimer at once. State 1 restarts the update. Other states are only logged, and a
 * failed read does nothing, so the next RebootProgressTimer tick asks again.
 */
package unnamed;

class RebootStatusListener extends TranscoderResponseHandler<MainDynResponse> {
	final CheckSoftwareVersionStep owner;
	
	RebootStatusListener(CheckSoftwareVersionStep obj)
	{
		owner = obj;
	}

	@Override
	public void onSuccess(MainDynResponse response) {
		handleRebootStatus(response);
	}

	@Override
	public void onFailure(MainDynResponse response) {
		handleRebootStatusFailure(response);
	}

	public void handleRebootStatus(MainDynResponse response) {
		if (TranscoderUtils.getStreamingState(response.getMainDyn()).intValue() == 6) {
			// Same old-version rule as MainDynListener: majorVersion below 2, or no majorVersion
			// and version below 6.
			if ((response.getMainDyn().getMajorVersion() != null && response.getMainDyn().getMajorVersion() < 2) || (response.getMainDyn().getMajorVersion() == null && response.getMainDyn().getVersion() < 6)) {
				if (this.owner.alreadyInstalled) {
					this.owner.finishNotSupported();
				} else {
					this.owner.finishFailed();
				}
			} else {
				this.owner.ready = true;
				// Runs the finish logic directly rather than waiting for the countdown. When
				// timeoutTimer is the RebootProgressTimer, ready is now true, so this goes
				// straight to checkRebootStatus(false).
				this.owner.timeoutTimer.onFinish();

			}
		} else if (this.owner.isTerminalState(TranscoderUtils.getStreamingState(response.getMainDyn()))) {
			this.owner.ready = true;
			this.owner.timeoutTimer.onFinish();
		} else if (TranscoderUtils.getStreamingState(response.getMainDyn()).intValue() == 1) {
			this.owner.startUpdate(this.owner.transcoderType);

		} else {
			AppLogger.logError("CheckSoftwareVersionStep", "streamingState after reboot: " + TranscoderUtils.getStreamingState(response.getMainDyn()));
		}
	}

	public void handleRebootStatusFailure(MainDynResponse response) {

	}
}

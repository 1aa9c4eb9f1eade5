/*
 * Handles the out-of-home streaming step, which is the last step in the chain. Success clears the
 * controller's current step, reports the step, sets the static ooHStreamingDone flag and reports
 * setup complete, while failure clears the step and reports it. Start and cancel events are not
 * forwarded to the UI listener.
 */
package unnamed;

class OohSetupListener implements StepCallback {
	final SetupController controller;
	
	OohSetupListener(SetupController parentController) {
		controller = parentController;
	}
	
	@Override
	public void onStarted(SetupStep step) {
	}

	@Override
	public void onCompleted(SetupStep step) {
		AppLogger.logError("SetupController", "setupOOHStreaming OK");
		controller.currentStep = null;
		controller.listener.onStepSucceeded(SetupStepType.SETTING_UP_OOH_STREAMING);
		SetupController.ooHStreamingDone = true;
		AppLogger.logError("SetupController", "Setup Complete");
		controller.listener.onSetupComplete();
	}

	@Override
	public void onFailed(SetupStep step) {
		AppLogger.logError("SetupController", "setupOOHStreaming failed");
		controller.currentStep = null;
		controller.listener.onStepFailed(SetupStepType.SETTING_UP_OOH_STREAMING);
	}

	@Override
	public void onCancelled() {
	}
	
}

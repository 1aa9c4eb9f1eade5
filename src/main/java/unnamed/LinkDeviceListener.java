/*
 * Handles the link-device step's outcome. Progress and cancellation are forwarded to the UI
 * listener, and failure clears the controller's current step and reports it. Success starts
 * out-of-home setup when the controller was built with needsOohSetup, and otherwise reports the
 * whole setup as complete.
 */
package unnamed;

class LinkDeviceListener implements StepCallback {
	final SetupController controller;
	
	LinkDeviceListener(SetupController parentController) {
		this.controller = parentController; 
	}
	
	@Override
	public void onStarted(SetupStep step) {
		controller.listener.onStepInProgress(step);
	}

	@Override
	public void onCompleted(SetupStep step) {
		AppLogger.logError("SetupController", "linkStreamingDevice OK");
		controller.currentStep = null;
		controller.listener.onStepSucceeded(SetupStepType.LINKING_STREAMING_DEVICE);
		if (controller.needsOohSetup)
			controller.startOohSetup();
		else {
			AppLogger.logError("SetupController", "Setup Complete");
			controller.listener.onSetupComplete();
		}
	}

	@Override
	public void onFailed(SetupStep step) {
		AppLogger.logInfo("SetupController", "linkStreamingDevice failed");
		controller.currentStep = null;
		controller.listener.onStepFailed(SetupStepType.LINKING_STREAMING_DEVICE);
	}

	@Override
	public void onCancelled() {
		controller.listener.onStepCancelled();
	}
	
}

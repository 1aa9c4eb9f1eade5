/*
 * Handles the outcome of the first setup step. Progress goes to the UI listener. Success clears
 * the controller's current step, reports it and starts the activation check, while failure clears
 * the step and reports it, which ends the chain. Cancellation is ignored.
 */
package unnamed;

class SoftwareVersionListener implements StepCallback {
	final SetupController controller;
	
	SoftwareVersionListener(SetupController parentController) {
		this.controller = parentController;
	}
	
	@Override
	public void onStarted(SetupStep step) {
		controller.listener.onStepInProgress(step);
	}

	@Override
	public void onCompleted(SetupStep step) {
		AppLogger.logError("SetupController", "checkSoftwareVersion OK");
		controller.currentStep = null;
		controller.listener.onStepSucceeded(SetupStepType.CHECKING_SOFTWARE_VERSION);
		controller.startActivationCheck();
	}

	@Override
	public void onFailed(SetupStep step) {
		AppLogger.logError("SetupController", "checkSoftwareVersion failed");
		controller.currentStep = null;
		controller.listener.onStepFailed(SetupStepType.CHECKING_SOFTWARE_VERSION);
	}

	@Override
	public void onCancelled() {
		
	}
	
}

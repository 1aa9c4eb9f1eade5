/*
 * Reacts to the activation-check step's outcome for SetupController. Progress is forwarded to the
 * UI listener. Success clears the controller's current step, reports it, stops the step's popup
 * tasks and moves on to linking the device. Failure clears the step and reports it without going
 * further.
 */
package unnamed;

class ActivationStatusListener implements StepCallback {
	final SetupController controller;
	
	ActivationStatusListener(SetupController parentController) {
		this.controller = parentController; 
	}
	
	@Override
	public void onStarted(SetupStep step) {
		controller.listener.onStepInProgress(step);
	}

	@Override
	public void onCompleted(SetupStep step) {
		AppLogger.logError("SetupController", "checkActivationStatus OK");
		controller.currentStep = null;
		controller.listener.onStepSucceeded(SetupStepType.CHECKING_ACTIVATION_STATUS);
		if (step != null && step instanceof ActivationCheckStep) {
			ActivationCheckStep cStep = (ActivationCheckStep)step;
			cStep.cancelPopupTasks();
		}
		
		controller.startLinkDevice();
	}

	@Override
	public void onFailed(SetupStep step) {
		AppLogger.logInfo("SetupController", "checkActivationStatus failed");
		controller.currentStep = null;
		controller.listener.onStepFailed(SetupStepType.CHECKING_ACTIVATION_STATUS);
	}

	@Override
	public void onCancelled() {
	}
	
}

package unnamed;

/**
 * Callback interface for reporting the progress of the device setup through each step.
 */
public interface SetupListener {
	/**
	 * In-progress reports pass the SetupStep object, while result reports pass a SetupStepType value.
	 */
	void onStepInProgress(SetupStep step);
	void onStepSucceeded(SetupStepType step);
	void onStepFailed(SetupStepType step);
	void onStepCancelled();
	void onSetupComplete();
	void onSetupStopped();
}

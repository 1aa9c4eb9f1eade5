package unnamed;

/**
 * Callback interface for reporting the progress of the device setup through each step.
 */
public interface SetupListener {
	/**
	 * In-progress reports pass the SetupStep object, while result reports pass a SetupStep2 value.
	 */
	void onStepInProgress(SetupStep step);
	void onStepSucceeded(SetupStep2 step);
	void onStepFailed(SetupStep2 step);
	void onStepCancelled();
	void onSetupComplete();
	void onSetupStopped();
}

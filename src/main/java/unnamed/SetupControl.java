package unnamed;

/**
 * Control of a running streaming device setup from its screen.
 */
public interface SetupControl {

	/** Stops the active step and reports it as failed, or reports the setup stopped. */
	void cancel();

	/** Restarts the setup, or the activation check it stopped in. */
	void resume();
}

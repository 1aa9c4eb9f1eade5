/*
 * Receives step lifecycle events; only cancellation carries no step.
 */
package unnamed;

public interface StepCallback {

    public void onCompleted(SetupStep step);

    public void onStarted(SetupStep step);

    public void onFailed(SetupStep step);

    public void onCancelled();
}

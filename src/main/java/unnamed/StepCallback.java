package unnamed;

public interface StepCallback {

    public void onFinished();

    public void onStarted(SetupStep step);

    public void onFailed(SetupStep step);

    public void onCancelled(SetupStep step);
}

/*
 * Setup step that requests out-of-home proxy info for the selected device's transcoder and leaves
 * OohProxyHandler to finish it. It has no timer, no retries and no timeout.
 */
package unnamed;

import android.os.CountDownTimer;

public class OohProxyStep extends SetupStep {
    public OohProxyStep(TranscoderClient connection) {
        super(connection);
    }

    @Override
    protected void doStart() {
        // Each start gets a new handler bound to this step.
        OohProxyHandler handler = new OohProxyHandler(this);

        // Query out of home streaming proxy information.
        getConnection().dispatchRequest(
                handler,
                DeviceManager.getInstance().getCurrentSelectedDevice().getTranscoderName(),
                getConnection().getContext());
    }

    @Override
    public int getRetryCount() {
        return 0;
    }

    @Override
    public void setTimeout(int value) {
    }

    @Override
    public int getTimeout() {
        return 0;
    }

    @Override
    public CountDownTimer createTimer() {
        return null;
    }
}

/*
 * Reacts to session-request outcomes for LinkDeviceStep. A started session switches the proxy
 * setting, and error codes either fail the step or start the retry countdown.
 */
package unnamed;

class SessionCallback implements ServiceListener {
    final LinkDeviceStep step;

    SessionCallback(LinkDeviceStep step) {
        this.step = step;
    }

    @Override
    public void onStart() {
        AppLogger.logError("LinkDeviceStep", "createSession Succeeded");

        // The retry countdown stops first so that no later tick starts another attempt.
        step.cancelTimeout();

        // isEnabled decides whether the proxy is switched on or off. Either proxy callback then
        // completes or fails the step.
        if (step.isEnabled()) {
            step.getConnection().setOohGlideEnabled(true, new EnableProxyCallback(this));
        } else {
            step.getConnection().setOohGlideEnabled(false, new DisableProxyCallback(this));
        }
    }

    @Override
    public void onProgress(int value) {
        switch (value) {
            default:
                step.status = LinkResult.Failed.getCode();
                step.notifyFailed();
                AppLogger.logInfo("LinkDeviceStep", "The streaming device cannot contact the DVR");
                break;
            case 412:
                AppLogger.logInfo("LinkDeviceStep",
                        "Precondition failed. The transcoder is missing information required to start a transcoder session");
                // On 412, a session attempt is made if the link is Idle, then the countdown is
                // cancelled and the step fails.
                step.startTranscoderSession();
                step.cancelTimeout();
                step.status = LinkResult.Failed.getCode();
                step.notifyFailed();
                AppLogger.logInfo("LinkDeviceStep", "Precondition failed");
                break;
            case 403:
                AppLogger.logInfo("LinkDeviceStep",
                        "TCD does not recognize the transcoder as being a member of the sharing group the TCD belongs to");

                // On 403, the 240 s countdown starts once, and its ticks retry until it is
                // cancelled or times out.
                if (!step.timerRunning) {
                    step.timerRunning = true;
                    step.deviceNotReadyTimer.start();
                }
                break;
        }
    }

    @Override
    public void onFinish() {
        step.cancel();
    }
}

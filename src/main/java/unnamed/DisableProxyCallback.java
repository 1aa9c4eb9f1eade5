/*
 * Ends the link step after the request to switch the proxy off: success completes it, and failure
 * sets status to Failed and fails it.
 */
package unnamed;

class DisableProxyCallback extends TranscoderResponseHandler<TranscoderResponse> {
    final SessionCallback callback;

    DisableProxyCallback(SessionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(TranscoderResponse response) {
        callback.step.notifyComplete();
    }

    @Override
    public void onFailure(TranscoderResponse response) {
        callback.step.status = LinkResult.Failed.getCode();
        callback.step.notifyFailed();
        AppLogger.logInfo("LinkDeviceStep", "disableOutOfHomeProxy request failed");
    }
}

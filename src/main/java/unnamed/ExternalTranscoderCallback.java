/*
 * Receives the result of the daily call that startTranscoderSession issues for an external
 * transcoder.
 */
package unnamed;

class ExternalTranscoderCallback extends TranscoderResponseHandler<TranscoderResponse> {
    final LinkDeviceStep step;

    ExternalTranscoderCallback(LinkDeviceStep step) {
        this.step = step;
    }

    @Override
    public void onSuccess(TranscoderResponse response) {
        AppLogger.logError("LinkDeviceStep", "response = " + response.getStatus());
    }

    @Override
    public void onFailure(TranscoderResponse response) {
        // Failure returns the link to Idle so a later attempt can start. Success only logs and
        // leaves linkState as it is.
        step.linkState = LinkState.Idle;
    }

}

/*
 * Response handler that only logs whether the request succeeded or failed.
 * TranscoderClient.requestBandwidthTest passes it, so that request's outcome has no other effect.
 */
package unnamed;

final class ProxyEnableCallback extends TranscoderResponseHandler<TranscoderResponse> {
    ProxyEnableCallback() {
    }

    @Override
    public void onSuccess(TranscoderResponse response) {
        AppLogger.logError("Transcoder", "OOH proxy enabled");
    }

    @Override
    public void onFailure(TranscoderResponse response) {
        AppLogger.logError("Transcoder", "OOH proxy fail");
    }
}

/*
 * Passes a release response unchanged to the caller's handler, success to onSuccess and failure to
 * onFailure. TranscoderClient.releaseStreamSession wraps the caller's callback in it on the path
 * for versions below 6, before calling releaseSession.
 */
package unnamed;

class ReleaseForwarder extends TranscoderResponseHandler<TranscoderResponse> {
    final TranscoderClient owner;
    final TranscoderResponseHandler callback;

    ReleaseForwarder(TranscoderClient owner, TranscoderResponseHandler transcoderResponseHandler) {
        this.owner = owner;
        this.callback = transcoderResponseHandler;
    }

    @Override
    public void onSuccess(TranscoderResponse result) {
        this.callback.onSuccess(result);
    }

    @Override
    public void onFailure(TranscoderResponse result) {
        this.callback.onFailure(result);
    }
}

/*
 * Turns a plain authorization response into the AcquireResponse the caller expects. On success or
 * failure it copies the response code into the prepared AcquireResponse and hands that object, not
 * the raw response, to the caller's handler. TranscoderClient.acquireSession uses it for service
 * versions below 6.
 */
package unnamed;

class SessionAcquireForwarder extends TranscoderResponseHandler<TranscoderResponse> {
    final TranscoderClient owner;
    final AcquireResponse response;
    final TranscoderResponseHandler callback;

    SessionAcquireForwarder(TranscoderClient owner, AcquireResponse acquireResponse, TranscoderResponseHandler transcoderResponseHandler) {
        this.owner = owner;
        this.response = acquireResponse;
        this.callback = transcoderResponseHandler;
    }

    @Override
    public void onSuccess(TranscoderResponse response) {
        this.response.setResponseCode(response.getResponseCode());
        this.callback.onSuccess(this.response);
    }

    @Override
    public void onFailure(TranscoderResponse response) {
        this.response.setResponseCode(response.getResponseCode());
        this.callback.onFailure(this.response);
    }
}

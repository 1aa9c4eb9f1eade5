/*
 * Response handler used as TranscoderClient's default callback. It only logs whether the request
 * was delivered, which is all sendErrorLog needs because that method takes no handler from its
 * caller.
 */
package unnamed;

class TimestampCallback extends TranscoderResponseHandler<TranscoderResponse> {
    final TranscoderClient owner;

    TimestampCallback(TranscoderClient owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(TranscoderResponse result) {
        AppLogger.logError("Transcoder", "911 Timestamp succesfully sent to Transcoder");
    }

    @Override
    public void onFailure(TranscoderResponse result) {
        AppLogger.logError("Transcoder", "Failed to send 911 Timestamp");
    }
}

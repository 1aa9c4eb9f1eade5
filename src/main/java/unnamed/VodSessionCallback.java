/*
 * Receives the can-I-play result for a VoD asset. It then asks the streaming client to create a
 * session for the stored asset id, or reports a status through the session manager.
 */
package unnamed;

class VodSessionCallback implements CanIPlayListener {
    final StreamingSessionManager sessionManager;
    final String assetId;

    VodSessionCallback(StreamingSessionManager sessionManager, String assetId) {
        this.sessionManager = sessionManager;
        this.assetId = assetId;
    }

    @Override
    public void onCanIPlayResult(CanIPlayResponseResult result) {
        // No reply body goes to handleCanIPlayError, a refusal becomes GEO_LOCATION_CHECK_FAILED,
        // and a creation exception becomes STREAMING_NOT_AVAILABLE.
        if (result.getCanIPlayResponse() != null) {
            if (result.getCanIPlayResponse().isCanIPlay()) {
                try {
                    this.sessionManager.resourceManager.createVodSession(this.assetId);
                    return;
                } catch (Exception e) {
                    AppLogger.logInfoWithError("AlteRexStreamingSessionManager", "StreamingResourceManager createVodSession " + e.getMessage(), e);
                    this.sessionManager.notifyStatus(StreamStatus.STREAMING_NOT_AVAILABLE, e.getMessage());
                    return;
                }
            }
            this.sessionManager.notifyStatus(StreamStatus.GEO_LOCATION_CHECK_FAILED, "");
            return;
        }
        StreamingSessionManager.handleCanIPlayErrorAccess(this.sessionManager, result);
    }
}

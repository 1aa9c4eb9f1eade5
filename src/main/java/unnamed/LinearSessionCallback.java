/*
 * Receives the can-I-play result for a linear channel. It then either opens a streaming session
 * for the stored station id or reports a status through the session manager.
 */
package unnamed;

class LinearSessionCallback implements CanIPlayListener {
    final StreamingSessionManager sessionManager;
    final String linearPartnerStationId;

    LinearSessionCallback(StreamingSessionManager sessionManager, String linearPartnerStationId) {
        this.sessionManager = sessionManager;
        this.linearPartnerStationId = linearPartnerStationId;
    }

    @Override
    public void onCanIPlayResult(CanIPlayResponseResult result) {
        // A null reply body means the check itself failed, so the error info and HTTP status are
        // mapped by handleCanIPlayError.
        if (result.getCanIPlayResponse() != null) {
            if (result.getCanIPlayResponse().isCanIPlay()) {
                try {
                    this.sessionManager.resourceManager.createLinearSession2(this.linearPartnerStationId);
                    return;
                } catch (Exception e) {
                    AppLogger.logInfoWithError("AlteRexStreamingSessionManager", "StreamingResourceManager createLinearSession " + e.getMessage(), e);
                    this.sessionManager.notifyStatus(StreamStatus.STREAMING_NOT_AVAILABLE, e.getMessage());
                    return;
                }
            }
            // Reached when the reply refuses playback; the refusal is reported as a failed
            // location check.
            this.sessionManager.notifyStatus(StreamStatus.GEO_LOCATION_CHECK_FAILED, "");
            return;
        }
        StreamingSessionManager.handleCanIPlayErrorAccess(this.sessionManager, result);
    }
}

/*
 * Drives playback setup for one current session. onEvent stores the session and, through the
 * device manager, first sends a can-I-play request, installing a linear or VoD callback that then
 * asks the streaming client to create the session. Replies from that client reach
 * StreamingResponseHandler, which fills in currentSession and calls the private error and
 * entitlement handlers through the static accessors. Track events send keep-alives, progress
 * events delete the session, and failures are reported as a StreamStatus through notifyStatus.
 */
package unnamed;

import android.content.Context;

import se.alterex.tivo.tve.login.v1.ErrorInfo;

public class StreamingSessionManager extends BaseNotifier {
    /**
     * Replaced on each onEvent and filled in by the response handler once the server creates the
     * session; the same object is passed to notifySuccess.
     */
    StreamMetadata currentSession;
    private TveDeviceManager deviceManager;
    /**
     * Streaming server client; it reads the device manager's serial number and server host once,
     * at construction.
     */
    SeaChangeClient resourceManager;
    private final SessionListener resourceListener = new StreamingResponseHandler(this);

    // Static accessors used by the callback classes to reach the private handlers
    static void checkSessionEntitlementAccess(StreamingSessionManager manager, ServiceResponse response) {
        manager.checkSessionEntitlement(response);
    }
    static void reportErrorAccess(StreamingSessionManager manager, ServiceResponse response, String message) {
        manager.reportError(response, message);
    }
    static void handleCanIPlayErrorAccess(StreamingSessionManager manager, CanIPlayResponseResult result) {
        manager.handleCanIPlayError(result);
    }

    public StreamingSessionManager(TveDeviceManager deviceManager, Context context) {
        super(context);
        this.deviceManager = deviceManager;
        AppLogger.logWarning("AlteRexStreamingSessionManager", "constructing AlteRexStreamingSessionManager mTveDeviceManager=" + this.deviceManager + " context=" + context);
        // sendNoTsnFound returns the serial number taken from the last login reply (null after
        // resetState); getServerHost returns the stored server host.
        this.resourceManager = new SeaChangeClient(context, this.deviceManager.sendNoTsnFound(), this.deviceManager.getServerHost());
        this.resourceManager.setListener(this.resourceListener);
    }

    @Override
    public String getSessionId() {
        // Falls back to a fixed page address when no device-management URL came from the
        // authentication configuration.
        if (this.deviceManager == null || this.deviceManager.getDeviceManagementUrl() == null) {
            return "https://www.provider.example/minasidor";
        }
        return this.deviceManager.getDeviceManagementUrl();
    }

    @Override
    public long getPosition() {
        return 60000;
    }

    private void createLinearSession(String partnerStationId) {
        // The first seven characters of the namespaced station id are dropped, e.g. "abcdefg123"
        // gives "123"; an id shorter than seven characters throws StringIndexOutOfBoundsException.
        String linearPartnerStationId = partnerStationId.substring(7, partnerStationId.length());
        AppLogger.logWarning("AlteRexStreamingSessionManager", "partnerStationId=" + partnerStationId + " linearPartnerStationId=" + linearPartnerStationId);
        // The callback is installed before the request is sent, because a request that throws
        // reports straight to the current callback inside sendCanIPlayRequest.
        this.deviceManager.setSessionCallback(new LinearSessionCallback(this, linearPartnerStationId));
        this.deviceManager.sendCanIPlayRequest();
    }

    private void createVodSession(String assetId) {
        this.deviceManager.setSessionCallback(null);
        this.deviceManager.setSessionCallback(new VodSessionCallback(this, assetId));
        this.deviceManager.sendCanIPlayRequest();
    }

    @Override
    public void setStatus(int streamStatus) {
    }

    @Override
    public void onError(int error) {
    }

    @Override
    public void onTrack(int sessionId, ResourceId resourceId, int track) {
        try {
            // Each track event sends a keep-alive for the given session id with 0 as the second
            // argument; a throw is reported as KEEP_ALIVE_FAILED.
            this.resourceManager.keepAlive(sessionId, 0);
        } catch (Exception e) {
            AppLogger.logInfoWithError("AlteRexStreamingSessionManager", "StreamingResourceManager keepAlive " + e.getMessage(), e);
            notifyStatus(StreamStatus.KEEP_ALIVE_FAILED, e.getMessage());
        }
    }

    @Override
    public void onProgress(ResourceId resourceId, int sessionId, int streamStatus, int code) {
        try {
            // deleteSession failures are only logged; no status is sent.
            this.resourceManager.deleteSession(streamStatus, code);
        } catch (Exception e) {
            AppLogger.logInfoWithError("AlteRexStreamingSessionManager", "StreamingResourceManager deleteSession " + e.getMessage(), e);
        }
    }

    @Override
    public void onEvent(StreamMetadata currentSession) {
        this.currentSession = currentSession;
        // Linear sessions are keyed by the namespaced station id, all others by the partner asset
        // id.
        if (this.currentSession.isLinear()) {
            createLinearSession(this.currentSession.getNamespacedStationId());
        } else {
            createVodSession(this.currentSession.getPartnerAssetId());
        }
    }

    private void reportError(ServiceResponse response, String error) {
        StreamStatus status = StreamStatus.STREAMING_NOT_AVAILABLE;
        if (response != null) {
            // With a reply, the message gains the session id and any details. E.g.
            // "linearSessionCreation failed httpcode= 503" with session id 42 and no details
            // becomes "linearSessionCreation failed httpcode= 503 httpMsg= 42".
            error = error + " httpMsg= " + response.getSessionId();
            error = error + (response.getDetails() != null ? response.getDetails() : "");
            // A concurrency denial turns the default status into MAX_NUMBERS_OF_STREAMING; every
            // other failure stays STREAMING_NOT_AVAILABLE.
            if (response.isConcurrencyDenied()) {
                AppLogger.logInfo("AlteRexStreamingSessionManager", "Detecting maximum stream count error");
                status = StreamStatus.MAX_NUMBERS_OF_STREAMING;
            }
        }
        notifyStatus(status, error);
    }

    private void checkSessionEntitlement(ServiceResponse response) {
        if (this.resourceManager == null) {
            notifyStatus(StreamStatus.STREAMING_NOT_AVAILABLE, "");
        } else if (response == null || response.getSessionType() == null) {
            notifyStatus(StreamStatus.STREAMING_NOT_AVAILABLE, "");
        } else if (SeaChangeClient.isEntitlementTimedOut(response.getSessionType().getState())) {
            notifyStatus(StreamStatus.NO_ENTITLEMENT, "");
        } else if (SeaChangeClient.isUnauthorized(response.getSessionType().getState())) {
            notifyStatus(StreamStatus.NOT_AUTHORIZED, "");
        }
    }

    private void handleCanIPlayError(CanIPlayResponseResult result) {
        String errorCode = null;
        StreamStatus status = StreamStatus.STREAMING_NOT_AVAILABLE;
        String error = "Error From CanIPlay";
        ErrorInfo errorInfo = result.getErrorInfo();
        // The HTTP status is the fallback code, and errorInfo's own status wins when present. E.g.
        // HTTP 200 with errorInfo status 403 and code "403004" maps to GEO_LOCATION_CHECK_FAILED.
        int code = result.getStatus();
        if (errorInfo != null) {
            code = errorInfo.getStatus();
            errorCode = errorInfo.getCode();
        }
        // Every code except the listed 403 sub-codes ends as STREAMING_NOT_AVAILABLE, including
        // 415, 500, other codes and unknown 403 sub-codes. The 5000xx sub-codes are only matched
        // under status 403.
        switch (code) {
            case 403:
                if ("403001".equals(errorCode)) {
                    status = StreamStatus.STREAMING_NOT_AVAILABLE;
                    break;
                } else if ("403002".equals(errorCode)) {
                    status = StreamStatus.STREAMING_NOT_AVAILABLE;
                    break;
                } else if ("403003".equals(errorCode)) {
                    status = StreamStatus.INVALID_PLAY_TOKEN;
                    break;
                } else if ("403004".equals(errorCode)) {
                    status = StreamStatus.GEO_LOCATION_CHECK_FAILED;
                    break;
                } else if ("403005".equals(errorCode)) {
                    status = StreamStatus.DEVICE_NOT_REGISTERED;
                    break;
                } else if ("403006".equals(errorCode)) {
                    status = StreamStatus.DEVICE_NOT_REGISTERED;
                    break;
                } else if ("500008".equals(errorCode)) {
                    status = StreamStatus.DEVICE_NOT_REGISTERED;
                    break;
                } else if ("500009".equals(errorCode)) {
                    status = StreamStatus.DEVICE_NOT_REGISTERED;
                    break;
                } else if ("500010".equals(errorCode)) {
                    status = StreamStatus.DEVICE_NOT_REGISTERED;
                    break;
                } else if ("500012".equals(errorCode)) {
                    status = StreamStatus.DEVICE_NOT_REGISTERED;
                    break;
                } else if (errorCode != null) {
                    // Unrecognised sub-codes are logged and keep the default status.
                    AppLogger.logInfo("AlteRexStreamingSessionManager", "Unknown CanIPlay error=%s", errorCode);
                    break;
                }
                break;
            case 415:
                status = StreamStatus.STREAMING_NOT_AVAILABLE;
                break;
            case 500:
                status = StreamStatus.STREAMING_NOT_AVAILABLE;
                break;
            default:
                break;
        }
        // Without errorInfo the text stays "Error From CanIPlay"; with it the text lists code,
        // status and any developer message, message and more-info. In both cases the HTTP code and
        // message are appended.
        if (errorInfo != null) {
            error = "CanIPlay Error code = " + errorInfo.getCode();
            error = error + (errorInfo.getDeveloperMessage() != null ? "\nDevMsg= " + errorInfo.getDeveloperMessage() : "");
            error = error + "\nStatus= " + errorInfo.getStatus();
            error = error + (errorInfo.getMessage() != null ? "\nMessage= " + errorInfo.getMessage() : "");
            error = error + (errorInfo.getMoreInfo() != null ? "\nMoreInfo= " + errorInfo.getMoreInfo() : "");
        }
        error = error + "\nhttpcode= " + result.getStatus();
        error = error + "\nhttpmsg= " + result.getMessage();
        notifyStatus(status, error);
    }
}

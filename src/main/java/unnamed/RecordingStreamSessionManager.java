/*
 * Carries one recording stream's state across asynchronous steps. onEvent stores the metadata in
 * currentSession, and completeSetup reads it together with svcInfo. The acquire reply then fills
 * sessionInfo, which every later keep-alive, close and getSessionId depends on. Errors from any
 * step reach the listeners through notifyStatus, with the device's HTTP codes translated by
 * statusForResponseCode. sessionInfo is null until an acquire reply arrives and again after a
 * close, and the calls that need it do nothing while it is null.
 */
package unnamed;

import android.content.Context;

import com.torvatro.android.streaming.schema.SvcInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Streams a DVR recording through the streaming device. onEvent reads the device's service info
 * (SvcInfoListener); when streaming is ready the session key is fetched (DaktListener), then a
 * session is acquired and its playlist URL handed to the listeners with SUCCESS. Keep-alives
 * extend the session and the close releases it.
 */
public class RecordingStreamSessionManager extends BaseNotifier {
    /** Keep-alive interval in ms; the device extends a session by 60 s at a time. */
    private static final int KEEP_ALIVE_INTERVAL = 30000;

    /**
     * Built once in the constructor from the selected streaming device; every request in this
     * class goes through it.
     */
    TranscoderClient device;
    SvcInfo svcInfo;
    RttUdpResponder rttResponder;
    boolean modifiedDeviceAllowed = false;
    private final String bodyId;
    private final List<TranscoderEndpoint> transcoderEndpoints = new ArrayList<TranscoderEndpoint>();
    private StreamMetadata currentSession;
    private TranscoderSessionInfo sessionInfo;

    /**
     * The device is the selected streaming device; bodyId names the DVR that holds the recording.
     */
    public RecordingStreamSessionManager(Context context, String bodyId) {
        super(context);
        this.bodyId = bodyId;
        // The selected device id gets its prefix added before the lookup, while bodyId is kept as
        // given and has its prefix removed in completeSetup. The device stays fixed for the
        // manager's lifetime.
        this.device = new TranscoderClient(DeviceManager.getInstance().getTranscoderDeviceById(
                TivoSeriesUtils.addTsnPrefix(ApplicationPreferences.getSelectedStreamingDevice())), context);
    }

    static void reportTranscoderError(RecordingStreamSessionManager session, int responseCode, String message) {
        // Appends the code to the message: code 404 with message "x" gives SS_NOT_FOUND and "x
        // (404)".
        session.notifyStatus(statusForResponseCode(responseCode), message + " (" + responseCode + ")");
    }

    static void reportStreamingError(RecordingStreamSessionManager session, String message) {
        session.notifyStatus(StreamStatus.STREAMING_NOT_AVAILABLE, message);
    }

    /**
     * HTTP statuses of the streaming device map to the SS_ statuses; a request that never got a
     * reply (-1) means the host was not reached.
     */
    private static StreamStatus statusForResponseCode(int responseCode) {
        // Codes not listed, such as 401 or 503, fall through to STREAMING_NOT_AVAILABLE.
        switch (responseCode) {
            case -1:
                return StreamStatus.SS_HOST_COULD_NOT_BE_RESOLVED;
            case 400:
                return StreamStatus.SS_MALFORMED_URL;
            case 403:
                return StreamStatus.SS_FORBIDDDEN_PASSKEY_NEGOTIATION_FAILED;
            case 404:
                return StreamStatus.SS_NOT_FOUND;
            case 412:
                return StreamStatus.SS_PRE_CONDITION_FAILED;
            case 500:
                return StreamStatus.SS_INTERNAL_ERROR;
            default:
                return StreamStatus.STREAMING_NOT_AVAILABLE;
        }
    }

    /**
     * Unlike the two static helpers, this one passes a third snippet argument through to
     * notifyStatus.
     */
    void reportFailure(StreamStatus status, String message, String snippet) {
        notifyStatus(status, message, snippet);
    }

    /**
     * Returns the field itself, so changes made by callers are seen by this manager.
     */
    List<TranscoderEndpoint> getTranscoderEndpoints() {
        return transcoderEndpoints;
    }

    @Override
    public void onEvent(StreamMetadata smd) {
        // Stored first, so the later acquire step can read the recording id and attach the
        // streaming URL to this same object.
        this.currentSession = smd;
        device.fetchSvcInfo(new SvcInfoListener(this));
    }

    /**
     * Streaming is ready on the device: the session key comes first.
     */
    void startStreaming() {
        device.fetchDaktSession(new DaktListener(this));
    }

    /**
     * Acquires the session for the recording; on success the playlist URL is stored in the
     * metadata, with the session's context id as its namespace.
     */
    void completeSetup() {
        // Needs currentSession from onEvent and svcInfo from the service-info step; the body id is
        // sent without its prefix.
        device.acquireSession(svcInfo, currentSession.getRecordingId(), TivoSeriesUtils.removeTsnPrefix(bodyId),
                new TranscoderResponseHandler<AcquireResponse>() {
                    @Override
                    public void onSuccess(AcquireResponse response) {
                        // Stored before the URL check, so even when no URL comes back the session
                        // counts as acquired, and a later close still releases it.
                        sessionInfo = response.getListener();
                        String url = device.getStreamingUrl(sessionInfo);
                        if (url == null) {
                            reportStreamingError(RecordingStreamSessionManager.this, "No streaming URL");
                            return;
                        }
                        currentSession.setStreamingSession(new ResourceId(sessionInfo.getStreamingUrl(), url));
                        notifySuccess(currentSession);
                    }

                    @Override
                    public void onFailure(AcquireResponse response) {
                        // Both branches map the response code the same way and differ only in the
                        // message text.
                        if (response.getError() != null) {
                            reportTranscoderError(RecordingStreamSessionManager.this, response.getResponseCode(), response.getError().toString());
                        } else {
                            reportTranscoderError(RecordingStreamSessionManager.this, response.getResponseCode(), "acquire session failed");
                        }
                    }
                });
    }

    /**
     * Keep-alive from the player: extends the acquired session.
     */
    @Override
    public void onTrack(int positionSeconds, ResourceId resourceId, int unused) {
        if (sessionInfo != null) {
            device.extendSession(sessionInfo, new TranscoderResponseHandler<TranscoderResponse>() {
                @Override
                public void onSuccess(TranscoderResponse response) {
                }

                @Override
                public void onFailure(TranscoderResponse response) {
                    // Success is ignored; only a failure reaches the listeners, tagged with its
                    // response code.
                    notifyStatus(StreamStatus.KEEP_ALIVE_FAILED, "extend session failed (" + response.getResponseCode() + ")");
                }
            });
        }
    }

    /**
     * Close from the player: releases the session on the device.
     */
    @Override
    public void onProgress(ResourceId resourceId, int unused, int positionMillis, int closeReason) {
        if (sessionInfo != null) {
            device.releaseStreamSession(sessionInfo, new TranscoderResponseHandler<TranscoderResponse>() {
                @Override
                public void onSuccess(TranscoderResponse response) {
                }

                @Override
                public void onFailure(TranscoderResponse response) {
                    AppLogger.logInfo("SilverStreakStreamingSessionManager", "release session failed " + response.getResponseCode());
                }
            });
            // Cleared right after the request is sent, without waiting for the reply. A repeated
            // close therefore sends no second release and later keep-alives are skipped; a failed
            // release is only logged.
            sessionInfo = null;
        }
    }

    /** Play from the player; the device session needs no call. */
    @Override
    public void onError(int positionMillis) {
    }

    /** Pause from the player; the device session needs no call. */
    @Override
    public void setStatus(int positionMillis) {
    }

    @Override
    public long getPosition() {
        // Returns the 30000 ms keep-alive constant, not a playback position.
        return KEEP_ALIVE_INTERVAL;
    }

    /** The context id of the acquired session, or null before one is acquired. */
    @Override
    public String getSessionId() {
        return sessionInfo != null ? sessionInfo.getStreamingUrl() : null;
    }
}

/*
 * Turns the streaming server's session replies into session state. On a successful linear or VoD
 * creation it builds a ResourceId from the session id and stream URL(s). It then copies the
 * trick-play permissions of the first asset onto the manager's current session and notifies
 * success. Failed replies go to the manager's reportError, and keep-alive replies feed its
 * entitlement check.
 */
package unnamed;

import android.util.Log;

import eventis.traxisweb._1.SessionType;

import java.util.ArrayList;

class StreamingResponseHandler implements SessionListener {
    final StreamingSessionManager sessionManager;

    StreamingResponseHandler(StreamingSessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override
    public void onLinearSessionCreated(ServiceResponse response) {
        if (response != null) {
            AppLogger.logWarning("AlteRexStreamingSessionManager", "response.getSeaChangeClientErrorMessage()" + response.getSessionId());
            AppLogger.logWarning("AlteRexStreamingSessionManager", "response.getSeaChangeClientErrorCode" + response.getResponseCode());
            AppLogger.logWarning("AlteRexStreamingSessionManager", "response.getSession()" + response.getSessionType());
        }
        // The checks short-circuit left to right, so getResponseCode and getSessionType are only
        // called on a non-null reply.
        if (response == null || response.getResponseCode() != 200 || response.getSessionType().getPlaylist() == null) {
            // With a null reply the message ends in "httpcode= null".
            StreamingSessionManager.reportErrorAccess(this.sessionManager, response, "linearSessionCreation failed httpcode= " + (response != null ? response.getResponseCode() : null));
            return;
        }
        SessionType.Playlist playlist = response.getSessionType().getPlaylist();
        SessionType.Playlist.Channel channel = playlist.getChannel();
        // A linear session needs a single channel URL; without one the stream is reported
        // unavailable and no session state is written.
        if (channel == null || channel.getValue() == null) {
            this.sessionManager.notifyStatus(StreamStatus.STREAMING_NOT_AVAILABLE, "No Streaming URL");
            return;
        }
        ResourceId resourceId = new ResourceId(response.getSessionType().getId(), channel.getValue());
        // Storing the ResourceId before notifySuccess means the object passed to notifySuccess
        // already carries its stream.
        this.sessionManager.currentSession.setStreamingSession(resourceId);
        // Only the first asset's flags are used; with no assets the session keeps its existing
        // fast-forward, rewind, pause and seek settings.
        if (UiUtils.isNotEmpty(playlist.getAsset())) {
            SessionType.Playlist.Asset asset = (SessionType.Playlist.Asset) playlist.getAsset().get(0);
            this.sessionManager.currentSession.setFastForwardable(asset.isAllowFastForward());
            this.sessionManager.currentSession.setRewindable(asset.isAllowRewind());
            this.sessionManager.currentSession.setPausable(asset.isAllowPause());
            this.sessionManager.currentSession.setSeekable(asset.isAllowSkip());
        }
        AppLogger.logWarning("AlteRexStreamingSessionManager", "linearSessionCreated SUCCESS calling notifyStreamOpened");
        this.sessionManager.notifySuccess(this.sessionManager.currentSession);
    }

    @Override
    public void onVodSessionCreated(ServiceResponse response) {
        if (response != null) {
            Log.i("AlteRexStreamingSessionManager", "response.getSeaChangeClientErrorMessage()" + response.getSessionId());
            Log.i("AlteRexStreamingSessionManager", "response.getSeaChangeClientErrorCode" + response.getResponseCode());
            Log.i("AlteRexStreamingSessionManager", "response.getSession()" + response.getSessionType());
        }
        if (response == null || response.getResponseCode() != 200 || response.getSessionType().getPlaylist() == null) {
            StreamingSessionManager.reportErrorAccess(this.sessionManager, response, "VoDSessionCreation failed httpcode= " + (response != null ? response.getResponseCode() : null));
            return;
        }
        SessionType.Playlist playlist = response.getSessionType().getPlaylist();
        ArrayList<String> streamingUris = new ArrayList<>();
        // Each asset contributes its value as one stream URI, in playlist order; a playlist with
        // no assets yields an empty list and the unavailable status below.
        for (SessionType.Playlist.Asset asset : playlist.getAsset()) {
            streamingUris.add(asset.getValue());
        }
        if (streamingUris.isEmpty()) {
            this.sessionManager.notifyStatus(StreamStatus.STREAMING_NOT_AVAILABLE, "No Streaming URL");
            return;
        }
        // Unlike the linear case, the ResourceId here holds the whole URI list.
        ResourceId resourceId = new ResourceId(response.getSessionType().getId(), streamingUris);
        this.sessionManager.currentSession.setStreamingSession(resourceId);
        if (UiUtils.isNotEmpty(playlist.getAsset())) {
            SessionType.Playlist.Asset asset2 = (SessionType.Playlist.Asset) playlist.getAsset().get(0);
            this.sessionManager.currentSession.setFastForwardable(asset2.isAllowFastForward());
            this.sessionManager.currentSession.setRewindable(asset2.isAllowRewind());
            this.sessionManager.currentSession.setPausable(asset2.isAllowPause());
            this.sessionManager.currentSession.setSeekable(asset2.isAllowSkip());
        }
        AppLogger.logWarning("AlteRexStreamingSessionManager", "VoDSessionCreated SUCCESS calling notifyStreamOpened");
        this.sessionManager.notifySuccess(this.sessionManager.currentSession);
    }

    @Override
    public void onKeepAlive(ServiceResponse response) {
        // A non-null keep-alive response is logged. The entitlement check runs for every
        // response; a null response reports STREAMING_NOT_AVAILABLE.
        if (response != null) {
            AppLogger.logInfo("AlteRexStreamingSessionManager", "keepAliveSent responseCode " + response.getResponseCode());
        }
        StreamingSessionManager.checkSessionEntitlementAccess(this.sessionManager, response);
    }

    @Override
    public void onSessionDeleted(ServiceResponse response) {
    }
}

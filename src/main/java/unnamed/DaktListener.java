/*
 * Handles the transcoder's reply to a key request for the streaming session held in the shared
 * RecordingStreamSessionManager. onSuccess and onFailure cast the generic response to
 * WhiteBoxKeyResponse and forward it. Success loads a native library, marks the modified device as
 * allowed, stores the returned key data, may start the RTT UDP responder, and then completes
 * session setup. Failure reports a transcoder error and sends an error log to the device.
 */
package unnamed;

import com.torvatro.android.utils.SsUtil;

class DaktListener extends TranscoderResponseHandler {
    final RecordingStreamSessionManager session;

    DaktListener(RecordingStreamSessionManager session) {
        this.session = session;
    }

    @Override
    public void onSuccess(TranscoderResponse response) {
        // The cast throws ClassCastException if any other response type reaches this handler; the
        // same holds for onFailure.
        onDaktSuccess((WhiteBoxKeyResponse) response);
    }

    @Override
    public void onFailure(TranscoderResponse response) {
        onDaktFailure((WhiteBoxKeyResponse) response);
    }

    public void onDaktSuccess(WhiteBoxKeyResponse response) {
        SsUtil.loadAndInit("voOSOneLib", session.context);
        session.modifiedDeviceAllowed = true;
        AppLogger.logDebug("SilverStreakStreamingSessionManager", "Modified device detected, but allowed to stream");
        // The allowed flag and the key data are set before completeSetup is called at the end, and
        // setup completes whether or not RTT credentials arrived.
        SsUtil.setKBWData(response.getKey().getArxanKey());
        String rttSessionId = response.getKey().getRttSessionId();
        String rttSessionSecret = response.getKey().getRttSessionSecret();
        // The responder is started only when both the RTT session id and the secret are present;
        // if either is null, this block is skipped.
        if (rttSessionId != null && rttSessionSecret != null) {
            StringBuffer sb = new StringBuffer();
            sb.append("(RTT): Received session.dakt response for sessionId ").append(rttSessionId).append("for transcoder: ").append(session.device.getTsn());
            AppLogger.logError("911TimeStamp", sb.toString());
            session.device.sendErrorLog(sb.toString());
            session.rttResponder = RttUdpResponder.getInstance();
            // RttUdpResponder is a shared singleton, so if its socket is already bound, listening
            // is not restarted with the new id and secret.
            if (!session.rttResponder.isSocketBound()) {
                session.rttResponder.startListening(rttSessionId, rttSessionSecret, session.device);
            }
        }
        session.completeSetup();
    }

    public void onDaktFailure(WhiteBoxKeyResponse response) {
        if (response.getError() != null) {
            // The error's text is used when present, otherwise a fixed message; this path never
            // calls completeSetup.
            RecordingStreamSessionManager.reportTranscoderError(session, response.getResponseCode(), response.getError().toString());
        } else {
            RecordingStreamSessionManager.reportTranscoderError(session, response.getResponseCode(), "getDakt Key Error");
        }
        session.device.sendErrorLog("getDakt Key failed for transcoder " + session.device.getTsn() + "with error " + response.getResponseCode());
    }
}

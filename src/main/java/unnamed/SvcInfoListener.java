/*
 * Handles the transcoder's reply to a service-info request for the shared
 * RecordingStreamSessionManager. Success stores the info on the session, records a transcoder
 * endpoint for the device, and starts streaming only when the streaming state read from that info
 * is ready. Failure is split between the transcoder error path and a clock error, depending on the
 * response code and on whether the selected device is locked.
 */
package unnamed;

class SvcInfoListener extends TranscoderResponseHandler {
    final RecordingStreamSessionManager session;

    SvcInfoListener(RecordingStreamSessionManager session) {
        this.session = session;
    }

    @Override
    public void onSuccess(TranscoderResponse response) {
        onSvcInfoSuccess((SvcInfoResponse) response);
    }

    @Override
    public void onFailure(TranscoderResponse response) {
        onSvcInfoFailure((SvcInfoResponse) response);
    }

    public void onSvcInfoSuccess(SvcInfoResponse response) {
        session.svcInfo = response.getSvcInfo();
        // The endpoint is added before the state check, so it stays recorded even when the state
        // is not ready and an error is reported.
        session.getTranscoderEndpoints().add(new TranscoderEndpoint(session.device.getTsn(), session.svcInfo));
        // 6 is the ready streaming state
        if (TranscoderUtils.getStreamingState(session.svcInfo).intValue() == 6) {
            session.startStreaming();
        } else {
            RecordingStreamSessionManager.reportStreamingError(session, "Streaming State Not Ready");
        }
    }

    public void onSvcInfoFailure(SvcInfoResponse response) {
        AppLogger.logInfo("SilverStreakStreamingSessionManager", "SvcInfo request failed");
        // A 401 away from home, where the stream token carries the phone's timestamp, is reported
        // as a clock error.
        // Every other failure takes the transcoder error path and also updates the device status.
        if (DeviceManager.getInstance().getCurrentSelectedDevice().isSelectionLocked()
            || response.getResponseCode() != 401) {
            // The error's text is used when present, otherwise a fixed message.
            if (response.getError() != null) {
                RecordingStreamSessionManager.reportTranscoderError(session, response.getResponseCode(), response.getError().toString());
            } else {
                RecordingStreamSessionManager.reportTranscoderError(session, response.getResponseCode(), "get svc info failed");
            }
            session.device.sendErrorLog("SvcInfo request failed for transcoder " + session.device.getTsn() + "with error " + response.getResponseCode());
        } else {
            // This is reached only for a 401 while the current device's selection is unlocked. For
            // example, a 401 with a locked selection, or a 500 in either case, takes the branch
            // above instead.
            session.reportFailure(StreamStatus.CLOCK_IS_NOT_ACCURATE, "Clock could not be accurate", "");
        }
    }
}

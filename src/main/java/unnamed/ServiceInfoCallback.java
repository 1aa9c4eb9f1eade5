/*
 * Checks the transcoder's svc info before LinkDeviceStep opens a session.
 */
package unnamed;

class ServiceInfoCallback extends TranscoderResponseHandler {
    final LinkDeviceStep step;

    ServiceInfoCallback(LinkDeviceStep step) {
        this.step = step;
    }

    @Override
    public void onSuccess(TranscoderResponse response) {
        onServiceInfo((SvcInfoResponse) response);
    }

    @Override
    public void onFailure(TranscoderResponse response) {
        onServiceInfoFailed((SvcInfoResponse) response);
    }

    public void onServiceInfo(SvcInfoResponse response) {
        String sharingGroup = response.getSvcInfo().getSg();

        // Uses String.contains on the whole getSg() value, so tsn passes if it appears anywhere in
        // it. A null value fails the step.
        if (sharingGroup != null && sharingGroup.contains(step.tsn)) {
            AppLogger.logError("LinkDeviceStep", "Connected TCD's TSN is in the Transcoder's sharing group");

            // The session's outcome arrives through SessionCallback, the listener that was given
            // to sessionManager.
            step.sessionManager.createSession(step.ipAddress);
        } else {
            AppLogger.logInfo("LinkDeviceStep", "" + step.tsn + " does not appear in the Transcoder's sharing group "
                    + sharingGroup);
            step.status = LinkResult.Failed.getCode();
            step.notifyFailed();
        }

    }

    /**
     * Every failure in this callback sets status to Failed before notifying.
     */
    public void onServiceInfoFailed(SvcInfoResponse response) {
        AppLogger.logInfo("LinkDeviceStep", "Unable to get Svc Info");
        step.status = LinkResult.Failed.getCode();
        step.notifyFailed();
        AppLogger.logInfo("LinkDeviceStep", "SvcInfo request failed");
    }
}

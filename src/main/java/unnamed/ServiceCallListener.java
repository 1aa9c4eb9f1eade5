/*
 * Handles the version service call from checkTranscoderVersion. Success starts the update for the
 * step's transcoder type. Failure sets status None, fails the step and logs it.
 */
package unnamed;

class ServiceCallListener extends TranscoderResponseHandler<TranscoderResponse> {
    final CheckSoftwareVersionStep owner;

    ServiceCallListener(CheckSoftwareVersionStep owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(TranscoderResponse response) {
        owner.startUpdate(owner.transcoderType);
    }

    @Override
    public void onFailure(TranscoderResponse response)
    {
        owner.status = UpdateState.None.getCode();
        owner.notifyFailed();
        AppLogger.logInfo("CheckSoftwareVersionStep", "ServiceCall request failed");
    }
}

/*
 * Handles the main-dyn response for a TranscoderScanTimer, reaching the step object three owner
 * links up. On success it installs the step's transcoder as the connection on both the step and
 * its config, then continues progress. On failure it sets the None status and fails the step.
 */
package unnamed;

class VersionCheckCallback extends TranscoderResponseHandler<MainDynResponse> {
    final TranscoderScanTimer state;

    VersionCheckCallback(TranscoderScanTimer state) {
        this.state = state;
    }

    @Override
    public void onFailure(MainDynResponse result) {
        onDynFailure(result);
    }

    @Override
    public void onSuccess(MainDynResponse result) {
        onDynSuccess(result);
    }

    /**
     * Order matters: the rediscovered transcoder is stored in the step and the controller before
     * progress moves one step and the reboot check runs.
     */
    public void onDynSuccess(MainDynResponse result) {
        this.state.owner.owner.owner.setConnection(this.state.owner.owner.owner.transcoder);
        this.state.owner.owner.owner.config.setConnection(this.state.owner.owner.owner.transcoder);
        this.state.owner.owner.owner.progress += this.state.owner.owner.owner.progressIncrement;
        this.state.owner.owner.owner.notifyInProgress();
        this.state.owner.owner.owner.checkRebootStatus(false);
    }

    /**
     * Reports failure without touching progress or the connection, so the step keeps its previous
     * connection.
     */
    public void onDynFailure(MainDynResponse result) {
        this.state.owner.owner.owner.status = UpdateState.None.getCode();
        this.state.owner.owner.owner.notifyFailed();
        AppLogger.logInfo("CheckSoftwareVersionStep", "Transcoder has not been descovered after reboot");
    }
}

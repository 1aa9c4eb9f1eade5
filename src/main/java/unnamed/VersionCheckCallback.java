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
     * Order matters: the update starts and the transcoder is stored before progress moves one step
     * and the reboot check runs.
     */
    public void onDynSuccess(MainDynResponse result) {
        this.state.owner.parent.step.startUpdate(this.state.owner.parent.step.transcoder);
        this.state.owner.parent.step.config.setTranscoder(this.state.owner.parent.step.transcoder);
        this.state.owner.parent.step.progress += this.state.owner.parent.step.progressIncrement;
        this.state.owner.parent.step.updateProgress();
        this.state.owner.parent.step.checkRebootStatus(false);
    }

    /**
     * Any failure resets the status to None before failing the step.
     */
    public void onDynFailure(MainDynResponse result) {
        this.state.owner.parent.step.status = UpdateState.None.getCode();
        this.state.owner.parent.step.fail();
        AppLogger.logInfo("CheckSoftwareVersionStep", "Transcoder has not been descovered after reboot");
    }
}

/*
 * Interprets each service-status poll made by PollingTimer and moves the owning
 * CheckSoftwareVersionStep forward. If the response carries a call status, its major and minor
 * codes decide between completion, reboot, forced timer finish or another progress step. Without
 * one, a streaming state derived from the service info makes the same kind of choice. A failed
 * poll sets a failure status that depends on whether the software was already installed, notifies
 * failure and cancels the step's timer.
 */
package unnamed;

class SvcInfoPollCallback extends TranscoderResponseHandler<SvcInfoResponse> {
    final PollingTimer timer;

    SvcInfoPollCallback(PollingTimer timer) {
        this.timer = timer;
    }

    @Override
    public void onSuccess(SvcInfoResponse result) {
        onStatusReceived(result);
    }

    @Override
    public void onFailure(SvcInfoResponse result) {
        onStatusFailed(result);
    }

    public void onStatusReceived(SvcInfoResponse result) {
        if (result.getSvcInfo().getSvcTcdCallStatus() != null) {
            switch (result.getSvcInfo().getSvcTcdCallStatus().getSvcStatusMajor()) {
                // Major 10 with minor 1 marks the call completed, runs the current timer's
                // onFinish at once, and still adds one increment afterwards. Minor 2 finishes with
                // a reboot and skips the increment. Any other minor only adds an increment.
                case 10:
                    if (result.getSvcInfo().getSvcTcdCallStatus().getSvcStatusMinor().intValue() == 1) {
                        this.timer.step.completed = true;
                        this.timer.step.timeoutTimer.onFinish();
                    } else if (result.getSvcInfo().getSvcTcdCallStatus().getSvcStatusMinor().intValue() == 2) {
                        this.timer.step.finishWithReboot();
                        break;
                    }
                    this.timer.step.progress += this.timer.step.progressIncrement;
                    this.timer.step.notifyInProgress();
                    break;
                // Major 11 clears completed before forcing onFinish, so a PollingTimer or
                // ServiceCallTimeoutTimer held in timeoutTimer takes its failure branch. Progress
                // is still incremented afterwards.
                case 11:
                    this.timer.step.completed = false;
                    this.timer.step.timeoutTimer.onFinish();
                    this.timer.step.progress += this.timer.step.progressIncrement;
                    this.timer.step.notifyInProgress();
                    break;
                default:
                    AppLogger.logWarning("CheckSoftwareVersionStep", "TcdCallStatus Major: " + result.getSvcInfo().getSvcTcdCallStatus().getSvcStatusMajor() + " Minor: " + result.getSvcInfo().getSvcTcdCallStatus().getSvcStatusMinor() + " Persent: " + result.getSvcInfo().getSvcTcdCallStatus().getSvcStatusPercentage());
                    this.timer.step.progress += this.timer.step.progressIncrement;
                    this.timer.step.notifyInProgress();
                    break;
            }
        } else {
            switch (TranscoderUtils.getStreamingState(result.getSvcInfo())) {
                case 1:
                    this.timer.step.progress += this.timer.step.progressIncrement;
                    this.timer.step.notifyInProgress();
                    break;
                case 2:
                    this.timer.step.progress += this.timer.step.progressIncrement;
                    this.timer.step.notifyInProgress();
                    this.timer.step.finishWithReboot();
                    break;
                // States 4 and 5 stop the timer and set progress straight to 100 without finishing
                // or failing the step. States not listed here change nothing.
                case 4:
                case 5:
                    this.timer.step.timeoutTimer.cancel();
                    this.timer.step.progress = 100;
                    this.timer.step.notifyInProgress();
                    break;
                case 6:
                    this.timer.step.completed = true;
                    this.timer.step.timeoutTimer.onFinish();
                    this.timer.step.progress += this.timer.step.progressIncrement;
                    this.timer.step.notifyInProgress();
                    break;
                default:
                    break;
            }
        }
    }

    public void onStatusFailed(SvcInfoResponse result) {
        // Both branches notify failure before cancelling the timer; they differ only in the status
        // code stored first.
        if (this.timer.step.alreadyInstalled) {
            this.timer.step.status = UpdateState.NotSupportedYet.getCode();
            this.timer.step.notifyFailed();
            this.timer.step.timeoutTimer.cancel();
            return;
        }
        this.timer.step.status = UpdateState.Failed.getCode();
        this.timer.step.notifyFailed();
        this.timer.step.timeoutTimer.cancel();
    }
}

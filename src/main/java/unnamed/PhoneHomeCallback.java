/*
 * Receives the result of the daily call issued by ActivationCheckStep.checkTsn.
 */
package unnamed;

class PhoneHomeCallback extends TranscoderResponseHandler<TranscoderResponse> {
    final ActivationCheckStep step;

    PhoneHomeCallback(ActivationCheckStep step) {
        this.step = step;
    }

    @Override
    public void onSuccess(TranscoderResponse response) {
        AppLogger.logError("CheckActivationStep", "response = " + response.getStatus());

        // Success moves the step to state 106 and posts 106 to its handler.
        step.checkState = 106;

        step.handler.sendEmptyMessage(106);
    }

    @Override
    public void onFailure(TranscoderResponse response) {
        AppLogger.logInfo("CheckActivationStep", "makeDailyServiceCall fails with response = " + response.getResponseCode()
                + " " + response.getStatus());

        // Failure records state 108 and stores the response status as errorMessage, then only
        // reports progress.
        step.checkState = 108;
        step.errorMessage = response.getStatus();
        step.notifyInProgress();
    }
}

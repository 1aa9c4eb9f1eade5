/*
 * Handles the check call an ActivationCheckTimer sends on its first tick. Success only reports
 * progress. Failure logs the response code and status, sets checkState to 108, stores the status
 * as the step's errorMessage and then reports progress.
 */
package unnamed;

class DailyServiceCallListener extends TranscoderResponseHandler<TranscoderResponse> {
	final ActivationCheckTimer owner;
	
	DailyServiceCallListener(ActivationCheckTimer obj)
	{
		owner = obj;
	}

	@Override
	public void onSuccess(TranscoderResponse response) {
		this.owner.step.notifyInProgress();
	}

	@Override
	public void onFailure(TranscoderResponse response) {
		AppLogger.logInfo("CheckActivationStep", "makeDailyServiceCall fails with response = " + response.getResponseCode() + " " + response.getStatus());
		this.owner.step.checkState = 108;
		this.owner.step.errorMessage = response.getStatus();
		this.owner.step.notifyInProgress();
	}
}

/*
 * Reads the service info fetched once after a restart wait. It mirrors SvcInfoCallListener but has
 * no restart branch, and a failed read fails the step. owner.owner.owner.owner goes from
 * RestartPollTimer to ActivationRestartListener, then SvcInfoCallListener, then the
 * ActivationCheckTimer that started the check. So checkPending changes land on that first timer,
 * not on RestartPollTimer's own inherited flag.
 */
package unnamed;

import com.torvatro.android.streaming.schema.SvcTcdCallStatus;

class SvcInfoRetryListener extends TranscoderResponseHandler<SvcInfoResponse> {
	final RestartPollTimer owner;
	
	SvcInfoRetryListener(RestartPollTimer obj)
	{
		owner = obj;
	}

	@Override
	public void onSuccess(SvcInfoResponse response) {
		handleSvcInfo(response);
	}

	@Override
	public void onFailure(SvcInfoResponse response) {
		handleSvcInfoFailure(response);
	}

	public void handleSvcInfo(SvcInfoResponse response) {
		this.owner.owner.owner.owner.step.svcInfo = response.getSvcInfo();
		AppLogger.logError("CheckActivationStep", "Checking for svcInfo every minute!!! " + this.owner.owner.owner.owner.step.checkState);
		SvcTcdCallStatus tcdStatus = response.getSvcInfo().getSvcTcdCallStatus();
		if (tcdStatus != null) {
			// Major status 10 leads to the service list check. A valid list reports progress and
			// clears checkPending; an invalid one sets checkState 105 and completes the step.
			if (tcdStatus.getSvcStatusMajor().intValue() == 10) {
				String allServices[] = this.owner.owner.owner.owner.step.splitServices(this.owner.owner.owner.owner.step.svcInfo.getSg());
				if (this.owner.owner.owner.owner.step.isValidList(allServices)) {
					this.owner.owner.owner.owner.step.notifyInProgress();
					this.owner.owner.owner.owner.checkPending=false;
				} else {
					this.owner.owner.owner.owner.step.checkState = 105;
					this.owner.owner.owner.owner.step.notifyComplete();
				}
			}
			else
			{
				this.owner.owner.owner.owner.checkPending=true;
			}
		}
		else {
			int extState = response.getSvcInfo().getSvcStreamingStateExt();
			// States 6, 4 and 5 store the split list in serviceList and check it the same way.
			if (extState == 6 || extState == 4 || extState == 5) {


				this.owner.owner.owner.owner.step.serviceList = this.owner.owner.owner.owner.step.splitServices(this.owner.owner.owner.owner.step.svcInfo.getSg());
				if (this.owner.owner.owner.owner.step.isValidList(this.owner.owner.owner.owner.step.serviceList)) {
					this.owner.owner.owner.owner.step.notifyInProgress();
					this.owner.owner.owner.owner.checkPending=false;
				} else {
					this.owner.owner.owner.owner.step.checkState = 105;
					this.owner.owner.owner.owner.step.notifyComplete();
				}
			} else {
				
				// Every other state, including 2, only marks the check pending. No second restart
				// is requested from here.
				this.owner.owner.owner.owner.checkPending=true;
			}

		}
	
		
	}

	/**
	 * Unlike the first poll, which sets checkState 108 and carries on, a failure here fails the
	 * step outright.
	 */
	public void handleSvcInfoFailure(SvcInfoResponse response) {
		this.owner.owner.owner.owner.step.notifyFailed();
		AppLogger.logInfo("CheckActivationStep", "SvcInfo request failed");
	}
}

/*
 * Handles the service info poll an ActivationCheckTimer makes while a check is pending. It stores
 * the reply on the step and reads it one of two ways: by the TCD call status when present,
 * otherwise by the extended streaming state. A valid service list reports progress and clears
 * checkPending, so the next tick sends a new check. An invalid list sets checkState 105 and
 * completes the step. States still in progress keep checkPending set, so later ticks keep polling.
 */
package unnamed;

import com.torvatro.android.streaming.schema.SvcTcdCallStatus;

class SvcInfoCallListener extends TranscoderResponseHandler<SvcInfoResponse>
{
	final ActivationCheckTimer owner;
	
	SvcInfoCallListener(ActivationCheckTimer obj)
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
		this.owner.step.svcInfo = response.getSvcInfo();
		AppLogger.logError("CheckActivationStep", "Checking for svcInfo every minute!!! " + this.owner.step.checkState);
		SvcTcdCallStatus tcdStatus = response.getSvcInfo().getSvcTcdCallStatus();
		if (tcdStatus != null) {
			// Only a major status of 10 leads to the service list check. Any other major value
			// just keeps the check pending.
			if (tcdStatus.getSvcStatusMajor().intValue() == 10) {
				String allServices[] = this.owner.step.splitServices(this.owner.step.svcInfo.getSg());
				if (this.owner.step.isValidList(allServices)) {
					this.owner.step.notifyInProgress();
					this.owner.checkPending=false;
				} else {
					this.owner.step.checkState = 105;
					this.owner.step.notifyComplete();
				}
			}
			else
			{
				this.owner.checkPending=true;
			}
		}
		else {
			int extState = response.getSvcInfo().getSvcStreamingStateExt();
			// States 6, 4 and 5 lead to the list check. Unlike the TCD path, the split list is
			// also kept in the step's serviceList.
			if (extState == 6 || extState == 4 || extState == 5) {


				this.owner.step.serviceList = this.owner.step.splitServices(this.owner.step.svcInfo.getSg());

				if (this.owner.step.isValidList(this.owner.step.serviceList)) {
					this.owner.step.notifyInProgress();
					this.owner.checkPending=false;
					this.owner.checkPending = false;
				} else {
					this.owner.step.checkState = 105;
					this.owner.step.notifyComplete();
				}
			} else {
				// State 2 fails the step with checkState 0 on embedded transcoder devices. On
				// other devices it requests a restart, and ActivationRestartListener takes over.
				if (TranscoderUtils.getStreamingState(this.owner.step.svcInfo).intValue() == 2) {
					if (TivoSeriesUtils.isEmbeddedTranscoderDevice(this.owner.step.getConnection())) {
						this.owner.step.checkState = 0;
						this.owner.step.notifyFailed();
					} else {
						this.owner.step.getConnection().restartTranscoder(new ActivationRestartListener(this));
					}
				} else {
					this.owner.checkPending=true;
				}
			}

		}
	}

	/**
	 * Records the failure without ending the step. checkState 108 and the response status are
	 * stored, then progress is reported.
	 */
	public void handleSvcInfoFailure(SvcInfoResponse response) {
		AppLogger.logInfo("CheckActivationStep", "getSvcInfo fails with response = " + response.getResponseCode() + " " + response.getStatus());
		this.owner.step.checkState = 108;
		this.owner.step.errorMessage = response.getStatus();
		this.owner.step.notifyInProgress();
	}
}

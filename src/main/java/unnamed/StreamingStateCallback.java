/*
 * Interprets the streaming state requested in ActivationCheckStep's state 101 and chooses the next
 * checkState. Call status major 10, or no call status with streaming state 4, 5 or 6, leads to 102
 * or 105 depending on the service list. Major 11 gives 107. Anything else gives 106, which
 * restarts the 30 s wait, so the check keeps polling until another outcome or a failure (108).
 */
package unnamed;

import com.torvatro.android.streaming.schema.SvcTcdCallStatus;

class StreamingStateCallback extends TranscoderResponseHandler {
    final ActivationCheckStep step;

    StreamingStateCallback(ActivationCheckStep step) {
        this.step = step;
    }

    @Override
    public void onFailure(TranscoderResponse response) {
        onServiceInfoFailed((SvcInfoResponse) response);
    }

    @Override
    public void onSuccess(TranscoderResponse response) {
        onServiceInfo((SvcInfoResponse) response);
    }

    public void onServiceInfo(SvcInfoResponse response) {
        step.svcInfo = response.getSvcInfo();
        if (step.svcInfo != null) {
            // state is used only when there is no call status.
            int state = response.getSvcInfo().getSvcStreamingStateExt();
            AppLogger.logError("CheckActivationStep", "SvcStreamingStateExt == >" + state);
            SvcTcdCallStatus status = response.getSvcInfo().getSvcTcdCallStatus();
            if (status != null && status.getSvcStatusMajor() == 10) {
                step.serviceList = step.splitServices(step.svcInfo.getSg());
                // An unusable service list keeps the step in progress at 102, while a usable one
                // completes it at 105.
                if (step.isValidList(step.serviceList)) {
                    step.checkState = 102;
                    step.notifyInProgress();
                } else {
                    step.checkState = 105;
                    step.notifyComplete();
                }
            } else if (status != null && status.getSvcStatusMajor() == 11) {
                step.checkState = 107;
                step.notifyInProgress();
            } else {
                if (status == null
                        && (state == 6
                                || state == 4 || state == 5)) {
                    step.serviceList = step.splitServices(step.svcInfo.getSg());
                    if (step.isValidList(step.serviceList)) {
                        step.checkState = 102;
                        step.notifyInProgress();
                    } else {
                        step.checkState = 105;
                        step.notifyComplete();
                    }
                }
                else {
                    step.checkState = 106;
                    // Calling doStart directly runs the 106 case, which starts
                    // ActivationWaitRunnable.
                    step.doStart();
                }
            }
        } else {
            // A null svcInfo is handled as a failed request.
            onServiceInfoFailed(response);
        }
    }

    public void onServiceInfoFailed(SvcInfoResponse response) {
        AppLogger.logInfo("CheckActivationStep", "getSvcInfo fails with response = " + response.getResponseCode() + " "
                + response.getStatus());

        // errorMessage takes the response status, and the step only reports progress.
        step.checkState = 108;
        step.errorMessage = response.getStatus();
        step.notifyInProgress();
    }
}

/*
 * Handles svc info fetched by the ActivationCheckStep constructor. It stores the info and the
 * split service list for doStart but makes no activation decision.
 */
package unnamed;

class ActivationServiceInfoCallback extends TranscoderResponseHandler {
    final ActivationCheckStep step;

    ActivationServiceInfoCallback(ActivationCheckStep step) {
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
            step.serviceList = step.splitServices(step.svcInfo.getSg());
        } else {
            // A success that carries no svcInfo is treated as a failure.
            step.notifyFailed();
            AppLogger.logInfo("CheckActivationStep", "SvcInfo == null");
        }
    }

    public void onServiceInfoFailed(SvcInfoResponse response) {
        step.notifyFailed();
        AppLogger.logInfo("CheckActivationStep", "SvcInfo request failed");
    }
}

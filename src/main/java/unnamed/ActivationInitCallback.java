/*
 * Handles svc info fetched in doStart's state 100 when none was cached, then makes the same
 * activation-work decision doStart would.
 */
package unnamed;

class ActivationInitCallback extends TranscoderResponseHandler {
    final ActivationCheckStep step;

    ActivationInitCallback(ActivationCheckStep step) {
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
        // svcInfo is replaced, but serviceList is used as it stands and is not rebuilt from the
        // new value.
        step.svcInfo = response.getSvcInfo();
        boolean doActivationWork =
                step.isValidList(step.serviceList)
                        || TranscoderUtils.getStreamingState(step.svcInfo).intValue() != 6
                        || !step.containsTsn(step.serviceList, step.tsn);

        if (doActivationWork) {
            step.notifyInProgress();
            step.checkTsn();
        } else {
            step.notifyComplete();
        }
    }

    /**
     * A failed fetch fails the whole step.
     */
    public void onServiceInfoFailed(SvcInfoResponse response) {
        step.notifyFailed();
        AppLogger.logInfo("CheckActivationStep", "SvcInfo request failed");
    }
}

/*
 * Retries linking on each tick of the 240 s countdown and fails the step when the countdown runs
 * out.
 */
package unnamed;

import android.os.CountDownTimer;

class LinkTimeoutTimer extends CountDownTimer {

    public LinkTimeoutTimer(LinkDeviceStep step, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.step = step;
    }

    final LinkDeviceStep step;

    @Override
    public void onTick(long millisUntilFinished) {
        // At one tick per 20 s there are about twelve ticks, which take progress to about 96
        // before onFinish sets it to 100.
        step.progress += 8;
        AppLogger.logError("LinkDeviceStep", "progress = " + step.progress);
        step.status = LinkResult.None.getCode();
        step.notifyInProgress();

        // An idle link sends a fresh TEST call, while a busy one retries the session instead.
        if (!step.isLinkBusy()) {
            step.linkState = LinkState.InProgress;
            // Send service check to the selected device.
            step.sendServiceCall(CallType.TEST, step.device.getTranscoderName(), step.serviceClient);
        } else {
            step.sessionManager.createSession(step.ipAddress);
        }
    }

    @Override
    public void onFinish() {
        step.timerRunning = false;
        step.progress = 100;
        step.status = LinkResult.Failed.getCode();
        step.notifyFailed();
        AppLogger.logInfo("LinkDeviceStep", "Linking time out");
    }
}

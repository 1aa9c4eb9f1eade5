/*
 * Countdown that polls the transcoder's service status for a CheckSoftwareVersionStep and, when
 * time runs out, either fails the step or replaces itself with a progress timer. Each poll's
 * result goes to SvcInfoPollCallback, which reads and writes the step's completed, progress and
 * timeoutTimer fields.
 */
package unnamed;

import android.os.CountDownTimer;

class PollingTimer extends CountDownTimer {
    final CheckSoftwareVersionStep step;
    int count = 0;

    PollingTimer(CheckSoftwareVersionStep checkSoftwareVersionStep, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.step = checkSoftwareVersionStep;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The first tick is skipped; every later tick polls the service status.
        if (this.count != 0) {
            this.step.getConnection().fetchSvcInfo(new SvcInfoPollCallback(this));
        }
        this.count++;
    }

    @Override
    public void onFinish() {
        if (!this.step.completed) {
            this.step.status = UpdateState.None.getCode();
            this.step.notifyFailed();
            AppLogger.logInfo("CheckSoftwareVersionStep", "Service Call time out");
            return;
        }
        this.step.timeoutTimer.cancel();
        // The remaining progress is split into sevenths by integer division, about one share per
        // tick of the 30 s, 4 s-interval timer that follows. For example, progress 30 gives (100 -
        // 30) / 7 = 10.
        this.step.progressIncrement = (100 - this.step.progress) / 7L;
        this.step.timeoutTimer = new UpdateProgressTimer(this, 30000, 4000);
        this.step.timeoutTimer.start();
    }
}

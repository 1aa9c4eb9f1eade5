/*
 * Timeout for the one-pass requests of one load: ticks do nothing, and on finish every id in the
 * shared list is removed from the pending list whether or not it was answered. The list is the
 * same object requestMindData appends to, so ids added after the timer started are covered too.
 */
package unnamed;

import android.os.CountDownTimer;

import java.util.List;

class PendingRequestTimer extends CountDownTimer {
    final GlobalMindDataManager manager;

    final List pendingOnePass;

    PendingRequestTimer(GlobalMindDataManager manager, long millisInFuture, long countDownInterval, List pendingOnePass) {
        super(millisInFuture, countDownInterval);
        this.manager = manager;
        this.pendingOnePass = pendingOnePass;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        for (Integer requestId : (List<Integer>) pendingOnePass) {
            manager.removePendingRequest(requestId);
        }
    }
}

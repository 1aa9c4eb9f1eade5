/*
 * Counts down the given total duration and, when it runs out, stops the probe on the shared
 * BgManager instance; the tick callback does nothing.
 */
package unnamed;

import android.os.CountDownTimer;

class ExpiryCountDownTimer extends CountDownTimer {
    final DeviceManager owner;

    ExpiryCountDownTimer(DeviceManager owner, long totalDuration, long tickDuration) {
        super(totalDuration, tickDuration);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        BgManager bgManager = BgManager.getInstance();
        bgManager.stopProbe();
    }
}

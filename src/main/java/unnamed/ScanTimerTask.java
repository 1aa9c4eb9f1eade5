/*
 * Scheduled by ProbeStarter; when run, it ends the scan through its BgManager's
 * onScanTimerExpired.
 */
package unnamed;

import java.util.TimerTask;

class ScanTimerTask extends TimerTask {

    BgManager adapter;

    ScanTimerTask(BgManager adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        if (adapter != null) {
            adapter.onScanTimerExpired();
        }
    }
}

/*
 * Looks for the transcoder again after RebootProgressTimer ran out without ready being set, over
 * 65 s in 30 s ticks. The first tick restarts device discovery. Later ticks look the device up by
 * getConnection().getTsn(). Once it is found with its selection locked, the timer stops the scan,
 * builds a new TranscoderClient in the step's transcoder field and reads main dyn through
 * VersionCheckCallback. Until then discovery restarts on each tick, and the scan is stopped when
 * time runs out.
 */
package unnamed;

import android.os.CountDownTimer;

class TranscoderScanTimer extends CountDownTimer {
    final RebootProgressTimer owner;
    private boolean scanStarted = false;

    TranscoderScanTimer(RebootProgressTimer obj, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        owner = obj;
    }

    @Override
    public void onFinish() {
        owner.owner.owner.manager.stopScan();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (!this.scanStarted) {
            this.owner.owner.owner.manager.restartDiscovery(this.owner.owner.owner.getConnection().getContext());
            this.scanStarted = true;
        } else {
            ServiceEntry entry = this.owner.owner.owner.manager.getTranscoderDeviceById(this.owner.owner.owner.getConnection().getTsn());
            // The lookup gives null while discovery has not yet found the device. That case, like
            // an unlocked entry, goes to another discovery round.
            if (entry != null && entry.isSelectionLocked()) {
                this.owner.owner.owner.manager.stopScan();
                this.owner.owner.owner.transcoder = new TranscoderClient(this.owner.owner.owner.manager.getTranscoderDeviceById(this.owner.owner.owner.getConnection().getTsn()), this.owner.owner.owner.getConnection().getContext());
                this.owner.owner.owner.transcoder.fetchMainDyn(new VersionCheckCallback(this));
            } else {
                this.owner.owner.owner.manager.restartDiscovery(this.owner.owner.owner.getConnection().getContext());
                AppLogger.logInfo("CheckSoftwareVersionStep", "Transcoder was not found, scan again");
            }
        }
    }
}

/*
 * Checks and updates a transcoder's software as a setup step. doStart reads main dyn, then
 * MainDynListener, the other listeners and the timers move the step forward by calling its
 * package-level methods and writing its fields directly. timeoutTimer holds the current stage
 * timer, which later stages replace. pollTimer is the overall 20-minute budget, and the
 * remainingTime it records sizes the later timers. finishNotSupported and finishFailed set status
 * to an UpdateState code before calling notifyFailed.
 */
package unnamed;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;

public class CheckSoftwareVersionStep extends SetupStep {
    final SetupController config;
    final DeviceManager manager;
    final String transcoderName;
    CountDownTimer timeoutTimer;
    private final Handler handler;
    CountDownTimer pollTimer;
    private final Context context;
    final TranscoderType transcoderType;
    /**
     * Amount added to progress per timer tick. It is set by startUpdate for external transcoders
     * and by RestartListener before the reboot wait.
     */
    long progressIncrement;
    TranscoderClient transcoder;
    MrpcService scanner;
    int status;
    boolean alreadyInstalled = false;
    final PhoneHomeStatusEventRegister phaseTracker;
    /**
     * Set by StepHandler when a phone-home event reports both phase and status SUCCEEDED.
     */
    boolean completed = false;
    int progress = 0;
    /**
     * Set by RebootStatusListener once the rebooted transcoder reports a finished state.
     * RebootProgressTimer reads it to pick its next move.
     */
    boolean ready = false;
    long remainingTime = 0;
    /**
     * Set by StatusCheckListener before it calls pollTimer.onFinish(), so that call sets status
     * Ready instead of failing the step.
     */
    boolean finishRequested = false;

    public CheckSoftwareVersionStep(TranscoderClient conn, String name, SetupController stepManager) {
        super(conn);
        this.config = stepManager;
        this.manager = DeviceManager.getInstance();
        this.transcoderName = name;
        this.context = conn.getContext();
        this.transcoderType = TivoSeriesUtils.getTranscoderType(transcoderName);
        // alreadyInstalled is only looked up for UsServerConfig: it is true when the services hold
        // partner data for this body. For old versions it later selects NotSupportedYet instead of
        // Failed.
        if (AppGlobals.getSettings() instanceof UsServerConfig) {
            alreadyInstalled = AppGlobals.getServices().getPartnerItemForMso(name) != null;
        }
        // 1,200,000 ms (20 minutes) in 5 s ticks. Each tick stores the time left in remainingTime.
        this.pollTimer = new UpdateCountdownTimer(this, 1200000, 5000);
        this.phaseTracker = new PhoneHomeStatusEventRegister();
        this.handler = new StepHandler(this);
        this.scanner = new MrpcService(this.handler, this.context);
    }

    @Override
    public CountDownTimer createTimer() {
        return this.pollTimer;
    }

    @Override
    protected void doStart() {
        this.getConnection().fetchMainDyn(new MainDynListener(this));
    }

    final void checkTranscoderVersion() {
        this.getConnection().sendSvcDailyCall(new ServiceCallListener(this));
    }

    /**
     * true reads main dyn through RebootStatusListener, which is used while waiting out a reboot.
     * false reads it through StatusCheckListener, which makes the final decision.
     */
    final void checkRebootStatus(boolean doRetry) {
        if (doRetry) {
            this.getConnection().fetchMainDyn(new RebootStatusListener(this));
        } else {
            this.getConnection().fetchMainDyn(new StatusCheckListener(this));
        }
    }

    final void finishNotSupported() {
        this.status = UpdateState.NotSupportedYet.getCode();
        this.notifyFailed();
    }

    final void finishFailed() {
        this.status = UpdateState.Failed.getCode();
        this.notifyFailed();
    }

    /**
     * Embedded transcoders end the step with status Reboot. Others are restarted, and
     * RestartListener then runs the reboot wait.
     */
    final void finishWithReboot() {
        if (this.transcoderType == TranscoderType.EmbeddedTranscoder) {
            this.status = UpdateState.Reboot.getCode();
            this.notifyFailed();
        } else {
            this.getConnection().restartTranscoder(new RestartListener(this));
        }
    }

    void startUpdate(TranscoderType type) {
        // pollTimer is started only while remainingTime is still 0, before its first tick has
        // recorded a value. Calling start() again on an android CountDownTimer would begin the
        // full 20 minutes again.
        if (this.remainingTime == 0) {
            this.pollTimer.start();
        }
        this.status = UpdateState.Updating.getCode();
        if (type.equals(TranscoderType.EmbeddedTranscoder)) {
            if (this.timeoutTimer != null) this.timeoutTimer.cancel();
            // Embedded path: a ServiceCallTimeoutTimer runs for the time left in pollTimer, or the
            // full 1,200,000 ms before any tick, with 12 s ticks. progressIncrement is not set on
            // this path.
            this.timeoutTimer = new ServiceCallTimeoutTimer(this, this.remainingTime != 0 ? this.remainingTime : 1200000, 12000);
            this.timeoutTimer.start();
            this.notifyInProgress();
        } else {
            if (this.remainingTime != 0) {
                // Spreads the remaining progress over the 12 s ticks left. Example: remainingTime
                // 600000 and progress 40 give 600000/12000 = 50 ticks, so the increment is
                // (100-40)/50 = 1. Math.max keeps the divisor at least 1 when under 12 s remain.
                this.progressIncrement = ((100 - this.progress) / Math.max(1L, this.remainingTime / 12000));
            } else {
                // Before pollTimer has ticked, the divisor is a fixed 100. With integer division,
                // progress 0 gives 1 and any progress from 1 to 100 gives 0.
                this.progressIncrement = ((100 - this.progress) / 100);
            }

            if (this.timeoutTimer != null) this.timeoutTimer.cancel();
            this.timeoutTimer = new PollingTimer(this, this.remainingTime != 0 ? this.remainingTime : 1200000, 12000);
            this.timeoutTimer.start();
            this.notifyInProgress();

        }
    }

    @Override
    public void setTimeout(int timeoutSec) {

    }

    @Override
    public int getTimeout() {
        return this.progress;
    }

    @Override
    public int getRetryCount() {
        return this.status;
    }

    /**
     * Streaming states 4 and 5 count as finished. Callers check state 6 on its own first.
     */
    public boolean isTerminalState(Integer state) {
        return state.equals(5) || state.equals(4);
    }
}

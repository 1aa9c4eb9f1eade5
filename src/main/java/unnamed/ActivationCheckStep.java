/*
 * Runs the activation check for the selected device as a state machine keyed on the int
 * checkState. doStart acts on the current value. The callbacks and ActivationWaitRunnable write
 * new values into checkState, svcInfo, serviceList and errorMessage, then report progress,
 * completion or failure. cancelPopupTasks stops a pending wait or countdown.
 */
package unnamed;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;

import com.torvatro.android.streaming.schema.SvcInfo;

public class ActivationCheckStep extends SetupStep {
    public ActivationCheckStep(TranscoderClient connection) {
        super(connection);
        context = connection.getContext();

        device = DeviceManager.getInstance().getCurrentSelectedDevice();
        tsn = TivoSeriesUtils.removeTsnPrefix(device.getTranscoderName());
        // handler is already set here because instance field initializers run right after super(),
        // before the rest of this constructor, so serviceClient gets a non-null handler.
        serviceClient = new MrpcService(handler, context);
        streamingDevice = ApplicationPreferences.getSelectedStreamingDevice();
        AppLogger.logInfo("CheckActivationStep", "Current device tsn = " + tsn
                + " selected transcoder TSN:" + getConnection().getTsn());

        // The fetch is asynchronous and ActivationServiceInfoCallback fills svcInfo and
        // serviceList later, so doStart may still find svcInfo null and fetch it itself.
        if (svcInfo == null) {
            getConnection().fetchSvcInfo(new ActivationServiceInfoCallback(this));
        } else {
            serviceList = splitServices(svcInfo.getSg());
        }
    }

    @Override
    protected void doStart() {
        // Codes without a case here, such as 102, 107 and 108 set by the callbacks, only report
        // progress.
        switch (checkState) {
            case 100:
                if (svcInfo == null) {
                    getConnection().fetchSvcInfo(new ActivationInitCallback(this));
                    break;
                } else {
                    // Work is needed when the service list has no usable entry, the streaming
                    // state is not 6, or tsn is absent from the list. For example, list X|Y with
                    // state 6 and tsn Y makes all three false, so the step completes at once.
                    boolean doActivationWork =
                            isValidList(serviceList)
                                    || TranscoderUtils.getStreamingState(svcInfo).intValue() != 6
                                    || !containsTsn(serviceList, tsn);

                    if (doActivationWork) {
                        notifyInProgress();
                        checkTsn();
                    } else {
                        notifyComplete();
                    }
                }
                break;
            case 101:
                requestStreamingState();
                break;
            case 103:
                startTimer();
                break;
            case 104:
                notifyInProgress();
                break;
            case 106:
                AppLogger.logWarning("CheckActivationStep",
                        "Inside wait state!!, will wait for 30 secs before making nxt getSvInfo call!!");
                // ActivationWaitRunnable sleeps 30 s, then moves checkState to 101 so the
                // streaming state is requested again.
                startWait();
                break;
            default:
                notifyInProgress();
                break;
        }
    }

    /**
     * Non-embedded transcoders get a daily call answered in PhoneHomeCallback. Embedded ones
     * compare both TSNs with prefixes stripped and case ignored, and only a match sends the TEST
     * service call.
     */
    final void checkTsn() {
        if (!TivoSeriesUtils.isEmbeddedTranscoderDevice(getConnection())) {
            getConnection().sendSvcDailyCall(new PhoneHomeCallback(this));
        } else {
            if (!tsn.equalsIgnoreCase(TivoSeriesUtils.removeTsnPrefix(getConnection().getTsn()))) {
                AppLogger.logError("CheckActivationStep", "current device's and transcoder's tsn don't match. ");
                checkState = 107;
                notifyInProgress();
            } else {
                sendServiceCall(CallType.TEST, device.getTranscoderName(), serviceClient);
            }
        }
    }

    final void sendPhoneHome() {
        PhoneHomeStatusEventRegister request = new PhoneHomeStatusEventRegister();
        serviceClient.sendRequest(request, device.getTranscoderName());
    }

    private void startWait() {
        waitThread = new Thread(new ActivationWaitRunnable(this));

        waitThread.start();
    }

    private void startTimer() {
        if (timer != null) {
            timer.start();
        }
    }

    private void requestStreamingState() {
        getConnection().fetchSvcInfo(new StreamingStateCallback(this));
    }

    public void cancelPopupTasks() {
        // The timer is cancelled only once timer.tickedOnce is set, and timerCancelled records
        // that.
        if (timer != null && timer.tickedOnce) {

            AppLogger.logError("CheckActivationStep", "POPUP DISMISED cancel the timer if running!!");
            timer.cancel();
            timerCancelled = true;
        }
        if (waitThread != null) {

            AppLogger.logError("CheckActivationStep", "POPUP DISMISED cancel the thread if running!!");
            // Interrupting during the 30 s sleep makes ActivationWaitRunnable reset checkState to
            // 100 without posting to the handler.
            waitThread.interrupt();
        }

    }

    /**
     * Both sides pass through normalizeTsn before comparing, null entries are skipped, and an
     * empty array yields false.
     */
    final boolean containsTsn(String[] values, String target) {
        target = TivoSeriesUtils.normalizeTsn(target);
        for (String s : values) {
            if (s != null && TivoSeriesUtils.normalizeTsn(s).equals(target)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Null gives an empty array; otherwise the value splits on a literal pipe, e.g. a||b gives
     * three entries.
     */
    String[] splitServices(String value) {
        if (value == null) {
            return new String[0];
        }
        return value.split("\\|");
    }

    // Returns true when the list is null or holds no non-blank entry.
    boolean isValidList(String[] list) {

        boolean empty = true;

        if (list != null) {
            for (String item : list) {
                if (StringHelper.isNotBlank(item)) {
                    empty = false;
                    break;
                }
            }
        }

        return empty;
    }

    @Override
    public CountDownTimer createTimer() {
        return timer;
    }

    /**
     * Retry count and setTimeout read and write checkState, and getTimeout reports waitCount.
     */
    @Override
    public int getRetryCount() {
        return checkState;
    }

    @Override
    public void setTimeout(int value) {
        this.checkState = value;
    }

    @Override
    public int getTimeout() {
        return waitCount;
    }

    int waitCount = 0;
    // Current state of the activation check, dispatched in doStart().
    int checkState = 100;
    Handler handler = new ActivationHandler(this);
    /**
     * Counts down 1,350,000 ms (22.5 minutes) with a tick every 90,000 ms, so at most 15 ticks.
     * doStart starts it only in state 103.
     */
    ActivationCheckTimer timer = new ActivationCheckTimer(this, 1350000L, 90000L);
    MrpcService serviceClient;
    private Thread waitThread;
    String errorMessage;
    boolean timerCancelled = false;
    private Context context;
    ServiceEntry device;
    String tsn;
    private String streamingDevice;
    String[] serviceList;
    SvcInfo svcInfo;

}

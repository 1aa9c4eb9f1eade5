/*
 * Links the selected streaming device to its transcoder. doStart finds the box's IP address,
 * either from a locked selection or through IpAddressHandler, then fetches svc info.
 * ServiceInfoCallback opens a session through sessionManager, and SessionCallback, LinkHandler and
 * LinkTimeoutTimer react to what follows. All of them share linkState, which blocks overlapping
 * attempts. Results are reported through status, which holds a LinkResult code, and progress.
 */
package unnamed;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;

public class LinkDeviceStep extends SetupStep {
    public LinkDeviceStep(TranscoderClient connection) {
        super(connection);
        context = connection.getContext();

        deviceNotReadyTimer = new LinkTimeoutTimer(this, 240000L, 20000L);
        serviceClient = new MrpcService(handler, context);
        linkState = LinkState.Idle;
        // sessionListener is set by a field initializer, so it is already a SessionCallback when
        // passed here.
        sessionManager = new TranscoderSessionRequester(context, getConnection(), sessionListener);
    }

    @Override
    protected void doStart() {
        status = LinkResult.Start.getCode();
        notifyInProgress();

        device = DeviceManager.getInstance().getCurrentSelectedDevice();

        // Fail if no device is selected.
        if (device == null) {
            status = LinkResult.Failed.getCode();
            notifyFailed();
            AppLogger.logInfo("LinkDeviceStep", "Streaming Device == null");
        } else {
            tsn = TivoSeriesUtils.removeTsnPrefix(device.getTranscoderName());

            // If the selected device is locked, then we know its IP address.
            if (device.isSelectionLocked()) {
                // A locked selection supplies the IP address as the name of its active value, so
                // no lookup is made.
                ipAddress = device.getSelection().getActiveValue().getName();

                if (tsn != null && ipAddress != null) {
                    requestServiceInfo();
                } else {
                    AppLogger.logInfo("LinkDeviceStep", "" + tsn + "" + ipAddress);
                    status = LinkResult.Failed_Box_Not_Found.getCode();
                    notifyFailed();
                }
            }
            // Otherwise we need to find it.
            else {
                // The lookup answers asynchronously on IpAddressHandler, which either calls
                // requestServiceInfo or fails the step.
                TranscoderUtils.requestServiceCall(device.getTranscoderName(), new IpAddressHandler(this), context);
            }
        }
    }

    final void requestServiceInfo() {
        getConnection().fetchSvcInfo(new ServiceInfoCallback(this));
    }

    final void startTranscoderSession() {
        // Only an Idle link starts a new attempt. Transcoder types other than the two handled
        // leave linkState unchanged.
        if (!isLinkBusy()) {
            TranscoderType type = TivoSeriesUtils.getTranscoderType(device.getTranscoderName());

            switch (type) {
                default:
                    break;
                case EmbeddedTranscoder:
                    linkState = LinkState.InProgress;
                    sendServiceCall(CallType.TEST, device.getTranscoderName(), serviceClient);
                    break;
                case ExternalTranscoder:
                    linkState = LinkState.InProgress;
                    getConnection().sendSvcDailyCall(new ExternalTranscoderCallback(this));
                    break;
            }

        }
    }

    final void cancelTimeout() {
        // timerRunning guards the cancel, so repeated calls cancel the countdown only once.
        if (timerRunning) {
            timerRunning = false;
            deviceNotReadyTimer.cancel();
        }
    }

    final void registerDevice() {
        // In the Register state, LinkHandler moves the link to InProgress when later phone-home
        // phases arrive.
        linkState = LinkState.Register;
        PhoneHomeStatusEventRegister request = new PhoneHomeStatusEventRegister();
        serviceClient.sendRequest(request, device.getTranscoderName());
    }

    final boolean isLinkBusy() {
        return linkState != LinkState.Idle;
    }

    @Override
    public CountDownTimer createTimer() {
        return deviceNotReadyTimer;
    }

    /**
     * Retry count and timeout report status and progress, and setTimeout ignores its value.
     */
    @Override
    public int getRetryCount() {
        return status;
    }

    @Override
    public void setTimeout(int value) {
    }

    @Override
    public int getTimeout() {
        return progress;
    }

    LinkState linkState;
    MrpcService serviceClient;
    TranscoderSessionRequester sessionManager;
    private ServiceListener sessionListener = new SessionCallback(this);
    int status;
    ServiceEntry device;
    String ipAddress;
    String tsn;
    CountDownTimer deviceNotReadyTimer;
    Context context;
    boolean timerRunning = false;
    int progress = 0;
    Handler handler = new LinkHandler(this);
}

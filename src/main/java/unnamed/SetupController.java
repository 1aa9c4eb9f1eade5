/*
 * Runs setup as a chain of steps. Each start method stores a new step in currentStep, attaches a
 * listener that holds this controller, and starts the step; that listener's success callback then
 * calls the next start method. resume and cancel toggle the keep-screen-on flag through the
 * connection's context, which is cast to Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

/**
 * Orchestrates all steps needed to 'setup' the streaming device in the following order,
 * aborting and calling the appropriate callback on UI if a failure or cancellation occurs at any step:
 * 1. check current software version
 * 2. check activation status
 * 3. link streaming device
 * 4. set up out of home streaming, if requested
 */
public class SetupController implements SetupControl {
	private TranscoderClient connection;
	private String serverAddress;
	public static boolean setupInProgress = false;
	SetupListener listener;
	/**
	 * Null between steps: listeners clear it on success or failure, before the next start method
	 * replaces it.
	 */
	SetupStep currentStep;
	boolean needsOohSetup;

	static boolean ooHStreamingDone = false;

	public SetupController(String tsn, SetupListener listener, boolean needsOohSetup, Context context) {
		serverAddress = tsn;
		
		// A local device connects through the transcoder device looked up by tsn. Otherwise the
		// connection is built from the stored secureAddress and securePort and the tsn with its
		// prefix removed.
		if(DeviceManager.getInstance().isCurrentDeviceLocal())
			connection = new TranscoderClient(DeviceManager.getInstance().getTranscoderDeviceById(serverAddress), context);
		else {
			connection = new TranscoderClient(PreferenceStore.getString(context, "secureAddress"), PreferenceStore.getInt(context, "securePort"), TivoSeriesUtils.removeTsnPrefix(serverAddress), context);
		}
		
		connection.setTsn(serverAddress);
		this.listener = listener;
		this.needsOohSetup = needsOohSetup;
	}
	
	public void setConnection(TranscoderClient connection) {
		this.connection = connection;
	}

	@Override
	public void cancel() {
		// A held step is reported as failed under its type. Any other step class, including the
		// out-of-home step, is reported as a link failure.
		if (currentStep != null) {
			setupInProgress = true;
			if (currentStep instanceof CheckSoftwareVersionStep)
				listener.onStepFailed(SetupStepType.CHECKING_SOFTWARE_VERSION);
			else if (currentStep instanceof ActivationCheckStep)
				listener.onStepFailed(SetupStepType.CHECKING_ACTIVATION_STATUS);
			else
				listener.onStepFailed(SetupStepType.LINKING_STREAMING_DEVICE);

			currentStep.cancel();
			currentStep = null;
		} else
			listener.onSetupStopped();

		((Activity) connection.getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	public void resume() {
		// With no held step, setup restarts from the software check. A held activation check is
		// restarted, and any other held step is left alone.
		if (currentStep == null) {
			startSoftwareVersionCheck();
		} else if (currentStep instanceof ActivationCheckStep)
			currentStep.start();
		
		((Activity) connection.getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	private void startSoftwareVersionCheck() {
		AppLogger.logError("SetupController", "checkSoftwareVersion begin");
		currentStep = new CheckSoftwareVersionStep(connection, serverAddress, this);
		currentStep.addListener(new SoftwareVersionListener(this));
		currentStep.start();
	}

	final void startActivationCheck() {
		AppLogger.logError("SetupController", "checkActivationStatus begin");
		currentStep = new ActivationCheckStep(connection);
		currentStep.addListener(new ActivationStatusListener(this));
		currentStep.start();
	}

	final void startLinkDevice() {
		AppLogger.logError("SetupController", "linkStreamingDevice begin");
		currentStep = new LinkDeviceStep(connection);
		currentStep.setEnabled(needsOohSetup);
		currentStep.addListener(new LinkDeviceListener(this));
		currentStep.start();
	}

	final void startOohSetup() {
		AppLogger.logError("SetupController", "setupOOHStreaming begin");
		currentStep = new OohProxyStep(connection);
		currentStep.addListener(new OohSetupListener(this));
		currentStep.start();
	}
}

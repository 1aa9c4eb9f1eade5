/*
 * Base for setup steps. It keeps the connection, a list of StepCallback listeners and a lifecycle
 * state, and passes start, completion, failure and cancellation on to every listener. Subclasses
 * do their work in doStart and call the notify methods from there; notifyComplete,
 * notifyInProgress and notifyFailed reach listeners only while the state is InProgress.
 */
package unnamed;

import android.os.CountDownTimer;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for steps in the setup process.
 */
public abstract class SetupStep {
	private TranscoderClient connection;
	private final String TAG = "SetupStep";
	private List<StepCallback> listeners;
	private boolean enabled;
	/**
	 * Only start and cancel change it here. start moves NotStarted or InProgress to InProgress,
	 * and cancel moves NotStarted, InProgress or Canceled to Canceled.
	 */
	private OperationState state = OperationState.NotStarted;

	public abstract CountDownTimer createTimer();
	public abstract void setTimeout(int milliSeconds);
	public abstract int getTimeout();
	public abstract int getRetryCount();

	protected abstract void doStart();

	protected boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * Sends a PhoneHomeRequest with the given call type, using channelName as both the body id and
	 * the destination.
	 */
	protected void sendServiceCall(CallType callType, String channelName,
			MrpcService mrpcService) {
		AppLogger.logError("SetupStep", "make Service Call On TCD");
		PhoneHomeRequest device = new PhoneHomeRequest();
		device.setBodyId(channelName);
		device.setCallType(callType);
		mrpcService.sendRequest(device, channelName);
	}

	public SetupStep(TranscoderClient connection) {
		listeners = new ArrayList<StepCallback>();
		this.connection = connection;
	}

	public void addListener(StepCallback callback) {
		listeners.add(callback);
	}

	public TranscoderClient getConnection() {
		return connection;
	}

	public void setConnection(TranscoderClient connection) {
		this.connection = connection;
	}

	public void start() {
		// Calling start again while InProgress runs doStart again; any other state is logged and
		// ignored.
		if (state != OperationState.InProgress && state != OperationState.NotStarted)
			AppLogger.logInfo(TAG, "SetupStep.start() called from invalid state: %s", state);
		else {
			state = OperationState.InProgress;
			doStart();
		}
	}

	public void cancel() {
		if (state != OperationState.NotStarted && state != OperationState.InProgress && state != OperationState.Canceled)
			AppLogger.logInfo(TAG, "SetupStep.notifyFailed() called from invalid state: %s", state);
		else {
			// Listeners receive onCancelled only when a running step is cancelled; a step that
			// never started is marked Canceled silently.
			if (state == OperationState.InProgress) {
				state = OperationState.Canceled;
				notifyCancelled();
			} else
				state = OperationState.Canceled;
		}
	}

	protected void notifyCancelled() {
		for (StepCallback callback : listeners)
			callback.onCancelled();
	}

	protected void notifyComplete() {
		if (state != OperationState.InProgress)
			AppLogger.logInfo(TAG, "SetupStep.notifyComplete() called from invalid state: %s", state);
		else {
			for (StepCallback callback : listeners)
				callback.onCompleted(this);
		}
	}

	protected void notifyInProgress() {
		if (state != OperationState.InProgress)
			AppLogger.logInfo(TAG, "SetupStep.notifyInProgress() called from invalid state %s", state);
		else {
			for (StepCallback callback : listeners)
				callback.onStarted(this);
		}
	}

	protected void notifyFailed() {
		if (state != OperationState.InProgress)
			AppLogger.logInfo(TAG, "SetupStep.notifyFailed() called from invalid state: %s", state);
		else {
			for (StepCallback callback : listeners)
				callback.onFailed(this);
			// Once the listeners have been told of the failure, the auto-launch stream setup
			// preference is turned off.
			ApplicationPreferences.setAutoLaunchStreamSetup(false);
		}
	}
}

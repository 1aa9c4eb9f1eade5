/*
 * Base activity that connects screens to the device manager and the connection layer. onCreate
 * takes the shared connection manager, builds the progress dialog and registers the activity as
 * the device listener, and onResume refreshes the selected device and may restart a transcoder
 * session. Selecting a device either waits for sign-in or sets the connection mode and schema
 * version and then navigates to a LAN or WAN home that subclasses supply.
 */
package com.torvatro.android.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;

import com.torvatro.android.application.BasicTivoApplication;
import com.torvatro.android.media.VideoPlayerActivity;
import com.torvatro.android.view.setup.TermsOfUseActivity;

import java.util.Date;

import unnamed.ActivityCallbacks;
import unnamed.ActivityMessageHandler;
import unnamed.AnalyticsTracker;
import unnamed.ApplicationPreferences;
import unnamed.AppLogger;
import unnamed.ConnectionType;
import unnamed.DeviceManager;
import unnamed.DismissAndFinishListener;
import unnamed.PositiveDismissWrapperClickListener;
import unnamed.DismissDialogWrapperClickListener;
import unnamed.ItemActionCallback;
import unnamed.JsonModel;
import unnamed.MrpcService;
import unnamed.NetworkUtils;
import unnamed.Offer;
import unnamed.FormatUtils;
import unnamed.PreferenceStore;
import unnamed.ProgressDialogHelper;
import unnamed.Refreshable;
import unnamed.RequestBuilder;
import unnamed.ResourceIds;
import unnamed.RpcRequest;
import unnamed.RttUdpResponder;
import unnamed.ServiceEntry;
import unnamed.SessionField;
import unnamed.SessionResponseHandler;
import unnamed.SignInResult;
import unnamed.SoundPlayer;
import unnamed.StreamMetadata;
import unnamed.StringHelper;
import unnamed.TimeRange;
import unnamed.AppGlobals;
import unnamed.TivoSeriesUtils;
import unnamed.TranscoderClient;

/**
 * Base class for the application's activities.
 */
public abstract class AbstractBasicActivity extends CoreActivity implements Refreshable, ItemActionCallback {
	/**
	 * Static, so one wake lock is shared by every instance and outlives the activity that created
	 * it.
	 */
	private static PowerManager.WakeLock dimScreenWakeLock = null;
    protected ActivityCallbacks connectionManager = null;
	public ProgressDialogHelper progressHandler;
	protected ServiceEntry selectedDevice;
	private Dialog dialog;
	protected String bodyId;
	protected boolean playbackPending = false;
	
	/**
	 * Returns whatever the dialog helpers below last stored from createDialog, or null if none has
	 * run.
	 */
	public static Dialog getDialog(AbstractBasicActivity activity) {
		return activity.dialog;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must be set here, because onResume, signOut and setCurrentDevice use connectionManager
		// without a null check; createProgressDialog is overridable, so a subclass's version runs
		// at this point.
		connectionManager = AppGlobals.getUiContext();
		progressHandler = createProgressDialog();

		DeviceManager.getInstance().setListener(this);
		selectedDevice = DeviceManager.getInstance().getCurrentSelectedDevice();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Re-read on every resume so the cached device matches DeviceManager's current selection.
		selectedDevice = DeviceManager.getInstance().getCurrentSelectedDevice();
        connectionManager.addRequest(this);
		if (!getTivoApplication().isInitialized()) {
			checkConnection();
		}

		// Reconnect Transcoder sign in if we have already selected a device and don't have an RTT session
        if(isReconnectAllowed()) {
            final ServiceEntry dvrEntry = DeviceManager.getInstance()
                    .getTranscoderDeviceById(TivoSeriesUtils.addTsnPrefix(ApplicationPreferences.getSelectedStreamingDevice()));
            RttUdpResponder rttResponder = RttUdpResponder.getInstance();
            // A session fetch starts only when the stored streaming device id, with its prefix
            // added, resolves to a transcoder entry and the shared UDP responder has no bound
            // socket.
            if (dvrEntry != null && !rttResponder.isSocketBound()) {
                TranscoderClient client = new TranscoderClient(dvrEntry, this);
                client.fetchDaktSession(new SessionResponseHandler(this, client, rttResponder));
            }
        }
	}

	@Override
	public boolean isReconnectAllowed() {
		// Returns true only for a selected device whose selection is locked: no device gives
		// false, an unlocked device gives false.
		return false == (null == selectedDevice || false == selectedDevice.isSelectionLocked());
	}

	@Override
	public String getSubtitle() {
		return bodyId;
	}

	/**
	 * Plays the sound with the given resource id.
	 *
	 * @param resid The sound resource id.
	 */
	public void dispatchEvent(int resid) {
		SoundPlayer.getInstance().play(resid, this);
	}


	public boolean isTranscoderSelected() {
		if (null == selectedDevice) {
			return false;
		}
		return selectedDevice.isTranscoderSupported();
	}
	
	protected void acquireWakeLock() {
		PowerManager powerManager;
		powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		
		// The lock is created once per process as FULL_WAKE_LOCK; Android wake locks are reference
		// counted by default, so each acquireWakeLock needs its own releaseWakeLock.
		if (dimScreenWakeLock == null) {
			dimScreenWakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
		}
		
		dimScreenWakeLock.acquire();
	}
	
	protected void releaseWakeLock() {
		// The isHeld check turns a release with no prior acquire into a no-op.
		if (dimScreenWakeLock != null && dimScreenWakeLock.isHeld()) {
			dimScreenWakeLock.release();
		}
	}

	protected void signOut(boolean showError) {
		String userName = PreferenceStore.getString(this, "tivoEmail");
		String password = ApplicationPreferences.getPassword();

		((BasicTivoApplication) getApplicationContext()).clearRequests();

		if(showError) {
			// This refresh must come first, because isReconnectAllowed and isTranscoderSelected
			// read selectedDevice inside the setConnectionMode call.
			selectedDevice = DeviceManager.getInstance().getCurrentSelectedDevice();
			// The device list is kept only for a locked device without transcoder support.
			if (null != selectedDevice && ((false == selectedDevice.isSelectionLocked()) || selectedDevice.isTranscoderSupported())) {
				DeviceManager.getInstance().clearDeviceList();
			}
			MrpcService.setConnectionMode(isReconnectAllowed(), isTranscoderSelected());
			connectionManager.showError(userName, password, selectedDevice);
		} else {
			// Without an error, both the list and the selection are dropped and the connection
			// mode is reset to unlocked with no transcoder.
			DeviceManager.getInstance().clearDeviceList();
			DeviceManager.getInstance().clearCurrentSelectedDevice();
			MrpcService.setConnectionMode(false, false);
			connectionManager.setStatus(userName, password);
		}
	}

	public void setCurrentDevice(ServiceEntry origin) {
		// The names are saved and this activity is queued with the connection manager before the
		// selection is applied, so both happen on either branch.
		bodyId = origin.getTranscoderName();
		PreferenceStore.putString(this, "DeviceName", origin.getTranscoder().getAlias());
		PreferenceStore.putString(this, "deviceBodyId", origin.getTranscoderName());
		AppLogger.logWarning("TivoDefaultTag", "doSetCurrentSelectedDevice " + origin.getTranscoder().getAlias());

		connectionManager.addRequest(this);
		// On a true result the method only shows progress and, as its log says, waits for sign-in;
		// onItemAdded and onItemRemoved each dismiss progress and navigate.
		if (DeviceManager.getInstance().setCurrentSelectedDevice(origin)) {
			if (progressHandler != null) {
				progressHandler.show();
			}
			AppLogger.logWarning("TivoDefaultTag", "doSetCurrentSelectedDevice: waiting for sign in to complete");
		} else {
			if(TivoSeriesUtils.isCompatibleTcd(origin.getTranscoderName())){
				AnalyticsTracker.getInstance().setRuntimeProperty2(SessionField.BODY_ID, origin.getTranscoderName());
				AnalyticsTracker.getInstance().setRuntimeProperty2(SessionField.USER_NAME, PreferenceStore.getString(this, "tivoEmail"));
				MrpcService.setConnectionMode(origin.isSelectionLocked(), origin.isTranscoderSupported());
	
				// Locked devices use the local schema version string and unlocked devices the
				// remote one.
				if (origin.isSelectionLocked()) {
					RpcRequest.setDefaultSchemaVersion(getString(ResourceIds.partner_localMindSchemaVersion));
				} else {
					RpcRequest.setDefaultSchemaVersion(getString(ResourceIds.partner_remoteMindSchemaVersion));
				}
	
				if (progressHandler != null) {
					progressHandler.dismissIfShowing();
				}
	
				// Only a locked device without transcoder support goes to the LAN home; a locked
				// transcoder device and any unlocked device go to the WAN home.
				if (origin.isSelectionLocked() && !origin.isTranscoderSupported()) {
					navigateLanHome();
				} else {
					navigateWanHome();
				}
			}else{
				// A body id that fails the compatibility check calls onConnectionChanged(false)
				// instead of navigating.
				onConnectionChanged(false);
			}
			
		}
	}
	
    @Override
    public void refresh() {
        signOut(true);
    }
    
	protected ProgressDialogHelper createProgressDialog() {
		return new ProgressDialogHelper(this, ResourceIds.CONNECTING);
	}

	public abstract void onConnectionChanged(boolean showFirstTimeSetup);

	protected abstract void navigateWanHome();

	protected abstract void navigateLanHome();

	protected abstract void showSetupScreen();

	protected abstract void handleNoBox();

	public Dialog createDialog(String title, String detail, String message, String positiveText, View.OnClickListener positiveClickListener,
	                           View.OnClickListener neutralClickListener) {
		Dialog customDialog = null;

		return customDialog;
	}

	@Override
	public void onItemAdded(SignInResult result) {
		restarting = true;

		if (progressHandler != null) {
			progressHandler.dismissIfShowing();
		}

		AppLogger.logVerbose("AbstractBasicActivity", "signInWanSuccessful");
		navigateWanHome();
	}

	@Override
	public void onItemRemoved(SignInResult result) {
		restarting = true;

		if (progressHandler != null) {
			progressHandler.dismissIfShowing();
		}

		AppLogger.logVerbose("AbstractBasicActivity", "signInLanSuccessful");
		navigateLanHome();
	}

	public void showOverheatedDialog(Activity activity) {
		DismissAndFinishListener dismissButtonListener = new DismissAndFinishListener(this, activity);
		dialog = createDialog(getString(ResourceIds.STREAM_SETUP_OVERHEATED_TITLE),
		        getString(ResourceIds.STREAM_SETUP_OVERHEATED_MESSAGE),
		        null,
		        getString(ResourceIds.OK),
		        null, dismissButtonListener);
	}

	public void openTermsOfUse() {
		Intent termsOfUsePage = new Intent(this, TermsOfUseActivity.class);
		startActivity(termsOfUsePage);
	}

	protected boolean isPlaybackBlocked(Offer offer) {
		boolean showDialog = false;
		if (null != offer) {
			// Blocked only when the offer is non-null, isPurchaseExpired holds for it, and
			// FormatUtils disallows recording for its DRM under the current lock state.
			boolean recordingAllowed = FormatUtils.isRecordingAllowed(offer.getDrm(), isReconnectAllowed(), true);
			if (isPurchaseExpired(offer) && !recordingAllowed) {
				showDialog = true;
			}
		}
		return showDialog;
	}

	public boolean isPurchaseExpired(Offer item) {
        // Returns true when a start time and a duration are both present and the current time
        // falls inside the range they define; a null item or a missing field gives false.
        return null != item && item.hasStartTime() && item.hasDuration() && new TimeRange(item.getStartTime(), item.getDuration()).containsDate(new Date());
	}

	public void playStream(StreamMetadata streamRequest) {
		ConnectionType connectionType = NetworkUtils.getActiveNetworkType(this);

		// Boolean.TRUE.equals treats an unset cellular setting as off, so on WAN dialog 5 is shown
		// unless the setting is exactly true.
		if (connectionType.equals(ConnectionType.WAN) 
				&& !Boolean.TRUE.equals(ApplicationPreferences.getCellularStreamingSettings())) {
			showDialog(5);
		} else {
			playbackPending  = false;
			Intent videoPlayerActivity = new Intent(this, VideoPlayerActivity.class);
			videoPlayerActivity.putExtra("streamRequest", streamRequest);
			videoPlayerActivity.putExtra("bodyid", getSubtitle());
			// The bodyid extra is bodyId through getSubtitle, and request code 1000 identifies
			// this launch in onActivityResult.
			startActivityForResult(videoPlayerActivity, 1000);
		}
	}

	protected void sendSchemaRequest(String schemaVersion, boolean b, int messageType) {
		JsonModel request = RequestBuilder.scheduledRecordingsRequest(schemaVersion, bodyId);
		// A new service and handler are built on each call, so every request carries its own
		// message type and flag back to this activity.
		MrpcService mrpcService = new MrpcService(new ActivityMessageHandler(this, messageType, b), this);
		mrpcService.sendRequest(request, 10002, getSubtitle());
	}

	protected void showDialogWithButtons(int titleId, int detailId, int messageId, int textId, View.OnClickListener neutralClickListener,
	                                     View.OnClickListener positiveClickListener, String title, String detail) {
		PositiveDismissWrapperClickListener dismissButtonListener = new PositiveDismissWrapperClickListener(this, positiveClickListener);
		DismissDialogWrapperClickListener neutralOnClickListener = new DismissDialogWrapperClickListener(this, neutralClickListener);
		dialog = createDialog(getString(titleId),
		        getString(detailId),
		        getString(messageId),
		        getString(textId),
		        neutralOnClickListener,
		        dismissButtonListener);
	}

	/**
	 * Checks the id of the selected streaming device.
	 */
	protected boolean isBodyIdEmpty() {
		// Returns true when the stored streaming device id is not blank, and false when it is
		// blank.
		return StringHelper.isNotBlank(ApplicationPreferences.getSelectedStreamingDevice());
	}
}

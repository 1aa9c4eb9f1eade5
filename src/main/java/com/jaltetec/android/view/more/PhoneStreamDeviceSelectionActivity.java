/*
 * Finds streaming devices and routes the user on by how many it finds. None opens an error screen;
 * exactly one opens stream setup, system info or a broadband test, depending on the flow; several
 * fill a list whose item clicks go to a separate listener. Intent extras set the flow in
 * initContent. onResume then either restarts discovery with a scan timer, when the current device
 * selection is locked, or fetches devices at once. Each exit finishes this activity, and static
 * accessors expose its state and private steps to other classes.
 */
package com.jaltetec.android.view.more;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.torvatro.android.media.BroadbandTestActivity;
import com.torvatro.android.widget.TivoButton;
import com.torvatro.android.widget.TivoTextView;
import com.torvatro.android.widget.TivoViewFlipper;
import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApplicationPreferences;
import unnamed.DeviceItemClickListener;
import unnamed.DeviceManager;
import unnamed.DeviceScanTimer;
import unnamed.DialogUtils;
import unnamed.MrpcService;
import unnamed.ResourceIds;
import unnamed.ServiceEntry;
import unnamed.StreamFinishCallback;
import unnamed.StreamHelpClickListener;
import unnamed.StreamingDeviceAdapter;
import unnamed.StreamRefreshClickListener;
import unnamed.StreamStartHandler;
import unnamed.TranscoderUtils;

public class PhoneStreamDeviceSelectionActivity extends AbstractActivity {

	private TivoViewFlipper viewFlipper;
	private ListView deviceListView;
	private List<ServiceEntry> deviceList;
	private boolean discoveryActive;
	private StreamingDeviceAdapter deviceAdapter;
	private boolean isSetupFlow;
	private boolean isBroadbandTestFlow;
	private boolean searchFinished;
	private String bodyId2;
	private ServiceEntry selectedDevice2;
	private TivoButton tryAgainButton;
	private CountDownTimer searchTimer;
	private Handler handler;
	private DeviceManager deviceManager;

	public PhoneStreamDeviceSelectionActivity() {
		// Both flow flags start false and are set from the intent in initContent.
		discoveryActive = false;
		isSetupFlow = false;
		isBroadbandTestFlow = false;
		searchFinished = false;
	}

	protected void initContent() {

		this.deviceManager = DeviceManager.getInstance();

		this.deviceList = new ArrayList<ServiceEntry>();

		this.bodyId2 = ApplicationPreferences.getSelectedStreamingDevice();

		// Setup flow is the default and is off only when the "isSetup" extra is present and false;
		// broadband test flow can only be on outside setup flow.
		if (!getIntent().hasExtra("isSetup") || getIntent().getBooleanExtra("isSetup", false) ) {

		
			isSetupFlow = true;

		} else {

			if ( getIntent().hasExtra("isBroadbandTest") && getIntent().getBooleanExtra("isBroadbandTest", false)) {

				isBroadbandTestFlow = true;
			}
			
			isSetupFlow = false;
		}

		this.selectedTab = R.id.layout_setting;

		initNavigation();
		
		// Setup flow swaps the normal header bar for its own bar with a title and a help button;
		// both branches then build the sliding menu.
		if(this.isSetupFlow) {
			
			View toolBar = findViewById(R.id.layout_headerbar);
			toolBar.setVisibility(View.GONE);
			
			LinearLayout layout_setup = (LinearLayout) findViewById(R.id.layout_ss_headerbar);
			layout_setup.setVisibility(View.VISIBLE);
			View title = (TivoTextView) layout_setup.findViewById(R.id.title);
			
			((TivoTextView) title).setText(getResources().getString(R.string.STREAMING));
			
			View helpButton = layout_setup.findViewById(R.id.help_btn);
			helpButton.setOnClickListener( new StreamHelpClickListener(this));
			
			setupSlidingMenu();
	     }
		 else {
	        setupSlidingMenu();
	     }
		

		this.viewFlipper = (TivoViewFlipper) findViewById(R.id.transcoder_selection_view_switcher);
		this.deviceListView = (ListView) findViewById(R.id.streamDeviceSelectionListView);
		this.tryAgainButton = (TivoButton) findViewById(R.id.tryAgainButton);
		this.tryAgainButton.setOnClickListener(new StreamRefreshClickListener(this));

	}

	/**
	 * In setup flow, a search that has not completed first fades the flipper via
	 * unregisterReceivers. A handler holding the completion flag and timer is then passed to a
	 * service call that fetches flags. Outside setup flow the devices are processed straight away.
	 */
	private void fetchDevices(boolean discoveryCompleted, CountDownTimer searchTimer) {

		if (isSetupFlow) {
			
			if(!discoveryCompleted) unregisterReceivers();
			
			this.handler = new StreamStartHandler(this, discoveryCompleted, searchTimer);			
			TranscoderUtils.fetchApFlags(new MrpcService(this.handler, this));

		} else {

			processDevices(discoveryCompleted, searchTimer);
		}
	}

	/**
	 * Each open method passes the device details as extras and finishes this screen, so Back does
	 * not return to it.
	 */
	private void openStreamSetup(String deviceName) {

		Intent intent = new Intent(this, StreamSetupSelectionActivity.class);

		intent.putExtra("bodyId", deviceName);

		startActivity(intent);
		finish();
	}

	private void openSystemInfo(String deviceName, String deviceAddress) {

		Intent intent = new Intent(this, SystemInfoActivity.class);

		intent.putExtra("bodyId", deviceName);
		// The second argument is stored under "friendlyName"; processDevices passes the transcoder
		// alias there.
		intent.putExtra("friendlyName", deviceAddress);

		startActivity(intent);
		finish();
	}

	private void openBroadbandTest(String deviceName, String deviceAddress) {

		Intent intent = new Intent(this, BroadbandTestActivity.class);

		intent.putExtra("bodyId", deviceName);
		intent.putExtra("DeviceName", deviceAddress);

		startActivity(intent);
		finish();
	}

	/**
	 * Relaunches this activity with the same flow flags and finishes, restarting from initContent.
	 * isBroadbandTest is added only when true, and an absent extra reads as false.
	 */
	private void refreshDiskUsage() {

		Intent intent = new Intent(this, PhoneStreamDeviceSelectionActivity.class);

		intent.putExtra("isSetup", isSetupFlow);

		if (isBroadbandTestFlow) {

			intent.putExtra("isBroadbandTest", isBroadbandTestFlow);
		}
		
		startActivity(intent);
		finish();
	}

	/**
	 * Fades the flipper to child 2; processDevices calls this right after giving the list its
	 * adapter.
	 */
	private void resetNavIcons() {

		isRingerNormal();
		this.viewFlipper.setDisplayedChild(2);
	}

	protected int getLayoutId() {
		return R.layout.transcoder_selection_layout;
	}

	protected String getTitleText() {
		return getString(ResourceIds.STREAMING);
	}

	public String getScreenName() {

		return "streamingSystemInfo";
	}

	public void onPause() {

		super.onPause();
		// Cleared on pause; setDiscoveryActive is the only other writer shown.
		this.discoveryActive = false;
	}

	public void onResume() {

		super.onResume();

		// A locked selection restarts discovery with a scan timer. Otherwise fetchDevices runs
		// with false and no timer, using the devices known now.
		if (this.deviceManager.getCurrentSelectedDevice().isSelectionLocked()) {

			onStepCancelled();

		} else {

			fetchDevices(false, null);
		}
	}

	private void isRingerNormal() {

		// Set fade in and fade out animations

		viewFlipper.clearAnimation();
		// Stopping the running animation and dropping the cached drawing come before new
		// animations are set, so the next child switch starts fresh.
		viewFlipper.destroyDrawingCache();

		Animation in = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
		Animation out = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

		viewFlipper.setInAnimation(in);
		viewFlipper.setOutAnimation(out);
	}

	private void updateDeviceName() {

		// The OK action of this hardware-codec dialog runs StreamFinishCallback with this
		// activity.
		DialogUtils.showDialogWithAction(this, ResourceIds.HARDWARE_CODEC_SUPPORT_TITLE, ResourceIds.HARDWARE_CODEC_SUPPORT_BODY, ResourceIds.OK, 
				new StreamFinishCallback(this));

	}

	public void onStepCancelled() {

		// Fades to the flow's child, resumes discovery and starts a DeviceScanTimer with 30 000
		// and 7 000 ms. The field keeps the timer so that onDestroy can cancel it.
		unregisterReceivers();

		DeviceManager deviceManager = DeviceManager.getInstance();

		deviceManager.resumeDiscovery(this);

		this.searchTimer = new DeviceScanTimer(this, 30 * 1000L, 7 * 1000L, deviceManager);
		this.searchTimer.start();
	}

	/**
	 * A completed discovery rebuilds the list from the transcoder devices, minus unknown ones, and
	 * cancels the timer passed in rather than the field. An incomplete one refills the list from
	 * the manager's current devices. With a null manager, deviceList keeps its earlier contents.
	 */
	private void processDevices(boolean discoveryCompleted, CountDownTimer searchTimer) {

		if ( this.deviceManager != null ) {

			if ( discoveryCompleted ) {

				this.deviceList.clear();
				this.deviceList.addAll(this.deviceManager.getTranscoderDevices());
				this.deviceManager.removeUnknownDevices(deviceList);
				
				if ( searchTimer != null ) searchTimer.cancel();
				
			} else { 
				
				this.deviceList.clear();
				this.deviceManager.fillDeviceList(deviceList);				
			}
		}

		// Zero devices opens the not-found error screen.
		if ( this.deviceList.isEmpty()) {
			
			registerRingerReceiver();

		} else if ( this.deviceList.size() == 1 ) {

			// A single device skips the list: a new adapter wraps the list and its first item
			// becomes the selection. Setup flow then opens stream setup, broadband flow opens the
			// test, and any other flow opens system info.
			deviceAdapter = new StreamingDeviceAdapter(this, (R.layout.stream_device_selection_row), deviceList);
			selectedDevice2 = deviceAdapter.getItemAt(0);

			if ( !isSetupFlow ) {

				if ( isBroadbandTestFlow ) {

					openBroadbandTest(selectedDevice2.getTranscoderName(), selectedDevice2.getTranscoder().getAlias());
					
				} else {

					openSystemInfo(selectedDevice2.getTranscoderName(), selectedDevice2.getTranscoder().getAlias());
				}

			} else {

				openStreamSetup(selectedDevice2.getTranscoderName());
			}

		} else {

			// With several devices the adapter is built once and reused on later passes, and the
			// flipper then fades to child 2.
			if (deviceAdapter == null) {

				deviceAdapter =  new StreamingDeviceAdapter(this, (R.layout.stream_device_selection_row), deviceList);
			}

			deviceListView.setAdapter(deviceAdapter);
			deviceListView.setOnItemClickListener(new DeviceItemClickListener(this));

			resetNavIcons();

		}
	}	

	/**
	 * Opens the error screen titled with the not-found string and finishes this activity.
	 */
	private void registerRingerReceiver() {

		Intent intent = new Intent(this, StreamSetupErrorActivity.class);
		intent.putExtra("streamSetupErrorTitle", getString(R.string.STREAM_DEVICE_NOT_FOUND));
		startActivity(intent);
		finish();
	}

	/**
	 * Fades the flipper to child 0 outside setup flow and to child 1 in setup flow.
	 */
	private void unregisterReceivers() {

		isRingerNormal();

		if ( !isSetupFlow ) {

			this.viewFlipper.setDisplayedChild(0);

		} else {

			this.viewFlipper.setDisplayedChild(1);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling the scan timer stops its ticks and finish callback after the activity is
		// gone.
		if ( this.searchTimer != null ) {
			
			this.searchTimer.cancel();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.exit_menu, menu);
		// One item of the shared exit menu is hidden on this screen.
		menu.findItem(R.id.new_tivo_menu).setVisible(false);
		
		return true;
	}

	/**
	 * Setters among these static accessors return the value they assigned.
	 */
	public static ServiceEntry setSelectedDevice(PhoneStreamDeviceSelectionActivity activity, ServiceEntry selectedDevice) {

		activity.selectedDevice2 = selectedDevice;
		
		return selectedDevice;
	}

	public static String getBodyId(PhoneStreamDeviceSelectionActivity activity) {

		return activity.bodyId2;
	}

	public static void callOpenStreamSetup(PhoneStreamDeviceSelectionActivity activity, String deviceName) {
		
		activity.openStreamSetup(deviceName);
	}

	public static void callOpenBroadbandTest(PhoneStreamDeviceSelectionActivity activity, String deviceName, String deviceAddress) {
		
		activity.openBroadbandTest(deviceName, deviceAddress);
	}

	public static void callProcessDevices(PhoneStreamDeviceSelectionActivity activity, boolean discoveryCompleted, CountDownTimer searchTimer) {

		activity.processDevices(discoveryCompleted, searchTimer);		
	}

	public static boolean setDiscoveryActive(PhoneStreamDeviceSelectionActivity activity, boolean discoveryActive) {

		activity.discoveryActive = discoveryActive;
		
		return discoveryActive;
	}

	public static ListView getDeviceListView(PhoneStreamDeviceSelectionActivity activity) {

		return activity.deviceListView;
	}

	public static void callOpenSystemInfo(PhoneStreamDeviceSelectionActivity activity, String name, String address) {
		
		activity.openSystemInfo(name, address);
		
	}

	public static void callStartDiscovery(PhoneStreamDeviceSelectionActivity activity, boolean discoveryCompleted, CountDownTimer searchTimer) {
		
		activity.fetchDevices(discoveryCompleted, searchTimer);
	}

	public static StreamingDeviceAdapter getDeviceAdapter(PhoneStreamDeviceSelectionActivity activity) {

		return activity.deviceAdapter;
	}

	public static void callRelaunch(PhoneStreamDeviceSelectionActivity activity) {

		activity.refreshDiskUsage();		
	}

	public static void callShowHardwareCodecDialog(PhoneStreamDeviceSelectionActivity activity) {

		activity.updateDeviceName();
	}

	public static DeviceManager getDeviceManager(PhoneStreamDeviceSelectionActivity activity) {

		return activity.deviceManager;	
	}

	public static boolean isDiscoveryActive(PhoneStreamDeviceSelectionActivity activity) {

		return activity.discoveryActive;
	}

	public static void callShowDeviceNotFound(PhoneStreamDeviceSelectionActivity activity) {
		
		activity.registerRingerReceiver();
	}

	public static boolean isSetupFlow(PhoneStreamDeviceSelectionActivity activity) {
		
		return activity.isSetupFlow;
	}

	public static boolean isBroadbandTestFlow(PhoneStreamDeviceSelectionActivity activity) {
		
		return activity.isBroadbandTestFlow;
	}

	public static ServiceEntry getSelectedDevice(PhoneStreamDeviceSelectionActivity activity) {
		
		return activity.selectedDevice2;
	}
}

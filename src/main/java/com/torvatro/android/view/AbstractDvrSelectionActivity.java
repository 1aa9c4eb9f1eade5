/*
 * Base for the box selection screen: it shows DeviceManager's device list with a missing-box
 * button and keeps an active flag in step with the lifecycle. Sign-in results either sign out or
 * leave the screen. Reconnect requests, the app rating and the connection task are no-ops here, so
 * a WifiReceiver calling requestReconnect does nothing on this screen.
 */
package com.torvatro.android.view;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import java.util.List;

import unnamed.AppLogger;
import unnamed.DeviceManager;
import unnamed.DvrListAdapter;
import unnamed.DvrSelectionClickListener;
import unnamed.DvrSelectionItemClickListener;
import unnamed.LayoutRes;
import unnamed.NetworkUtils;
import unnamed.ProgressDialogHelper;
import unnamed.ResourceIds;
import unnamed.ServiceEntry;
import unnamed.SignInResult;
import unnamed.ViewResourceIds;

/**
 * Base class for the activity that handles Box (DVR) selections
 */
public abstract class AbstractDvrSelectionActivity extends AbstractBasicActivity {
	private View.OnClickListener missingBoxClickListener = new DvrSelectionClickListener(this);
	private AdapterView.OnItemClickListener itemClickListener = new DvrSelectionItemClickListener(this);

	private Button missingBoxButton;
	private ListView dvrListView;
	private DvrListAdapter adapter;
	private List<ServiceEntry> devices = null;
	/**
	 * True from onCreate, onStart or onResume until onPause or onDestroy.
	 */
	protected boolean active;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// super.onCreate runs first so the progress dialog and the device listener exist before
		// the views are built.
		super.onCreate(savedInstanceState);

		active = true;

		setupViews();
	}

	@Override
	protected ProgressDialogHelper createProgressDialog() {
		return new ProgressDialogHelper(this, ResourceIds.CONNECTING);
	}
	
	@Override
	protected void checkConnection() {
		// Calls handleNoBox when there is no network or needsReconnect returns true.
		if (!NetworkUtils.isNetworkConnected(this, true) || needsReconnect()) {
			handleNoBox();
		}
	}

	private void setupViews() {
		setContentView(getLayoutId());

		// Views must be found before listeners are bound, or the button and list would still be
		// null.
		findViews();
		bindListeners();

		refreshList();
	}

	protected abstract int getLayoutId();

	public abstract void refreshDevices();

	private void findViews() {
		dvrListView = (ListView) findViewById(ViewResourceIds.listViewDvr);
		missingBoxButton = (Button) findViewById(ViewResourceIds.buttonMissingBox);
	}

	private void bindListeners() {
		missingBoxButton.setOnClickListener(missingBoxClickListener);
		dvrListView.setOnItemClickListener(itemClickListener);		
	}

	protected void refreshList() {
		devices = DeviceManager.getInstance().getDeviceList2();

		// The adapter is built once from the first list fetched and is then reattached on each
		// call, including after a configuration change.
		if (null == adapter) {
			adapter = new DvrListAdapter(this, LayoutRes.dvr_list_row_content, devices);
		}

		dvrListView.setAdapter(adapter);
	}

	@Override
	public void onStart() {
		super.onStart();
		active = true;
	}

	@Override
	public void onResume() {
		super.onResume();
		active = true;
	}

	@Override
	public void onPause() {
		super.onPause();
		active = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		active = false;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// setContentView replaces the layout, so the views are found and the listeners bound
		// again.
		setupViews();
		onWindowFocusChanged(true);
	}

	@Override
	public void onBackPressed() {
		// super is not called, so back always goes through leaveActivity(false).
		leaveActivity(false);
	}

	protected abstract void leaveActivity(boolean lanConnection);

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onListCleared() {
		showDialog(405);
	}

	@Override
	public void onItemChanged(SignInResult result) {

		switch (result.getStatus()) {

			case MAK_AUTHENTICATE_FAILED:
				// Requires a selected device, whose transcoder name marks it offline before
				// signing out through the error path.
				DeviceManager.getInstance().setLocalDeviceOffline(selectedDevice.getTranscoderName());
				signOut(true);
				break;
			default:

				// Any other status dismisses progress and leaves with lanConnection set to true.
				if (null != progressHandler) {
					progressHandler.dismissIfShowing();
				}
				leaveActivity(true);
				break;
		}
	}
	
	@Override
	public void requestReconnect() {
		//just avoid requesting reconnects, we are in dvr selection screen.
		AppLogger.logWarning("AbstractDvrSelectionActivity", "do not allow reconnect in dvrSelectionActivity");
	}

	@Override
	public void showAppRating() {
		//don't show app rating on DvrSelection screen.
		AppLogger.logWarning("AbstractDvrSelectionActivity", "do not show application rating on dvrSelectionActivity");
	}
	
	@Override
	protected void startConnectionTask() {
		
	}
}

/*
 * No-network screen that decides what "try again" does. With airplane mode on it stays and shows a
 * dialog offering Settings on the left and OK on the right. Otherwise it restarts setup at
 * SplashScreenActivity and finishes. Back always offers the exit dialog, and the lifecycle
 * callbacks log their names.
 */
package com.jaltetec.android.setup;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.torvatro.android.view.setup.AbstractNoNetworkActivity;
import com.jaltetec.android.R;

import unnamed.AppLogger;
import unnamed.CustomAlertDialog;
import unnamed.NetworkUtils;
import unnamed.NoNetworkDismissListener;
import unnamed.NoNetworkSettingsListener;
import unnamed.AppGlobals;
import unnamed.UiUtils2;
import unnamed.WebLauncher;

public class PhoneNoNetworkActivity extends AbstractNoNetworkActivity {
	@Override
	protected int getLayoutId() {
		return R.layout.no_data_network;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.menu_setup_screen, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		boolean handled = true;
		switch (menuItem.getItemId()) {
		case R.id.about_menu:
			WebLauncher.launch(this, AppGlobals.getSettings().getHomeUrl());
			break;
		case R.id.exit_menu:
			UiUtils2.showExitDialog(this);
			break;
		default:
			handled = super.onOptionsItemSelected(menuItem);
		}
		return handled;
	}



	@Override
	public void onTryAgain() {
		// Checked on each press, so turning airplane mode off and pressing again takes the splash
		// path.
		if (NetworkUtils.isAirplaneModeOn(this)) {
			bindViews();
		} else {
			Intent splashIntent = new Intent(PhoneNoNetworkActivity.this, SplashScreenActivity.class);
			// CLEAR_TOP drops any setup screens above an existing splash instance, and finish()
			// removes this one.
			splashIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(splashIntent);
			finish();
		}
	}

	private void bindViews() {
		// Whatever its name suggests, bindViews builds and shows a new dialog on every call, and
		// attaches the listeners after show().
		CustomAlertDialog dialog = new CustomAlertDialog(this, getString(R.string.AIRPLANE_MODE_TITLE), getString(R.string.AIRPLANE_MODE_MESSAGE),
				getString(R.string.SETTINGS), getString(R.string.OK));

		dialog.show();
		dialog.getLeftButton().setOnClickListener(new NoNetworkSettingsListener(this, dialog));
		dialog.getRightButton().setOnClickListener(new NoNetworkDismissListener(this, dialog));

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppLogger.logInfo("PhoneNoNetworkActivity", "onCreate PhoneNoNetworkActivity");
		
	}

	@Override
	protected void onResume() {
		// Android requires the super call in onResume and onPause; leaving it out throws
		// SuperNotCalledException.
		super.onResume();
		AppLogger.logInfo("PhoneNoNetworkActivity", "onResume PhoneNoNetworkActivity");
	}

	@Override
	protected void onPause() {
		super.onPause();
		AppLogger.logInfo("PhoneNoNetworkActivity", "onPause PhoneNoNetworkActivity");
	}

	@Override
	public void onBackPressed() {
	   // Replaces the default Back behaviour, which would finish this activity.
	   UiUtils2.showExitDialog(this);
	}
}

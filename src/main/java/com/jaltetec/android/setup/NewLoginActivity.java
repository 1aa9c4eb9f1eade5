/*
 * Login screen that supplies the layout, options menu and outcome hooks for AbstractLoginActivity.
 * Each navigation hook starts one next screen with FLAG_ACTIVITY_CLEAR_TOP and then finishes
 * itself. Setup required leads to DVR selection, showSetupScreen leads to the no-DVR screen, and
 * WAN or LAN success leads to GuideActivity or HomeActivity after the exitApplicationTivo flag is
 * stored. Bad credentials, an unsupported DVR or no reachable box keep the user here and show a
 * dialog.
 */
package com.jaltetec.android.setup;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ScrollView;

import com.torvatro.android.view.setup.AbstractLoginActivity;
import com.jaltetec.android.R;
import com.jaltetec.android.view.guide.GuideActivity;
import com.jaltetec.android.view.home.HomeActivity;

import unnamed.CustomAlertDialog;
import unnamed.NewLoginDismissListener;
import unnamed.NewLoginSelectListener;
import unnamed.PreferenceStore;
import unnamed.ResourceIds;
import unnamed.AppGlobals;
import unnamed.UiUtils2;
import unnamed.WebLauncher;

public class NewLoginActivity extends AbstractLoginActivity {

    @Override
    public String getScreenName() {
        return "login";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.new_login;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These lookups rely on super.onCreate having set the layout; if debug_icon is absent,
        // findViewById returns null and the next line throws NullPointerException.
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        findViewById(R.id.debug_icon).setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_setup_screen, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Defaults to true so both known items report the event as consumed; any other item is
        // left to the inherited handler.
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
    protected void onSetupRequired() {
        Intent intent = new Intent(this, PhoneDVRSelectActivity.class);
        // CLEAR_TOP removes activities stacked above an existing PhoneDVRSelectActivity instance,
        // and finish() drops the login screen so Back cannot return to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onBack() {
        UiUtils2.showExitDialog(this);
    }
    

    @Override
    protected void onCredentialsFailed() {
        // The left label is null, and the dismiss listener goes on the right OK button after
        // show().
        CustomAlertDialog dialog = new CustomAlertDialog(this, getString(R.string.LOGIN_FAILURE_DIALOG_TITLE),
                getString(R.string.LOGIN_FAILURE_DIALOG_MESSAGE), null, getString(R.string.OK));
        dialog.show();
        dialog.getRightButton().setOnClickListener(new NewLoginDismissListener(this, dialog));

    }

	@Override
	protected String getActivityMarker() {
		return "com.jaltetec.android.setup";
	}

	@Override
	public void onConnectionChanged(boolean singleDvr) {
		// singleDvr is not read, so every call shows the same unsupported-DVR notice with OK on
		// its left button; the right button has an empty label and is hidden.
		CustomAlertDialog dialog = new CustomAlertDialog(this, getString(ResourceIds.UNSUPPORTED_DVR), getString(ResourceIds.REQUIRES_SPECIFIC_TIVO),
				getString(ResourceIds.OK), "");
		dialog.getWindow();
		dialog.show();
		dialog.getLeftButton().setOnClickListener(new NewLoginSelectListener(this, dialog));
		dialog.getRightButton().setVisibility(View.GONE);
	}

	@Override
	protected void navigateWanHome() {
		Intent intent = new Intent(NewLoginActivity.this, GuideActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The "exitApplicationTivo" flag is stored before leaving setup, here and in navigateLanHome.
		PreferenceStore.putBoolean(this, "exitApplicationTivo", true);
		startActivity(intent);
		finish();
	}

	@Override
	protected void navigateLanHome() {
		Intent intent = new Intent(this, HomeActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		PreferenceStore.putBoolean(this, "exitApplicationTivo", true);
		startActivity(intent);
		finish();
	}

	@Override
	protected void handleNoBox() {
		// Only a dialog is shown; the activity stays open.
		UiUtils2.showDialog(getString(ResourceIds.LOST_NETWORK_CONNECTION), getString(ResourceIds.UNABLE_CONNECT_NETWORK), this);
	}

	@Override
	protected void showSetupScreen() {
		Intent intent = new Intent(this, PhoneNoDvrFoundActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}
}

/*
 * DVR selection screen that fills in the hooks of AbstractDvrSelectionActivity. Leaving goes to
 * login, with "SignIn Failed" set when sign-in failed. Refreshing opens the missing-box screen on
 * top, and finding no DVR leads to PhoneNoDvrFoundActivity. Home navigation stores
 * exitApplicationTivo, then opens GuideActivity for WAN or HomeActivity for LAN. The options menu,
 * the unsupported-DVR dialog and the lost-network dialog match NewLoginActivity.
 */
package com.jaltetec.android.setup;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.torvatro.android.view.AbstractDvrSelectionActivity;
import com.jaltetec.android.R;
import com.jaltetec.android.view.guide.GuideActivity;
import com.jaltetec.android.view.home.HomeActivity;

import unnamed.CustomAlertDialog;
import unnamed.PhoneDVRSelectListener;
import unnamed.PreferenceStore;
import unnamed.ResourceIds;
import unnamed.AppGlobals;
import unnamed.UiUtils2;
import unnamed.WebLauncher;

public class PhoneDVRSelectActivity extends AbstractDvrSelectionActivity {

    @Override
    public String getScreenName() {
        return "dvrSelection";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.new_dvr_select_screen;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_setup_screen, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Stays true for the about and exit items; unknown ids fall through to the parent's
        // handling.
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
    protected String getActivityMarker() {
        // Returns the same marker string as NewLoginActivity and PhoneNoDvrFoundActivity.
        return "com.jaltetec.android.setup";
    }

	@Override
	public void refreshDevices() {
        
        // Unlike the other navigation hooks this does not call finish(), so the selection screen
        // stays underneath PhoneMissingBoxActivity, which can return to it with CLEAR_TOP.
        Intent missingBoxIntent = new Intent(this, PhoneMissingBoxActivity.class);
        missingBoxIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(missingBoxIntent);
	}

	@Override
	protected void leaveActivity(boolean loginFailed) {
        Intent loginIntent = new Intent(this, NewLoginActivity.class);
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The extra is added only on failure, so a reader using getBooleanExtra("SignIn Failed",
        // false) sees false after a normal exit.
        if (loginFailed) {
            loginIntent.putExtra("SignIn Failed", true);
        }
        startActivity(loginIntent);
        finish();
	}

	@Override
	public void onConnectionChanged(boolean singleDvr) {
		// Ignores singleDvr and shows a one-button notice: the OK label is on the left button,
		// which gets PhoneDVRSelectListener, and the right button is hidden.
		CustomAlertDialog dialog = new CustomAlertDialog(this, getString(ResourceIds.UNSUPPORTED_DVR), getString(ResourceIds.REQUIRES_SPECIFIC_TIVO),
				getString(ResourceIds.OK), "");
		dialog.getWindow();
		dialog.show();
		dialog.getLeftButton().setOnClickListener(new PhoneDVRSelectListener(this, dialog));
		dialog.getRightButton().setVisibility(View.GONE);
	}

	@Override
	protected void navigateWanHome() {
		Intent intent = new Intent(PhoneDVRSelectActivity.this, GuideActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The "exitApplicationTivo" flag is stored before leaving setup, as in navigateLanHome and
		// NewLoginActivity.
		PreferenceStore.putBoolean(this, "exitApplicationTivo", true);
		startActivity(intent);
		finish();
	}

	@Override
	protected void navigateLanHome() {
		Intent intent = new Intent(PhoneDVRSelectActivity.this, HomeActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		PreferenceStore.putBoolean(this, "exitApplicationTivo", true);
		startActivity(intent);
		finish();
	}

	@Override
	protected void showSetupScreen() {
		// Finishes here as well, so Back from the no-DVR screen cannot land on this selection
		// instance.
		Intent intent = new Intent(this, PhoneNoDvrFoundActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	@Override
	protected void handleNoBox() {
		UiUtils2.showDialog(getString(ResourceIds.LOST_NETWORK_CONNECTION), getString(ResourceIds.UNABLE_CONNECT_NETWORK), this);
	}
}

/*
 * Screen shown when no DVR is found. It supplies the layout, the standard setup options menu and
 * the marker string, and its OK callback restarts login.
 */
package com.jaltetec.android.setup;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.torvatro.android.view.setup.AbstractNoDvrFoundActivity;
import com.jaltetec.android.R;

import unnamed.AppGlobals;
import unnamed.UiUtils2;
import unnamed.WebLauncher;

public class PhoneNoDvrFoundActivity extends AbstractNoDvrFoundActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.no_dvr_found;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_setup_screen, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Known items return true; others go to the parent handler.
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
    public void onOkPressed() {
        // CLEAR_TOP plus finish() leave NewLoginActivity on top with this screen removed, so Back
        // cannot reopen it.
        Intent intent = new Intent(this, NewLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
    
	@Override
	protected String getActivityMarker() {
		// Same marker as the login and DVR selection screens.
		return "com.jaltetec.android.setup";
	}
}

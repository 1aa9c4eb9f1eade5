/*
 * Missing-box screen whose two AbstractMissingBoxActivity callbacks each open one setup screen
 * with FLAG_ACTIVITY_CLEAR_TOP and then finish: OK goes to NewLoginActivity and sign-out goes to
 * PhoneDVRSelectActivity. The options menu offers the same about and exit actions as the other
 * setup screens.
 */
package com.jaltetec.android.setup;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.torvatro.android.view.setup.AbstractMissingBoxActivity;
import com.jaltetec.android.R;

import unnamed.AppGlobals;
import unnamed.UiUtils2;
import unnamed.WebLauncher;

/**
 * Reached from DVR selection through refreshDevices. Both buttons leave with finish().
 */
public class PhoneMissingBoxActivity extends AbstractMissingBoxActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.new_missingbox_screen;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_setup_screen, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Starts as true; only the default branch replaces it with the parent's answer.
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
        // Takes back to the login screen.
        Intent intent = new Intent(PhoneMissingBoxActivity.this, NewLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        PhoneMissingBoxActivity.this.finish();
    }

    @Override
    public void onSignOutPressed() {
        // Whatever the method name suggests, this returns to DVR selection, not login. Because
        // refreshDevices left that screen in the task, CLEAR_TOP clears this screen off the stack
        // above it.
        Intent intent = new Intent(PhoneMissingBoxActivity.this, PhoneDVRSelectActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        PhoneMissingBoxActivity.this.finish();
    }
}

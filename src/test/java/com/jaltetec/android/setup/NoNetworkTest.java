/*
 * Launches the app with the network off and checks the no-network screen. The offline "Shows on
 * device" button is hidden. With the airplane-mode setting at 1, "Try again" keeps the screen and
 * shows an airplane-mode dialog. That dialog's Settings button starts the wireless settings. With
 * the setting at 0 and the network back, "Try again" restarts at the splash and goes on to
 * sign-in.
 */
package com.jaltetec.android.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The no-network screen: in airplane mode "Try again" offers the wireless settings; once the
 * network is back it starts again from the splash. "Shows on device" is hidden (offline off).
 */
@RunWith(RobolectricTestRunner.class)
public class NoNetworkTest {
    @Test
    public void tryAgainOffersSettingsInAirplaneModeElseRestarts() {
        // The network is off before launch so the splash leads to the no-network screen, within
        // 3500 ms.
        AppDriver.setNetwork(false);
        AppDriver.launch();
        Activity screen = AppDriver.follow(3500);
        assertEquals(PhoneNoNetworkActivity.class, screen.getClass());
        assertTrue(AppDriver.texts(screen).contains("No network connection"));
        // US retail has offline viewing off: no "Shows on device".
        assertEquals(View.GONE, screen.findViewById(R.id.buttonShowsOnDevice).getVisibility());
        // Takes the intent already started, so the check after Settings reads the one that click
        // starts.
        AppDriver.nextStarted(0);

        // With the airplane-mode flag at 1, "Try again" keeps this screen open and shows the
        // dialog.
        Settings.Global.putInt(screen.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        AppDriver.click(screen, R.id.buttonTryAgain);
        assertFalse(screen.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Airplane mode", ((TextView) dialog.findViewById(R.id.title_alert_dialog)).getText().toString());
        Button settings = (Button) dialog.findViewById(R.id.button_alert_left);
        assertEquals("Settings", settings.getText().toString());
        // Settings starts the wireless settings intent and closes the dialog.
        settings.performClick();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, AppDriver.nextStarted(0).getAction());
        assertFalse(dialog.isShowing());

        // Both conditions are cleared, so "Try again" finishes this screen, restarts at the splash
        // and moves on to sign-in within 3500 ms.
        Settings.Global.putInt(screen.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
        AppDriver.setNetwork(true);
        AppDriver.click(screen, R.id.buttonTryAgain);
        assertEquals(SplashScreenActivity.class, AppDriver.follow(0).getClass());
        assertTrue(screen.isFinishing());
        assertEquals(NewLoginActivity.class, AppDriver.follow(3500).getClass());
    }
}

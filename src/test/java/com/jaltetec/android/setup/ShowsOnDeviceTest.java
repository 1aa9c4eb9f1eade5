package com.jaltetec.android.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.view.shows.TivoShowsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A start without network after an earlier session: "Shows on device" on the no-network screen
 * opens My Shows offline. US retail has the on-device shows off, so the button stays hidden.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowsOnDeviceTest {
    @After
    public void stop() throws Exception {
        AppDriver.stopStandIn();
    }

    @Test
    public void showsOnDeviceOpensMyShowsOffline() throws Exception {
        AppDriver.signIn();
        AppDriver.stopStandIn();
        AppDriver.setNetwork(false);
        AppDriver.launch();
        // The DVR of that session has OnePass, so the splash asks first.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Activity screen = AppDriver.follow(3500);
        assertEquals(PhoneNoNetworkActivity.class, screen.getClass());
        AppDriver.nextStarted(0);

        View button = screen.findViewById(R.id.buttonShowsOnDevice);
        assertEquals(View.GONE, button.getVisibility());
        button.performClick();
        Activity shows = AppDriver.follow(0);
        assertEquals(TivoShowsActivity.class, shows.getClass());
        assertTrue(screen.isFinishing());
        assertTrue(AppDriver.texts(shows).contains("My shows"));
    }
}

/*
 * Walks the missing-box screen reached from the DVR list's "Don't see your DVR?" button. Its
 * troubleshooting link starts an ACTION_VIEW intent for the help page. Sign-out returns to the DVR
 * list and finishes the screen. The screen is then reopened so OK can be checked, which leads to
 * sign-in.
 */
package com.jaltetec.android.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * "Don't see your DVR?" on the DVR list opens the missing-box screen: its link opens the help
 * page, OK returns to sign-in and sign-out to the DVR list.
 */
@RunWith(RobolectricTestRunner.class)
public class MissingBoxTest {
    @After
    public void stop() throws Exception {
        AppDriver.stopStandIn();
    }

    @Test
    public void missingBoxScreenFromDvrList() throws Exception {
        Activity select = AppDriver.signIn("viewer@example.com", "secret1");
        assertEquals(PhoneDVRSelectActivity.class, select.getClass());
        AppDriver.click(select, R.id.buttonMissingBox);
        // follow(0) returns the activity that the click started.
        Activity screen = AppDriver.follow(0);
        assertEquals(PhoneMissingBoxActivity.class, screen.getClass());
        assertTrue(AppDriver.texts(screen).contains("Troubleshooting help"));

        AppDriver.click(screen, R.id.textViewTroubleShootingLink);
        // The link leaves the app: it is a view intent carrying the help page URL as data.
        Intent help = AppDriver.nextStarted(0);
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertEquals("http://support.dvr-vendor.example/android", help.getDataString());

        AppDriver.click(screen, R.id.buttonSignOut);
        select = AppDriver.follow(0);
        assertEquals(PhoneDVRSelectActivity.class, select.getClass());
        assertTrue(screen.isFinishing());

        // The screen is reopened so the second way out, OK, can be checked.
        AppDriver.click(select, R.id.buttonMissingBox);
        screen = AppDriver.follow(0);
        AppDriver.click(screen, R.id.buttonOk);
        assertEquals(NewLoginActivity.class, AppDriver.follow(0).getClass());
    }
}

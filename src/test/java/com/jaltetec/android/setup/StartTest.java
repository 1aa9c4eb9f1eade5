package com.jaltetec.android.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;

import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start from its launcher: the splash, then sign-in or the no-network screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launchWithNetworkShowsSignIn() {
        AppDriver.setNetwork(true);
        Activity splash = AppDriver.launch();
        assertEquals(SplashScreenActivity.class, splash.getClass());
        Activity login = AppDriver.follow(3500);
        assertNotNull("the splash started nothing", login);
        assertEquals(NewLoginActivity.class, login.getClass());
        assertTrue(login.findViewById(R.id.editTextUsername) instanceof EditText);
        assertTrue(login.findViewById(R.id.editTextPassword) instanceof EditText);
        assertTrue(login.findViewById(R.id.buttonSignIn) instanceof Button);
    }

    @Test
    public void launchWithoutNetworkShowsNoNetworkScreen() {
        AppDriver.setNetwork(false);
        AppDriver.launch();
        Activity next = AppDriver.follow(3500);
        assertNotNull("the splash started nothing", next);
        assertEquals(PhoneNoNetworkActivity.class, next.getClass());
    }
}

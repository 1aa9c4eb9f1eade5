/*
 * Opens forgot password from the sign-in screen and checks that the resulting web page is
 * ForgotPasswordActivity. page asserts the header text and that the activity is still open, then
 * returns the URL its WebView last loaded, read through Robolectric's shadow.
 */
package com.jaltetec.android.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.torvatro.android.view.setup.ForgotPasswordActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The web pages: a header and a WebView loading the partner's page; here forgot password from
 * sign-in. The full system information page is in SystemInfoTest; the terms of use, privacy policy
 * and device registration rows are hidden in this build (SettingsTest).
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    @After
    public void stop() throws Exception {
        AppDriver.stopStandIn();
    }

    /**
     * Fails when the header differs or the activity is already finishing; otherwise returns the
     * WebView's last loaded URL.
     */
    private static String page(Activity activity, String header) {
        assertEquals(header, ((TextView) activity.findViewById(R.id.textViewHeader)).getText().toString());
        assertFalse(activity.isFinishing());
        return Shadows.shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void forgotPasswordFromSignIn() {
        Activity login = AppDriver.launchToSignIn();
        AppDriver.click(login, R.id.textForgotPassword);
        Activity web = AppDriver.follow(0);
        assertEquals(ForgotPasswordActivity.class, web.getClass());
        // The header must read "Forgot password", and the page loaded must be the partner's login
        // help URL.
        assertEquals("https://www.dvr-vendor.example/mma/login/show.do", page(web, "Forgot password"));
    }
}

package com.jaltetec.android.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.torvatro.android.view.setup.DeviceRegistrationActivity;
import com.torvatro.android.view.setup.ForgotPasswordActivity;
import com.torvatro.android.view.setup.FullSystemInfoActivity;
import com.torvatro.android.view.setup.TermsOfUseActivity;

import unnamed.AppGlobals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The web pages: a header and a WebView loading the partner's page. Forgot password from sign-in,
 * terms of use from settings; the full system information page as the streaming box's system
 * info opens it; device registration, which no screen opens, on its own after sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    @After
    public void stop() throws Exception {
        AppDriver.stopStandIn();
    }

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
        assertEquals("https://www.dvr-vendor.example/app-ui/#/signin", page(web, "Forgot password"));
    }

    @Test
    public void termsOfUseFromSettings() throws Exception {
        Activity landing = AppDriver.signIn();
        AppDriver.click(landing, R.id.layout_setting);
        Activity settings = AppDriver.awaitStarted(5000);
        AppDriver.click(settings, R.id.terms_of_use);
        Activity web = AppDriver.follow(0);
        assertEquals(TermsOfUseActivity.class, web.getClass());
        assertEquals("http://www.dvr-vendor.example/legal/terms", page(web, "Terms of use"));
    }

    @Test
    public void fullSystemInfo() {
        AppDriver.launchToSignIn();
        Intent intent = new Intent(AppDriver.app(), FullSystemInfoActivity.class);
        intent.putExtra("sysInfoUrl", "http://127.0.0.5:49152/sysinfo");
        Activity web = AppDriver.start(intent);
        assertEquals("http://127.0.0.5:49152/sysinfo", page(web, "Full system information"));
    }

    @Test
    public void deviceRegistration() throws Exception {
        AppDriver.signIn();
        Activity web = AppDriver.start(new Intent(AppDriver.app(), DeviceRegistrationActivity.class));
        assertEquals(AppGlobals.getGlobalManager().getAccountState().getSessionId(), page(web, "Device registration"));
    }
}

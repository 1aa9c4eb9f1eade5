/*
 * Walks the app under Robolectric from the home screen through Settings and device selection to
 * the streaming box's information page, checking each activity's class as it starts. The box is
 * the one kept by the BoxOnLan field, and its recorded state is how the test confirms that the
 * restart and service-call buttons reached it. Every step waits with its own timeout, and the
 * field is stopped after each test.
 */
package com.jaltetec.android.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.view.home.HomeActivity;
import com.jaltetec.android.view.more.PhoneStreamDeviceSelectionActivity;
import com.jaltetec.android.view.more.SettingActivity;
import com.jaltetec.android.view.more.SystemInfoActivity;
import com.torvatro.android.view.setup.FullSystemInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The streaming box's system information, from Settings' "system info" row (US retail turns local
 * playback on, which shows the streaming rows), read from the box, with its restart and service
 * call, and the box's full system information page.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemInfoTest {
    private final BoxOnLan lan = new BoxOnLan();

    /**
     * JUnit runs this after every test, passed or failed, so the box is stopped even when an
     * assert throws.
     */
    @After
    public void stop() throws Exception {
        lan.stop();
    }

    @Test
    public void showsTheBoxAndRestartsIt() throws Exception {
        Activity home = lan.openDen();
        AppDriver.await(() -> !HomeActivity.isBusy((HomeActivity) home), 3000);
        AppDriver.tapMenuRow(home, R.id.layout_setting);
        Activity settings = AppDriver.awaitStarted(5000);
        assertEquals(SettingActivity.class, settings.getClass());
        assertTrue(settings.findViewById(R.id.system_info_settings).isShown());
        AppDriver.click(settings, R.id.system_info_settings);
        Activity select = AppDriver.awaitStarted(5000);
        assertEquals(PhoneStreamDeviceSelectionActivity.class, select.getClass());
        // assertNotNull comes before the class check so that a missing activity fails as an
        // assertion rather than as a NullPointerException on getClass.
        Activity info = BoxOnLan.awaitStartedRealTime(40000);
        assertNotNull(info);
        assertEquals(SystemInfoActivity.class, info.getClass());
        // The field reads below run only once this field is no longer empty, so they assume the
        // other fields are filled by then.
        AppDriver.await(() -> !text(info, R.id.mobile_devices_tv).isEmpty(), 6000);
        assertEquals("a94000190000005", text(info, R.id.tsn_tv));
        assertEquals("Streaming Box", text(info, R.id.name_tv));
        assertEquals("Ready", text(info, R.id.status_tv));
        assertEquals("20.3.6-01-6-a94", text(info, R.id.sw_version_tv));
        assertEquals("00:11:d9:00:00:05", text(info, R.id.mac_add_tv));
        assertEquals("0 of 4 devices", text(info, R.id.mobile_devices_tv));

        AppDriver.click(info, R.id.restart_streaming_device_btn);
        AppDriver.click(info, R.id.make_service_call_btn);
        // Only the service call count is polled; the restart, tapped first, is read without its
        // own wait, and each count must be exactly 1, so a repeated request also fails.
        AppDriver.await(() -> lan.box.getState().path("serviceCalls").asInt() != 0, 6000);
        assertEquals(1, lan.box.getState().path("restarts").asInt());
        assertEquals(1, lan.box.getState().path("serviceCalls").asInt());

        AppDriver.click(info, R.id.full_sys_info_row);
        Activity full = AppDriver.awaitStarted(3000);
        assertEquals(FullSystemInfoActivity.class, full.getClass());
        assertEquals("Full system information", ((TextView) full.findViewById(R.id.textViewHeader)).getText().toString());
        assertEquals("http://127.0.0.5:49152/sysinfo", Shadows.shadowOf((WebView) full.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if the
     * activity has no view with that id.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

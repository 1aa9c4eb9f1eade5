/*
 * Drives the app from the Den's home screen through Settings to the broadband test, against a
 * streaming box that BoxOnLan stands in for on the home network. It then checks both the test
 * screen's texts and the box's own count of playlist requests. Each test instance gets its own
 * lan, which stop() shuts down after the test.
 */
package com.jaltetec.android.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.stream.BoxOnLan;
import com.jaltetec.android.view.home.HomeActivity;
import com.jaltetec.android.view.more.PhoneStreamDeviceSelectionActivity;
import com.torvatro.android.media.BroadbandTestActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The bandwidth test of the box on the home network, from Settings' broadband-test row (shown with
 * the streaming rows, which US retail's local playback turns on).
 */
@RunWith(RobolectricTestRunner.class)
public class BandwidthTestTest {
    private final BoxOnLan lan = new BoxOnLan();

    @After
    public void stop() throws Exception {
        lan.stop();
    }

    @Test
    public void playsTheBoxBandwidthPlaylist() throws Exception {
        Activity home = lan.openDen();
        // The menu row is tapped only once the home screen reports it is no longer busy, waiting
        // up to 3000 ms for that.
        AppDriver.await(() -> !HomeActivity.isBusy((HomeActivity) home), 3000);
        AppDriver.tapMenuRow(home, R.id.layout_setting);
        Activity settings = AppDriver.awaitStarted(5000);
        assertTrue(settings.findViewById(R.id.broadband_tester).isShown());
        AppDriver.click(settings, R.id.broadband_tester);
        Activity select = AppDriver.awaitStarted(3000);
        assertEquals(PhoneStreamDeviceSelectionActivity.class, select.getClass());
        // Waits up to 40000 ms for the screen that follows the device selection; the test screen
        // comes from the player library's package.
        Activity test = BoxOnLan.awaitStartedRealTime(40000);
        assertNotNull(test);
        assertEquals(BroadbandTestActivity.class, test.getClass());
        // Polls in 100 ms steps, at most 50 times (about 5 s), until the box has counted two
        // bandwidth tests; the loop only waits, and the final assertion catches a count that never
        // reaches 2.
        for (int i = 0; i < 50 && lan.box.getState().path("bandwidthTests").asInt() < 2; i++) {
            BoxOnLan.awaitStartedRealTime(100);
        }
        // The whole list of screen texts is used as each failure message, so a missing line shows
        // what was on screen instead.
        java.util.List<String> texts = AppDriver.texts(test);
        assertTrue(texts.toString(), texts.contains("TSN: a94000190000005"));
        assertTrue(texts.toString(), texts.contains("Device name: Streaming Box"));
        assertTrue(texts.toString(), texts.contains("IP address: 127.0.0.5"));
        // The playlist was asked for by the app and by the player.
        assertEquals(2, lan.box.getState().path("bandwidthTests").asInt());
    }
}

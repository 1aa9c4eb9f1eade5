/*
 * Checks the keep-alive ping sent while a DVR away from home is in use. The main looper's clock is
 * moved forward, and settle lets the service thread answer and the app handle the reply. Pings are
 * counted in the standIn() service's received list. When the service is stopped, the unanswered
 * ping leads to ReconnectDialogActivity, which signs in again and then finishes.
 */
package com.jaltetec.android.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jaltetec.android.AppDriver;
import com.jaltetec.android.view.guide.GuideActivity;
import com.torvatro.android.view.ReconnectDialogActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import standin.MindStandIn;

/** The keep-alive ping while a DVR away from home is in use, and the reconnect when it fails. */
@RunWith(RobolectricTestRunner.class)
public class KeepAliveTest {
    @After
    public void stopStandIn() throws Exception {
        AppDriver.stopStandIn();
    }

    /**
     * Counts "ping" entries among every request type the service has received.
     */
    private static int pings(MindStandIn service) {
        return Collections.frequency(service.getReceived(), "ping");
    }

    /** Waits for the stand-in's reply, then lets the app handle it. */
    private static void settle() throws InterruptedException {
        // One real second lets the service answer on its own thread; idling the main looper then
        // runs what the reply posted.
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pingsTheServiceEveryEightySeconds() throws Exception {
        Activity guide = AppDriver.signIn();
        assertEquals(GuideActivity.class, guide.getClass());
        settle();
        // Sign-in may already have pinged, so counts are measured against this baseline.
        int before = pings(AppDriver.standIn());

        // At 80 s one ping goes out; 79 s more (159 in all) sends none; 1 s more (160 in all)
        // sends the second.
        ShadowLooper.idleMainLooper(80, TimeUnit.SECONDS);
        settle();
        assertEquals(before + 1, pings(AppDriver.standIn()));
        ShadowLooper.idleMainLooper(79, TimeUnit.SECONDS);
        settle();
        assertEquals(before + 1, pings(AppDriver.standIn()));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        settle();
        assertEquals(before + 2, pings(AppDriver.standIn()));
        // While pings are answered, no reconnect screen starts.
        assertNull(AppDriver.awaitStarted(100));
    }

    @Test
    public void unansweredPingOpensReconnectWhichSignsInAgain() throws Exception {
        AppDriver.signIn();
        settle();
        // The service is stopped before the next ping goes out, so that ping is left unanswered.
        AppDriver.stopStandIn();

        ShadowLooper.idleMainLooper(80, TimeUnit.SECONDS);
        settle();
        // 24 more seconds after the ping let the unanswered ping lead to the reconnect screen.
        ShadowLooper.idleMainLooper(24, TimeUnit.SECONDS);
        // Fetched after the stop; the first request it receives is the reconnect's sign-in, read
        // below.
        MindStandIn service = AppDriver.standIn();
        Activity reconnect = AppDriver.awaitStarted(1000);
        assertNotNull(reconnect);
        assertEquals(ReconnectDialogActivity.class, reconnect.getClass());

        // Each pass advances the clock 100 ms and sleeps 100 ms real time; up to 100 passes, until
        // the reconnect finishes.
        for (int i = 0; i < 100 && !reconnect.isFinishing(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertTrue(reconnect.isFinishing());
        assertEquals("viewer@example.com", service.getRequests().get(0).path("credential").path("username").asText());
        // Reconnecting must leave streaming entitlement on.
        assertTrue("the reconnect turned streaming off", unnamed.ApplicationPreferences.isStreamingEntitled());
    }
}

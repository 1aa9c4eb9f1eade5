/*
 * Test fixture, not a test class, that sets up a LanDvr and a StreamBox beside AppDriver's
 * service, signs in and picks the DVR as a user would. open waits until the app's stored device
 * list names both the DVR's and the box's numbers before it picks. It then waits for the LAN scan
 * to end. awaitStartedRealTime runs the main looper in step with the wall clock. stop shuts
 * everything down and copes with parts that were never created.
 */
package com.jaltetec.android.stream;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.jaltetec.android.AppDriver;

import java.io.File;

import standin.LanDvr;
import standin.StreamBox;
import unnamed.PreferenceStore;

/**
 * A home network with a DVR and the streaming box that serves it: family@example.com's Den, or
 * owner@example.com's Study (a series that streams only through a box). Signs in and picks the DVR
 * found on the network, as the user does.
 */
public class BoxOnLan {
    public LanDvr dvr;
    public StreamBox box;

    /** Den: the app lands on Home. */
    public Activity openDen() throws Exception {
        return open("family@example.com", "secret2", "tsn:746000190000003", "Den");
    }

    /** Study: the app lands on the Guide. */
    public Activity openStudy() throws Exception {
        return open("owner@example.com", "secret4", "tsn:648000190000006", "Study");
    }

    private Activity open(String user, String password, String tsn, String name) throws Exception {
        // The DVR and the box both load the key file named by the standin.keystore system
        // property; without that property new File throws a NullPointerException.
        File key = new File(System.getProperty("standin.keystore"));
        dvr = new LanDvr(AppDriver.standIn(), tsn, key, "standin");
        box = new StreamBox(AppDriver.standIn(), "tsn:a94000190000005", key, "standin");
        Activity select = AppDriver.signIn(user, password);
        // Drops the "tsn:" prefix, since the stored device list is searched for the bare number.
        String number = tsn.substring(4);
        // Up to 300 rounds of 200 ms, about a minute, until both numbers are in the stored list.
        for (int i = 0; i < 300 && !(PreferenceStore.getString(select, "deviceList", "").contains(number)
                && PreferenceStore.getString(select, "deviceList", "").contains("a94000190000005")); i++) {
            Thread.sleep(200);
        }
        Activity landing = AppDriver.pickDvr(select, name);
        assertNotNull(landing);
        awaitScanEnd();
        return landing;
    }

    /**
     * Waits (up to a minute, as a loaded machine may need) until the app's LAN scan of the sign-in
     * has ended (its window is 14 s), as a user reaching the streaming screens would: a screen that
     * scans again while one runs gets no new scan.
     */
    private static void awaitScanEnd() throws Exception {
        // BgManager's scanning flag is private, so it is read through reflection.
        java.lang.reflect.Field scanning = unnamed.BgManager.class.getDeclaredField("scanning");
        scanning.setAccessible(true);
        for (int i = 0; i < 300 && scanning.getBoolean(unnamed.BgManager.getInstance()); i++) {
            awaitStartedRealTime(200);
        }
    }

    /**
     * Like AppDriver.awaitStarted, but the app's clock runs no faster than real time, so that its
     * discovery timers leave the box the real time it needs to answer.
     */
    public static Activity awaitStartedRealTime(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Runs 100 ms of looper time and then sleeps 100 ms of real time, so the app's clock
            // never gets ahead of the wall clock.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            android.content.Intent next = org.robolectric.Shadows.shadowOf(AppDriver.app()).getNextStartedActivity();
            if (next != null) {
                return AppDriver.start(next);
            }
            Thread.sleep(100);
        }
        // Returns null when no activity started within the time given.
        return null;
    }

    public void stop() throws Exception {
        // The null checks cover a fixture that never opened, or a test that has already stopped
        // the box and cleared it.
        if (box != null) {
            box.stop();
        }
        if (dvr != null) {
            dvr.stop();
        }
        AppDriver.stopStandIn();
    }
}

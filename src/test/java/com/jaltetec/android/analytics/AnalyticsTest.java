package com.jaltetec.android.analytics;

import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.jaltetec.android.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Analytics: the screens the user passes through are queued by the app's own reporter and sent
 * with logDataWrite once a DVR is chosen; the stand-in keeps them with that DVR.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    @After
    public void tearDown() throws Exception {
        AppDriver.stopStandIn();
    }

    @Test
    public void screensSeenReachTheDvrLog() throws Exception {
        AppDriver.signIn();
        List<String> events = new ArrayList<String>();
        for (JsonNode dvr : AppDriver.standIn().getData().path("dvrs")) {
            for (JsonNode entry : dvr.path("logData")) {
                // Only the first eventName of each entry is read, and path never throws on a
                // missing field, so a malformed entry just adds a string that matches neither
                // expected event.
                events.add(dvr.path("tsn").asText() + " " + entry.path("data").path("eventName").path(0).asText());
            }
        }
        assertTrue(events.toString(), events.contains("tsn:746000190000001 android_login"));
        assertTrue(events.toString(), events.contains("tsn:746000190000001 android_dvrSelection"));
    }
}

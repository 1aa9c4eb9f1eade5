package com.jaltetec.android.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.guide.GuideTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/**
 * Home's background requests run in the app's service: when the TV is retuned, the service's
 * what's-on reply brings Home to the new program; a tuner conflict the DVR reports is put to the
 * user.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundServiceTest {
    /**
     * Holds den, the LanDvr that openHome starts; this class reads that service's requests through
     * it.
     */
    private final HomeTest home = new HomeTest();

    @After
    public void stop() throws Exception {
        home.stopStandIns();
    }

    @Test
    public void retunedTvShowsOnHome() throws Exception {
        Activity screen = HomeTest.openHome(home);
        AppDriver.awaitText(screen, "Harbor Lights", 2000);
        assertEquals("Harbor Lights", ((TextView) screen.findViewById(R.id.info_title)).getText().toString());

        // someone switches the Den's TV to Orbit Patrol
        ObjectNode now = null;
        for (com.fasterxml.jackson.databind.JsonNode dvr : AppDriver.standIn().getData().path("dvrs")) {
            if (dvr.path("name").asText().equals("Den")) {
                now = (ObjectNode) dvr.path("whatsOn").get(0);
            }
        }
        // These are the ids HomeTest.upcomingListsTheNextAiring uses for Orbit Patrol. The change
        // comes after Home already shows Harbor Lights, so only a later request can bring the new
        // title.
        now.put("contentId", "tivo:ct.w6.1").put("collectionId", "tivo:cl.w6.1").put("offerId", "tivo:of.w6.1");

        // Starting the queued services is what makes the app ask again.
        AppDriver.runStartedServices();
        AppDriver.awaitText(screen, "Orbit Patrol", 5000);

        // The Den's LanDvr must also have received the tunerConflictEventRegister request.
        assertTrue(home.den.getService().getReceived().toString(),
                home.den.getService().getReceived().contains("tunerConflictEventRegister"));
        assertEquals("Orbit Patrol", ((TextView) screen.findViewById(R.id.info_title)).getText().toString());
    }

    @Test
    public void tunerConflictPromptStopsTheRecording() throws Exception {
        // The Den records Orbit Patrol on one tuner, and someone wants to change the channel on the other
        ObjectNode den = null;
        // The Den is found and changed before openHome, so the app meets the conflict from its
        // first requests.
        for (com.fasterxml.jackson.databind.JsonNode dvr : AppDriver.standIn().getData().path("dvrs")) {
            if (dvr.path("name").asText().equals("Den")) {
                den = (ObjectNode) dvr;
            }
        }
        ObjectMapper json = new ObjectMapper();
        // Replaces the Den's recordings with a single in-progress Orbit Patrol recording, id
        // tivo:rc.den.1.
        den.set("recording", json.readTree("[{\"type\":\"recording\",\"recordingId\":\"tivo:rc.den.1\",\"title\":\"Orbit Patrol\",\"state\":\"inProgress\"}]"));
        // One conflict, tivo:cf.1, with two tuner tasks: tuner 0 wants to change to channel 101
        // (News One, NEWS1), and tuner 1 is recording tivo:rc.den.1, the recording set just above.
        den.set("tunerConflict", json.readTree("[{\"conflictIdentifier\":\"tivo:cf.1\",\"tunerTask\":["
                + "{\"type\":\"tunerTask\",\"taskType\":\"changeChannel\",\"tunerIndexId\":0,\"channel\":{\"type\":\"channel\",\"name\":\"News One\",\"channelNumber\":\"101\",\"callSign\":\"NEWS1\"}},"
                + "{\"type\":\"tunerTask\",\"taskType\":\"recording\",\"tunerIndexId\":1,\"recording\":{\"type\":\"recording\",\"recordingId\":\"tivo:rc.den.1\",\"title\":\"Orbit Patrol\"}}]}]"));

        Activity screen = HomeTest.openHome(home);
        AppDriver.awaitText(screen, "Harbor Lights", 2000);
        AppDriver.runStartedServices();
        AppDriver.await(() -> ShadowDialog.getLatestDialog() != null
                && AppDriver.textsOf(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Currently recording"), 5000);

        Dialog prompt = ShadowDialog.getLatestDialog();
        List<String> texts = AppDriver.textsOf(prompt.getWindow().getDecorView());
        // The expected message combines the recording's title with the channel's name, number and
        // call sign: "Orbit Patrol" and "News One 101 NEWS1".
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Currently recording",
                "Orbit Patrol is currently being recorded on News One 101 NEWS1.", "Change the channel", "Do not change the channel")));
        prompt.findViewById(R.id.button_alert_top).performClick();
        AppDriver.await(() -> GuideTest.dvrNamed("Den").path("tunerConflict").size() == 0, 3000);

        ObjectNode resolve = null;
        // Keeps the last tunerConflictResolve request the LanDvr's service received.
        for (ObjectNode request : home.den.getService().getRequests()) {
            if (request.path("type").asText().equals("tunerConflictResolve")) {
                resolve = request;
            }
        }
        assertNotNull(home.den.getService().getReceived().toString(), resolve);
        // The resolve request must name the conflict from the seeded data.
        assertEquals("tivo:cf.1", resolve.path("conflictIdentifier").asText());
        // Read from the same node seeded above, the recording's state must now be "complete".
        assertEquals("complete", den.path("recording").get(0).path("state").asText());
        assertEquals(0, den.path("tunerConflict").size());
    }
}

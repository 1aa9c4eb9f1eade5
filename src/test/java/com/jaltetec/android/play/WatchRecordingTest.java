package com.jaltetec.android.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.stream.BoxOnLan;
import com.jaltetec.android.view.info.ExploreActivity;
import com.torvatro.android.media.VideoPlayerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A recording of the Study played on the phone through the streaming box, up to the player, whose
 * licence file is absent: the player reports a licence failure and the app answers it. US retail
 * turns local playback on, which offers watching on the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchRecordingTest {
    private final BoxOnLan lan = new BoxOnLan();

    @After
    public void stop() throws Exception {
        lan.stop();
    }

    /**
     * The Study records the film Night Sky on NEWS1 now. On the home network a Series 3 has no My
     * Shows, Info or To Do (the app answers them with its "Premiere" dialog): the recording is opened
     * from the Guide's row, whose Explore offers Watch on phone for a film being recorded.
     */
    private static void recordingNightSkyNow() throws Exception {
        ObjectNode data = (ObjectNode) AppDriver.standIn().getData();
        // Start times are written as UTC wall-clock text; without the zone set, the formatter
        // would use the JVM's default zone and shift the airing.
        java.text.SimpleDateFormat utc = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        utc.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        // Starting ten minutes ago (600000 ms) with a duration of 3600 s puts both the recording
        // and the airing in progress now, with fifty minutes left.
        String start = utc.format(new java.util.Date(System.currentTimeMillis() - 600000L));
        JsonNode channel = null;
        // Only the DVR named Study is changed. Its first recording becomes the film in progress,
        // and putArray replaces its channel list with that recording's channel alone.
        for (JsonNode dvr : data.path("dvrs")) {
            if (dvr.path("name").asText().equals("Study")) {
                ObjectNode night = (ObjectNode) dvr.path("recording").get(0);
                channel = night.path("channel");
                ((ObjectNode) dvr).putArray("channel").add(channel);
                night.put("state", "inProgress").put("startTime", start).put("duration", 3600).put("collectionType", "movie");
            }
        }
        // The collection, content and offer entries all share these id, title and type fields, so
        // they refer to the same film.
        String film = "\"contentId\":\"tivo:ct.8601\",\"collectionId\":\"tivo:cl.8601\",\"title\":\"Night Sky\",\"collectionType\":\"movie\"";
        // The offer repeats the recording's start, duration and channel, so the airing lines up
        // with the recording.
        String offer = "{\"type\":\"offer\",\"offerId\":\"tivo:of.8601\"," + film + ",\"startTime\":\"" + start
                + "\",\"duration\":3600,\"channel\":" + channel + "}";
        ObjectMapper json = new ObjectMapper();
        // Collection and content both name this offer as the example of their group of airings.
        String airing = ",\"broadcastOfferGroupForContentId\":[{\"type\":\"offerGroup\",\"example\":" + offer + "}]";
        data.withArray("collection").add(json.readTree("{\"type\":\"collection\"," + film + airing + "}"));
        data.withArray("content").add(json.readTree("{\"type\":\"content\"," + film + airing + ",\"description\":\"Comets cross the night sky.\"}"));
        data.withArray("offer").add(json.readTree(offer));
    }

    @Test
    public void recordingPlaysUpToTheLicenceFailure() throws Exception {
        recordingNightSkyNow();
        Activity guide = lan.openStudy();
        // The box was set up for streaming earlier.
        unnamed.ApplicationPreferences.setSelectedStreamingDevice("a94000190000005");
        ListView rows = (ListView) guide.findViewById(R.id.guide_listview);
        // Waits until the Guide list has laid out a first row that shows the film.
        AppDriver.await(() -> rows.getChildCount() > 0 && AppDriver.textsOf(rows.getChildAt(0)).contains("Night Sky"), 3000);
        assertTrue(AppDriver.texts(guide).toString(), AppDriver.textsOf(rows.getChildAt(0)).contains("Night Sky"));
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Activity explore = AppDriver.awaitStarted(3000);
        assertEquals(ExploreActivity.class, explore.getClass());
        // The Watch Now entry appears in Explore's menu only after loading, so it is awaited
        // before the popup is opened.
        AppDriver.await(() -> AppDriver.shownButtonWithText(explore.findViewById(R.id.grid_menu_explore), explore.getString(R.string.WATCH_NOW)) != null, 3000);
        android.view.View popup = AppDriver.exploreWatchNowPopup(explore);
        // The entry is found by the same text the app builds for it with getWatchOnDeviceText, so
        // the test follows that label.
        AppDriver.textViewWithText(popup, unnamed.ProgramUtils.getWatchOnDeviceText(explore)).performClick();
        Activity player = AppDriver.awaitStarted(5000);
        assertNotNull(player);
        assertEquals(VideoPlayerActivity.class, player.getClass());
        // Session through the box: the white-box key over HTTPS, a session for the Study's
        // recording, its playlist fetched by the player.
        String problemTitle = player.getString(R.string.PROBLEM_STREAMING_TITLE);
        // Polls up to 100 times in 100 ms steps (about 10 s) until the latest dialog carries the
        // streaming problem title.
        for (int i = 0; i < 100 && !AppDriver.textsOf(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(problemTitle); i++) {
            BoxOnLan.awaitStartedRealTime(100);
        }
        java.util.List<String> asked = lan.box.getReceived();
        // The session request is matched by prefix only, because its uuid varies; the acquire and
        // playlist paths are matched whole.
        assertTrue(asked.toString(), asked.toString().contains("/session-streaming/session.dakt?uuid="));
        assertTrue(asked.toString(), asked.contains("/sysinfo/control?config=session&action=acquire&tsn=648000190000006&fsid=tivo%3Arc.8601&connectiontype=local&keyver=v2&ifver=1"));
        assertTrue(asked.toString(), asked.contains("/session-streaming/ctx1.m3u8"));
        // The player holds no valid licence (voVidDec.dat is absent) and reports
        // VO_OSMP_CB_LICENSE_FAIL: for a recording in progress the app shows its streaming problem,
        // offering to delete it or keep recording; keeping it closes the player.
        android.view.View problem = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppDriver.textsOf(problem).toString(), AppDriver.textsOf(problem).contains(problemTitle));
        // Choosing to continue recording is the answer that finishes the player.
        AppDriver.textViewWithText(problem, player.getString(R.string.CONTINUE_RECORD_AND_WATCH_BUTTON)).performClick();
        assertTrue(player.isFinishing());
        // Lets the finishing player run its teardown before the box's session count is polled.
        AppDriver.settle(player);
        // Polls up to 50 times (about 5 s) for the box to drop every session; if one remains, the
        // assertion prints the box's request log.
        for (int i = 0; i < 50 && lan.box.getState().path("sessions").size() > 0; i++) {
            BoxOnLan.awaitStartedRealTime(100);
        }
        assertEquals(lan.box.getReceived().toString(), 0, lan.box.getState().path("sessions").size());
    }
}

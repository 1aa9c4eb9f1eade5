/*
 * Tests the info screen of an airing, reached through Explore and Upcoming with
 * upcomingAiringInfo. The screen is checked for its texts, channel line, menu buttons, the dialogs
 * they open and the Season Pass flow. Some tests change a recording's state in the served data
 * before sign-in. The Info menu must then show the status line and buttons that match that state,
 * and change them once the recording is stopped.
 */
package com.jaltetec.android.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.view.NotificationActivity;
import com.jaltetec.android.view.browse.SeasonPassOptionActivity;
import com.jaltetec.android.view.info.ExploreActivity;
import com.jaltetec.android.view.info.InfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import unnamed.CustomAlertDialog;

/**
 * The info screen of an upcoming airing of a series: its channel and time, Record and Explore, a
 * new Season Pass; an airing that the DVR will record offers Do not record, one it is recording
 * Stop recording, and neither offers Record until it is stopped.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {
    /**
     * Stops the served data after each test.
     */
    @After
    public void tearDown() throws Exception {
        AppDriver.stopStandIn();
    }

    @Test
    public void infoShowsTheEpisode() throws Exception {
        // Opens the first upcoming airing of the series.
        Activity info = upcomingAiringInfo("tivo:cl.w6.1");
        List<String> texts = AppDriver.texts(info);
        assertTrue(texts.toString(), texts.contains("Orbit Patrol"));
        assertTrue(texts.toString(), texts.contains("\"First Light\""));
        assertTrue(texts.toString(), texts.contains("The crew launches from the station at dawn."));
        // channel_info must begin with the channel number and call sign and end with the start
        // time. The text in between is not checked.
        String channel = ((TextView) info.findViewById(R.id.channel_info)).getText().toString();
        assertTrue(channel, channel.startsWith("101 NEWS1") && channel.endsWith("8:00PM"));
        // an upcoming airing can be recorded, its series explored
        AppDriver.tap(AppDriver.shownButtonWithText(info.findViewById(R.id.grid_menu), info.getString(R.string.RECORD)));
        // Record opens a dialog. It is dismissed so the Explore button can be tapped next.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        AppDriver.tap(AppDriver.shownButtonWithText(info.findViewById(R.id.grid_menu), info.getString(R.string.EXPLORE)));
        // Explore must start within 3000 ms.
        assertEquals(ExploreActivity.class, AppDriver.awaitStarted(3000).getClass());
    }

    /** Season pass on a show without one: the options and confirmation of a new pass, and the DVR holds it. */
    @Test
    public void seasonPassForAShowWithoutOne() throws Exception {
        Activity info = upcomingAiringInfo("tivo:cl.w6.1");
        // Season Pass in the Info menu starts the options screen.
        AppDriver.tap(AppDriver.shownButtonWithText(info.findViewById(R.id.grid_menu), info.getString(R.string.SEASON_PASS)));
        Activity options = AppDriver.awaitStarted(3000);
        assertEquals(SeasonPassOptionActivity.class, options.getClass());
        // Waits up to 5000 ms for the channel to show, which means the options have loaded.
        AppDriver.awaitText(options, "101 NEWS1", 5000);
        // For a new pass, the cancel button reads as the do-not-record text.
        assertEquals(options.getString(R.string.DO_NOT_RECORD_THIS_SP), ((TextView) options.findViewById(R.id.seasonpass_option_cancel)).getText().toString());
        // Confirms the options, which opens the confirmation screen.
        AppDriver.click(options, R.id.seasonpass_option_ok);
        Activity confirm = AppDriver.awaitStarted(5000);
        assertEquals(NotificationActivity.class, confirm.getClass());
        AppDriver.awaitText(confirm, confirm.getString(R.string.SEASON_PASS_CONFIRM), 3000);
        List<String> texts = AppDriver.texts(confirm);
        assertTrue(texts.toString(), texts.contains(confirm.getString(R.string.SEASON_PASS_CONFIRM)));
        // The text for changing a pass must not show, since the series had none.
        assertFalse(texts.toString(), texts.contains(confirm.getString(R.string.SEASON_PASS_MODIFY)));
        // ORs over every subscription of the first DVR, so held is true if any of them names the
        // series' collection id. An empty list leaves it false.
        boolean held = false;
        for (JsonNode subscription : AppDriver.standIn().getData().path("dvrs").get(0).path("subscription")) {
            held |= subscription.path("idSetSource").path("collectionId").asText().equals("tivo:cl.w6.1");
        }
        assertTrue("the DVR holds no Season Pass of the series", held);
    }

    @Test
    public void scheduledAiringOffersDoNotRecord() throws Exception {
        // the Living Room will record Garden Hour's airing
        Activity info = upcomingAiringInfo("tivo:cl.7301");
        // The status text must be on screen, not only set on a hidden view.
        TextView status = (TextView) info.findViewById(R.id.record_status_text);
        assertTrue(status.isShown());
        assertEquals(info.getString(R.string.SHOW_WILL_BE_RECORDED), status.getText().toString());
        // a Record popup would have nothing to offer
        assertNull(AppDriver.shownButtonWithText(info.findViewById(R.id.grid_menu), info.getString(R.string.RECORD)));
        // Do not record must be shown, and its dialog asks whether to cancel the recording.
        AppDriver.tap(AppDriver.shownButtonWithText(info.findViewById(R.id.grid_menu), info.getString(R.string.DO_NOT_RECORD)));
        List<String> dialog = AppDriver.textsOf(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(dialog.toString(), dialog.contains(info.getString(R.string.DO_YOU_WANT_TO_CANCEL_THIS_RECORDING)));
    }

    @Test
    public void recordingAiringOffersStopRecording() throws Exception {
        // the Living Room is recording Garden Hour's airing
        for (JsonNode recording : AppDriver.standIn().getData().path("dvrs").get(0).path("recording")) {
            // Only the matching recording of the first DVR is set to inProgress, before sign-in.
            if (recording.path("recordingId").asText().equals("tivo:rc.7301")) {
                ((ObjectNode) recording).put("state", "inProgress");
            }
        }
        Activity info = upcomingAiringInfo("tivo:cl.7301");
        // The status line shows the text for a show that is currently recording.
        assertEquals(info.getString(R.string.CURRENTLY_RECORDING_SHOW), ((TextView) info.findViewById(R.id.record_status_text)).getText().toString());
        // Record stays hidden while the show is recording.
        assertNull(AppDriver.shownButtonWithText(info.findViewById(R.id.grid_menu), info.getString(R.string.RECORD)));
        AppDriver.tap(AppDriver.shownButtonWithText(info.findViewById(R.id.grid_menu), info.getString(R.string.STOP_RECORDING)));
        List<String> dialog = AppDriver.textsOf(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The dialog asks whether to stop the recording.
        assertTrue(dialog.toString(), dialog.contains(info.getString(R.string.DO_YOU_WANT_TO_STOP_RECORDING_THIS_SHOW)));
        // stopped, Info's buttons show what they now do
        AppDriver.tap(((CustomAlertDialog) ShadowDialog.getLatestDialog()).getLeftButton());
        // The grid is looked up once and read again after the stop.
        View grid = info.findViewById(R.id.grid_menu);
        // Asserts the boolean from await, so the test fails if Stop recording still shows after
        // 5000 ms.
        assertTrue(AppDriver.await(() -> AppDriver.shownButtonWithText(grid, info.getString(R.string.STOP_RECORDING)) == null, 5000));
        // Once the recording is stopped, Record shows again.
        assertNotNull(AppDriver.shownButtonWithText(grid, info.getString(R.string.RECORD)));
    }

    /** Explore of the collection, its Upcoming, then the first airing. */
    private static Activity upcomingAiringInfo(String collectionId) throws Exception {
        // Opens Explore of the collection, taps Upcoming in its menu and waits for the list.
        Activity explore = AppDriver.exploreAfterSignIn(collectionId);
        AppDriver.tap(AppDriver.shownButtonWithText(explore.findViewById(R.id.grid_menu_explore), explore.getString(R.string.UPCOMING)));
        Activity upcoming = AppDriver.awaitStarted(3000);
        AppDriver.awaitStarted(2000);
        ListView airings = (ListView) upcoming.findViewById(R.id.listview_upcoming);
        // Clicks the first laid-out airing, at position and id 0.
        airings.performItemClick(airings.getChildAt(0), 0, 0);
        Activity info = AppDriver.awaitStarted(3000);
        // The click must open InfoActivity, which callers then read.
        assertEquals(InfoActivity.class, info.getClass());
        AppDriver.awaitStarted(3000);
        return info;
    }
}

package com.jaltetec.android.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.view.NotificationActivity;
import com.jaltetec.android.view.browse.RecordOptionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Records one episode from Explore: Record, then "Record episode" in the popup, a quality and a
 * later stop on the record options (their popups, opened again, mark the chosen ones) and OK; the
 * confirmation shows the airing and the DVR holds the scheduled recording with that quality and
 * padding.
 * With both tuners taken, the confirmation shows the show the recording cancels; a DVR off the
 * service gets the app's schedule error.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordEpisodeTest {
    @After
    public void tearDown() throws Exception {
        AppDriver.stopStandIn();
    }

    @Test
    public void recordEpisodeFromExplore() throws Exception {
        // Star Haulers on LOCAL, a channel that is not digital: in high quality, to stop ten
        // minutes later than the airing ends
        Activity confirm = recordEpisode("tivo:cl.w6.2", "Star Haulers", 2, 6);
        List<String> texts = AppDriver.texts(confirm);
        // The confirmation shows the airing's channel number and call sign as one text.
        assertTrue(texts.toString(), texts.contains("3 LOCAL"));

        JsonNode scheduled = null;
        // Scans every recording of the first DVR and keeps the last one for the offer.
        for (JsonNode recording : AppDriver.standIn().getData().path("dvrs").get(0).path("recording")) {
            if (recording.path("offerId").asText().equals("tivo:of.w6.3")) {
                scheduled = recording;
            }
        }
        assertNotNull("the DVR holds no recording of the offer", scheduled);
        assertEquals("scheduled", scheduled.path("state").asText());
        assertEquals("Star Haulers", scheduled.path("title").asText());
        JsonNode subscriptions = AppDriver.standIn().getData().path("dvrs").get(0).path("subscription");
        // The newest subscription, the array's last entry, is taken as the one this scheduling
        // added; 600 s is the ten-minute later stop chosen above.
        assertEquals(600, subscriptions.get(subscriptions.size() - 1).path("endTimePadding").asInt());
        assertEquals("high", subscriptions.get(subscriptions.size() - 1).path("recordingQuality").asText());
    }

    /**
     * Signs in, explores the series (collection id, title) as a search result opens it, taps Record,
     * then "Record episode" in the popup, the given recording quality and "stop recording" choices
     * (-1: none) and OK on the record options; returns the confirmation screen.
     */
    private static Activity recordEpisode(String collectionId, String title, int qualityChoice, int stopChoice) throws Exception {
        // Signs in and opens Explore for the given collection, the way a search result opens it.
        Activity explore = AppDriver.exploreAfterSignIn(collectionId);

        // the Record entry of the menu
        View record = AppDriver.shownButtonWithText(explore.findViewById(R.id.grid_menu_explore), explore.getString(R.string.RECORD));
        assertNotNull("no Record in the menu", record);
        record.performClick();
        // The popup is read as the latest dialog, so it must be the one the Record click just
        // opened.
        Dialog popup = ShadowDialog.getLatestDialog();
        View recordEpisode = AppDriver.shownButtonWithText(popup.getWindow().getDecorView(), explore.getString(R.string.RECORD_EPISODE));
        assertNotNull("no Record episode button in the popup", recordEpisode);
        recordEpisode.performClick();

        Activity options = AppDriver.awaitStarted(3000);
        assertEquals(RecordOptionActivity.class, options.getClass());
        assertTrue(AppDriver.texts(options).contains(title));
        // A negative choice skips that popup and leaves the option at the screen's default.
        if (qualityChoice >= 0) {
            AppDriver.click(options, R.id.rec_quality);
            ListView choices = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview_popup);
            // each choice reads as a label with a small selection mark beside it
            View first = choices.getChildAt(0);
            // Only the first row is measured: its selection mark must be narrower than the label
            // beside it.
            assertTrue(first.findViewById(R.id.image_selection).getWidth() < first.findViewById(R.id.device_name).getWidth());
            AppDriver.tapRow(choices, qualityChoice);
            // After the tap, the chosen row's adapter text must show as the field's value.
            assertEquals(choices.getAdapter().getItem(qualityChoice).toString(),
                    ((android.widget.TextView) options.findViewById(R.id.rec_quality_field_text)).getText().toString());
        }
        if (stopChoice >= 0) {
            AppDriver.click(options, R.id.rec_stop);
            ListView choices = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview_popup);
            AppDriver.tapRow(choices, stopChoice);
            assertEquals(choices.getAdapter().getItem(stopChoice).toString(),
                    ((android.widget.TextView) options.findViewById(R.id.rec_stop_field_text)).getText().toString());
        }
        // opened again, the stop popup, then the quality popup, each marks its chosen option
        for (int[] choice : new int[][] {{R.id.rec_stop, stopChoice}, {R.id.rec_quality, qualityChoice}}) {
            if (choice[1] >= 0) {
                AppDriver.click(options, choice[0]);
                ListView choices = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview_popup);
                // The child index is offset by the first visible position, because ListView
                // children cover only the rows on screen; for example, choice 6 with row 2 first
                // visible is child 4.
                View mark = choices.getChildAt(choice[1] - choices.getFirstVisiblePosition()).findViewById(R.id.image_selection);
                // The mark is recognised by the drawable resource its background was created from.
                assertEquals(R.drawable.radio_fill, Shadows.shadowOf(mark.getBackground()).getCreatedFromResId());
                AppDriver.tapRow(choices, choice[1]);
            }
        }
        AppDriver.click(options, R.id.rec_ok);

        Activity confirm = AppDriver.awaitStarted(3000);
        assertEquals(NotificationActivity.class, confirm.getClass());
        // the DVR's answer closes the loading dialog
        AppDriver.await(() -> !NotificationActivity.getProgressDialog((NotificationActivity) confirm).isShowing(), 2000);
        return confirm;
    }

    @Test
    public void recordingThatCancelsAnotherShowsTheConflict() throws Exception {
        // two shows already take both tuners while the episode airs (20:00 to 20:30)
        ArrayNode recordings = (ArrayNode) AppDriver.standIn().getData().path("dvrs").get(0).path("recording");
        recordings.add(scheduled("tivo:of.w7.1", "Night Owls", "2099-01-05 19:30:00", 3600));
        recordings.add(scheduled("tivo:of.w7.2", "Late Quiz", "2099-01-05 20:15:00", 2700));
        // No quality or stop is chosen, so only the conflict shapes the confirmation.
        Activity confirm = recordEpisode("tivo:cl.w6.1", "Orbit Patrol", -1, -1);
        List<String> texts = AppDriver.texts(confirm);
        assertTrue(texts.toString(), texts.contains(confirm.getString(R.string.RECORD_CONFLICTS)));
        assertTrue(texts.toString(), texts.contains(confirm.getString(R.string.WILL_NOT_RECORD)));
        ListView willNotRecord = (ListView) confirm.findViewById(R.id.notif_listview1);
        // Exactly one show is listed as not recording, the later one.
        assertEquals(1, willNotRecord.getAdapter().getCount());
        List<String> row = AppDriver.textsOf(willNotRecord.getAdapter().getView(0, null, willNotRecord));
        assertTrue(row.toString(), row.contains("Late Quiz"));
        // Late Quiz sits at size - 2 because the new episode's recording is appended after it.
        assertEquals("cancelled", recordings.get(recordings.size() - 2).path("state").asText());
    }

    @Test
    public void dvrOffTheServiceCannotSchedule() throws Exception {
        ((ObjectNode) AppDriver.standIn().getData().path("dvrs").get(0)).put("connected", false);
        Activity confirm = recordEpisode("tivo:cl.w6.1", "Orbit Patrol", -1, -1);
        // The error dialog's text pieces are joined before searching, since the DVR's name may sit
        // inside a longer line.
        List<String> dialog = AppDriver.textsOf(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(dialog.toString(), dialog.contains(confirm.getString(R.string.SCHEDULE_ERROR)));
        assertTrue(dialog.toString(), String.join(" ", dialog).contains("Living Room"));
        // behind the error, the confirmation shows none of its states
        assertTrue(AppDriver.texts(confirm).toString(), !AppDriver.texts(confirm).contains(confirm.getString(R.string.WILL_RECORD)));
        // No recording for the episode's offer may have been added to the DVR.
        for (JsonNode recording : AppDriver.standIn().getData().path("dvrs").get(0).path("recording")) {
            assertTrue(recording.toString(), !recording.path("offerId").asText().equals("tivo:of.w6.1"));
        }
    }

    /**
     * Builds a scheduled recording on a fixed channel 102, with its recordingId formed as a fixed
     * prefix followed by the offer id; start is a text timestamp and duration is in seconds.
     */
    private static ObjectNode scheduled(String offerId, String title, String start, int duration) {
        ObjectNode recording = new com.fasterxml.jackson.databind.ObjectMapper().createObjectNode();
        recording.put("type", "recording").put("recordingId", "tivo:rc." + offerId).put("state", "scheduled")
                .put("offerId", offerId).put("title", title).put("startTime", start).put("duration", duration);
        recording.putObject("channel").put("type", "channel").put("channelNumber", "102").put("callSign", "MOVIE").put("name", "Movie Channel");
        return recording;
    }
}

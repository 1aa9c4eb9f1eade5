package com.jaltetec.android.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.view.NotificationActivity;
import com.jaltetec.android.view.browse.SeasonPassOptionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * A Season Pass from Explore: Record, then "Get a Season Pass" in the popup, a quality and OK on
 * the Season Pass options (channel 3 offered); the DVR then holds the Season Pass in that quality.
 * A Season Pass the DVR holds is changed from Explore's Season pass entry, in place.
 */
@RunWith(RobolectricTestRunner.class)
public class SeasonPassTest {
    @After
    public void tearDown() throws Exception {
        AppDriver.stopStandIn();
    }

    @Test
    public void seasonPassFromExplore() throws Exception {
        // Star Haulers airs on LOCAL, a channel that is not digital
        Activity explore = AppDriver.exploreAfterSignIn("tivo:cl.w6.2");

        // the Record entry of the menu
        View record = AppDriver.shownButtonWithText(explore.findViewById(R.id.grid_menu_explore), explore.getString(R.string.RECORD));
        assertNotNull("no Record in the menu", record);
        record.performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        View getPass = AppDriver.shownButtonWithText(popup.getWindow().getDecorView(), explore.getString(R.string.GET_A_SEASON_PASS));
        assertNotNull("no Get a season pass button in the popup", getPass);
        getPass.performClick();

        Activity options = AppDriver.awaitStarted(3000);
        assertEquals(SeasonPassOptionActivity.class, options.getClass());
        // The channel row is filled in after the screen opens, so its text is awaited before the
        // assert.
        AppDriver.awaitText(options, "3 LOCAL", 2000);
        assertTrue(AppDriver.texts(options).contains("3 LOCAL"));
        AppDriver.click(options, R.id.seasonpass_option_quality);
        ListView choices = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview_popup);
        // Row 2 is the choice that the final assertion reads back as high quality.
        AppDriver.tapRow(choices, 2);
        assertEquals(choices.getAdapter().getItem(2).toString(),
                ((TextView) options.findViewById(R.id.seasonpass_quality_field_text)).getText().toString());
        AppDriver.click(options, R.id.seasonpass_option_ok);

        Activity confirm = AppDriver.awaitStarted(3000);
        assertEquals(NotificationActivity.class, confirm.getClass());
        // The confirmation fills in its title after the DVR answers, so that text is awaited
        // first.
        AppDriver.awaitText(confirm, "Star Haulers", 2000);
        List<String> texts = AppDriver.texts(confirm);
        assertTrue(texts.toString(), texts.contains("Star Haulers"));

        JsonNode pass = null;
        // If the series has several subscriptions, the last one is the one checked.
        for (JsonNode subscription : AppDriver.standIn().getData().path("dvrs").get(0).path("subscription")) {
            if (subscription.path("idSetSource").path("collectionId").asText().equals("tivo:cl.w6.2")) {
                pass = subscription;
            }
        }
        assertNotNull("the DVR holds no Season Pass of the series", pass);
        assertEquals("seasonPassSource", pass.path("idSetSource").path("type").asText());
        // The pass is bound to channel 3, the channel the options screen offered.
        assertEquals("3", pass.path("idSetSource").path("channel").path("channelNumber").asText());
        assertEquals("high", pass.path("recordingQuality").asText());
    }

    @Test
    public void changeTheSeasonPassTheDvrHolds() throws Exception {
        // addObject appends the seeded pass to the live subscription array before Explore loads,
        // so the app finds the series already holding a pass.
        ObjectNode held = ((ArrayNode) AppDriver.standIn().getData().path("dvrs").get(0).path("subscription")).addObject();
        held.put("type", "subscription").put("subscriptionId", "tivo:sb.w7.1").put("objectIdAndType", 7901)
                .put("title", "Orbit Patrol").put("maxRecordings", 5).put("keepBehavior", "fifo").put("showStatus", "rerunsAllowed");
        // The seeded pass is tied by collection id to the series explored below, on channel 101.
        held.putObject("idSetSource").put("type", "seasonPassSource").put("collectionId", "tivo:cl.w6.1")
                .putObject("channel").put("type", "channel").put("channelNumber", "101").put("callSign", "NEWS1").put("name", "News One");
        Activity explore = AppDriver.exploreAfterSignIn("tivo:cl.w6.1");

        View seasonPass = AppDriver.shownButtonWithText(explore.findViewById(R.id.grid_menu_explore), explore.getString(R.string.SEASON_PASS));
        assertNotNull("no Season pass in the menu", seasonPass);
        AppDriver.tap(seasonPass);
        Activity options = AppDriver.awaitStarted(3000);
        assertEquals(SeasonPassOptionActivity.class, options.getClass());
        // Waiting for the rerun label gives the held pass's settings time to load before OK is
        // pressed.
        AppDriver.awaitText(options, options.getString(R.string.NEW_RERUN), 5000);
        AppDriver.click(options, R.id.seasonpass_option_ok);

        Activity confirm = AppDriver.awaitStarted(5000);
        assertEquals(NotificationActivity.class, confirm.getClass());
        // The modify message, rather than a new-pass message, shows the app treated the pass as an
        // existing one.
        AppDriver.awaitText(confirm, confirm.getString(R.string.SEASON_PASS_MODIFY), 2000);
        List<String> texts = AppDriver.texts(confirm);
        assertTrue(texts.toString(), texts.contains(confirm.getString(R.string.SEASON_PASS_MODIFY)));

        // Exactly one pass for the series, carrying the seeded id, shows it was changed in place
        // and not added again.
        int passes = 0;
        for (JsonNode subscription : AppDriver.standIn().getData().path("dvrs").get(0).path("subscription")) {
            if (subscription.path("idSetSource").path("collectionId").asText().equals("tivo:cl.w6.1")) {
                passes++;
                assertEquals("tivo:sb.w7.1", subscription.path("subscriptionId").asText());
            }
        }
        assertEquals(1, passes);
    }
}

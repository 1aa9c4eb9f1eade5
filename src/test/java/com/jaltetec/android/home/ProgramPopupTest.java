/*
 * Tests the program popup that a long press opens, from the to-do list or from the guide at home.
 * A test picks an action in the ProgramPopup dialog, then checks what the app sent and what
 * changed in the data that AppDriver.standIn() serves. Guide tests build a HomeTest and call
 * harborLightsInTheDensGuide, which adds the offer's channel to the Den and opens the guide.
 * harborLightsRow finds the program's row, and tapPopupAction waits for the popup and clicks the
 * named action. Tests change the served JSON before they sign in, so the app reads the changed
 * data.
 */
package com.jaltetec.android.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.guide.GuideTest;
import com.jaltetec.android.view.browse.SeasonPassOptionActivity;
import com.jaltetec.android.view.guide.GuideActivity;
import com.jaltetec.android.view.more.ToDoListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

import unnamed.DateUtils;
import unnamed.ProgramPopup;

/**
 * The quick-action popup (long press): Do not record on a scheduled recording in the to-do list;
 * Watch now on a program of the guide at home, which tunes the DVR's TV; Stop recording on one
 * being recorded; Get a season pass on a series on the air.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramPopupTest {
    /**
     * Runs after every test, including one that failed an assertion, and stops the server behind
     * AppDriver.standIn().
     */
    @After
    public void stop() throws Exception {
        AppDriver.stopStandIn();
    }

    @Test
    public void doNotRecordCancelsTheRecording() throws Exception {
        // Goes from the header menu to the to-do list, the way a user would.
        Activity guide = AppDriver.signIn();
        AppDriver.click(guide, R.id.header_menu_relative);
        AppDriver.click(guide, R.id.layout_todolist);
        Activity todo = AppDriver.awaitStarted(3000);
        assertEquals(ToDoListActivity.class, todo.getClass());
        // The list may not be filled when the activity starts, so the test waits up to 3000 ms for
        // the title before it reads any rows.
        AppDriver.awaitText(todo, "The Long Voyage", 3000);
        AdapterView<?> list = (AdapterView<?>) todo.findViewById(R.id.todolist_listview);
        assertTrue(AppDriver.texts(todo).contains("The Long Voyage"));

        // Takes the first laid-out row, so the scheduled recording must come first in the served
        // data's order.
        AppDriver.longPress(list.getChildAt(0));
        tapPopupAction("Do not record");
        // The confirmation is the newest dialog, opened after the popup. Its texts must include
        // Yes, and the left button is the one that confirms.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.textsOf(confirm.getWindow().getDecorView()).toString(),
                AppDriver.textsOf(confirm.getWindow().getDecorView()).contains("Yes"));
        confirm.findViewById(R.id.button_alert_left).performClick();
        // Waits until the first recording of the first DVR reads cancelled in the served data,
        // which shows the app's update has reached the server.
        AppDriver.await(() -> AppDriver.standIn().getData().path("dvrs").get(0).path("recording").get(0).path("state").asText().equals("cancelled"), 3000);

        // Keeps the last recordingUpdate request. If the app sent several, the assertions below
        // check the final one.
        JsonNode update = null;
        for (ObjectNode request : AppDriver.standIn().getRequests()) {
            if (request.path("type").asText().equals("recordingUpdate")) {
                update = request;
            }
        }
        // The message lists every request that was received, so a failure shows what the app sent
        // instead.
        assertNotNull(AppDriver.standIn().getReceived().toString(), update);
        // recordingId arrives as an array, and its first entry must be the id of the cancelled
        // to-do item.
        assertEquals("tivo:rc.9001", update.path("recordingId").get(0).asText());
        assertEquals("cancelled", update.path("state").asText());
        assertEquals("cancelled", AppDriver.standIn().getData().path("dvrs").get(0).path("recording").get(0).path("state").asText());
    }

    @Test
    public void watchNowTunesTheTvAtHome() throws Exception {
        // stopStandIns in the finally block runs even when an assertion throws, so the HomeTest
        // servers are always stopped.
        HomeTest home = new HomeTest();
        try {
            ListView rows = harborLightsInTheDensGuide(home);
            int at = harborLightsRow(rows);
            AppDriver.longPress(rows.getChildAt(at));

            tapPopupAction("Watch now");

            assertTunedToCoast(home);
        } finally {
            home.stopStandIns();
        }
    }

    /** Harbor Lights is being recorded on the Den: its quick actions offer Stop recording, which stops it. */
    @Test
    public void stopRecordingOnAnInProgressRecording() throws Exception {
        HomeTest home = new HomeTest();
        try {
            // Adds an in-progress recording to the Den, built from a deep copy of the first offer
            // so the offer itself stays unchanged. setAll runs before the puts, so the recording's
            // type, id and state replace any that the offer had.
            ObjectNode recording = GuideTest.dvrNamed("Den").withArray("recording").addObject();
            recording.setAll((ObjectNode) AppDriver.standIn().getData().path("offer").get(0).deepCopy());
            recording.put("type", "recording").put("recordingId", "tivo:rc.9301").put("objectIdAndType", 9301).put("state", "inProgress");
            ListView rows = harborLightsInTheDensGuide(home);
            int at = harborLightsRow(rows);
            AppDriver.longPress(rows.getChildAt(at));
            // Waits for the activity that the long press may start.
            AppDriver.awaitStarted(3000);

            tapPopupAction("Stop recording");
            // Confirms with the dialog's left button, as the Do not record test does.
            ShadowDialog.getLatestDialog().findViewById(R.id.button_alert_left).performClick();
            AppDriver.awaitStarted(3000);
            // The test reads the same JSON node that it added. The server changes that node in
            // place, so complete here means the stop reached it.
            assertEquals("complete", recording.path("state").asText());
        } finally {
            home.stopStandIns();
        }
    }

    /** A recording in progress on the To Do list: its quick actions offer Stop recording, which stops it. */
    @Test
    public void stopRecordingFromTheToDoList() throws Exception {
        // Appends to the first DVR's recordings. The cast assumes that recording is already an
        // array in the data.
        ObjectNode now = ((ArrayNode) AppDriver.standIn().getData().path("dvrs").path(0).path("recording")).addObject();
        // Starts 1,800,000 ms (30 minutes) before now, written as GMT text, so the recording is
        // already under way when the list loads.
        now.put("type", "recording").put("recordingId", "tivo:rc.7399").put("objectIdAndType", 7399)
                .put("state", "inProgress").put("title", "Morning Run").put("startTime", DateUtils.formatDate(new Date(System.currentTimeMillis() - 1800000L), "yyyy-MM-dd HH:mm:ss", "GMT"))
                .put("duration", 3600).putObject("channel").put("type", "channel").put("channelNumber", "205")
                .put("callSign", "KIDS").put("name", "Kids Time");
        Activity guide = AppDriver.signIn();
        AppDriver.click(guide, R.id.header_menu_relative);
        AppDriver.click(guide, R.id.layout_todolist);
        Activity todo = AppDriver.awaitStarted(3000);
        AppDriver.awaitText(todo, "Morning Run", 3000);
        ListView list = (ListView) todo.findViewById(R.id.todolist_listview);
        // Long-presses each laid-out row that shows the title. If none matches, no popup opens and
        // tapPopupAction's assertions fail.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.textsOf(list.getChildAt(i)).contains("Morning Run")) {
                AppDriver.longPress(list.getChildAt(i));
            }
        }

        tapPopupAction("Stop recording");
        ShadowDialog.getLatestDialog().findViewById(R.id.button_alert_left).performClick();
        // Waits up to 3000 ms on the added node, which the server updates in place.
        AppDriver.await(() -> now.path("state").asText().equals("complete"), 3000);
        assertEquals("complete", now.path("state").asText());
    }

    /** Harbor Lights, a series on the air (its episode's broadcast offers) with no pass: Get a season pass. */
    @Test
    public void seriesOnTheAirOffersASeasonPass() throws Exception {
        HomeTest home = new HomeTest();
        try {
            // Gives the first offer's content a broadcast offer group whose example is that offer.
            // The contentId nodes are compared as JSON values.
            JsonNode offer = AppDriver.standIn().getData().path("offer").get(0);
            for (JsonNode content : AppDriver.standIn().getData().path("content")) {
                if (content.path("contentId").equals(offer.path("contentId"))) {
                    ((ObjectNode) content).putArray("broadcastOfferGroupForContentId").addObject().put("type", "offerGroup").set("example", offer);
                }
            }
            ListView rows = harborLightsInTheDensGuide(home);
            int at = harborLightsRow(rows);
            AppDriver.longPress(rows.getChildAt(at));
            AppDriver.awaitStarted(3000);

            // contains on a list of texts needs the whole label with its exact capitals.
            tapPopupAction("Get a Season Pass");
            Activity options = AppDriver.awaitStarted(3000);
            assertEquals(SeasonPassOptionActivity.class, options.getClass());
            AppDriver.awaitStarted(2000);
            assertTrue(AppDriver.texts(options).contains("Harbor Lights"));
        } finally {
            home.stopStandIns();
        }
    }

    /**
     * The Den receives COAST (301), where Harbor Lights is on now: signs in at home and opens the
     * guide from Home's menu; returns the guide's rows.
     */
    static ListView harborLightsInTheDensGuide(HomeTest home) throws Exception {
        // putArray replaces the Den's channel list with only the channel that the first offer airs
        // on.
        GuideTest.dvrNamed("Den").putArray("channel").add(AppDriver.standIn().getData().path("offer").get(0).path("channel"));
        // Signs in at home, then opens the guide from the header menu and waits up to 5000 ms for
        // it to start.
        Activity info = HomeTest.openHome(home);
        AppDriver.click(info, R.id.header_menu_relative);
        AppDriver.click(info, R.id.layout_guide);
        Activity guide = AppDriver.awaitStarted(5000);
        assertEquals(GuideActivity.class, guide.getClass());
        // Rows are read only after the title shows, so callers get a list that is already filled.
        AppDriver.awaitText(guide, "Harbor Lights", 3000);
        return (ListView) guide.findViewById(R.id.guide_listview);
    }

    /**
     * Returns an index among the laid-out children. It equals the adapter position only while the
     * list is scrolled to its top.
     */
    static int harborLightsRow(ListView rows) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppDriver.textsOf(rows.getChildAt(i)).contains("Harbor Lights")) {
                return i;
            }
        }
        // Throws instead of returning -1, so a caller never indexes a missing row.
        throw new AssertionError("no Harbor Lights in the guide");
    }

    /** The Den's TV shows live TV on COAST, asked by the app over the home network (waits up to 3 s). */
    static void assertTunedToCoast(HomeTest home) throws Exception {
        // Waits until the Den's data holds at least one uiNavigation entry, then checks that the
        // Den's service received uiNavigate.
        AppDriver.await(() -> GuideTest.dvrNamed("Den").path("uiNavigation").size() > 0, 3000);
        assertTrue(home.den.getService().getReceived().toString(), home.den.getService().getReceived().contains("uiNavigate"));
        JsonNode shown = GuideTest.dvrNamed("Den").path("uiNavigation").get(0);
        // The first navigation entry must open live TV.
        assertEquals("x-tivo:classicui:livetv", shown.path("uri").asText());
        // Searches the entry's whole JSON text, so 301 may appear in any of its fields.
        assertTrue(shown.toString(), shown.toString().contains("301"));
    }

    /** Taps the action of the program popup that the app shows, once it shows it. */
    private static void tapPopupAction(String action) throws Exception {
        // Right after the long press, the popup or its action may not be showing yet, so the test
        // waits up to 3000 ms for a ProgramPopup whose texts include the action.
        AppDriver.await(() -> ShadowDialog.getLatestDialog() instanceof ProgramPopup
                && AppDriver.textsOf(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(action), 3000);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup instanceof ProgramPopup);
        ListView actions = (ListView) popup.findViewById(R.id.listview_popup);
        // Keeps the last matching row. It stays -1 if no row matches, and the assertion below then
        // prints the popup's texts.
        int row = -1;
        for (int i = 0; i < actions.getChildCount(); i++) {
            if (AppDriver.textsOf(actions.getChildAt(i)).contains(action)) {
                row = i;
            }
        }
        assertTrue(AppDriver.textsOf(popup.getWindow().getDecorView()).toString(), row >= 0);
        // The click goes to the row's view with id text, not to the row itself.
        actions.getChildAt(row).findViewById(R.id.text).performClick();
    }
}

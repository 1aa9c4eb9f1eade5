/*
 * Robolectric tests of the To Do list, each reaching it through openToDoList, which signs in and
 * opens it from the menu. Tests may edit the first DVR's recordings in AppDriver.standIn()'s data
 * before the screen opens. They then drive it through delete mode, item clicks and the info
 * screen's button grid, and check the shown texts, the stored recordings and the requests the app
 * sent. rowCheckBox and openFromList find rows by title by polling the laid-out list while idling
 * the main looper. tap finds a grid button by its label, updates collects request states, and
 * recording reads stored recordings.
 */
package com.jaltetec.android.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.view.UpComingActivity;
import com.jaltetec.android.view.browse.RecordOptionActivity;
import com.jaltetec.android.view.info.InfoActivity;
import com.jaltetec.android.view.more.ToDoListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.CustomAlertDialog;
import unnamed.DateUtils;

/** The To Do list: the DVR's scheduled recordings, opening one, cancelling one, stopping one in progress. */
@RunWith(RobolectricTestRunner.class)
public class ToDoListTest {
    @After
    public void stop() throws Exception {
        AppDriver.stopStandIn();
    }

    private static Activity openToDoList() throws Exception {
        Activity home = AppDriver.signIn();
        AppDriver.tapMenuRow(home, R.id.layout_todolist);
        Activity todo = AppDriver.awaitStarted(5000);
        assertEquals(ToDoListActivity.class, todo.getClass());
        return todo;
    }

    /** Ticks the row in edit mode, deletes and confirms. */
    private static void delete(Activity todo, String title) throws Exception {
        // The delete menu item puts the list in edit mode, where each row shows a check box; the
        // wait makes sure the box is visible before it is clicked.
        Shadows.shadowOf(todo).clickMenuItem(R.id.delete);
        AppDriver.await(() -> rowCheckBox(todo, title).isShown(), 1000);
        rowCheckBox(todo, title).performClick();
        AppDriver.click(todo, R.id.delete_button);
        ((CustomAlertDialog) ShadowDialog.getLatestDialog()).getLeftButton().performClick();
        // Deletion counts as done once the title has left the screen's texts, within 4000 ms.
        AppDriver.await(() -> !AppDriver.texts(todo).contains(title), 4000);
    }

    @Test
    public void listsAndCancelsAScheduledRecording() throws Exception {
        Activity todo = openToDoList();
        AppDriver.awaitText(todo, "Garden Hour", 3000);
        List<String> texts = AppDriver.texts(todo);
        assertTrue(texts.toString(), texts.contains("The Long Voyage"));
        assertTrue(texts.toString(), texts.contains("Garden Hour"));

        delete(todo, "Garden Hour");
        // The stored recording behind the Garden Hour row must now have the state cancelled.
        assertEquals("cancelled", recording("tivo:rc.7301").path("state").asText());
        // Waits until The Long Voyage is on screen again before the texts are read once more.
        AppDriver.awaitText(todo, "The Long Voyage", 4000);
        texts = AppDriver.texts(todo);
        assertFalse(texts.toString(), texts.contains("Garden Hour"));
        assertTrue(texts.toString(), texts.contains("The Long Voyage"));
    }

    @Test
    public void stopsARecordingInProgressBeforeRemovingIt() throws Exception {
        // addObject appends a new recording to the first DVR's list and returns it. It is added
        // before openToDoList so that the app loads it.
        ObjectNode now = ((ArrayNode) AppDriver.standIn().getData().path("dvrs").path(0).path("recording")).addObject();
        // The start time is 1800000 ms, half an hour, before now, written in GMT as yyyy-MM-dd
        // HH:mm:ss, and the state is inProgress.
        now.put("type", "recording").put("recordingId", "tivo:rc.7399").put("objectIdAndType", 7399)
                .put("state", "inProgress").put("title", "Morning Run").put("startTime", DateUtils.formatDate(new Date(System.currentTimeMillis() - 1800000L), "yyyy-MM-dd HH:mm:ss", "GMT"))
                .put("duration", 3600).putObject("channel").put("type", "channel").put("channelNumber", "205")
                .put("callSign", "KIDS").put("name", "Kids Time");
        Activity todo = openToDoList();
        AppDriver.awaitText(todo, "Morning Run", 3000);
        assertTrue(AppDriver.texts(todo).contains("Morning Run"));

        delete(todo, "Morning Run");
        // the row goes with the stop; the removal follows it
        AppDriver.await(() -> updates("tivo:rc.7399").size() > 1, 4000);
        // The app asks first for complete, which stops the recording, and only then for cancelled.
        assertEquals("[complete, cancelled]", updates("tivo:rc.7399").toString());
        assertFalse(AppDriver.texts(todo).contains("Morning Run"));
    }

    /** The states that the app's updates of the recording asked for, in order. */
    private static List<String> updates(String recordingId) throws Exception {
        // Request order is kept, so the list shows the order in which the app sent its updates.
        // Only recordingUpdate requests whose first recordingId matches are counted.
        List<String> states = new ArrayList<String>();
        for (JsonNode request : AppDriver.standIn().getRequests()) {
            if (request.path("type").asText().equals("recordingUpdate")
                    && request.path("recordingId").path(0).asText().equals(recordingId)) {
                states.add(request.path("state").asText());
            }
        }
        return states;
    }

    /** Opens a scheduled recording, then its record options, which the DVR's recording fills in. */
    @Test
    public void opensARecordingAndItsRecordOptions() throws Exception {
        Activity info = openFromList("Garden Hour");
        // The RECORD button opens a dialog whose button2 must be labelled RECORD_OPTIONS.
        tap(info, R.string.RECORD);
        Button options = (Button) ShadowDialog.getLatestDialog().findViewById(R.id.button2);
        assertEquals(info.getString(R.string.RECORD_OPTIONS), options.getText().toString());
        options.performClick();
        Activity recordOptions = AppDriver.awaitStarted(5000);
        assertEquals(RecordOptionActivity.class, recordOptions.getClass());
        AppDriver.awaitText(recordOptions, "Two minutes early", 3000);
        List<String> texts = AppDriver.texts(recordOptions);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Garden Hour", "2 minutes early", "5 minutes longer", "Until I delete")));
        // The loop keeps overwriting asked, so it ends with the recordingId of the last
        // recordingSearch request. That must be the id of Garden Hour's recording.
        String asked = null;
        for (JsonNode request : AppDriver.standIn().getRequests()) {
            if (request.path("type").asText().equals("recordingSearch")) {
                asked = request.path("recordingId").asText();
            }
        }
        assertEquals("tivo:rc.7301", asked);
    }

    /** Upcoming of a recording's show, opened from the To Do list, marks the airing that records now. */
    @Test
    public void upcomingMarksTheAiringThatRecordsNow() throws Exception {
        // Garden Hour's recording is set to inProgress before the list opens; the Upcoming row
        // must then carry the recording-now mark.
        for (JsonNode item : AppDriver.standIn().getData().path("dvrs").path(0).path("recording")) {
            if (item.path("recordingId").asText().equals("tivo:rc.7301")) {
                ((ObjectNode) item).put("state", "inProgress");
            }
        }
        Activity info = openFromList("Garden Hour");
        tap(info, R.string.UPCOMING);
        Activity upcoming = AppDriver.awaitStarted(5000);
        assertEquals(UpComingActivity.class, upcoming.getClass());
        ListView list = (ListView) upcoming.findViewById(R.id.listview_upcoming);
        // Polls until the adapter exists and has rows, then expects exactly one airing.
        AppDriver.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, 3000);
        assertEquals(1, list.getAdapter().getCount());
        // getView with no recycled view builds the row afresh from the adapter, whichever rows
        // happen to be laid out.
        View row = list.getAdapter().getView(0, null, list);
        assertTrue(AppDriver.textsOf(row).toString(), AppDriver.textsOf(row).contains("Garden Hour"));
        ImageView mark = (ImageView) row.findViewById(R.id.icon_check);
        assertEquals(View.VISIBLE, mark.getVisibility());
        // The mark is identified by the drawable resource it was created from, recording_now_icon.
        assertEquals(R.drawable.recording_now_icon, Shadows.shadowOf(mark.getDrawable()).getCreatedFromResId());
    }

    /** The DVR is off the service: its answer to the recordings search is an error, and the To Do list says so. */
    @Test
    public void tellsWhenTheDvrCannotBeReached() throws Exception {
        Activity home = AppDriver.signIn();
        ((ObjectNode) AppDriver.standIn().getData().path("dvrs").path(0)).put("connected", false);
        AppDriver.tapMenuRow(home, R.id.layout_todolist);
        Activity todo = AppDriver.awaitStarted(5000);
        AppDriver.awaitText(todo, todo.getString(R.string.BOX_NOT_FOUND_MSG), 3000);
        List<String> texts = AppDriver.texts(todo);
        assertTrue(texts.toString(), texts.contains(todo.getString(R.string.BOX_NOT_FOUND_MSG)));
        assertFalse(texts.toString(), texts.contains("Garden Hour"));
    }

    /** Opens the To Do list and taps the row of the title. */
    private static Activity openFromList(String title) throws Exception {
        Activity todo = openToDoList();
        ListView list = (ListView) todo.findViewById(R.id.todolist_listview);
        // Starting from the check box, climbs the parents until it reaches the direct child of the
        // list, which is the row view that getPositionForView and performItemClick take.
        View row = (View) rowCheckBox(todo, title).getParent();
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, position);
        Activity info = AppDriver.awaitStarted(5000);
        assertEquals(InfoActivity.class, info.getClass());
        return info;
    }

    /** Taps the button of the info screen with the label, once the screen has it. */
    private static void tap(Activity info, int label) throws Exception {
        // Waits up to 3000 ms until the grid's adapter exists and the label is among the grid's
        // texts.
        GridView buttons = (GridView) info.findViewById(R.id.grid_menu);
        AppDriver.await(() -> buttons.getAdapter() != null && AppDriver.textsOf(buttons).contains(info.getString(label)), 3000);
        // The label is matched against adapter items, but children exist only for laid-out items.
        // The child index is therefore the adapter index minus getFirstVisiblePosition: an item at
        // 5 with 2 first visible is child 3.
        for (int i = 0; i < buttons.getAdapter().getCount(); i++) {
            if (info.getString(label).equals(buttons.getAdapter().getItem(i))) {
                AppDriver.tap(buttons.getChildAt(i - buttons.getFirstVisiblePosition()).findViewById(R.id.control_generate_button));
                return;
            }
        }
        throw new AssertionError("no button " + info.getString(label));
    }

    /** The check box of the title's row, once the recordings' details have arrived (up to 10 s). */
    private static CheckBox rowCheckBox(Activity activity, String title) throws InterruptedException {
        ViewGroup list = (ViewGroup) activity.findViewById(R.id.todolist_listview);
        // Polls every 20 ms for up to 10000 ms, idling the main looper 100 ms per pass so the
        // recordings' details can arrive. The title is read from title_todolist, and contentEquals
        // handles the CharSequence from getText.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                TextView text = (TextView) row.findViewById(R.id.title_todolist);
                if (text != null && title.contentEquals(text.getText())) {
                    return (CheckBox) row.findViewById(R.id.to_do_list_selection);
                }
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        throw new AssertionError(title + " has no row");
    }

    private static JsonNode recording(String id) throws Exception {
        // Searches only the first DVR's recordings and fails with the id when none matches.
        for (JsonNode item : AppDriver.standIn().getData().path("dvrs").path(0).path("recording")) {
            if (item.path("recordingId").asText().equals(id)) {
                return item;
            }
        }
        throw new AssertionError(id + " not on the DVR");
    }
}

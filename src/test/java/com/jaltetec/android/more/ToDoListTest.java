package com.jaltetec.android.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;
import com.jaltetec.android.view.more.ToDoListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.CustomAlertDialog;
import unnamed.DateUtils;

/** The To Do list: the DVR's scheduled recordings, cancelling one, stopping one in progress. */
@RunWith(RobolectricTestRunner.class)
public class ToDoListTest {
    @After
    public void stop() throws Exception {
        AppDriver.stopStandIn();
    }

    private static Activity openToDoList() throws Exception {
        AbstractActivity home = (AbstractActivity) AppDriver.signIn();
        home.onClickToDoList(null);
        Activity todo = AppDriver.awaitStarted(5000);
        assertEquals(ToDoListActivity.class, todo.getClass());
        AppDriver.awaitStarted(3000);
        return todo;
    }

    /** Ticks the row in edit mode, deletes and confirms. */
    private static void delete(Activity todo, String title) {
        Shadows.shadowOf(todo).clickMenuItem(R.id.delete);
        AppDriver.awaitStarted(1000);
        rowCheckBox(todo, title).performClick();
        AppDriver.click(todo, R.id.delete_button);
        ((CustomAlertDialog) ShadowDialog.getLatestDialog()).getLeftButton().performClick();
        AppDriver.awaitStarted(4000);
    }

    @Test
    public void listsAndCancelsAScheduledRecording() throws Exception {
        Activity todo = openToDoList();
        List<String> texts = AppDriver.texts(todo);
        assertTrue(texts.toString(), texts.contains("The Long Voyage"));
        assertTrue(texts.toString(), texts.contains("Garden Hour"));

        delete(todo, "Garden Hour");
        assertEquals("cancelled", recording("tivo:rc.7301").path("state").asText());
        texts = AppDriver.texts(todo);
        assertFalse(texts.toString(), texts.contains("Garden Hour"));
        assertTrue(texts.toString(), texts.contains("The Long Voyage"));
    }

    @Test
    public void stopsARecordingInProgressBeforeRemovingIt() throws Exception {
        ObjectNode now = ((ArrayNode) AppDriver.standIn().getData().path("dvrs").path(0).path("recording")).addObject();
        now.put("type", "recording").put("recordingId", "tivo:rc.7399").put("objectIdAndType", 7399)
                .put("state", "inProgress").put("title", "Morning Run").put("startTime", DateUtils.formatDate(new Date(System.currentTimeMillis() - 1800000L), "yyyy-MM-dd HH:mm:ss", "GMT"))
                .put("duration", 3600).putObject("channel").put("type", "channel").put("channelNumber", "205")
                .put("callSign", "KIDS");
        Activity todo = openToDoList();
        assertTrue(AppDriver.texts(todo).contains("Morning Run"));

        delete(todo, "Morning Run");
        List<String> states = new ArrayList<String>();
        for (JsonNode request : AppDriver.standIn().getRequests()) {
            if (request.path("type").asText().equals("recordingUpdate")
                    && request.path("recordingId").path(0).asText().equals("tivo:rc.7399")) {
                states.add(request.path("state").asText());
            }
        }
        assertEquals("[complete, cancelled]", states.toString());
        assertFalse(AppDriver.texts(todo).contains("Morning Run"));
    }

    private static CheckBox rowCheckBox(Activity activity, String title) {
        ViewGroup list = (ViewGroup) activity.findViewById(R.id.todolist_listview);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView text = (TextView) row.findViewById(R.id.title_todolist);
            if (text != null && title.contentEquals(text.getText())) {
                return (CheckBox) row.findViewById(R.id.to_do_list_selection);
            }
        }
        throw new AssertionError(title + " has no row");
    }

    private static JsonNode recording(String id) throws Exception {
        for (JsonNode item : AppDriver.standIn().getData().path("dvrs").path(0).path("recording")) {
            if (item.path("recordingId").asText().equals(id)) {
                return item;
            }
        }
        throw new AssertionError(id + " not on the DVR");
    }
}

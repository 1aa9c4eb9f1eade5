package com.jaltetec.android.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu's Selected DVR row lists the account's DVRs; picking another one switches to it, and the
 * screen then asks the new DVR. A DVR model the app does not support is refused (error path).
 */
@RunWith(RobolectricTestRunner.class)
public class SwitchDvrTest {
    @After
    public void stop() throws Exception {
        AppDriver.stopStandIn();
    }

    @Test
    public void pickAnotherDvrSwitchesToIt() throws Exception {
        Activity guide = AppDriver.signIn();
        AppDriver.click(guide, R.id.header_menu_relative);
        // Living Room is the DVR selected at sign-in, the baseline the switch must change.
        assertEquals("Living Room", ((TextView) guide.findViewById(R.id.dvr_selected)).getText().toString());

        AppDriver.click(guide, R.id.layout_selectbox);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        ListView list = (ListView) popup.findViewById(R.id.popup_content_list);
        assertEquals(2, list.getAdapter().getCount());
        int cabin = -1;
        // Rows are found by their texts rather than a fixed position; getView with a null
        // convertView builds each row fresh so its texts can be read.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (AppDriver.textsOf(list.getAdapter().getView(i, null, list)).contains("Cabin")) {
                cabin = i;
            }
        }
        assertTrue("Cabin is listed", cabin >= 0);
        // The request count is taken before the tap, so only requests made after the pick are
        // examined below.
        int before = AppDriver.standIn().getRequests().size();
        AppDriver.tapRow(list, cabin);
        ShadowLooper.idleMainLooper();
        assertFalse(popup.isShowing());

        // On the guide the app switches in place: the guide stays and the menu names the new DVR.
        assertNull(AppDriver.awaitStarted(2000));
        // awaitStarted has returned null after 2000 ms, so no new activity started, and the guide
        // must also not be finishing.
        assertFalse(guide.isFinishing());
        assertEquals("Cabin", ((TextView) guide.findViewById(R.id.dvr_selected)).getText().toString());

        // the guide now asks the Cabin, not the Living Room
        AppDriver.await(() -> AppDriver.standIn().getRequests().stream().anyMatch(request -> request.path("type").asText().equals("channelSearch")
                && request.path("bodyId").asText().equals("tsn:746000190000002")), 2000);
        // The wait above gave Cabin's channelSearch up to 2000 ms to arrive; the list is then cut
        // to requests made after the snapshot.
        List<ObjectNode> requests = AppDriver.standIn().getRequests();
        List<String> asked = new ArrayList<String>();
        for (ObjectNode request : requests.subList(before, requests.size())) {
            // Requests without a bodyId are not aimed at any DVR and are left out.
            if (request.has("bodyId")) {
                asked.add(request.path("type").asText() + " " + request.path("bodyId").asText());
            }
        }
        assertTrue(asked.toString(), asked.contains("channelSearch tsn:746000190000002"));
        // After the switch the guide must no longer query the Living Room for channels.
        assertFalse(asked.toString(), asked.contains("channelSearch tsn:746000190000001"));
    }

    @Test
    public void anUnsupportedDvrIsRefused() throws Exception {
        // the account also holds an old DVR model in the bedroom
        ObjectNode data = AppDriver.standIn().getData();
        ((ArrayNode) data.path("accounts").get(0).path("dvrs")).add("tsn:540000190000009");
        ((ArrayNode) data.path("dvrs")).addObject().put("tsn", "tsn:540000190000009").put("name", "Bedroom").put("mak", "1122334455");
        // The data is edited before signIn, so the account's DVR list and the matching named DVR
        // record are there when the app reads them.
        Activity guide = AppDriver.signIn();
        AppDriver.click(guide, R.id.header_menu_relative);
        AppDriver.click(guide, R.id.layout_selectbox);
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.popup_content_list);
        int bedroom = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (AppDriver.textsOf(list.getAdapter().getView(i, null, list)).contains("Bedroom")) {
                bedroom = i;
            }
        }
        assertTrue("Bedroom is listed", bedroom >= 0);
        int before = AppDriver.standIn().getRequests().size();
        AppDriver.tapRow(list, bedroom);
        ShadowLooper.idleMainLooper();

        // The refusal is now the latest dialog, replacing the selector popup.
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(refused.isShowing());
        assertTrue(AppDriver.textsOf(refused.getWindow().getDecorView()).toString(),
                AppDriver.textsOf(refused.getWindow().getDecorView()).contains("Unsupported DVR"));
        // The left button closes the refusal, and awaitStarted then allows up to 1000 ms for any
        // screen change before the selection is checked.
        refused.findViewById(R.id.button_alert_left).performClick();
        AppDriver.awaitStarted(1000);
        assertEquals("Living Room", ((TextView) guide.findViewById(R.id.dvr_selected)).getText().toString());
        // No request after the pick may name the refused DVR, so the app must refuse it without
        // contacting it.
        for (ObjectNode request : AppDriver.standIn().getRequests().subList(before, AppDriver.standIn().getRequests().size())) {
            assertFalse(request.toString(), request.path("bodyId").asText().equals("tsn:540000190000009"));
        }
    }
}

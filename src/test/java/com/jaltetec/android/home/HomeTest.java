package com.jaltetec.android.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.Button;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.view.UpComingActivity;
import com.jaltetec.android.view.browse.RecordOptionActivity;
import com.jaltetec.android.view.browse.SeasonPassOptionActivity;
import com.jaltetec.android.view.info.CastActivity;
import com.jaltetec.android.view.info.LikeThisActivity;
import com.jaltetec.android.widget.RemoteActivity;
import com.jaltetec.android.view.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import standin.LanDvr;

/**
 * Home, on a DVR on the home network: what is on now, asked of the DVR, and acting on it: record,
 * Season Pass, upcoming airings, cast and like-this; the menu's remote row.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    LanDvr den;

    @After
    public void stopStandIns() throws Exception {
        if (den != null) {
            den.stop();
        }
        AppDriver.stopStandIn();
    }

    /** Signs in as family@example.com and picks the Den DVR, found on the home network. */
    static Activity openHome(HomeTest test) throws Exception {
        // Harbor Lights on COAST began ten minutes ago
        for (com.fasterxml.jackson.databind.JsonNode offer : AppDriver.standIn().getData().path("offer")) {
            if (offer.path("offerId").asText().equals("tivo:of.w3.1")) {
                ((com.fasterxml.jackson.databind.node.ObjectNode) offer).put("startTime", tenMinutesAgo());
            }
        }
        test.den = AppDriver.startLanDvr("tsn:746000190000003");
        Activity select = AppDriver.signIn("family@example.com", "secret2");
        AppDriver.awaitDvrOnHomeNetwork(select, "746000190000003");
        Activity home = AppDriver.pickDvr(select, "Den");
        assertNotNull(home);
        assertEquals(HomeActivity.class, home.getClass());
        return home;
    }

    static String tenMinutesAgo() {
        java.text.SimpleDateFormat utc = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        utc.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return utc.format(new java.util.Date(System.currentTimeMillis() - 600000L));
    }

    /** Someone tunes the Den's TV to the given program. */
    static void tuneDen(String contentId, String collectionId, String offerId) throws Exception {
        for (JsonNode dvr : AppDriver.standIn().getData().path("dvrs")) {
            if (dvr.path("name").asText().equals("Den")) {
                ((ObjectNode) dvr.path("whatsOn").get(0)).put("contentId", contentId).put("collectionId", collectionId).put("offerId", offerId);
            }
        }
    }

    /** The button of Home's action grid with the given label. */
    static View gridButton(Activity home, String label) {
        GridView grid = (GridView) home.findViewById(R.id.grid_menu);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (grid.getAdapter().getItem(i).equals(label)) {
                return grid.getAdapter().getView(i, null, grid).findViewById(R.id.control_generate_button);
            }
        }
        throw new AssertionError(label + " is not on Home");
    }

    @Test
    public void showsWhatIsOnNow() throws Exception {
        Activity home = openHome(this);
        AppDriver.awaitStarted(3000);
        // The Den is on COAST (301), showing Harbor Lights
        assertTrue(den.getService().getReceived().contains("whatsOnSearch"));
        assertEquals("Harbor Lights", ((TextView) home.findViewById(R.id.info_title)).getText().toString());
        assertTrue(AppDriver.texts(home).toString(), ((TextView) home.findViewById(R.id.channel_info)).getText().toString().contains("301 COAST"));
        assertTrue(((TextView) home.findViewById(R.id.info_description)).getText().toString().contains("A freighter runs aground in thick fog."));
        // season 2, episode 4
        assertTrue(((TextView) home.findViewById(R.id.info_description)).getText().toString().contains("(S2 E4)"));
    }

    @Test
    public void recordWhatIsOnOpensRecordOptions() throws Exception {
        Activity home = openHome(this);
        AppDriver.awaitStarted(3000);
        AppDriver.click(home, R.id.control_button_record);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        Button record = null;
        for (int id : new int[] {R.id.button0, R.id.button1, R.id.button2}) {
            Button button = (Button) popup.findViewById(id);
            if (button.getVisibility() == View.VISIBLE && button.getText().toString().equals("Record episode")) {
                record = button;
            }
        }
        assertNotNull(AppDriver.textsOf(popup.getWindow().getDecorView()).toString(), record);
        record.performClick();
        Activity options = AppDriver.awaitStarted(5000);
        assertNotNull(options);
        assertEquals(RecordOptionActivity.class, options.getClass());
        assertTrue(AppDriver.texts(options).toString(), AppDriver.texts(options).contains("Harbor Lights"));
    }

    @Test
    public void seasonPassForWhatIsOn() throws Exception {
        // the DVR's content of Harbor Lights "Fog Bank" names its airing on COAST
        JsonNode airing = AppDriver.standIn().getData().path("offer").get(0);
        ObjectNode group = new ObjectMapper().createObjectNode().put("type", "offerGroup");
        group.set("example", airing);
        ((ObjectNode) AppDriver.standIn().getData().path("content").get(0)).putArray("broadcastOfferGroupForContentId").add(group);
        Activity home = openHome(this);
        AppDriver.awaitStarted(3000);

        gridButton(home, "Record").performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        Button getPass = (Button) popup.findViewById(R.id.button2);
        assertEquals(AppDriver.textsOf(popup.getWindow().getDecorView()).toString(), "Get a Season Pass", getPass.getText().toString());
        getPass.performClick();
        Activity options = AppDriver.awaitStarted(5000);
        assertEquals(SeasonPassOptionActivity.class, options.getClass());
        AppDriver.awaitStarted(2000);
        AppDriver.click(options, R.id.seasonpass_option_ok);
        AppDriver.awaitStarted(3000);

        JsonNode pass = null;
        for (JsonNode dvr : AppDriver.standIn().getData().path("dvrs")) {
            for (JsonNode subscription : dvr.path("subscription")) {
                if (dvr.path("name").asText().equals("Den") && subscription.path("idSetSource").path("collectionId").asText().equals("tivo:cl.w3.1")) {
                    pass = subscription;
                }
            }
        }
        assertNotNull(den.getService().getReceived().toString(), pass);
        assertEquals("301", pass.path("idSetSource").path("channel").path("channelNumber").asText());
    }

    @Test
    public void upcomingListsTheNextAiring() throws Exception {
        tuneDen("tivo:ct.w6.1", "tivo:cl.w6.1", "tivo:of.w6.1");
        Activity home = openHome(this);
        AppDriver.awaitStarted(3000);
        assertEquals("Orbit Patrol", ((TextView) home.findViewById(R.id.info_title)).getText().toString());
        gridButton(home, "Upcoming").performClick();
        Activity upcoming = AppDriver.awaitStarted(5000);
        assertEquals(UpComingActivity.class, upcoming.getClass());
        AppDriver.awaitStarted(2000);
        // Orbit Patrol airs again on NEWS1 on January 5th
        assertTrue(AppDriver.texts(upcoming).toString(), AppDriver.texts(upcoming).containsAll(Arrays.asList("Orbit Patrol", "1/05", "NEWS1")));
    }

    @Test
    public void castAndLikeThisOfAMovie() throws Exception {
        // the 1998 film Harbor Lights, with Hank Harper, is on COAST now
        ObjectMapper json = new ObjectMapper();
        ObjectNode data = AppDriver.standIn().getData();
        ((ArrayNode) data.path("content")).add(json.readTree("{\"type\":\"content\",\"contentId\":\"tivo:ct.w4.1\",\"collectionId\":\"tivo:cl.w4.1\","
                + "\"title\":\"Harbor Lights\",\"collectionType\":\"movie\",\"movieYear\":1998,\"description\":\"A lighthouse keeper finds a stranded sailor.\","
                + "\"credit\":[{\"type\":\"credit\",\"first\":\"Hank\",\"last\":\"Harper\",\"role\":\"actor\",\"personId\":\"tivo:pe.w4.1\"}]}"));
        ObjectNode offer = ((ObjectNode) data.path("offer").get(0)).deepCopy();
        offer.put("offerId", "tivo:of.w4.1").put("contentId", "tivo:ct.w4.1").put("collectionId", "tivo:cl.w4.1").put("collectionType", "movie").put("startTime", tenMinutesAgo()).remove(Arrays.asList("subtitle", "episodic"));
        ((ArrayNode) data.path("offer")).add(offer);
        for (JsonNode collection : data.path("collection")) {
            if (collection.path("collectionId").asText().equals("tivo:cl.w4.1")) {
                ((ObjectNode) collection).set("correlatedCollectionForCollectionId", json.readTree("[{\"type\":\"collection\",\"collectionId\":\"tivo:cl.w6.2\",\"title\":\"Star Haulers\",\"collectionType\":\"series\"}]"));
            }
        }
        tuneDen("tivo:ct.w4.1", "tivo:cl.w4.1", "tivo:of.w4.1");
        Activity home = openHome(this);
        AppDriver.awaitStarted(3000);

        AppDriver.click(home, R.id.cast_layout);
        Activity cast = AppDriver.awaitStarted(5000);
        assertEquals(CastActivity.class, cast.getClass());
        AppDriver.awaitStarted(2000);
        assertTrue(AppDriver.texts(cast).toString(), AppDriver.texts(cast).contains("Hank Harper"));
        cast.finish();
        AppDriver.settle(cast);

        AppDriver.click(home, R.id.likethis_layout);
        Activity likeThis = AppDriver.awaitStarted(5000);
        assertEquals(LikeThisActivity.class, likeThis.getClass());
        AppDriver.awaitStarted(2000);
        assertTrue(AppDriver.texts(likeThis).toString(), String.join(" ", AppDriver.texts(likeThis)).contains("Star  Haulers"));
    }

    @Test
    public void menuRemoteRowOpensTheRemote() throws Exception {
        Activity home = openHome(this);
        AppDriver.click(home, R.id.header_menu_relative);
        AppDriver.click(home, R.id.layout_remotecontrol);
        Activity remote = AppDriver.awaitStarted(3000);
        assertNotNull(remote);
        assertEquals(RemoteActivity.class, remote.getClass());
    }
}

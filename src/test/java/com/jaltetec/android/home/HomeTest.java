package com.jaltetec.android.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.view.UpComingActivity;
import com.jaltetec.android.widget.RemoteActivity;
import com.jaltetec.android.view.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import standin.LanDvr;

/**
 * Home, on a DVR on the home network: what is on now, asked of the DVR, and its upcoming
 * airings; the menu's remote row.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Set by openHome and stopped by stopStandIns; it stays null if openHome never ran.
     */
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
            // Moves offer tivo:of.w3.1 to a start ten minutes ago, so it is on now whenever the
            // test runs.
            if (offer.path("offerId").asText().equals("tivo:of.w3.1")) {
                ((com.fasterxml.jackson.databind.node.ObjectNode) offer).put("startTime", tenMinutesAgo());
            }
        }
        // Started before sign-in so the app can find it on the home network.
        test.den = AppDriver.startLanDvr("tsn:746000190000003");
        Activity select = AppDriver.signIn("family@example.com", "secret2");
        AppDriver.awaitDvrOnHomeNetwork(select, "746000190000003");
        Activity home = AppDriver.pickDvr(select, "Den");
        assertNotNull(home);
        // Checks the exact class, so any other screen fails here.
        assertEquals(HomeActivity.class, home.getClass());
        return home;
    }

    static String tenMinutesAgo() {
        java.text.SimpleDateFormat utc = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // 600,000 ms is ten minutes; written in UTC, a run at 12:00 UTC gives a value ending in
        // "11:50:00".
        utc.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return utc.format(new java.util.Date(System.currentTimeMillis() - 600000L));
    }

    /** Someone tunes the Den's TV to the given program. */
    static void tuneDen(String contentId, String collectionId, String offerId) throws Exception {
        for (JsonNode dvr : AppDriver.standIn().getData().path("dvrs")) {
            // Every DVR named Den gets its first whatsOn entry changed to the given ids.
            if (dvr.path("name").asText().equals("Den")) {
                ((ObjectNode) dvr.path("whatsOn").get(0)).put("contentId", contentId).put("collectionId", collectionId).put("offerId", offerId);
            }
        }
    }

    /** The button of Home's action grid with the given label. */
    static View gridButton(Activity home, String label) {
        GridView grid = (GridView) home.findViewById(R.id.grid_menu);
        // Scans the adapter's items for one equal to the label.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (grid.getAdapter().getItem(i).equals(label)) {
                // Child views are counted from the first visible position, so the item must be on
                // screen: item 5, with position 2 shown first, is child 3.
                return grid.getChildAt(i - grid.getFirstVisiblePosition()).findViewById(R.id.control_generate_button);
            }
        }
        // A label not in the adapter fails the test.
        throw new AssertionError(label + " is not on Home");
    }

    @Test
    public void showsWhatIsOnNow() throws Exception {
        Activity home = openHome(this);
        AppDriver.awaitText(home, "Harbor Lights", 3000);
        // The Den is on COAST (301), showing Harbor Lights
        assertTrue(den.getService().getReceived().contains("whatsOnSearch"));
        assertEquals("Harbor Lights", ((TextView) home.findViewById(R.id.info_title)).getText().toString());
        assertTrue(AppDriver.texts(home).toString(), ((TextView) home.findViewById(R.id.channel_info)).getText().toString().contains("301 COAST"));
        assertTrue(((TextView) home.findViewById(R.id.info_description)).getText().toString().contains("A freighter runs aground in thick fog."));
        // season 2, episode 4
        assertTrue(((TextView) home.findViewById(R.id.info_description)).getText().toString().contains("(S2 E4)"));
    }

    @Test
    public void upcomingListsTheNextAiring() throws Exception {
        // Retunes before openHome, so Home opens on Orbit Patrol.
        tuneDen("tivo:ct.w6.1", "tivo:cl.w6.1", "tivo:of.w6.1");
        Activity home = openHome(this);
        AppDriver.awaitText(home, "Orbit Patrol", 3000);
        // Home's buttons answer once it has stopped loading
        AppDriver.await(() -> !HomeActivity.isBusy((HomeActivity) home), 3000);
        assertEquals("Orbit Patrol", ((TextView) home.findViewById(R.id.info_title)).getText().toString());
        AppDriver.tap(gridButton(home, "Upcoming"));
        Activity upcoming = AppDriver.awaitStarted(5000);
        assertEquals(UpComingActivity.class, upcoming.getClass());
        // Waits for the date text before reading, so all three texts are checked on the loaded
        // list.
        AppDriver.awaitText(upcoming, "1/05", 2000);
        // Orbit Patrol airs again on NEWS1 on January 5th
        assertTrue(AppDriver.texts(upcoming).toString(), AppDriver.texts(upcoming).containsAll(Arrays.asList("Orbit Patrol", "1/05", "NEWS1")));
    }

    @Test
    public void menuRemoteRowOpensTheRemote() throws Exception {
        Activity home = openHome(this);
        // Opens the menu header first so that the remote row is there to click.
        AppDriver.click(home, R.id.header_menu_relative);
        AppDriver.click(home, R.id.layout_remotecontrol);
        Activity remote = AppDriver.awaitStarted(3000);
        assertNotNull(remote);
        assertEquals(RemoteActivity.class, remote.getClass());
    }
}

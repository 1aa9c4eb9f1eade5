package com.jaltetec.android.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.setup.NewLoginActivity;
import com.jaltetec.android.setup.PhoneDVRSelectActivity;
import com.torvatro.android.media.VideoPlayerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import standin.TvasStandIn;
import unnamed.ProgramUtils;

/** Signing in to the Virgin build of the app (-Dpartner=virgin) and opening a linear stream. */
@RunWith(RobolectricTestRunner.class)
public class VirginTest {
    @After
    public void stopStandIn() throws Exception {
        AppDriver.stopStandIn();
    }

    @Test
    public void signInListsTheAccountsDvr() throws Exception {
        Activity next = AppDriver.signIn("vm@example.com", "secret6");

        assertEquals(PhoneDVRSelectActivity.class, next.getClass());
        assertTrue(AppDriver.texts(next).toString(), AppDriver.texts(next).contains("Cabin"));
        List<ObjectNode> requests = AppDriver.standIn().getRequests();
        ObjectNode credential = (ObjectNode) requests.get(0).path("credential");
        assertEquals("usernameAndPasswordCredential", credential.path("type").asText());
        assertEquals("virgin", credential.path("domain").asText());
        assertEquals("vm@example.com", credential.path("username").asText());
        assertEquals("contentManagementSystemInstructionsGet", requests.get(1).path("type").asText());
        assertEquals("tsn:746000190000002", requests.get(1).path("bodyId").asText());
    }

    /**
     * A film on VM1 now, watched on the phone from the Cabin's guide (Watch now, Watch on Phone):
     * the player's client finds the DRM client's id as the account's device at TVAS and opens a
     * stream for the channel's station (from the DVR's station list); the player's keep-alive and
     * its close reach TVAS.
     */
    @Test
    public void linearStreamOpensATvasStream() throws Exception {
        Settings.Secure.putString(AppDriver.app().getContentResolver(), Settings.Secure.ANDROID_ID, "7c0ffee0d15ea5e1");
        ObjectNode data = (ObjectNode) AppDriver.standIn().getData();
        String film = "\"contentId\":\"virgin.ct.1\",\"collectionId\":\"virgin.cl.1\",\"title\":\"Night Sky\",\"collectionType\":\"movie\"";
        java.text.SimpleDateFormat utc = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        utc.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        String ago = utc.format(new java.util.Date(System.currentTimeMillis() - 600000L));
        String offer = "{\"type\":\"offer\",\"offerId\":\"virgin.of.1\"," + film + ",\"startTime\":\"" + ago + "\",\"availableStartTime\":\"" + ago
                + "\",\"duration\":3600,\"channel\":" + data.path("dvrs").get(1).path("channel").get(0) + "}";
        ObjectMapper json = new ObjectMapper();
        String airing = ",\"broadcastOfferGroupForContentId\":[{\"type\":\"offerGroup\",\"example\":" + offer + "}]";
        data.withArray("content").add(json.readTree("{\"type\":\"content\"," + film + airing + "}"));
        data.withArray("offer").add(json.readTree(offer));
        TvasStandIn tvas = new TvasStandIn(data);
        tvas.start(8086);
        try {
            Activity landing = AppDriver.pickDvr(AppDriver.signIn("vm@example.com", "secret6"), "Cabin");
            AppDriver.tapMenuRow(landing, R.id.layout_guide);
            Activity guide = AppDriver.awaitStarted(5000);
            AppDriver.awaitText(guide, "Night Sky", 3000);
            ListView rows = (ListView) guide.findViewById(R.id.guide_listview);
            assertTrue(AppDriver.texts(guide).toString(), AppDriver.textsOf(rows.getChildAt(0)).contains("Night Sky"));
            rows.performItemClick(rows.getChildAt(0), 0, 0);
            Activity explore = AppDriver.awaitStarted(3000);
            AppDriver.await(() -> AppDriver.shownButtonWithText(explore.findViewById(R.id.grid_menu_explore), explore.getString(R.string.WATCH_NOW)) != null, 3000);
            AppDriver.shownTextViewWithText(AppDriver.exploreWatchNowPopup(explore), ProgramUtils.getWatchOnDeviceText(explore)).performClick();
            Activity player = AppDriver.awaitStarted(5000);
            assertEquals(VideoPlayerActivity.class, player.getClass());
            // The player fetches the stream's playlist and, holding no valid licence, reports
            // VO_OSMP_CB_LICENSE_FAIL (18): the app shows its streaming problem.
            AppDriver.await(() -> AppDriver.textsOf(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Streaming Error:18"), 10000);
            View problem = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertTrue(AppDriver.textsOf(problem).toString(), AppDriver.textsOf(problem).contains(player.getString(R.string.TITLE_PROBLEM_STREAMING_CHANNEL)));
            JsonNode opened = tvas.getStreams().get(0);
            assertEquals("dev-31", opened.path("deviceId").asText());
            assertEquals("4401234567", opened.path("accountId").asText());
            assertEquals("1101", opened.path("serviceId").asText());
            // the player's keep-alive, two minutes on, reports the stream at TVAS
            ShadowLooper.idleMainLooper(120, java.util.concurrent.TimeUnit.SECONDS);
            AppDriver.await(() -> tvas.getStreams().get(0).path("notifications").asInt() > 0, 5000);
            assertEquals(1, tvas.getStreams().get(0).path("notifications").asInt());
            // OK closes the player, which ends the stream
            AppDriver.shownTextViewWithText(problem, player.getString(R.string.OK)).performClick();
            AppDriver.settle(player);
            AppDriver.await(() -> tvas.getStreams().get(0).path("state").asText().equals("closed"), 5000);
            assertEquals("closed", tvas.getStreams().get(0).path("state").asText());
        } finally {
            tvas.stop();
        }
    }

    /**
     * Settings, Device registration: the page's address carries the registration data signed with
     * a key from the key tables, which are not in the tree; with them empty the key is empty and
     * building the address fails (SecretKeySpec refuses an empty key), before any page loads.
     */
    @Test
    public void deviceRegistrationNeedsTheSigningKeys() throws Exception {
        Activity landing = AppDriver.pickDvr(AppDriver.signIn("vm@example.com", "secret6"), "Cabin");
        AppDriver.tapMenuRow(landing, R.id.layout_setting);
        Activity settings = AppDriver.awaitStarted(5000);
        assertTrue(AppDriver.texts(settings).contains(settings.getString(R.string.DEVICE_REGISTRATION)));
        assertTrue(settings.findViewById(R.id.deviceRegistrationLayout).isShown());

        AppDriver.click(settings, R.id.deviceRegistrationLayout);
        try {
            AppDriver.awaitStarted(5000);
            fail("the registration page opened");
        } catch (IllegalArgumentException e) {
            assertEquals("Empty key", e.getMessage());
        }
    }

    @Test
    public void wrongPasswordStaysOnSignIn() throws Exception {
        Activity login = AppDriver.signIn("vm@example.com", "wrong-password");

        assertEquals(NewLoginActivity.class, login.getClass());
        assertTrue(AppDriver.texts(login).contains(login.getString(R.string.EMAIL_ADDRESS_OR_PASSWORD_WAS_INVALID)));
        assertEquals("[bodyAuthenticate]", AppDriver.standIn().getReceived().toString());
    }
}

package com.jaltetec.android.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.Settings;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.setup.NewLoginActivity;
import com.jaltetec.android.setup.PhoneDVRSelectActivity;
import com.torvatro.android.media.VideoPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import standin.TraxisStandIn;
import standin.TveLoginStandIn;
import unnamed.PreferenceStore;
import unnamed.ProgramUtils;

/**
 * Signing in to the AlteRex build of the app (-Dpartner=alterex): the operator's sign-in settings
 * over the link, the CA device id from the build's DRM library, the XML login at the operator's
 * login service, then bodyAuthenticate with the domain token it gave and the content service
 * instructions; then the operator's channels and a VOD title watched on the phone, and Home on the
 * home network.
 */
@RunWith(RobolectricTestRunner.class)
public class AlteRexSignInTest {
    /**
     * Written as ANDROID_ID before each sign-in; the tests expect this same value back as the
     * account's caDeviceId and in the canIPlay query, so it must be in place before the first
     * request.
     */
    static final String DEVICE_ID = "5e1d2c3b4a596877";
    TveLoginStandIn login;
    TraxisStandIn sessions;

    @Before
    public void startLoginService() throws Exception {
        Settings.Secure.putString(AppDriver.app().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
        login = new TveLoginStandIn(AppDriver.standIn().getData());
        login.start(8085);
        sessions = new TraxisStandIn(AppDriver.standIn().getData());
        sessions.start(8087);
    }

    @After
    public void stopStandIns() throws Exception {
        // Both services are stopped on every test, pass or fail, so the next @Before can bind the
        // same fixed ports again.
        login.stop();
        sessions.stop();
        AppDriver.stopStandIn();
    }

    @Test
    public void signInListsTheAccountsDvr() throws Exception {
        Activity next = AppDriver.signIn("tve@example.com", "secret5");

        assertEquals(PhoneDVRSelectActivity.class, next.getClass());
        // The message shows every text on the screen, so a missing DVR name is visible in the
        // failure.
        assertTrue(AppDriver.texts(next).toString(), AppDriver.texts(next).contains("Living Room"));
        assertEquals("prod-api.example", PreferenceStore.getString(next, "mindServer"));
        // Exactly one request reached the login service: the XML login, with no retry.
        assertEquals("[POST /tve/login/]", login.getReceived().toString());
        JsonNode account = null;
        // The last account whose username matches wins; if none matches, account stays null and
        // the next assertion throws.
        for (JsonNode a : AppDriver.standIn().getData().path("accounts")) {
            account = a.path("username").asText().equals("tve@example.com") ? a : account;
        }
        assertEquals(DEVICE_ID, account.path("caDeviceId").asText());
        assertEquals("androidPhone", account.path("deviceType").asText());
        List<ObjectNode> requests = AppDriver.standIn().getRequests();
        assertEquals("alterex", requests.get(0).path("domain").asText());
        JsonNode token = requests.get(1).path("credential").path("domainToken");
        assertEquals("alterex", token.path("domain").asText());
        // The domain token in bodyAuthenticate must be the one stored on the account, which shows
        // the app passed on the login service's token unchanged.
        assertEquals(account.path("domainToken").asText(), token.path("token").asText());
        assertEquals("contentManagementSystemInstructionsGet", requests.get(2).path("type").asText());
        // The content service instructions are asked for the signed-in DVR's body id, as the third
        // request.
        assertEquals("tsn:746000190000001", requests.get(2).path("bodyId").asText());
    }

    /** The operator's login service refuses the password (401): the app stays on sign-in. */
    @Test
    public void wrongPasswordAtTheOperatorStaysOnSignIn() throws Exception {
        Activity login = AppDriver.signIn("tve@example.com", "wrong-password");

        assertEquals(NewLoginActivity.class, login.getClass());
        assertTrue(AppDriver.texts(login).contains(login.getString(R.string.EMAIL_ADDRESS_OR_PASSWORD_WAS_INVALID)));
        assertEquals("[POST /tve/login/]", this.login.getReceived().toString());
        assertEquals("[authenticationConfigurationGet]", AppDriver.standIn().getReceived().toString());
    }

    /**
     * A film on the Movie Channel now, watched on the phone from the Living Room's guide (Watch
     * now, Watch on Phone): can-I-play at the login service, a session at the content service's
     * Traxis address for the channel of the station, the player's playlist from it and, with no
     * player licence, VO_OSMP_CB_LICENSE_FAIL; the player's keep-alive reaches Traxis and OK ends
     * the session. While another phone of the household streams, Traxis refuses the phone's stream
     * as one too many, and the app says so.
     */
    @Test
    public void tvChannelWatchedOnThePhone() throws Exception {
        ObjectNode data = (ObjectNode) AppDriver.standIn().getData();
        // Puts a film on the second channel of the first DVR, so the guide has a programme to
        // open.
        AppDriver.addFilmOnNow(data, "tivo:", "8801", "Polar Night", data.path("dvrs").get(0).path("channel").get(1));
        // Used only to parse the household's session injected below.
        ObjectMapper json = new ObjectMapper();

        Activity landing = AppDriver.pickDvr(AppDriver.signIn("tve@example.com", "secret5"), "Living Room");
        AppDriver.tapMenuRow(landing, R.id.layout_guide);
        Activity guide = AppDriver.awaitStarted(5000);
        AppDriver.awaitText(guide, "Polar Night", 5000);
        // Opens guide row 1; the Explore screen that follows must offer Watch now within three
        // seconds.
        AppDriver.tapRow((ListView) guide.findViewById(R.id.guide_listview), 1);
        Activity explore = AppDriver.awaitStarted(3000);
        AppDriver.await(() -> AppDriver.shownButtonWithText(explore.findViewById(R.id.grid_menu_explore), explore.getString(R.string.WATCH_NOW)) != null, 3000);
        Activity player = watchOnPhone(explore);
        View problem = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Texts are joined in screen order, so the error line must be the last text before the OK
        // button.
        assertTrue(AppDriver.textsOf(problem).toString(), String.join("\n", AppDriver.textsOf(problem)).endsWith("Streaming Error:18\nOK"));
        // Index 1 because the sign-in's POST /tve/login/ is always request 0; the query carries
        // the account, the DVR's TSN and DEVICE_ID.
        assertEquals("GET /tve/account/C-55012/tsn/tsn:746000190000001/canIPlay?caDeviceId=" + DEVICE_ID, login.getReceived().get(1));
        // The first session Traxis opened must be for the channel and DVR in Active state.
        JsonNode opened = sessions.getSessions().get(0);
        assertEquals("1102", opened.path("channelId").asText());
        assertEquals("tsn:746000190000001", opened.path("cpeId").asText());
        assertEquals("Active", opened.path("state").asText());
        // the player's keep-alive, a minute on
        ShadowLooper.idleMainLooper(60, java.util.concurrent.TimeUnit.SECONDS);
        AppDriver.await(() -> sessions.getSessions().get(0).path("keepAlives").asInt() > 0, 5000);
        // Exactly one keep-alive in that minute; a second would mean a shorter interval.
        assertEquals(1, sessions.getSessions().get(0).path("keepAlives").asInt());
        // OK closes the player, which ends the session
        AppDriver.tap(AppDriver.shownTextViewWithText(problem, explore.getString(R.string.OK)));
        // Lets the closing player finish its teardown, which is what sends the session's delete.
        AppDriver.settle(player);
        AppDriver.await(() -> sessions.getSessions().get(0).path("state").asText().equals("Deleted"), 5000);
        assertEquals("Deleted", sessions.getSessions().get(0).path("state").asText());

        // another phone of the household holds the one stream Traxis allows the DVR's account
        ((ObjectNode) data.path("traxis")).withArray("sessions").add(json.readTree("{\"id\":\"6001\",\"cpeId\":\"tsn:746000190000001\",\"channelId\":\"1101\",\"state\":\"Active\"}"));
        // The same Explore screen is reused; the new player's dialog must be the latest one.
        watchOnPhone(explore);
        problem = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppDriver.textsOf(problem).toString(), AppDriver.textsOf(problem).contains(explore.getString(R.string.TITLE_MAX_NUMBERS_OF_STREAMING)));
        // Two sessions in all: the first, now deleted, and the one injected above.
        assertEquals(2, sessions.getSessions().size());
    }

    /**
     * On the home network, Home shows what the Living Room's TV plays and asks for the title's
     * offers to stream (IP VOD); the partner's offer of it (added to the stand-in's data) is then
     * watched on the phone from Home's Watch now.
     */
    @Test
    public void homeLooksUpWhatTheTvPlaysToStream() throws Exception {
        ((ObjectNode) AppDriver.standIn().getData().path("dvrs").get(0)).set("whatsOn", new ObjectMapper().readTree(
                "[{\"type\":\"whatsOn\",\"playbackType\":\"liveCache\",\"contentId\":\"tivo:ct.w3.1\",\"collectionId\":\"tivo:cl.w3.1\",\"offerId\":\"tivo:of.w3.1\"}]"));
        ((ArrayNode) AppDriver.standIn().getData().path("offer")).addObject().put("type", "offer").put("offerId", "tivo:of.w3.9")
                .put("contentId", "tivo:ct.w3.1").put("collectionId", "tivo:cl.w3.1").put("title", "Harbor Lights").put("partnerId", "tivo:pt.1")
                .put("partnerOfferId", "harbor-lights-1").put("transportType", "ipVod").put("entitlement", "entitled").putArray("transport").addObject()
                .put("type", "ipVodTransport").putObject("assetForAssetId").put("type", "asset").put("partnerAssetId", "harbor-lights-1-asset");
        ((ObjectNode) AppDriver.standIn().getData().path("traxis")).putArray("assets").addObject()
                .put("contentId", "harbor-lights-1-asset").put("url", "http://127.0.0.1:8087/vod/harbor-lights-1/index.m3u8");
        // Started before sign-in so the DVR is already on the home network when the select screen
        // looks.
        standin.LanDvr dvr = livingRoomOnTheHomeNetwork();
        try {
            Activity home = homeOnTheHomeNetwork();
            // Up to ten seconds, since Home waits for the DVR's whatsOn reply before showing the
            // title.
            assertTrue(AppDriver.awaitText(home, "Harbor Lights", 10000));
            assertTrue(AppDriver.await(() -> {
                // ORed over every request the LAN DVR got, so any single request matching both
                // conditions passes.
                boolean asked = false;
                for (JsonNode request : dvr.getService().getRequests()) {
                    // toString() of the JSON node is checked with contains, which matches whether
                    // the field is a plain string or an array holding the value.
                    asked |= request.path("type").asText().equals("offerSearch") && request.path("transportType").toString().contains("ipVod")
                            && request.path("contentId").toString().contains("tivo:ct.w3.1");
                }
                return asked;
            }, 5000));
            GridView menu = (GridView) home.findViewById(R.id.grid_menu);
            assertTrue(AppDriver.await(() -> AppDriver.textsOf(menu).contains(home.getString(R.string.WATCH_NOW)), 5000));
            // Home takes taps once its progress ends, two seconds after the last reply
            ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
            AppDriver.tap(AppDriver.shownTextViewWithText(menu, home.getString(R.string.WATCH_NOW)));
            // Watch now opens a dialog; this taps its watch-on-device entry.
            AppDriver.tap(AppDriver.shownTextViewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ProgramUtils.getWatchOnDeviceText(home)));
            playsTheAssetUntilTheLicenceFails("harbor-lights-1-asset");
        } finally {
            // Stops the LAN DVR even when an assertion fails, so it does not outlive the test.
            dvr.stop();
        }
    }

    /**
     * A title's IP VOD offer (added to the stand-in's data: the partner's offer of Orbit Patrol, its
     * asset at Traxis) watched on the phone, from Home on the home network (the guide, where a remote
     * sign-in lands, keeps its grid for the next test): search, Explore, Get from, the partner, Watch
     * on Phone; can-I-play, a Traxis session of the asset, the licence failure, and OK ends the session.
     */
    @Test
    public void vodTitleWatchedOnThePhone() throws Exception {
        // Filled with a copy of the matching offer; if no offer has that id it stays null and the
        // add below throws.
        ObjectNode sd = null;
        for (JsonNode offer : AppDriver.standIn().getData().path("offer")) {
            if (offer.path("offerId").asText().equals("tivo:of.w6.2")) {
                // The puts change the data's offer first, so both copies get ipVod and entitled;
                // the copy is taken with hdtv false and no transport.
                sd = ((ObjectNode) offer).put("transportType", "ipVod").put("entitlement", "entitled").put("hdtv", false).deepCopy();
                ((ObjectNode) offer).put("hdtv", true).putArray("transport").addObject()
                        .put("type", "ipVodTransport").putObject("assetForAssetId").put("type", "asset").put("partnerAssetId", "orbit-patrol-1-asset");
            }
        }
        // the partner's SD offer of it names no asset: it can't be streamed
        ((ArrayNode) AppDriver.standIn().getData().path("offer")).add(sd.put("offerId", "tivo:of.w6.3"));
        sd.putArray("transport").addObject().put("type", "ipVodTransport");
        ((ObjectNode) AppDriver.standIn().getData().path("traxis")).putArray("assets").addObject()
                .put("contentId", "orbit-patrol-1-asset").put("url", "http://127.0.0.1:8087/vod/orbit-patrol-1/index.m3u8");
        // Started before sign-in so Home, not the remote guide, is where the pick lands.
        standin.LanDvr dvr = livingRoomOnTheHomeNetwork();
        try {
            Activity home = homeOnTheHomeNetwork();
            AppDriver.click(home, R.id.button_search);
            Activity search = AppDriver.awaitStarted(5000);
            AppDriver.type(search, R.id.search_edit_text, "orbit patrol");
            AppDriver.awaitStarted(5000);
            Activity explore = AppDriver.openSearchResult(search, unnamed.Collection2.class);
            View grid = explore.findViewById(R.id.grid_menu_explore);
            // Waits for Get from, which Explore shows only once the title's offers are loaded.
            AppDriver.await(() -> AppDriver.shownButtonWithText(grid, explore.getString(R.string.GET_FROM)) != null, 5000);
            AppDriver.tap(AppDriver.shownButtonWithText(grid, explore.getString(R.string.GET_FROM)));
            // Picks the partner by the name shown in the dialog.
            AppDriver.tap(AppDriver.shownTextViewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Example Movies"));
            Activity getFrom = AppDriver.awaitStarted(3000);
            ListView offers = (ListView) getFrom.findViewById(R.id.listview_get_from);
            // Two rows: the HD offer with its asset and the SD copy without one.
            assertTrue(AppDriver.await(() -> offers.getChildCount() == 2, 3000));
            // both rows are laid out; only the HD one has its watch button
            int watchButtons = 0;
            for (int i = 0; i < offers.getChildCount(); i++) {
                // isShown() is false for a button that is hidden, or whose row or parents are, so
                // only visible watch buttons count.
                watchButtons += offers.getChildAt(i).findViewById(R.id.rent_get_from).isShown() ? 1 : 0;
            }
            assertEquals(1, watchButtons);
            // There is one visible watch button, so this tap is the HD offer's.
            AppDriver.tap(AppDriver.shownButtonWithText(offers, ProgramUtils.getWatchOnDeviceText(getFrom)));
            playsTheAssetUntilTheLicenceFails("orbit-patrol-1-asset");
        } finally {
            dvr.stop();
        }
    }

    /** Settings' channel filter "Streaming channels": the guide lists the channels the phone can stream. */
    @Test
    public void streamingChannelsFilterListsTheStreamableChannels() throws Exception {
        Activity landing = AppDriver.pickDvr(AppDriver.signIn("tve@example.com", "secret5"), "Living Room");
        AppDriver.tapMenuRow(landing, R.id.layout_setting);
        Activity settings = AppDriver.awaitStarted(5000);
        AppDriver.click(settings, R.id.channel_filter);
        ListView filters = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.popup_content_list);
        assertEquals(settings.getString(R.string.STREAMING_CHANNELS), filters.getAdapter().getItem(3));
        AppDriver.tapRow(filters, 3);
        AppDriver.tapMenuRow(settings, R.id.layout_guide);
        Activity guide = AppDriver.awaitStarted(5000);
        AppDriver.awaitText(guide, "MOVIE", 5000);
        List<String> texts = AppDriver.texts(guide);
        assertTrue(texts.toString(), texts.contains("NEWS1") && texts.contains("MOVIE") && !texts.contains("KIDS"));
    }

    /** Starts the Living Room on the home network; the operator's DVR takes its TSN as the key (the app knows no MAK). */
    private static standin.LanDvr livingRoomOnTheHomeNetwork() throws Exception {
        ((ObjectNode) AppDriver.standIn().getData().path("dvrs").get(0)).put("mak", "tsn:746000190000001").putObject("lan").put("address", "127.0.0.8");
        // Started after the DVR's mak and LAN address are written into the data it serves.
        return AppDriver.startLanDvr("tsn:746000190000001");
    }

    /** Signs in and picks the Living Room, found on the home network: Home. */
    private static Activity homeOnTheHomeNetwork() throws Exception {
        Activity select = AppDriver.signIn("tve@example.com", "secret5");
        // Waits until the select screen finds the DVR on the home network, using the TSN without
        // its tsn: prefix, before the pick.
        AppDriver.awaitDvrOnHomeNetwork(select, "746000190000001");
        return AppDriver.pickDvr(select, "Living Room");
    }

    /** The player, once started: can-I-play, a Traxis session of the asset, the licence failure, and OK ends the session. */
    private void playsTheAssetUntilTheLicenceFails(String asset) throws Exception {
        // The player must be the next started activity after the watch tap.
        Activity player = AppDriver.awaitStarted(5000);
        assertEquals(VideoPlayerActivity.class, player.getClass());
        // Ten seconds for the playlist fetch and the licence failure to reach the dialog.
        AppDriver.await(() -> AppDriver.textsOf(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(player.getString(R.string.OK)), 10000);
        View problem = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppDriver.textsOf(problem).toString(), String.join("\n", AppDriver.textsOf(problem)).endsWith("Streaming Error:18\nOK"));
        // Index 1, as the sign-in's POST is always request 0 at the login service.
        assertEquals("GET /tve/account/C-55012/tsn/tsn:746000190000001/canIPlay?caDeviceId=" + DEVICE_ID, login.getReceived().get(1));
        // Session 0 must be for the asset the caller passed, so each test must add its asset
        // before watching.
        assertEquals(asset, sessions.getSessions().get(0).path("contentId").asText());
        AppDriver.tap(AppDriver.shownTextViewWithText(problem, player.getString(R.string.OK)));
        AppDriver.settle(player);
        // The session is deleted only after the player is closed and settled, so the wait follows
        // the settle.
        AppDriver.await(() -> sessions.getSessions().get(0).path("state").asText().equals("Deleted"), 5000);
        assertEquals("Deleted", sessions.getSessions().get(0).path("state").asText());
    }

    /** Watch now, Watch on Phone in Explore; returns the player once it shows a problem. */
    private static Activity watchOnPhone(Activity explore) throws Exception {
        // Taps the watch-on-device entry of Explore's Watch now popup.
        AppDriver.tap(AppDriver.shownTextViewWithText(AppDriver.exploreWatchNowPopup(explore), ProgramUtils.getWatchOnDeviceText(explore)));
        Activity player = AppDriver.awaitStarted(5000);
        assertEquals(VideoPlayerActivity.class, player.getClass());
        // Waits until the latest dialog shows OK, that is, until the player has reported its
        // problem; callers read that dialog next.
        AppDriver.await(() -> AppDriver.textsOf(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(player.getString(R.string.OK)), 10000);
        return player;
    }
}

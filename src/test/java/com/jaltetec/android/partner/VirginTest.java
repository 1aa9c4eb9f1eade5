package com.jaltetec.android.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.fasterxml.jackson.databind.JsonNode;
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
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
        // The first request must be bodyAuthenticate with a username-and-password credential in
        // the virgin domain.
        ObjectNode credential = (ObjectNode) requests.get(0).path("credential");
        assertEquals("usernameAndPasswordCredential", credential.path("type").asText());
        assertEquals("virgin", credential.path("domain").asText());
        assertEquals("vm@example.com", credential.path("username").asText());
        assertEquals("contentManagementSystemInstructionsGet", requests.get(1).path("type").asText());
        // The second request asks for the content service instructions for the Cabin's body id.
        assertEquals("tsn:746000190000002", requests.get(1).path("bodyId").asText());
    }

    /**
     * Settings' Device registration before any watch: TVAS refuses the page, whose query names no
     * device. A film on VM1 now, watched on the phone from the Cabin's guide (Watch now, Watch on Phone).
     * The account has not registered the phone: the app asks for its registration; Register now
     * opens the registration page, whose form registers it; Settings, Device registration opens
     * the page again, showing it registered. Watched again, the player's client finds the DRM
     * client's id as the account's device at TVAS and opens a stream for the channel's station
     * (from the DVR's station list); the player's keep-alive and its close reach TVAS.
     */
    @Test
    public void phoneRegistersThenOpensATvasStream() throws Exception {
        // Written before sign-in so the app has this ANDROID_ID from the start.
        Settings.Secure.putString(AppDriver.app().getContentResolver(), Settings.Secure.ANDROID_ID, "7c0ffee0d15ea5e1");
        ObjectNode data = (ObjectNode) AppDriver.standIn().getData();
        // Puts a film on the first channel of the second DVR, the Cabin, so the guide has it on
        // now.
        AppDriver.addFilmOnNow(data, "virgin.", "1", "Night Sky", data.path("dvrs").get(1).path("channel").get(0));
        TvasStandIn tvas = new TvasStandIn(data);
        // Stopped in the finally below so the port is freed even when an assertion fails.
        tvas.start(8086);
        try {
            Activity home = AppDriver.pickDvr(AppDriver.signIn("vm@example.com", "secret6"), "Cabin");
            // before any watch, Settings' page is signed with no device identifier: TVAS refuses it
            AppDriver.tapMenuRow(home, R.id.layout_setting);
            Activity early = AppDriver.awaitStarted(5000);
            AppDriver.click(early, R.id.deviceRegistrationLayout);
            Activity refused = AppDriver.awaitStarted(5000);
            String url = Shadows.shadowOf((WebView) refused.findViewById(R.id.webView)).getLastLoadedUrl();
            // The page is fetched directly, as the WebView would, and must be refused with 403.
            assertEquals(403, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
            refused.onBackPressed();
            // Lets the refused page finish so Settings is in front again before the guide is
            // opened from it.
            AppDriver.settle(refused);
            Activity explore = exploreNightSky(early);
            Activity unregistered = watchOnPhone(explore);
            // Up to twenty seconds for the player to find the phone unregistered and show its
            // dialog.
            AppDriver.await(() -> AppDriver.textsOf(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                    .contains(unregistered.getString(R.string.TITLE_DEVICE_REGISTRATION_REQUIRED)), 20000);
            AppDriver.tap(AppDriver.shownTextViewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), unregistered.getString(R.string.REGISTER_NOW)));
            Activity page = AppDriver.awaitStarted(3000);
            assertTrue(AppDriver.texts(page).contains(page.getString(R.string.DEVICE_REGISTRATION)));
            // openPage puts the page's address first so submitForm can resolve the form's action
            // against it.
            String registered = submitForm(openPage(page));
            assertTrue(registered, registered.contains("This phone is registered with your account as dev-5001."));
            // Back from the page and from the player that asked for the registration
            page.onBackPressed();
            AppDriver.settle(page);
            unregistered.onBackPressed();
            AppDriver.settle(unregistered);
            AppDriver.tapMenuRow(explore, R.id.layout_setting);
            Activity settings = AppDriver.awaitStarted(5000);
            AppDriver.click(settings, R.id.deviceRegistrationLayout);
            // The second visit must show the phone registered, which the first visit before any
            // watch could not.
            String again = openPage(AppDriver.awaitStarted(5000));
            assertTrue(again, again.contains("This phone is registered with your account as dev-5001."));

            // The guide is reopened from Settings, so the film's row and Explore are fresh.
            Activity player = watchOnPhone(exploreNightSky(settings));
            assertEquals(VideoPlayerActivity.class, player.getClass());
            // The player fetches the stream's playlist and, holding no valid licence, reports
            // VO_OSMP_CB_LICENSE_FAIL (18): the app shows its streaming problem.
            AppDriver.await(() -> AppDriver.textsOf(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Streaming Error:18"), 10000);
            View problem = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertTrue(AppDriver.textsOf(problem).toString(), AppDriver.textsOf(problem).contains(player.getString(R.string.TITLE_PROBLEM_STREAMING_CHANNEL)));
            // Stream 0 is the first TVAS opened; it must carry the registered device id, the
            // account and the channel's service id.
            JsonNode opened = tvas.getStreams().get(0);
            assertEquals("dev-5001", opened.path("deviceId").asText());
            assertEquals("4401234567", opened.path("accountId").asText());
            assertEquals("1101", opened.path("serviceId").asText());
            // the player's keep-alive, two minutes on, reports the stream at TVAS
            ShadowLooper.idleMainLooper(120, java.util.concurrent.TimeUnit.SECONDS);
            AppDriver.await(() -> tvas.getStreams().get(0).path("notifications").asInt() > 0, 5000);
            // Exactly one notification in two minutes.
            assertEquals(1, tvas.getStreams().get(0).path("notifications").asInt());
            // OK closes the player, which ends the stream
            AppDriver.shownTextViewWithText(problem, player.getString(R.string.OK)).performClick();
            AppDriver.settle(player);
            // The stream closes only after the player is closed and settled.
            AppDriver.await(() -> tvas.getStreams().get(0).path("state").asText().equals("closed"), 5000);
            assertEquals("closed", tvas.getStreams().get(0).path("state").asText());
        } finally {
            tvas.stop();
        }
    }

    /** The film's row in the guide, from the menu of the given screen: its Explore screen. */
    private static Activity exploreNightSky(Activity from) throws Exception {
        AppDriver.tapMenuRow(from, R.id.layout_guide);
        Activity guide = AppDriver.awaitStarted(5000);
        AppDriver.awaitText(guide, "Night Sky", 3000);
        ListView rows = (ListView) guide.findViewById(R.id.guide_listview);
        // Row 0 must be the film's; the message lists every text on the guide.
        assertTrue(AppDriver.texts(guide).toString(), AppDriver.textsOf(rows.getChildAt(0)).contains("Night Sky"));
        // Clicks row 0 at position 0 with id 0.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Activity explore = AppDriver.awaitStarted(3000);
        // Explore must offer Watch now before the caller opens its popup.
        AppDriver.await(() -> AppDriver.shownButtonWithText(explore.findViewById(R.id.grid_menu_explore), explore.getString(R.string.WATCH_NOW)) != null, 3000);
        return explore;
    }

    /** Explore's Watch now, Watch on Phone: the player. */
    private static Activity watchOnPhone(Activity explore) {
        // Taps the watch-on-device entry of Explore's Watch now popup.
        AppDriver.shownTextViewWithText(AppDriver.exploreWatchNowPopup(explore), ProgramUtils.getWatchOnDeviceText(explore)).performClick();
        return AppDriver.awaitStarted(5000);
    }

    /**
     * The page that the registration screen hands its WebView, fetched as the WebView would fetch
     * it (Robolectric's WebView loads nothing), with its address in front.
     */
    private static String openPage(Activity registration) throws Exception {
        String url = Shadows.shadowOf((WebView) registration.findViewById(R.id.webView)).getLastLoadedUrl();
        // Address and body are split on the first newline, which submitForm relies on.
        return url + "\n" + fetch(new URL(url), null);
    }

    /** Sends the page's form (its hidden field) as the user's tap on its button would; the reply. */
    private static String submitForm(String page) throws Exception {
        // Matches only a post form whose first element is a hidden input; group 1 is the action,
        // group 2 the field's name, group 3 its value.
        Matcher form = Pattern.compile("<form method=\"post\" action=\"([^\"]+)\"><input type=\"hidden\" name=\"(\\w+)\" value=\"([^\"]*)\"").matcher(page);
        assertTrue(page, form.find());
        // The action may be relative, so it is resolved against the page's own address on the
        // first line.
        URL action = new URL(new URL(page.substring(0, page.indexOf('\n'))), form.group(1));
        // The single hidden field is sent as a URL-encoded body, name=value.
        return fetch(action, form.group(2) + "=" + URLEncoder.encode(form.group(3), "UTF-8"));
    }

    /** GET, or POST of the form body; the reply's text. */
    private static String fetch(URL url, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        if (form != null) {
            // With output enabled and no method set, HttpURLConnection sends a POST.
            connection.setDoOutput(true);
            connection.getOutputStream().write(form.getBytes("UTF-8"));
        }
        // Any status but 200 fails the test before the body is read.
        assertEquals(200, connection.getResponseCode());
        return new String(connection.getInputStream().readAllBytes(), "UTF-8");
    }

    @Test
    public void wrongPasswordStaysOnSignIn() throws Exception {
        Activity login = AppDriver.signIn("vm@example.com", "wrong-password");

        assertEquals(NewLoginActivity.class, login.getClass());
        assertTrue(AppDriver.texts(login).contains(login.getString(R.string.EMAIL_ADDRESS_OR_PASSWORD_WAS_INVALID)));
        assertEquals("[bodyAuthenticate]", AppDriver.standIn().getReceived().toString());
    }
}

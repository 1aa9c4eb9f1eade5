package com.jaltetec.android.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.Settings;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.setup.NewLoginActivity;
import com.jaltetec.android.setup.PhoneDVRSelectActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import standin.TraxisStandIn;
import standin.TveLoginStandIn;
import unnamed.PreferenceStore;
import unnamed.StreamMetadata;
import unnamed.StreamStatus;
import unnamed.StreamingCallback;

/**
 * Signing in to the AlteRex build of the app (-Dpartner=alterex): the operator's sign-in settings
 * over the link, the CA device id from the build's DRM library, the XML login at the operator's
 * login service, then bodyAuthenticate with the domain token it gave and the content service
 * instructions.
 */
@RunWith(RobolectricTestRunner.class)
public class AlteRexSignInTest {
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
        login.stop();
        sessions.stop();
        AppDriver.stopStandIn();
    }

    @Test
    public void signInListsTheAccountsDvr() throws Exception {
        Activity next = AppDriver.signIn("tve@example.com", "secret5");

        assertEquals(PhoneDVRSelectActivity.class, next.getClass());
        assertTrue(AppDriver.texts(next).toString(), AppDriver.texts(next).contains("Living Room"));
        assertEquals("prod-api.example", PreferenceStore.getString(next, "mindServer"));
        assertEquals("[POST /tve/login/]", login.getReceived().toString());
        JsonNode account = null;
        for (JsonNode a : AppDriver.standIn().getData().path("accounts")) {
            account = a.path("username").asText().equals("tve@example.com") ? a : account;
        }
        assertEquals(DEVICE_ID, account.path("caDeviceId").asText());
        assertEquals("androidPhone", account.path("deviceType").asText());
        List<ObjectNode> requests = AppDriver.standIn().getRequests();
        assertEquals("alterex", requests.get(0).path("domain").asText());
        JsonNode token = requests.get(1).path("credential").path("domainToken");
        assertEquals("alterex", token.path("domain").asText());
        assertEquals(account.path("domainToken").asText(), token.path("token").asText());
        assertEquals("contentManagementSystemInstructionsGet", requests.get(2).path("type").asText());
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
     * A TV channel, as the player's client opens it for a channel (createSessionManager, then
     * onEvent): can-I-play at the login service with the play token, a session at the content
     * service's Traxis address (a second stream meanwhile is refused as one too many); then the
     * player's keep-alive (onTrack) and end (onProgress).
     */
    @Test
    public void tvChannelStreamsThroughASession() throws Exception {
        Activity next = AppDriver.signIn("tve@example.com", "secret5");
        StreamMetadata stream = AppDriver.channelStream("{\"type\":\"channel\",\"channelNumber\":\"101\",\"callSign\":\"SVT1\",\"sourceType\":\"cable\",\"logoIndex\":5}",
                "{\"type\":\"station\",\"namespacedStationId\":\"alterex1101\"}", "{\"type\":\"offer\",\"title\":\"News\"}");
        List<StreamStatus> statuses = new ArrayList<StreamStatus>();
        StreamingCallback session = AppDriver.sessionCollectingStatuses(next, stream, "101", statuses);

        session.onEvent(stream);
        while (statuses.isEmpty() && step()) {
        }
        assertEquals("[SUCCESS]", statuses.toString());
        assertEquals("http://127.0.0.1:8087/live/1101/index.m3u8", stream.getStreamingSession().getId(0));
        assertEquals("GET /tve/account/C-55012/tsn/tsn:746000190000001/canIPlay?caDeviceId=" + DEVICE_ID, login.getReceived().get(1));
        List<StreamStatus> second = new ArrayList<StreamStatus>();
        AppDriver.sessionCollectingStatuses(next, stream, "101", second).onEvent(stream);
        while (second.isEmpty() && step()) {
        }
        assertEquals("a second stream is one too many", "[MAX_NUMBERS_OF_STREAMING]", second.toString());

        session.onTrack(30, stream.getStreamingSession(), 0);
        while (sessions.getSessions().get(0).path("keepAlives").asInt() == 0 && step()) {
        }
        session.onProgress(stream.getStreamingSession(), 0, 45, 0);
        while (sessions.getSessions().get(0).path("state").asText().equals("Active") && step()) {
        }
        JsonNode opened = sessions.getSessions().get(0);
        assertEquals("1101", opened.path("channelId").asText());
        assertEquals("tsn:746000190000001", opened.path("cpeId").asText());
        assertEquals(1, opened.path("keepAlives").asInt());
        assertEquals("Deleted", opened.path("state").asText());
        assertEquals("45", opened.path("timeOffset").asText());
        assertEquals("[SUCCESS]", statuses.toString());
    }

    private long deadline;

    /** Runs the main looper a step and leaves real time for the services; false after 10 s. */
    boolean step() throws InterruptedException {
        if (deadline == 0) {
            deadline = System.currentTimeMillis() + 10000;
        }
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        Thread.sleep(20);
        return System.currentTimeMillis() < deadline;
    }
}

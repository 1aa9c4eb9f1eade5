package com.jaltetec.android.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.provider.Settings;
import android.widget.ListView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.setup.NewLoginActivity;
import com.jaltetec.android.setup.PhoneDVRSelectActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import standin.TvasStandIn;
import unnamed.StreamMetadata;
import unnamed.StreamStatus;
import unnamed.StreamingCallback;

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
     * A linear stream, as the player's client opens it for a channel (createSessionManager, then
     * onEvent): the DRM client's id, the account's device registered under it at TVAS, a stream
     * for the station; then the player's track report (onTrack) and end (onProgress).
     */
    @Test
    public void linearStreamOpensATvasStream() throws Exception {
        Settings.Secure.putString(AppDriver.app().getContentResolver(), Settings.Secure.ANDROID_ID, "7c0ffee0d15ea5e1");
        TvasStandIn tvas = new TvasStandIn(AppDriver.standIn().getData());
        tvas.start(8086);
        try {
            Activity next = AppDriver.signIn("vm@example.com", "secret6");
            StreamMetadata stream = AppDriver.channelStream("{\"type\":\"channel\",\"channelNumber\":\"101\",\"callSign\":\"VM1\",\"sourceType\":\"cable\",\"logoIndex\":5}",
                    "{\"type\":\"station\",\"namespacedStationId\":\"virgin.st.1101\"}", "{\"type\":\"offer\",\"title\":\"News\"}");
            List<StreamStatus> statuses = new ArrayList<StreamStatus>();
            StreamingCallback session = AppDriver.sessionCollectingStatuses(next, stream, "101", statuses);

            session.onEvent(stream);
            long end = System.currentTimeMillis() + 10000;
            while (statuses.isEmpty() && System.currentTimeMillis() < end) {
                step();
            }
            assertEquals("[SUCCESS]", statuses.toString());
            assertEquals("http://127.0.0.1:8086/live/1101/index.m3u8", stream.getStreamingSession().getId(0));
            session.onTrack(30, stream.getStreamingSession(), 0);
            while (tvas.getStreams().get(0).path("notifications").asInt() == 0 && System.currentTimeMillis() < end) {
                step();
            }
            session.onProgress(stream.getStreamingSession(), 0, 45, 0);
            while (tvas.getStreams().get(0).path("state").asText().equals("open") && System.currentTimeMillis() < end) {
                step();
            }

            JsonNode opened = tvas.getStreams().get(0);
            assertEquals("dev-31", opened.path("deviceId").asText());
            assertEquals("4401234567", opened.path("accountId").asText());
            assertEquals(1, opened.path("notifications").asInt());
            assertEquals("closed", opened.path("state").asText());
            assertEquals(45, opened.path("timeOffset").asInt());
            assertEquals("[SUCCESS]", statuses.toString());
        } finally {
            tvas.stop();
        }
    }

    static void step() throws InterruptedException {
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        Thread.sleep(20);
    }

    /**
     * Settings, Device registration: the page's address carries the registration data signed with
     * a key from the key tables, which are not in the tree; with them empty the key is empty and
     * building the address fails (SecretKeySpec refuses an empty key), before any page loads.
     */
    @Test
    public void deviceRegistrationNeedsTheSigningKeys() throws Exception {
        Activity select = AppDriver.signIn("vm@example.com", "secret6");
        ListView list = (ListView) select.findViewById(R.id.listViewDvr);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, list.getAdapter().getItemId(0));
        Activity landing = AppDriver.awaitStarted(20000);
        AppDriver.tapMenuRow(landing, R.id.layout_setting);
        Activity settings = AppDriver.awaitStarted(5000);
        assertTrue(AppDriver.texts(settings).contains(settings.getString(R.string.DEVICE_REGISTRATION)));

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

package com.jaltetec.android.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.view.home.HomeActivity;
import com.jaltetec.android.view.more.PhoneStreamDeviceSelectionActivity;
import com.jaltetec.android.view.more.StreamHelpActivity;
import com.jaltetec.android.view.more.StreamSetupErrorActivity;
import com.jaltetec.android.view.more.StreamSetupSelectionActivity;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PreferenceStore;

/**
 * Stream setup of the box found on the home network, chosen from Home's Watch now: software
 * version, activation, link, out-of-home proxy.
 */
@RunWith(RobolectricTestRunner.class)
// Saved settings stay from one test to the next (the app keeps its first Application): by name,
// boxNotAnsweringShowsTheSetupError runs before any setup here saves the box.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StreamSetupTest {
    private final BoxOnLan lan = new BoxOnLan();

    @After
    public void stop() throws Exception {
        lan.stop();
    }

    @Test
    public void setupStepsLinkTheBox() throws Exception {
        Activity steps = startSteps(false, false);
        assertTrue(AppDriver.texts(steps).toString(), waitFor(steps, "Done"));
        // Software version and state from the box, the Den in its sharing group, the Den
        // authorized on its LAN address, out-of-home proxy left off (remote streaming not chosen).
        java.util.List<String> asked = lan.box.getReceived();
        assertTrue(asked.toString(), asked.contains("/sysinfo/json/main-dyn"));
        assertEquals("746000190000003", lan.box.getState().path("authorizedDvr").path("tsn").asText());
        assertEquals("127.0.0.3", lan.box.getState().path("authorizedDvr").path("ip").asText());
        assertEquals(0, lan.box.getState().path("glideFEnabled").asInt());
        assertEquals("a94000190000005", unnamed.ApplicationPreferences.getSelectedStreamingDevice());
        // Help from the steps screen names the box.
        AppDriver.click(steps, R.id.help_btn);
        Activity help = AppDriver.awaitStarted(3000);
        assertEquals(StreamHelpActivity.class, help.getClass());
        assertTrue(AppDriver.texts(help).toString(), AppDriver.texts(help).contains("Service number: a94-0001-9000-0005"));
    }

    /** The box stops answering before setup starts: the software check fails with its error screen. */
    @Test
    public void boxNotAnsweringShowsTheSetupError() throws Exception {
        Activity steps = startSteps(true, false);
        Activity error = BoxOnLan.awaitStartedRealTime(20000);
        assertNotNull(AppDriver.texts(steps).toString(), error);
        assertEquals(StreamSetupErrorActivity.class, error.getClass());
        assertTrue(AppDriver.texts(error).toString(), AppDriver.texts(error).contains(error.getString(R.string.STREAM_STEP_1_FAILED_TITLE)));
        assertEquals("", unnamed.ApplicationPreferences.getSelectedStreamingDevice());
    }

    /** Remote streaming chosen: the Den's out-of-home proxy (the box's ports) is saved and setup is done. */
    @Test
    public void remoteStreamingSavesTheProxy() throws Exception {
        Activity steps = startSteps(false, true);
        assertTrue(AppDriver.texts(steps).toString(), waitFor(steps, "Done"));
        android.content.Context app = unnamed.AppGlobals.getApplication(); // where ApplicationPreferences saves
        assertEquals("127.0.0.5", PreferenceStore.getString(app, "secureAddress"));
        assertEquals(49151, PreferenceStore.getInt(app, "securePort"));
        assertEquals("127.0.0.5", PreferenceStore.getString(app, "streamingAddress"));
        assertEquals(49152, PreferenceStore.getInt(app, "streamingPort"));
    }

    /** Remote streaming chosen: the service has no out-of-home proxy for the Den, so setup is not done. */
    @Test
    public void remoteStreamingWithoutProxyIsNotDone() throws Exception {
        AppDriver.standIn().getData().path("dvrs").forEach(dvr -> ((ObjectNode) dvr).remove("outOfHomeStreamingProxyInfo"));
        Activity steps = startSteps(false, true);
        java.util.concurrent.Callable<Boolean> asked = () -> lan.dvr.getService().getReceived().contains("outOfHomeStreamingProxyInfoGet");
        for (int i = 0; i < 150 && !asked.call(); i++) {
            BoxOnLan.awaitStartedRealTime(200);
        }
        assertTrue(lan.dvr.getService().getReceived().toString(), asked.call());
        BoxOnLan.awaitStartedRealTime(3000);
        assertTrue(AppDriver.texts(steps).toString(), !AppDriver.texts(steps).contains("Done"));
    }

    private Activity startSteps(boolean boxGone, boolean remote) throws Exception {
        Activity home = lan.openDen();
        AppDriver.await(() -> !HomeActivity.isBusy((HomeActivity) home), 3000);
        openDeviceSelection(home);
        assertEquals(PhoneStreamDeviceSelectionActivity.class, AppDriver.awaitStarted(5000).getClass());
        // The activation flags are asked of the DVR; with one box the setup of that box opens.
        Activity selection = BoxOnLan.awaitStartedRealTime(40000);
        assertEquals(StreamSetupSelectionActivity.class, selection.getClass());
        assertEquals("tsn:a94000190000005", selection.getIntent().getStringExtra("bodyId"));
        assertTrue(lan.dvr.getService().getReceived().toString(), lan.dvr.getService().getReceived().contains("applicationActivationSearch"));
        AppDriver.await(() -> selection.findViewById(R.id.stream_setup_buttons_layout).getVisibility() == android.view.View.VISIBLE, 6000);
        if (boxGone) {
            lan.box.stop();
            lan.box = null;
        }
        if (remote) {
            AppDriver.click(selection, R.id.remote_streaming);
        }
        AppDriver.click(selection, R.id.user_agreement);
        AppDriver.click(selection, R.id.start_setup);
        Activity steps = AppDriver.awaitStarted(3000);
        assertNotNull(steps);
        return steps;
    }

    private static boolean waitFor(Activity steps, String text) throws InterruptedException {
        for (int i = 0; i < 100 && !AppDriver.texts(steps).contains(text); i++) {
            BoxOnLan.awaitStartedRealTime(200);
        }
        return AppDriver.texts(steps).contains(text);
    }

    /** Home: Watch now, Watch on device (the Den streams only after setup), Start setup. */
    static void openDeviceSelection(Activity home) {
        GridView grid = (GridView) home.findViewById(R.id.grid_menu);
        int row = 0;
        while (!"Watch now".equals(grid.getAdapter().getItem(row))) {
            row++;
        }
        AppDriver.tap(grid.getChildAt(row - grid.getFirstVisiblePosition()).findViewById(R.id.control_generate_button));
        ShadowLooper.idleMainLooper();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), unnamed.ProgramUtils.getWatchOnDeviceText(home));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), home.getString(R.string.START_SETUP));
    }

    static void tap(View root, String text) {
        View view = AppDriver.textViewWithText(root, text);
        assertNotNull(text + " in " + AppDriver.textsOf(root), view);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}

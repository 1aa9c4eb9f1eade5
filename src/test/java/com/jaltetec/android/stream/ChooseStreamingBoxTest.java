package com.jaltetec.android.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;

import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.view.home.HomeActivity;
import com.jaltetec.android.view.more.PhoneStreamDeviceSelectionActivity;
import com.jaltetec.android.view.more.StreamSetupSelectionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The streaming box found on the home network, chosen for setup from Home's Watch now. */
@RunWith(RobolectricTestRunner.class)
public class ChooseStreamingBoxTest {
    private final BoxOnLan lan = new BoxOnLan();

    @After
    public void stop() throws Exception {
        lan.stop();
    }

    @Test
    public void watchOnDeviceOffersSetupOfTheOneBoxFound() throws Exception {
        Activity home = lan.openDen();
        assertEquals(HomeActivity.class, home.getClass());
        AppDriver.awaitStarted(3000);
        openDeviceSelection(home);
        Activity select = AppDriver.awaitStarted(5000);
        assertEquals(PhoneStreamDeviceSelectionActivity.class, select.getClass());
        // The activation flags are asked of the DVR; with one box the setup of that box opens.
        Activity setup = BoxOnLan.awaitStartedRealTime(40000);
        assertNotNull(setup);
        assertEquals(StreamSetupSelectionActivity.class, setup.getClass());
        assertEquals("tsn:a94000190000005", setup.getIntent().getStringExtra("bodyId"));
        assertTrue(lan.dvr.getService().getReceived().toString(), lan.dvr.getService().getReceived().contains("applicationActivationSearch"));
    }

    /** Home: Watch now, Watch on device (the Den streams only after setup), Start setup. */
    static void openDeviceSelection(Activity home) {
        GridView grid = (GridView) home.findViewById(R.id.grid_menu);
        int row = 0;
        while (!"Watch now".equals(grid.getAdapter().getItem(row))) {
            row++;
        }
        grid.getAdapter().getView(row, null, grid).findViewById(R.id.control_generate_button).performClick();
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

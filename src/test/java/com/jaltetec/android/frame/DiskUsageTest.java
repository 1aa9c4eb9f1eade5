package com.jaltetec.android.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The menu's My Shows row shows how full the DVR's disk is, from the DVR's body config. */
@RunWith(RobolectricTestRunner.class)
public class DiskUsageTest {
    @After
    public void stop() throws Exception {
        AppDriver.stopStandIn();
    }

    @Test
    public void menuShowsDiskUsageOfTheDvr() throws Exception {
        Activity guide = AppDriver.signIn();
        AppDriver.click(guide, R.id.header_menu_relative);
        // Living Room: 250000 of 1000000 used
        assertEquals(25, ((ProgressBar) guide.findViewById(R.id.disk_usage_bar)).getProgress());
        // The text carries the same figure as the bar, 250000 * 100 / 1000000 = 25, followed by a
        // percent sign.
        assertEquals("25%", ((TextView) guide.findViewById(R.id.disk_usage_text)).getText().toString());
        assertTrue(AppDriver.standIn().getReceived().contains("bodyConfigSearch"));
    }
}

package com.jaltetec.android.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The menu's Selected DVR row lists the account's DVRs; picking another one switches to it. */
@RunWith(RobolectricTestRunner.class)
public class SwitchDvrTest {
    @After
    public void stop() throws Exception {
        AppDriver.stopStandIn();
    }

    @Test
    public void pickAnotherDvrSwitchesToIt() throws Exception {
        Activity guide = AppDriver.signIn();
        AppDriver.click(guide, R.id.header_menu_relative);
        assertEquals("Living Room", ((TextView) guide.findViewById(R.id.dvr_selected)).getText().toString());

        AppDriver.click(guide, R.id.layout_selectbox);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        ListView list = (ListView) popup.findViewById(R.id.popup_content_list);
        assertEquals(2, list.getAdapter().getCount());
        int cabin = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (AppDriver.textsOf(list.getAdapter().getView(i, null, list)).contains("Cabin")) {
                cabin = i;
            }
        }
        assertTrue("Cabin is listed", cabin >= 0);
        list.performItemClick(list.getAdapter().getView(cabin, null, list), cabin, list.getAdapter().getItemId(cabin));
        ShadowLooper.idleMainLooper();
        assertFalse(popup.isShowing());

        // On the guide the app switches in place: the guide stays and the menu names the new DVR.
        assertNull(AppDriver.awaitStarted(2000));
        assertFalse(guide.isFinishing());
        assertEquals("Cabin", ((TextView) guide.findViewById(R.id.dvr_selected)).getText().toString());
    }
}

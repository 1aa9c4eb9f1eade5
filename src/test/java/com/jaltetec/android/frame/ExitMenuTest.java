/*
 * Signs in, then fires the options menu's exit item through Robolectric's activity shadow and
 * inspects the newest dialog's title, message and button labels. It then presses the right-hand
 * Cancel button. After the main looper is idled so the click's work runs, the dialog must be
 * dismissed and the guide still alive.
 */
package com.jaltetec.android.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The options menu's Exit asks before leaving the app; Cancel keeps the screen. (Exit itself ends
 * the process, so it is not pressed here.)
 */
@RunWith(RobolectricTestRunner.class)
public class ExitMenuTest {
    @After
    public void stop() throws Exception {
        AppDriver.stopStandIn();
    }

    @Test
    public void exitAsksBeforeLeaving() throws Exception {
        Activity guide = AppDriver.signIn();
        // clickMenuItem reports whether the activity handled the item, so a missing or ignored
        // exit item fails here rather than at the dialog lookup.
        assertTrue(Shadows.shadowOf(guide).clickMenuItem(R.id.exit_app));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Leaving the app", text(dialog, R.id.title_alert_dialog));
        assertEquals("Do you want to leave the app?", text(dialog, R.id.message_alert_dialog));
        assertEquals("Exit", text(dialog, R.id.button_alert_left));
        assertEquals("Cancel", text(dialog, R.id.button_alert_right));

        dialog.findViewById(R.id.button_alert_right).performClick();
        // Dismissal may be posted rather than done at once, so the looper is idled before the
        // dialog's state is read.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(guide.isFinishing());
    }

    /**
     * Reads a dialog label by id; the cast fails if that view is not a TextView.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}

/*
 * Checks the OnePass prompt on the splash after a session on a DVR with OnePass. Signing in first
 * sets up that session. The next launch shows the prompt and holds the splash behind it. Ticking
 * "do not show again" and pressing Continue goes on to sign-in. A later launch shows no dialog and
 * goes straight to sign-in.
 */
package com.jaltetec.android.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;

import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start after a session on a DVR whose features include OnePass: the splash asks first; with
 * "do not show again" and Continue it goes on to sign-in, and the next start does not ask.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashOnePassTest {
    @After
    public void stop() throws Exception {
        AppDriver.stopStandIn();
    }

    @Test
    public void onePassPromptThenContinue() throws Exception {
        // Signing in first leaves the last session on a DVR whose features include OnePass.
        AppDriver.signIn();
        Activity splash = AppDriver.launch();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // Nothing starts within 3500 ms, so the splash waits on the prompt instead of moving on.
        assertNull("the splash went on behind the prompt", AppDriver.nextStarted(3500));
        assertEquals("Continue", prompt.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals("Change DVR", prompt.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        ((CheckBox) prompt.findViewById(R.id.do_not_show_dialog_cb)).setChecked(true);
        // Continue is the negative button; the box is ticked first so the choice is kept.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(NewLoginActivity.class, AppDriver.follow(3500).getClass());
        assertTrue(splash.isFinishing());

        // Clearing Robolectric's dialog record makes a null latest dialog prove that the second
        // launch showed none.
        ShadowDialog.reset();
        AppDriver.launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(NewLoginActivity.class, AppDriver.follow(3500).getClass());
    }
}

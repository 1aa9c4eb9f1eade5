/*
 * Robolectric tests that drive the app through AppDriver and check how Settings and Explore's
 * share popup react when Facebook sign-in fails. Each test starts from a signed-in screen and
 * clicks through the UI. It then checks the latest toast, the field texts and the list of shown
 * dialogs that Robolectric's shadows record. The @After method stops AppDriver's service, so the
 * next test starts fresh.
 */
package com.jaltetec.android.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.view.more.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Facebook: its sign-in service is not here (the stand-in SDK refuses every sign-in), so linking in
 * Settings and sharing a show get the app's own answer to a refused sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookTest {
    @After
    public void tearDown() throws Exception {
        // Runs after every test, pass or fail, so the service started by the sign-in helpers does
        // not carry over.
        AppDriver.stopStandIn();
    }

    @Test
    public void linkingInSettingsIsRefused() throws Exception {
        SettingActivity settings = (SettingActivity) AppDriver.settingsAfterSignIn();
        assertEquals("Not signed in", text(settings, R.id.fbaccount_field_text));

        AppDriver.click(settings, R.id.fbaccount);
        // The refusal shows only as a toast, and the row's text must stay unchanged and the
        // session invalid.
        assertEquals(settings.getString(R.string.SORRY_LOGIN_FAILED), ShadowToast.getTextOfLatestToast());
        assertEquals("Not signed in", text(settings, R.id.fbaccount_field_text));
        assertTrue(!SettingActivity.getFacebook(settings).isSessionValid());
    }

    @Test
    public void sharingIsDroppedWhenSignInIsRefused() throws Exception {
        Activity screen = AppDriver.exploreAfterSignIn("tivo:cl.w6.1");
        AppDriver.tap(AppDriver.shownButtonWithText(screen.findViewById(R.id.grid_menu_explore), screen.getString(R.string.MORE)));
        Dialog share = ShadowDialog.getLatestDialog();
        TextView facebookButton = (TextView) share.findViewById(R.id.button0);
        assertEquals(screen.getString(R.string.SHARE_FACEBOOK), facebookButton.getText().toString());
        // Counted before the click, so that any dialog the click opens, such as a feed dialog,
        // would raise the count.
        int shown = ShadowDialog.getShownDialogs().size();

        facebookButton.performClick();
        // Lets posted main-thread work run, so the dismissal and any follow-up dialog happen
        // before the checks.
        ShadowLooper.idleMainLooper();
        // The popup closes and nothing is posted: no feed dialog opens.
        assertTrue(!share.isShowing());
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    private static String text(Activity activity, int id) {
        // Casts to TextView, so an id that names another view type fails the test with an
        // exception.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

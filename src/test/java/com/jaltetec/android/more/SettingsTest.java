package com.jaltetec.android.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.setup.NewLoginActivity;
import com.jaltetec.android.setup.SplashScreenActivity;
import com.jaltetec.android.view.more.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.CustomAlertDialog;

/**
 * Settings from the menu after sign-in: the account shown, the sound-effects switch kept, and
 * signing out back to the sign-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @After
    public void tearDown() throws Exception {
        AppDriver.stopStandIn();
    }

    @Test
    public void soundEffectsSwitchIsKept() throws Exception {
        Activity landing = AppDriver.signIn();
        AppDriver.click(landing, R.id.layout_setting);
        Activity settings = AppDriver.awaitStarted(5000);
        assertEquals(SettingActivity.class, settings.getClass());
        assertEquals("viewer@example.com", text(settings, R.id.tivoaccount_field_text));
        assertEquals("Off", text(settings, R.id.soundeffect_field_text));

        AppDriver.click(settings, R.id.soundeffect);
        assertEquals("On", text(settings, R.id.soundeffect_field_text));
        assertEquals(settings.getString(R.string.SOUND_EFFECT_IS_ON), ShadowToast.getTextOfLatestToast());

        // Settings again from the menu: the choice is still there.
        AppDriver.click(settings, R.id.layout_setting);
        Activity again = AppDriver.awaitStarted(5000);
        assertEquals(SettingActivity.class, again.getClass());
        assertEquals("On", text(again, R.id.soundeffect_field_text));
    }

    @Test
    public void signOutGoesBackToSignIn() throws Exception {
        Activity landing = AppDriver.signIn();
        AppDriver.click(landing, R.id.layout_setting);
        Activity settings = AppDriver.awaitStarted(5000);
        AppDriver.click(settings, R.id.signout);
        CustomAlertDialog confirm = (CustomAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.getLeftButton().performClick();
        // The app starts again from its first screen, where the user signs in.
        assertEquals(SplashScreenActivity.class, AppDriver.awaitStarted(5000).getClass());
        Activity next = AppDriver.awaitStarted(5000);
        assertEquals(NewLoginActivity.class, next.getClass());
        assertEquals("", text(next, R.id.editTextPassword));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

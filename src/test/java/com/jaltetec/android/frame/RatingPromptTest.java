/*
 * Tests the rating prompt's three buttons from a shared setup. promptWhenDue seeds the app's run
 * count and first-launch time, signs in, waits out 30 s from authentication and opens Settings so
 * the new screen shows the prompt. Each test taps one button and checks what the app stored. Rate
 * leaves the store intent and rated version, Later resets the count and first-launch time, and
 * Never sets its flag. stop clears the preference store so one test's answers do not leak into the
 * next.
 */
package com.jaltetec.android.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.torvatro.android.view.CoreActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppGlobals;
import unnamed.ApplicationPreferences;
import unnamed.PreferenceStore;
import unnamed.UiUtils;

/**
 * The rating prompt, which every build offers: once the app has run 15 times, was first launched
 * more than two weeks ago and has not signed in within the last 30 s, the next screen asks for a
 * rating. Rate opens the app's store page and needs no more review, Later starts the count again,
 * Never stops asking.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingPromptTest {

    @After
    public void stop() throws Exception {
        AppDriver.stopStandIn();
        // The app's store outlives a test in this JVM (AppGlobals keeps the first test's
        // application): the next test starts as a fresh install.
        AppGlobals.getApplication().getSharedPreferences("myDataStorage", Context.MODE_PRIVATE).edit().clear().commit();
    }

    /**
     * Launches the app for its 15th run, 15 days after its first, and signs in; 30 s after the
     * sign-in opens Settings from the menu; returns the prompt there.
     */
    private static Dialog promptWhenDue() throws Exception {
        // the app's own count and first launch time; the splash counts this launch
        ApplicationPreferences.setAppRunCount(14);
        // 15 × 86,400,000 ms is 15 days back, one day past the two-week threshold; the L suffix
        // makes the product a long before it is subtracted.
        PreferenceStore.putLong(AppGlobals.getApplication(), "PREF_TIME_OF_ABSOLUTE_FIRST_LAUNCH", System.currentTimeMillis() - 15 * 86400000L);
        Activity home = AppDriver.signIn();
        // Just after sign-in the last authentication is under 30 s old, so no prompt may exist
        // yet, and ratingDialog must still be null.
        assertNull("rating prompt right after the sign-in", ((CoreActivity) home).ratingDialog);
        // Polls until more than 30000 ms have passed since the stored authentication time,
        // allowing up to 40000 ms before failing.
        AppDriver.await(() -> System.currentTimeMillis() - ApplicationPreferences.getLastAuthenticationTime() > 30000, 40000);
        AppDriver.tapMenuRow(home, R.id.layout_setting);
        // The prompt appears on a newly started screen, so Settings is opened and the latest
        // dialog is read once it starts.
        AppDriver.awaitStarted(5000);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue("no rating prompt", prompt != null && prompt.isShowing());
        return prompt;
    }

    @Test
    public void rateOpensTheStorePage() throws Exception {
        Dialog prompt = promptWhenDue();
        AppDriver.tap(prompt.findViewById(R.id.buttonRateAppNow));
        Intent store = Shadows.shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link must be the market URI for the app's own package.
        assertEquals("market://details?id=com.jaltetec.android", store.getDataString());
        assertFalse(ApplicationPreferences.isAppNeedsReview());
        // The -1 default makes this fail if Rate stored no version, and equality with the
        // installed version code ties the rating to this build.
        assertEquals(UiUtils.getVersionCode(AppDriver.app()), PreferenceStore.getInt(AppGlobals.getApplication(), "RATED_APP_VERSION", -1));
        assertFalse(prompt.isShowing());
    }

    @Test
    public void laterStartsTheCountAgain() throws Exception {
        Dialog prompt = promptWhenDue();
        AppDriver.tap(prompt.findViewById(R.id.buttonRemindMeLater));
        assertEquals(0, ApplicationPreferences.getAppRunCount());
        // Later restarts the two-week window from now: the first-launch time must fall within the
        // last minute, not 15 days back as seeded.
        assertTrue(System.currentTimeMillis() - ApplicationPreferences.getFirstLaunchTime() < 60000);
        assertTrue(ApplicationPreferences.isAppNeedsReview());
        assertFalse(prompt.isShowing());
    }

    @Test
    public void neverStopsAsking() throws Exception {
        Dialog prompt = promptWhenDue();
        AppDriver.tap(prompt.findViewById(R.id.buttonNever));
        assertTrue(ApplicationPreferences.isRateNever());
        assertFalse(prompt.isShowing());
    }
}

/*
 * Robolectric tests of the Settings screen, mostly reached through openSettings, which signs in
 * with settingsAfterSignIn and checks that the activity is SettingActivity. A kept choice is
 * proved by tapping the Settings menu row again and reading the new activity. A page is proved by
 * its ACTION_VIEW intent or by the address a WebView last loaded, and sign-out and reset go
 * through confirmAndReturnToSignIn. The send-log test binds ACRA to this test's application, wraps
 * the configured report sender to capture what it is handed, and drives ACRA's dialog.
 */
package com.jaltetec.android.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.setup.NewLoginActivity;
import com.jaltetec.android.setup.SplashScreenActivity;
import com.jaltetec.android.view.HelpActivity;
import com.jaltetec.android.view.more.SettingActivity;
import com.torvatro.android.view.setup.TermsOfUseActivity;

import org.acra.ACRA;
import org.acra.CrashReportDialog;
import org.acra.ErrorReporter;
import org.acra.ReportField;
import org.acra.collector.CrashReportData;
import org.acra.sender.GoogleFormSender;
import org.acra.sender.ReportSender;
import org.acra.sender.ReportSenderException;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.AppGlobals;
import unnamed.ApplicationPreferences;
import unnamed.CustomAlertDialog;

/**
 * Settings from the menu after sign-in: the account shown, the sound-effects switch, channel
 * filter and streaming over cellular kept, the pages its rows open (and Help's from the menu), signing out and resetting the
 * app back to the sign-in screen; "send a log" handing the report to the crash-report sender the
 * app's @ReportsCrashes configures (a form service whose name does not resolve under test).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @After
    public void tearDown() throws Exception {
        AppDriver.stopStandIn();
    }

    @Test
    public void soundEffectsSwitchIsKept() throws Exception {
        Activity settings = openSettings();
        assertEquals("viewer@example.com", text(settings, R.id.tivoaccount_field_text));
        assertEquals("Off", text(settings, R.id.soundeffect_field_text));

        AppDriver.click(settings, R.id.soundeffect);
        assertEquals("On", text(settings, R.id.soundeffect_field_text));
        assertEquals(settings.getString(R.string.SOUND_EFFECT_IS_ON), ShadowToast.getTextOfLatestToast());

        // Settings again from the menu: the choice is still there.
        AppDriver.tapMenuRow(settings, R.id.layout_setting);
        // A new SettingActivity must start; reading On there shows that the choice outlived the
        // first screen.
        Activity again = AppDriver.awaitStarted(5000);
        assertEquals(SettingActivity.class, again.getClass());
        assertEquals("On", text(again, R.id.soundeffect_field_text));
    }

    @Test
    public void signOutGoesBackToSignIn() throws Exception {
        Activity settings = AppDriver.settingsAfterSignIn();
        Activity next = confirmAndReturnToSignIn(settings, R.id.signout);
        // Sign-out is checked only by an empty password field; reset, below, also expects an empty
        // user name.
        assertEquals("", text(next, R.id.editTextPassword));
    }

    @Test
    public void channelFilterIsKept() throws Exception {
        Activity settings = openSettings();
        // The channel names come from the application object, and the first one is what the field
        // shows before any choice.
        String[] names = ((com.jaltetec.android.application.TivoApplication) settings.getApplication()).getChannelNames();
        assertEquals(names[0], text(settings, R.id.channel_filter_field_text));

        AppDriver.click(settings, R.id.channel_filter);
        // The channel filter row opens a popup, the latest dialog, whose list holds one row per
        // channel name. Tapping row 1 must close it and put names[1] in the field.
        Dialog popup = ShadowDialog.getLatestDialog();
        ListView list = (ListView) popup.findViewById(R.id.popup_content_list);
        assertEquals(names.length, list.getAdapter().getCount());
        AppDriver.tapRow(list, 1);
        assertTrue(!popup.isShowing());
        assertEquals(names[1], text(settings, R.id.channel_filter_field_text));

        AppDriver.tapMenuRow(settings, R.id.layout_setting);
        assertEquals(names[1], text(AppDriver.awaitStarted(5000), R.id.channel_filter_field_text));
    }

    @Test
    public void resetAppForgetsTheAccount() throws Exception {
        Activity settings = openSettings();
        Activity next = confirmAndReturnToSignIn(settings, R.id.reset);
        assertEquals("", text(next, R.id.editTextUsername));
        assertEquals("", text(next, R.id.editTextPassword));
    }

    @Test
    public void linksOpenTheirPages() throws Exception {
        Activity settings = openSettings();
        AppConfig config = AppGlobals.getSettings();
        // Each of these rows must fire an ACTION_VIEW intent whose data is the matching address
        // from AppGlobals.getSettings().
        assertEquals(config.getAndroidUrl(), viewed(settings, R.id.about));
        assertEquals(config.getSupportUrl(), viewed(settings, R.id.support));
        assertEquals(config.getOpenSourceUrl(), viewed(settings, R.id.legal_notice_layout));
        assertEquals(config.getPrivacyUrl(), viewed(settings, R.id.privacy_policy));
        // The terms of use open on the app's own page, which loads the terms' address.
        AppDriver.click(settings, R.id.terms_of_use);
        Activity terms = AppDriver.awaitStarted(5000);
        assertEquals(TermsOfUseActivity.class, terms.getClass());
        assertEquals(config.getTermsUrl(), Shadows.shadowOf((WebView) terms.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** Help from the menu: the help page loads the help address. */
    @Test
    public void helpRowOpensTheHelpPage() throws Exception {
        Activity home = AppDriver.signIn();
        AppDriver.tapMenuRow(home, R.id.layout_help);
        Activity help = AppDriver.awaitStarted(5000);
        assertEquals(HelpActivity.class, help.getClass());
        assertEquals(AppGlobals.getSettings().getHelpUrl(), Shadows.shadowOf((WebView) help.findViewById(R.id.help_menu)).getLastLoadedUrl());
    }

    @Test
    public void streamingOverCellularIsKept() throws Exception {
        Activity settings = openSettings();
        // The retail session shows the streaming setup row (local playback), not device registration.
        assertTrue(settings.findViewById(R.id.streaming_settings).isShown());
        assertEquals(View.GONE, settings.findViewById(R.id.deviceRegistrationRow).getVisibility());
        // The cellular check box starts unchecked. One click must store Boolean.TRUE in
        // ApplicationPreferences, and a reopened Settings must show the box checked.
        CheckBox cellular = (CheckBox) settings.findViewById(R.id.network_settings_control);
        assertTrue(!cellular.isChecked());
        cellular.performClick();
        assertEquals(Boolean.TRUE, ApplicationPreferences.getCellularStreamingSettings());

        AppDriver.tapMenuRow(settings, R.id.layout_setting);
        assertTrue(((CheckBox) AppDriver.awaitStarted(5000).findViewById(R.id.network_settings_control)).isChecked());
    }

    @Test
    public void sendLogReachesTheCrashReportSender() throws Exception {
        // ACRA keeps the first application of a JVM; after earlier tests in this one, start it for
        // this test's application as TivoApplication.onCreate does.
        java.lang.reflect.Field held = ACRA.class.getDeclaredField("mApplication");
        held.setAccessible(true);
        // The reset runs only when ACRA holds a different application, so a test run on its own
        // keeps the state the app set up at start.
        if (held.get(null) != AppDriver.app()) {
            // mApplication is static, hence get and set on null; clearing it first lets ACRA.init
            // take this application.
            held.set(null, null);
            ACRA.init(AppDriver.app());
        }
        Activity settings = openSettings();
        // The sender ACRA set up from the app's @ReportsCrashes (its form key), seen on its way.
        List<ReportSender> senders = senders();
        assertEquals(1, senders.size());
        assertEquals(GoogleFormSender.class, senders.get(0).getClass());
        final List<CrashReportData> handed = new ArrayList<CrashReportData>();
        final ReportSender configured = senders.get(0);
        // The wrapper adds each report to handed and then passes it to the configured sender, so
        // the test sees the report and the real sender still gets it. handed is final so the
        // anonymous class can use it.
        ACRA.getErrorReporter().setReportSender(new ReportSender() {
            @Override
            public void send(CrashReportData report) throws ReportSenderException {
                handed.add(report);
                configured.send(report);
            }
        });

        settings.findViewById(R.id.debug_icon).performClick();
        // ACRA asks the user first (DIALOG mode), with the app's own texts.
        Activity ask = awaitStartedOf(CrashReportDialog.class, 10000);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.textsOf(dialog.getWindow().getDecorView()).contains(ask.getString(R.string.crash_dialog_text)));
        // The first EditText in the dialog's view tree is the comment box; its text must come back
        // as USER_COMMENT.
        EditText comment = findEditText(dialog.getWindow().getDecorView());
        comment.setText("Guide froze");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // Polls for up to 10000 ms. Each pass runs queued main-thread work and then sleeps 50 ms,
        // giving the report time to reach the wrapper.
        long end = System.currentTimeMillis() + 10000;
        while (handed.isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(1, handed.size());
        assertEquals("Guide froze", handed.get(0).getProperty(ReportField.USER_COMMENT));
        // A report asked for from the debug icon carries a stack trace with the text "Report
        // requested by developer".
        assertTrue(handed.get(0).getProperty(ReportField.STACK_TRACE).contains("Report requested by developer"));
    }

    @SuppressWarnings("unchecked")
    private static List<ReportSender> senders() throws Exception {
        java.lang.reflect.Field field = ErrorReporter.class.getDeclaredField("mReportSenders");
        field.setAccessible(true);
        return new ArrayList<ReportSender>((List<ReportSender>) field.get(ACRA.getErrorReporter()));
    }

    /**
     * Waits in 200 ms slices, dropping any activity of another class that starts, and returns the
     * first activity of cls. It returns null once millis have passed.
     */
    private static Activity awaitStartedOf(Class<?> cls, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Activity next = AppDriver.awaitStarted(200);
            if (next != null && next.getClass() == cls) {
                return next;
            }
        }
        return null;
    }

    /**
     * Depth-first search in child order: it returns the view itself when it is an EditText,
     * otherwise the first match among its children, or null when there is none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row, confirms, and returns the sign-in screen that the app starts again from. */
    private static Activity confirmAndReturnToSignIn(Activity settings, int rowId) {
        AppDriver.click(settings, rowId);
        // The latest dialog is the app's confirmation, and its left button confirms.
        CustomAlertDialog confirm = (CustomAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.getLeftButton().performClick();
        // The app starts again from its first screen, where the user signs in.
        assertEquals(SplashScreenActivity.class, AppDriver.awaitStarted(5000).getClass());
        // The second awaitStarted must return the sign-in screen that follows the splash screen.
        Activity next = AppDriver.awaitStarted(5000);
        assertEquals(NewLoginActivity.class, next.getClass());
        return next;
    }

    private static Activity openSettings() throws Exception {
        Activity settings = AppDriver.settingsAfterSignIn();
        assertEquals(SettingActivity.class, settings.getClass());
        return settings;
    }

    /** Taps the row and returns the address of the page the app opened. */
    private static String viewed(Activity activity, int id) {
        AppDriver.click(activity, id);
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call to viewed
        // sees the intent of its own tap.
        Intent intent = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    private static String text(Activity activity, int id) {
        // This also works for the EditText fields of the sign-in screen, since EditText extends
        // TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

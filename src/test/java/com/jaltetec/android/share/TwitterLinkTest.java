/*
 * Robolectric tests of linking a Twitter account from Settings, against a TwitterStandIn running
 * beside AppDriver's service. The link helper walks the PIN flow: open the sign-in popup, ask for
 * a PIN, read the request token from the URL the WebView last loaded, get that token's PIN from
 * the TwitterStandIn, type it and sign in. The tests then check the account row text, the access
 * tokens the TwitterStandIn handed out, and which popups still show. Tear-down clears the stored
 * link and stops both services after each test.
 */
package com.jaltetec.android.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.view.more.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import standin.TwitterStandIn;
import unnamed.SearchPopupDialog;
import unnamed.TwitterAuthStore;

/**
 * Linking Twitter in Settings: get a PIN from Twitter's page, type it, sign in. The account then
 * shows as signed in, also when Settings is opened again; tapping it then, the user may stay
 * signed in. A wrong PIN is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class TwitterLinkTest {
    /**
     * One instance per test, since JUnit creates a new test object for each test method; each test
     * starts it itself.
     */
    private final TwitterStandIn twitter = new TwitterStandIn("viewer");

    @After
    public void tearDown() throws Exception {
        // The link is kept in the preferences of the app's globals, which outlive one test.
        TwitterAuthStore.clearTwitterAuth();
        // Stops the Twitter service before AppDriver's, so that neither outlives the test.
        twitter.stop();
        AppDriver.stopStandIn();
    }

    @Test
    public void linkTwitterWithPin() throws Exception {
        twitter.start(18765);
        Activity settings = AppDriver.settingsAfterSignIn();
        assertEquals(SettingActivity.class, settings.getClass());
        assertEquals("Not signed in", text(settings, R.id.twitteraccount_field_text));

        Dialog signIn = link(settings);
        // Exactly one access token must have been handed out, so a second sign-in would make this
        // list longer.
        assertEquals(Collections.singletonList("1-access-0"), twitter.getAccessTokens());
        assertEquals("Signed in", text(settings, R.id.twitteraccount_field_text));
        assertTrue(!signIn.isShowing());

        // Reopening Settings from its menu row starts a new activity, which must read the link
        // back from storage rather than from the first screen.
        AppDriver.tapMenuRow(settings, R.id.layout_setting);
        Activity again = AppDriver.awaitStarted(5000);
        assertEquals(again.getString(R.string.SIGNED_IN), text(again, R.id.twitteraccount_field_text));
    }

    /** Taps the Twitter row, gets a PIN from Twitter's page and signs in with it. */
    private Dialog link(Activity settings) {
        AppDriver.click(settings, R.id.twitteraccount);
        Dialog signIn = lastPopup();
        signIn.findViewById(R.id.get_pin).performClick();
        // Idling lets the PIN request complete and the page popup appear before lastPopup looks
        // for it.
        ShadowLooper.idleMainLooper();

        // Twitter's page shows the PIN for the request token in its address.
        Dialog page = lastPopup();
        WebView web = (WebView) page.findViewById(R.id.WV_TWITTER);
        // The PIN is found from the request token in the page's URL, so the test never has to read
        // the page itself.
        String token = Uri.parse(Shadows.shadowOf(web).getLastLoadedUrl()).getQueryParameter("oauth_token");
        String pin = twitter.getPin(token);
        // Closing the page goes back to the sign-in popup kept from before, whose field then gets
        // the PIN.
        page.findViewById(R.id.btn_enter_pin).performClick();

        ((TextView) signIn.findViewById(R.id.edittext_Typetwitter)).setText(pin);
        signIn.findViewById(R.id.button_sign).performClick();
        // Idling lets the sign-in exchange finish and the popup close before the caller checks.
        ShadowLooper.idleMainLooper();

        return signIn;
    }

    @Test
    public void staySignedInKeepsTheLink() throws Exception {
        twitter.start(18765);
        Activity settings = AppDriver.settingsAfterSignIn();
        link(settings);
        assertEquals("Signed in", text(settings, R.id.twitteraccount_field_text));

        // Linked: the row offers to stay signed in or to sign out.
        AppDriver.click(settings, R.id.twitteraccount);
        Dialog choice = lastPopup();
        Button stay = (Button) choice.findViewById(R.id.button1);
        assertEquals(settings.getString(R.string.STAY_SIGNED_IN), stay.getText().toString());
        assertEquals(settings.getString(R.string.SIGN_OUT), ((Button) choice.findViewById(R.id.button2)).getText().toString());
        // Staying signed in must neither sign in again (there is still one token) nor change the
        // row.
        stay.performClick();
        assertTrue(!choice.isShowing());
        assertEquals("Signed in", text(settings, R.id.twitteraccount_field_text));
        assertEquals(Collections.singletonList("1-access-0"), twitter.getAccessTokens());
    }

    @Test
    public void wrongPinIsRefused() throws Exception {
        twitter.start(18765);
        Activity settings = AppDriver.settingsAfterSignIn();
        AppDriver.click(settings, R.id.twitteraccount);
        Dialog signIn = lastPopup();
        signIn.findViewById(R.id.get_pin).performClick();
        ShadowLooper.idleMainLooper();
        // The page is closed without its PIN being read, so the typed PIN is not one the
        // TwitterStandIn issued.
        lastPopup().findViewById(R.id.btn_enter_pin).performClick();

        TextView pinField = (TextView) signIn.findViewById(R.id.edittext_Typetwitter);
        pinField.setText("0000000");
        signIn.findViewById(R.id.button_sign).performClick();
        ShadowLooper.idleMainLooper();

        // Twitter refuses the PIN: the app says so, empties and locks the field, stays unlinked.
        assertEquals(settings.getString(R.string.INVALID_PIN), ShadowToast.getTextOfLatestToast());
        assertEquals("", pinField.getText().toString());
        assertTrue(!pinField.isEnabled());
        // Unlike after a good PIN, the sign-in popup stays showing.
        assertTrue(signIn.isShowing());
        assertTrue(twitter.getAccessTokens().isEmpty());
        assertEquals("Not signed in", text(settings, R.id.twitteraccount_field_text));
    }

    /** The last popup the app showed (a loading indicator may be shown over it). */
    private static Dialog lastPopup() {
        // Overwrites on each match, so the last SearchPopupDialog wins. Dialogs of other types are
        // skipped, and null comes back when no popup was shown.
        Dialog last = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof SearchPopupDialog) {
                last = dialog;
            }
        }
        return last;
    }

    private static String text(Activity activity, int id) {
        // Casts to TextView, so an id for another view type fails the test with an exception.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

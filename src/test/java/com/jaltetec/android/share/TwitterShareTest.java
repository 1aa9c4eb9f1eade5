package com.jaltetec.android.share;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import standin.TwitterStandIn;
import unnamed.SearchPopupDialog;

/**
 * Sharing a show on Twitter from Explore's More, with no Twitter account linked yet: sign in with
 * a PIN, then the post prefilled with the show's link goes to Twitter as written.
 */
@RunWith(RobolectricTestRunner.class)
public class TwitterShareTest {
    private final TwitterStandIn twitter = new TwitterStandIn("viewer");

    @After
    public void tearDown() throws Exception {
        twitter.stop();
        AppDriver.stopStandIn();
    }

    @Test
    public void shareOnTwitter() throws Exception {
        twitter.start(18765);
        Activity screen = AppDriver.exploreAfterSignIn("tivo:cl.w6.1");
        AppDriver.tap(AppDriver.shownButtonWithText(screen.findViewById(R.id.grid_menu_explore), screen.getString(R.string.MORE)));
        Dialog share = lastPopup();
        TextView twitterButton = (TextView) share.findViewById(R.id.button2);
        assertEquals(screen.getString(R.string.SHARE_TWITTER), twitterButton.getText().toString());
        AppDriver.tap(twitterButton);

        Dialog signIn = lastPopup();
        AppDriver.tap(signIn.findViewById(R.id.get_pin));
        Dialog page = lastPopup();
        WebView web = (WebView) page.findViewById(R.id.WV_TWITTER);
        String token = Uri.parse(Shadows.shadowOf(web).getLastLoadedUrl()).getQueryParameter("oauth_token");
        AppDriver.tap(page.findViewById(R.id.btn_enter_pin));
        ((TextView) signIn.findViewById(R.id.edittext_Typetwitter)).setText(twitter.getPin(token));
        AppDriver.tap(signIn.findViewById(R.id.button_sign));

        Dialog post = lastPopup();
        String text = ((TextView) post.findViewById(R.id.edittext_post)).getText().toString();
        // the link is built from the show's collection id
        assertEquals("http://www.dvr-vendor.example/s/w6.1 #OrbitPatrol", text);
        AppDriver.tap(post.findViewById(R.id.button_post_twitter));
        // the post goes out off the UI thread; the post popup closes once it is through
        AppDriver.await(() -> !post.isShowing(), 5000);
        assertEquals(Collections.singletonList(text), twitter.getStatuses());
        Dialog posted = ShadowDialog.getLatestDialog();
        assertEquals(true, posted.isShowing());
        assertEquals(true, texts(posted.getWindow().getDecorView()).contains(screen.getString(R.string.MESSAGE_POSTED_TO_TWITTER)));
    }

    private static java.util.List<String> texts(android.view.View view) {
        java.util.List<String> out = new java.util.ArrayList<String>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The last popup the app showed (a loading indicator may be shown over it). */
    private static Dialog lastPopup() {
        Dialog last = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof SearchPopupDialog) {
                last = dialog;
            }
        }
        return last;
    }
}

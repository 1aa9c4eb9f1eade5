/*
 * Signs in with an account that has no DVRs and checks the no-DVR-found screen. Its message text
 * carries a URLSpan link, and OK returns to sign-in and finishes the screen.
 */
package com.jaltetec.android.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Signing in to an account without DVRs shows the no-DVR-found screen; OK goes back to sign-in. */
@RunWith(RobolectricTestRunner.class)
public class NoDvrFoundTest {
    @After
    public void stop() throws Exception {
        AppDriver.stopStandIn();
    }

    @Test
    public void accountWithoutDvrShowsNoDvrFound() throws Exception {
        Activity screen = AppDriver.signIn("nodvr@example.com", "secret3");
        assertEquals(PhoneNoDvrFoundActivity.class, screen.getClass());
        TextView message = (TextView) screen.findViewById(R.id.textViewMessageOne);
        // startsWith because the message goes on past this first sentence.
        assertTrue(message.getText().toString().startsWith("No DVR was found on this account."));
        // The link is a URLSpan inside the spanned message text; only the first span's URL is
        // checked.
        URLSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), URLSpan.class);
        assertEquals("http://www.dvr-vendor.example", links[0].getURL());

        AppDriver.click(screen, R.id.buttonOk);
        assertEquals(NewLoginActivity.class, AppDriver.follow(0).getClass());
        assertTrue(screen.isFinishing());
    }
}

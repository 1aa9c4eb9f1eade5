/*
 * Checks email-and-password sign-in against the standIn() service. A good sign-in lists the
 * account's DVRs after sending one bodyAuthenticate with an mmaCredential. A wrong password keeps
 * the sign-in screen, clears the password, shows the error and opens a "Sign-in failed" dialog.
 * The sign-in button stays disabled until both fields hold text that is not blank.
 */
package com.jaltetec.android.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Signing in with email and password against the stand-in service. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @After
    public void stopStandIn() throws Exception {
        AppDriver.stopStandIn();
    }

    @Test
    public void signInListsTheAccountsDvrs() throws Exception {
        Activity next = AppDriver.signIn("viewer@example.com", "secret1");

        assertEquals(PhoneDVRSelectActivity.class, next.getClass());
        List<String> texts = AppDriver.texts(next);
        assertTrue(texts.toString(), texts.contains("Living Room") && texts.contains("Cabin"));
        // The first request is the sign-in itself; its type, credential type and username are
        // checked.
        ObjectNode auth = AppDriver.standIn().getRequests().get(0);
        assertEquals("bodyAuthenticate", auth.path("type").asText());
        assertEquals("mmaCredential", auth.path("credential").path("type").asText());
        assertEquals("viewer@example.com", auth.path("credential").path("username").asText());
    }

    @Test
    public void wrongPasswordShowsTheSignInError() throws Exception {
        Activity login = AppDriver.signIn("viewer@example.com", "wrong-password");

        assertEquals(NewLoginActivity.class, login.getClass());
        assertTrue(AppDriver.texts(login).toString(),
                AppDriver.texts(login).contains(login.getString(R.string.EMAIL_ADDRESS_OR_PASSWORD_WAS_INVALID)));
        // After a failure the password field is cleared while the username stays.
        assertEquals("", ((EditText) login.findViewById(R.id.editTextPassword)).getText().toString());
        // Exactly one request was sent: no retry and nothing after the failed sign-in.
        assertEquals("[bodyAuthenticate]", AppDriver.standIn().getReceived().toString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ArrayList<View> title = new ArrayList<View>();
        // findViewsWithText fills title with every view under the dialog showing the text, so an
        // empty list means no such title.
        dialog.getWindow().getDecorView().findViewsWithText(title, "Sign-in failed", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(title.isEmpty());
    }

    @Test
    public void signInStaysOffUntilBothFieldsAreFilled() throws Exception {
        // Starts the service before launch so that its received list can later be shown to be
        // empty.
        AppDriver.standIn();
        Activity login = AppDriver.launchToSignIn();
        assertFalse(login.findViewById(R.id.buttonSignIn).isEnabled());

        AppDriver.type(login, R.id.editTextUsername, "viewer@example.com");
        assertFalse(login.findViewById(R.id.buttonSignIn).isEnabled());
        // A password of spaces only counts as empty and keeps the button disabled.
        AppDriver.type(login, R.id.editTextPassword, "   ");
        assertFalse(login.findViewById(R.id.buttonSignIn).isEnabled());
        AppDriver.type(login, R.id.editTextPassword, "secret1");
        assertTrue(login.findViewById(R.id.buttonSignIn).isEnabled());
        // Clearing a field that was filled disables the button again.
        AppDriver.type(login, R.id.editTextUsername, "");
        assertFalse(login.findViewById(R.id.buttonSignIn).isEnabled());
        assertNull(AppDriver.awaitStarted(500));
        // No screen started and no request was sent while the button was off.
        assertTrue(AppDriver.standIn().getReceived().isEmpty());
    }
}

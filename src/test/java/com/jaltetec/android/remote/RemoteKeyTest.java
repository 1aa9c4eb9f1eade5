/*
 * Checks the remote control screen against a DVR found on loopback and against sign-in through the
 * service alone. Away from home, the remote button only shows a message and no activity starts. At
 * home, GuideTest.signInAtHome fills den with the running LanDvr and the remote opens. Key
 * presses, typed characters and touch gestures then build up a keyEvent array in the standIn()
 * service's data, and awaitKeys polls that array. tearDown stops the Den first and then the
 * service, because each test starts its own.
 */
package com.jaltetec.android.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.guide.GuideTest;
import com.jaltetec.android.widget.RemoteActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.LanDvr;
import unnamed.CustomAlertDialog;

/**
 * The remote after sign-in. Signed in through the service, away from the DVR's home network, the
 * header's remote button only says so; on the DVR's network (the Den, found on loopback) it opens
 * the remote, whose keys, gestures and typed characters go to the DVR as keyEventSend.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteKeyTest {
    /**
     * Single-slot array so GuideTest.signInAtHome can hand back the LanDvr it starts; the slot
     * stays null in tests that never go home, which is why tearDown checks it.
     */
    private final LanDvr[] den = new LanDvr[1];

    @After
    public void tearDown() throws Exception {
        if (den[0] != null) {
            den[0].stop();
        }
        AppDriver.stopStandIn();
    }

    /** Error path: away from home the remote button shows the away message and opens nothing. */
    @Test
    public void awayFromHomeTheRemoteButtonOnlySaysSo() throws Exception {
        Activity landing = AppDriver.signIn();
        AppDriver.click(landing, R.id.button_remote);
        // A null from awaitStarted within 1000 ms means the button started no activity at all.
        assertNull(AppDriver.awaitStarted(1000));
        Dialog away = ShadowDialog.getLatestDialog();
        assertTrue(away.isShowing());
        assertTrue(texts(away.getWindow().getDecorView()).contains(landing.getString(R.string.AWAY_FROM_HOME_NETWORK)));
        // No keyEvent entry exists in the service's data, so nothing was sent on the way to the
        // message.
        assertNull(AppDriver.standIn().getData().get("keyEvent"));
        // OK closes the message and connects to nothing
        AppDriver.tap(((CustomAlertDialog) away).getLeftButton());
        assertFalse(away.isShowing());
        // The latest dialog is still the away message, so closing it opened no second dialog.
        assertSame(away, ShadowDialog.getLatestDialog());
    }

    /** At home, the header's remote button opens the remote; its keys reach the Den. */
    @Test
    public void keysReachTheDvr() throws Exception {
        Activity remote = openRemote();
        // Keys are found by their tag string, matched in full, so the tag text must match the
        // layout exactly.
        key(remote, "select;SELECT").performClick();
        // Waiting for the first key before pressing the second fixes their order in the asserted
        // array.
        awaitKeys(1);
        key(remote, "channelUp;CHANNELUP").performClick();
        assertEquals("[{\"event\":\"select\"},{\"event\":\"channelUp\"}]", String.valueOf(awaitKeys(2)));
        assertTrue(den[0].getService().getReceived().contains("keyEventSend"));
    }

    /**
     * Typed characters go as ascii events through the background service; in gesture mode a
     * swipe up sends up and a tap on the playback area pauses.
     */
    @Test
    public void typedCharactersAndGesturesReachTheDvr() throws Exception {
        Activity remote = openRemote();
        EditText field = (EditText) remote.findViewById(R.id.txt_dummy);
        field.append("a");
        // Each append is followed by runStartedServices so its ascii event goes out before the
        // next character: 'a' arrives as 97 and '7' as 55.
        AppDriver.runStartedServices();
        awaitKeys(1);
        field.append("7");
        AppDriver.runStartedServices();
        assertEquals("[{\"event\":\"ascii\",\"value\":97},{\"event\":\"ascii\",\"value\":55}]", String.valueOf(awaitKeys(2)));

        AppDriver.click(remote, R.id.gesture_mode_button);
        View navigation = remote.findViewById(R.id.navigation_gesture_blank);
        // The finger goes from y 300 through 240 to 200, which is 100 pixels upward, while x
        // drifts only 10, so the swipe reads as up; it is the third event, index 2.
        navigation.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
        navigation.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 105, 240, 0));
        navigation.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 110, 200, 0));
        assertEquals("{\"event\":\"up\"}", String.valueOf(awaitKeys(3).get(2)));
        View playback = remote.findViewById(R.id.playback_gesture_blank);
        // Down and up land on the same point 10 ms apart with no move between them, so this is a
        // tap, sent as pause; it is the fourth event, index 3.
        playback.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_DOWN, 100, 100, 0));
        playback.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, 100, 100, 0));
        assertEquals("{\"event\":\"pause\"}", String.valueOf(awaitKeys(4).get(3)));
    }

    /** Signs in at home, picks the Den and taps the header's remote button. */
    private Activity openRemote() throws Exception {
        Activity home = GuideTest.signInAtHome(den);
        AppDriver.click(home, R.id.button_remote);
        Activity remote = AppDriver.awaitStarted(5000);
        assertTrue("not the remote: " + remote, remote instanceof RemoteActivity);
        return remote;
    }

    /** Waits for the given number of keys in the stand-in's data; returns them. */
    private static JsonNode awaitKeys(int count) throws Exception {
        // Polls for up to 12000 ms; path() yields a missing node of size 0 while no keyEvent
        // exists, so the check is false instead of throwing. The returned array may hold more than
        // count entries.
        AppDriver.await(() -> AppDriver.standIn().getData().path("keyEvent").size() >= count, 12000);
        return AppDriver.standIn().getData().get("keyEvent");
    }

    /**
     * Collects the text of every TextView under view, depth first, a parent's text before its
     * children's; used to find the away message in the dialog's decor view.
     */
    private static java.util.List<String> texts(View view) {
        java.util.List<String> out = new java.util.ArrayList<String>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Scans the touchable views of the window's decor view and returns the first whose tag equals
     * tag; throws an AssertionError naming the tag when none matches.
     */
    static View key(Activity remote, String tag) {
        for (View view : remote.getWindow().getDecorView().getTouchables()) {
            if (tag.equals(view.getTag())) {
                return view;
            }
        }
        throw new AssertionError("no key " + tag);
    }
}

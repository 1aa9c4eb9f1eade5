package com.jaltetec.android.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.widget.RemoteActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The remote after sign-in. Signed in through the service, away from the DVR's home network, the
 * header's remote button only says so; on the DVR's network it opens the remote, whose keys go to
 * the DVR as keyEventSend.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteKeyTest {
    @After
    public void tearDown() throws Exception {
        AppDriver.stopStandIn();
    }

    @Test
    public void keysReachTheDvr() throws Exception {
        Activity landing = AppDriver.signIn();
        AppDriver.click(landing, R.id.button_remote);
        assertNull(AppDriver.awaitStarted(1000));
        Dialog away = ShadowDialog.getLatestDialog();
        assertTrue(away.isShowing());
        assertTrue(texts(away.getWindow().getDecorView()).contains(landing.getString(R.string.AWAY_FROM_HOME_NETWORK)));

        // What the button does on the home network (AbstractActivity.onClickRemote).
        Intent intent = new Intent(landing, RemoteActivity.class);
        intent.putExtra("remoteControl", "remoteControl");
        Activity remote = AppDriver.start(intent);

        key(remote, "select;SELECT").performClick();
        key(remote, "channelUp;CHANNELUP").performClick();
        JsonNode keys = null;
        for (int i = 0; i < 100 && (keys == null || keys.size() < 2); i++) {
            AppDriver.awaitStarted(100);
            keys = AppDriver.standIn().getData().get("keyEvent");
        }
        assertEquals("[{\"event\":\"select\"},{\"event\":\"channelUp\"}]", String.valueOf(keys));
    }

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

    static View key(Activity remote, String tag) {
        for (View view : remote.getWindow().getDecorView().getTouchables()) {
            if (tag.equals(view.getTag())) {
                return view;
            }
        }
        throw new AssertionError("no key " + tag);
    }
}

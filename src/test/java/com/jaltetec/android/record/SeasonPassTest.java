package com.jaltetec.android.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.fasterxml.jackson.databind.JsonNode;
import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.view.NotificationActivity;
import com.jaltetec.android.view.browse.SeasonPassOptionActivity;
import com.jaltetec.android.view.info.ExploreActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * A Season Pass from Explore: Record, then "Get a season pass" in the popup, then OK on the
 * Season Pass options (channel 101 offered); the DVR then holds the Season Pass.
 */
@RunWith(RobolectricTestRunner.class)
public class SeasonPassTest {
    @After
    public void tearDown() throws Exception {
        AppDriver.stopStandIn();
    }

    @Test
    public void seasonPassFromExplore() throws Exception {
        Activity home = AppDriver.signIn();
        Intent intent = new Intent(home, ExploreActivity.class);
        intent.putExtra("collectionId", "tivo:cl.w6.1");
        ExploreActivity explore = (ExploreActivity) AppDriver.start(intent);
        AppDriver.awaitStarted(3000);

        // the Record entry of the menu
        explore.record();
        Dialog popup = ShadowDialog.getLatestDialog();
        View getPass = find(popup.getWindow().getDecorView(), explore.getString(R.string.GET_A_SEASON_PASS));
        assertNotNull("no Get a season pass button in the popup", getPass);
        getPass.performClick();

        Activity options = AppDriver.awaitStarted(3000);
        assertEquals(SeasonPassOptionActivity.class, options.getClass());
        AppDriver.awaitStarted(2000);
        assertTrue(AppDriver.texts(options).contains("101 NEWS1"));
        AppDriver.click(options, R.id.seasonpass_option_ok);

        Activity confirm = AppDriver.awaitStarted(3000);
        assertEquals(NotificationActivity.class, confirm.getClass());
        AppDriver.awaitStarted(2000);
        List<String> texts = AppDriver.texts(confirm);
        assertTrue(texts.toString(), texts.contains("Orbit Patrol"));

        JsonNode pass = null;
        for (JsonNode subscription : AppDriver.standIn().getData().path("dvrs").get(0).path("subscription")) {
            if (subscription.path("idSetSource").path("collectionId").asText().equals("tivo:cl.w6.1")) {
                pass = subscription;
            }
        }
        assertNotNull("the DVR holds no Season Pass of the series", pass);
        assertEquals("seasonPassSource", pass.path("idSetSource").path("type").asText());
        assertEquals("101", pass.path("idSetSource").path("channel").path("channelNumber").asText());
    }

    private static View find(View view, String text) {
        if (view instanceof Button && view.isShown() && text.contentEquals(((Button) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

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
import com.jaltetec.android.view.browse.RecordOptionActivity;
import com.jaltetec.android.view.info.ExploreActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Records one episode from Explore: Record, then "Record episode" in the popup, then OK on the
 * record options; the confirmation shows the airing and the DVR holds the scheduled recording.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordEpisodeTest {
    @After
    public void tearDown() throws Exception {
        AppDriver.stopStandIn();
    }

    @Test
    public void recordEpisodeFromExplore() throws Exception {
        Activity home = AppDriver.signIn();
        Intent intent = new Intent(home, ExploreActivity.class);
        intent.putExtra("collectionId", "tivo:cl.w6.1");
        ExploreActivity explore = (ExploreActivity) AppDriver.start(intent);
        AppDriver.awaitStarted(3000);

        // the Record entry of the menu
        explore.record();
        Dialog popup = ShadowDialog.getLatestDialog();
        View recordEpisode = find(popup.getWindow().getDecorView(), explore.getString(R.string.RECORD_EPISODE));
        assertNotNull("no Record episode button in the popup", recordEpisode);
        recordEpisode.performClick();

        Activity options = AppDriver.awaitStarted(3000);
        assertEquals(RecordOptionActivity.class, options.getClass());
        assertTrue(AppDriver.texts(options).contains("Orbit Patrol"));
        AppDriver.click(options, R.id.rec_ok);

        Activity confirm = AppDriver.awaitStarted(3000);
        assertEquals(NotificationActivity.class, confirm.getClass());
        AppDriver.awaitStarted(2000);
        List<String> texts = AppDriver.texts(confirm);
        assertTrue(texts.toString(), texts.contains("101 NEWS1"));

        JsonNode scheduled = null;
        for (JsonNode recording : AppDriver.standIn().getData().path("dvrs").get(0).path("recording")) {
            if (recording.path("offerId").asText().equals("tivo:of.w6.1")) {
                scheduled = recording;
            }
        }
        assertNotNull("the DVR holds no recording of the offer", scheduled);
        assertEquals("scheduled", scheduled.path("state").asText());
        assertEquals("Orbit Patrol", scheduled.path("title").asText());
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

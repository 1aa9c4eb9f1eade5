/*
 * One Robolectric test: it gives one offer an old originalAirdate, signs in, opens Explore, and
 * taps the Upcoming button of the grid menu. It then checks that UpComingActivity lists exactly
 * one row carrying the title, the channel call sign and the start time, with the no-data view
 * gone. The data edit comes before exploreAfterSignIn so that the app loads the changed offer.
 */
package com.jaltetec.android.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.view.UpComingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Upcoming from Explore lists the series' next airing, a rerun too, with its channel and start time. */
@RunWith(RobolectricTestRunner.class)
public class UpComingTest {
    @After
    public void tearDown() throws Exception {
        AppDriver.stopStandIn();
    }

    @Test
    public void upcomingListsTheAiring() throws Exception {
        // the episode first aired long ago; this airing is a rerun
        for (JsonNode offer : AppDriver.standIn().getData().path("offer")) {
            if (offer.path("offerId").asText().equals("tivo:of.w6.1")) {
                ((ObjectNode) offer).put("originalAirdate", "2001-03-01");
            }
        }
        Activity explore = AppDriver.exploreAfterSignIn("tivo:cl.w6.1");
        // The button is looked up by the text of R.string.UPCOMING inside grid_menu_explore, not
        // by its position.
        AppDriver.tap(AppDriver.shownButtonWithText(explore.findViewById(R.id.grid_menu_explore), explore.getString(R.string.UPCOMING)));
        Activity upcoming = AppDriver.awaitStarted(3000);
        assertEquals(UpComingActivity.class, upcoming.getClass());
        AppDriver.awaitStarted(2000);
        assertTrue(AppDriver.texts(upcoming).contains("Orbit Patrol"));
        ListView list = (ListView) upcoming.findViewById(R.id.listview_upcoming);
        // The adapter count, not the laid-out children, proves there is only the one airing;
        // getChildAt(0) below is that row's view.
        assertEquals(1, list.getAdapter().getCount());
        List<String> row = AppDriver.textsOf(list.getChildAt(0));
        assertTrue(row.toString(), row.contains("Orbit Patrol"));
        assertTrue(row.toString(), row.contains("NEWS1"));
        assertTrue(row.toString(), row.contains("8:00pm"));
        assertEquals(View.GONE, upcoming.findViewById(R.id.upcoming_no_data).getVisibility());
    }
}

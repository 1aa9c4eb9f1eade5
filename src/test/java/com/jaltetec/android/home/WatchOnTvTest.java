/*
 * Turns the first served offer into a film that can be watched now and adds content for it. The
 * test then opens the guide at home through ProgramPopupTest's helpers and clicks the film's row
 * to reach Explore. From Explore's Watch now popup it picks Watch on TV, and
 * ProgramPopupTest.assertTunedToCoast checks that the Den was asked to show live TV.
 */
package com.jaltetec.android.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.view.info.ExploreActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Watch on TV from a program's Explore at home, in a fresh app: the local mode that the sign-in at
 * home stores is what Explore reads.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchOnTvTest {
    /**
     * Stops the served data after each test, including one that fails.
     */
    @After
    public void stop() throws Exception {
        AppDriver.stopStandIn();
    }

    /**
     * A film's Explore, opened from the guide at home (a film opens Explore, an episode Info), while
     * it can be watched: Watch now, then Watch on TV tunes the TV.
     */
    @Test
    public void exploreWatchOnTvTunesTheTvAtHome() throws Exception {
        // the 1998 film Harbor Lights airs instead of the episode
        ObjectNode film = (ObjectNode) AppDriver.standIn().getData().path("offer").get(0);
        // remove with a collection drops both fields in one call, so the offer no longer carries
        // episode details.
        film.remove(java.util.Arrays.asList("subtitle", "episodic"));
        // These ids must match the content added below, so the offer and its content refer to each
        // other.
        film.put("contentId", "tivo:ct.w4.1").put("collectionId", "tivo:cl.w4.1").put("collectionType", "movie");
        // An available start ten minutes ago puts the film within the time it can be watched.
        film.put("availableStartTime", HomeTest.tenMinutesAgo());
        ObjectNode content = ((ArrayNode) AppDriver.standIn().getData().path("content")).addObject().put("type", "content")
                .put("contentId", "tivo:ct.w4.1").put("collectionId", "tivo:cl.w4.1").put("title", "Harbor Lights").put("collectionType", "movie");
        content.putArray("broadcastOfferGroupForContentId").addObject().put("type", "offerGroup").set("example", film);
        HomeTest home = new HomeTest();
        try {
            ListView rows = ProgramPopupTest.harborLightsInTheDensGuide(home);
            int at = ProgramPopupTest.harborLightsRow(rows);
            // Passes the child index as both position and id. This works because harborLightsRow's
            // index equals the position while the list is at its top.
            rows.performItemClick(rows.getChildAt(at), at, at);
            Activity explore = AppDriver.awaitStarted(3000);
            assertEquals(ExploreActivity.class, explore.getClass());
            // The test does not open the popup until a shown Watch now button is in Explore's
            // menu, waiting up to 3000 ms for it.
            AppDriver.await(() -> AppDriver.shownButtonWithText(explore.findViewById(R.id.grid_menu_explore), explore.getString(R.string.WATCH_NOW)) != null, 3000);
            AppDriver.textViewWithText(AppDriver.exploreWatchNowPopup(explore), explore.getString(R.string.WATCH_ON_TV)).performClick();

            // Uses the same check of the Den's navigation as the popup's Watch now test.
            ProgramPopupTest.assertTunedToCoast(home);
        } finally {
            home.stopStandIns();
        }
    }
}

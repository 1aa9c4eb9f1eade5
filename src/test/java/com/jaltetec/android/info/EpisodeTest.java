/*
 * Opens Explore of a series and its Episodes screen. The test checks that there are two seasons,
 * then opens the second and checks that it has one episode with its title and number. row builds a
 * row through the list's adapter, and collect walks that row's views to gather their visible
 * texts, so the checks do not depend on which rows are laid out.
 */
package com.jaltetec.android.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.view.info.EpisodeActivity;
import com.jaltetec.android.view.info.EpisodeDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Episodes from Explore: the seasons of the series, then the episodes of season 2. */
@RunWith(RobolectricTestRunner.class)
public class EpisodeTest {
    /**
     * Stops the served data after each test.
     */
    @After
    public void tearDown() throws Exception {
        AppDriver.stopStandIn();
    }

    @Test
    public void seasonsThenEpisodes() throws Exception {
        Activity explore = AppDriver.exploreAfterSignIn("tivo:cl.w6.1");
        AppDriver.tap(explore.findViewById(R.id.episode_layout));
        Activity seasons = AppDriver.awaitStarted(3000);
        assertEquals(EpisodeActivity.class, seasons.getClass());
        AppDriver.awaitStarted(2000);
        ListView list = (ListView) seasons.findViewById(R.id.listview_episode);
        // Counts the adapter's items, not the laid-out children, so the count does not depend on
        // how many rows fit on screen.
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(row(list, 0).contains("Season 1"));
        assertTrue(row(list, 1).contains("Season 2"));
        // Position and id 1 pick Season 2.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Activity episodes = AppDriver.awaitStarted(3000);
        assertEquals(EpisodeDetailsActivity.class, episodes.getClass());
        AppDriver.awaitStarted(2000);
        ListView list2 = (ListView) episodes.findViewById(R.id.listview_episode_details);
        // Season 2 holds a single episode in the served data.
        assertEquals(1, list2.getAdapter().getCount());
        List<String> episode = row(list2, 0);
        // The title shows inside double quotes, and the episode number shows as Ep 1.
        assertTrue(episode.toString(), episode.contains("\"Dark Side\""));
        assertTrue(episode.toString(), episode.contains("Ep 1"));
    }

    /**
     * Asks the adapter for the row at position, passing null as the view to reuse, so the adapter
     * must build the row itself whether or not it is on screen.
     */
    private static List<String> row(ListView list, int position) {
        List<String> out = new ArrayList<String>();
        collect(list.getAdapter().getView(position, null, list), out);
        return out;
    }

    /**
     * Walks the tree depth first and adds the texts in child order. Only each view's own
     * visibility is checked, so a visible TextView inside a hidden group is still added.
     */
    private static void collect(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

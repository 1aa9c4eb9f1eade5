package com.jaltetec.android.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.view.info.ExploreActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Explore a series found by search: its title and description come from the service. */
@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    @After
    public void tearDown() throws Exception {
        AppDriver.stopStandIn();
    }

    @Test
    public void exploreShowsTheSeries() throws Exception {
        Activity home = AppDriver.signIn();
        AppDriver.click(home, R.id.button_search);
        Activity search = AppDriver.awaitStarted(5000);
        AppDriver.type(search, R.id.search_edit_text, "orb");
        AppDriver.awaitStarted(5000);
        ListView results = (ListView) search.findViewById(R.id.listview_search_program);
        int row = 0;
        while (!(results.getAdapter().getItem(row) instanceof unnamed.Collection2)) {
            row++;
        }
        results.performItemClick(results.getAdapter().getView(row, null, results), row, row);
        Activity explore = AppDriver.awaitStarted(3000);
        assertEquals(ExploreActivity.class, explore.getClass());
        AppDriver.awaitStarted(3000);
        List<String> texts = AppDriver.texts(explore);
        assertTrue(texts.toString(), texts.contains("Orbit Patrol"));
        boolean described = false;
        for (String text : texts) {
            described |= text.startsWith("Two pilots map the outer moons.");
        }
        assertTrue(texts.toString(), described);
        assertTrue(texts.toString(), texts.contains("Ada Vance"));
    }
}

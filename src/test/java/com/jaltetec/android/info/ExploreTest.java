package com.jaltetec.android.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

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
        Activity search = AppDriver.searchAfterSignIn("orb", 5000);
        Activity explore = AppDriver.openSearchResult(search, unnamed.Collection2.class);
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

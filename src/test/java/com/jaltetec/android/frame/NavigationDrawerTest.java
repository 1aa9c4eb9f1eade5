/*
 * Checks the menu flow after sign-in. The first screen is the guide with its menu closed, and
 * clicking the header's menu button reveals the rows and the selected DVR's name. Clicking My
 * shows finishes the guide and starts TivoShowsActivity.
 */
package com.jaltetec.android.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.view.guide.GuideActivity;
import com.jaltetec.android.view.shows.TivoShowsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The header's menu button opens the main menu on the screen after sign-in; a row opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class NavigationDrawerTest {
    @After
    public void stop() throws Exception {
        AppDriver.stopStandIn();
    }

    @Test
    public void menuRowOpensMyShows() throws Exception {
        Activity guide = AppDriver.signIn();
        assertEquals(GuideActivity.class, guide.getClass());
        assertTrue(AppDriver.texts(guide).contains("Guide"));
        // A closed menu is detected by "My shows" being absent, so this relies on texts reporting
        // only visible views.
        assertTrue("the menu is closed", !AppDriver.texts(guide).contains("My shows"));

        AppDriver.click(guide, R.id.header_menu_relative);
        List<String> menu = AppDriver.texts(guide);
        assertTrue(menu.toString(), menu.containsAll(java.util.Arrays.asList("Search", "Info", "Guide", "My shows",
                "Browse", "To Do List", "Season Pass Manager", "Settings", "Living Room")));

        AppDriver.click(guide, R.id.layout_myshow);
        // The guide finishes itself when the row opens another screen, so My Shows replaces it
        // instead of stacking on top.
        assertTrue(guide.isFinishing());
        Activity shows = AppDriver.awaitStarted(3000);
        assertNotNull(shows);
        assertEquals(TivoShowsActivity.class, shows.getClass());
    }
}

package com.jaltetec.android.browse;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.view.browse.BrowseActivity;
import com.jaltetec.android.view.browse.BrowseContentActivity;
import com.jaltetec.android.view.browse.BrowseSubContentActivity;
import com.jaltetec.android.view.browse.VodBrowseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Browse from the menu: the catalogue's sections with a preview of each, then a section's own. VOD
 * browse is offered in every build; My Rentals is off in every partner's settings.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    @After
    public void stop() throws Exception {
        AppDriver.stopStandIn();
    }

    /** Signs in and opens Browse from the menu. */
    static Activity openBrowse() throws Exception {
        Activity home = AppDriver.signIn();
        AppDriver.tapMenuRow(home, R.id.layout_browse);
        // awaitStarted waits up to 5000 ms for the activity the tap starts, and the instanceof
        // check is false on null, so a tap that starts nothing reads as "not browse: null".
        Activity browse = AppDriver.awaitStarted(5000);
        assertTrue("not browse: " + browse, browse instanceof BrowseActivity);
        return browse;
    }

    /** VOD browse from the menu: the stand-in's "vodRoot" mixes down to a title. */
    @Test
    public void vodBrowseDownToATitle() throws Exception {
        Activity home = AppDriver.signIn();
        AppDriver.tapMenuRow(home, R.id.layout_vod_browse);
        Activity vod = AppDriver.awaitStarted(5000);
        assertTrue("not VOD browse: " + vod, vod instanceof VodBrowseActivity);
        assertTrue(AppDriver.awaitText(vod, "Free Movies", 5000));

        // Row 0 must be the Free Movies entry the previous line waited for, since its list is what
        // the next screen is checked against.
        AppDriver.tapRow((ListView) vod.findViewById(R.id.listview_browse), 0);
        Activity free = AppDriver.awaitStarted(5000);
        assertTrue("not a list of shows: " + free, free instanceof BrowseSubContentActivity);
        assertTrue(AppDriver.awaitText(free, "Harbor Lights", 5000));
        AppDriver.tapRow((ListView) free.findViewById(R.id.listview_browse), 0);
        Activity show = AppDriver.awaitStarted(5000);
        assertTrue("not the show: " + show, show instanceof com.jaltetec.android.view.info.ExploreActivity);
    }

    @Test
    public void sectionsThenSubsections() throws Exception {
        Activity browse = openBrowse();
        // The awaitText result is not checked here; it only waits until the section previews have
        // loaded, and the contains checks below do the asserting, printing every visible text on
        // failure.
        AppDriver.awaitText(browse, "Drama, Comedy", 5000);
        List<String> texts = AppDriver.texts(browse);
        assertTrue(texts.toString(), texts.contains("Movies"));
        assertTrue(texts.toString(), texts.contains("Drama, Comedy"));
        assertTrue(texts.toString(), texts.contains("TV Shows"));

        ListView list = (ListView) browse.findViewById(R.id.listview_browse);
        // Row 0 of the section list is Movies, whose section must list Drama and Comedy.
        AppDriver.tapRow(list, 0);
        Activity movies = AppDriver.awaitStarted(5000);
        assertTrue("not a browse section: " + movies, movies instanceof BrowseContentActivity);
        AppDriver.awaitText(movies, "Comedy", 5000);
        texts = AppDriver.texts(movies);
        assertTrue(texts.toString(), texts.contains("Drama"));
        assertTrue(texts.toString(), texts.contains("Comedy"));

        // The list is looked up again on each new activity because the same id is reused on every
        // browse screen, and the earlier reference belongs to the previous activity.
        list = (ListView) movies.findViewById(R.id.listview_browse);
        AppDriver.tapRow(list, 0);
        Activity drama = AppDriver.awaitStarted(5000);
        assertTrue("not a list of shows: " + drama, drama instanceof BrowseSubContentActivity);
        AppDriver.awaitText(drama, "Harbor Lights", 5000);
        texts = AppDriver.texts(drama);
        assertTrue(texts.toString(), texts.contains("Harbor Lights"));
        // The absence check ensures the list holds only the tapped subsection's titles rather than
        // every title in the catalogue.
        assertTrue(texts.toString(), !texts.contains("Orbit Patrol"));

        list = (ListView) drama.findViewById(R.id.listview_browse);
        AppDriver.tapRow(list, 0);
        Activity show = AppDriver.awaitStarted(5000);
        assertTrue("not the show: " + show, show instanceof com.jaltetec.android.view.info.ExploreActivity);
    }
}

package com.jaltetec.android.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;
import com.jaltetec.android.view.browse.BrowseActivity;
import com.jaltetec.android.view.browse.BrowseContentActivity;
import com.jaltetec.android.view.browse.BrowseSubContentActivity;
import com.jaltetec.android.view.browse.VodBrowseActivity;
import com.torvatro.android.partner.us.USRetailGlobalManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

import unnamed.AppGlobals;
import unnamed.RemoteUsConfig;

/**
 * Browse from the menu: the catalogue's sections with a preview of each, then a section's own; VOD
 * browse and My Rentals where the session offers them.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    @After
    public void stop() throws Exception {
        AppDriver.stopStandIn();
        // back to the partner's own switches
        sessionSwitches().set(AppGlobals.getGlobalManager(), null);
    }

    private static Field sessionSwitches() throws Exception {
        Field field = USRetailGlobalManager.class.getDeclaredField("accountManager");
        field.setAccessible(true);
        return field;
    }

    /**
     * Gives the session the switches of a partner that offers VOD and a rental library. US retail,
     * the partner of this build, offers neither (no partner of the first commit turns them on).
     */
    private static void offerVodAndRentals() throws Exception {
        sessionSwitches().set(AppGlobals.getGlobalManager(), new RemoteUsConfig() {
            @Override
            public boolean isVodEnabled() {
                return true;
            }

            @Override
            public boolean hasRentalLibrary() {
                return true;
            }
        });
    }

    /** Signs in and opens Browse from the menu. */
    static Activity openBrowse() throws Exception {
        Activity home = AppDriver.signIn();
        AppDriver.click(home, R.id.layout_browse);
        Activity browse = AppDriver.awaitStarted(5000);
        assertTrue("not browse: " + browse, browse instanceof BrowseActivity);
        AppDriver.awaitStarted(5000);
        return browse;
    }

    /** US retail's session does not offer VOD: the menu has no VOD row. */
    @Test
    public void noVodForUsRetail() throws Exception {
        Activity home = AppDriver.signIn();
        assertEquals(View.GONE, home.findViewById(R.id.layout_vod_browse).getVisibility());
    }

    /** VOD from the menu row, when the session offers it: the VOD catalogue's sections, then one's titles. */
    @Test
    public void vodSectionsThenTitles() throws Exception {
        offerVodAndRentals();
        Activity home = AppDriver.signIn();
        AppDriver.click(home, R.id.layout_vod_browse);
        Activity vod = AppDriver.awaitStarted(5000);
        assertEquals(VodBrowseActivity.class, vod.getClass());
        AppDriver.awaitStarted(5000);
        List<String> texts = AppDriver.texts(vod);
        assertTrue(texts.toString(), texts.contains("Free Movies"));
        assertTrue(texts.toString(), !texts.contains("Movies"));

        ListView list = (ListView) vod.findViewById(R.id.listview_browse);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Activity free = AppDriver.awaitStarted(5000);
        assertEquals(BrowseSubContentActivity.class, free.getClass());
        AppDriver.awaitStarted(5000);
        assertTrue(AppDriver.texts(free).toString(), AppDriver.texts(free).contains("Harbor Lights"));
    }

    /** My Rentals from the rental folder of My Shows, when the session offers it: the DVR's rentals. */
    @Test
    public void myRentals() throws Exception {
        offerVodAndRentals();
        AbstractActivity home = (AbstractActivity) AppDriver.signIn();
        home.onClickShow(null);
        Activity shows = AppDriver.awaitStarted(5000);
        AppDriver.awaitStarted(3000);
        ExpandableListView folders = (ExpandableListView) shows.findViewById(R.id.expandable_list);
        int last = folders.getChildCount() - 1;
        assertTrue(AppDriver.textsOf(folders.getChildAt(last)).contains(shows.getString(R.string.RENTAL_FOLDER_NAME)));
        folders.performItemClick(folders.getChildAt(last), last, folders.getItemIdAtPosition(last));
        Activity rentals = AppDriver.awaitStarted(5000);
        assertEquals(BrowseSubContentActivity.class, rentals.getClass());
        AppDriver.awaitStarted(5000);
        List<String> texts = AppDriver.texts(rentals);
        assertTrue(texts.toString(), texts.contains("Night ") && texts.contains("Ferry"));
        assertTrue(AppDriver.standIn().getReceived().contains("vodOfferSearch"));
    }

    @Test
    public void sectionsThenSubsections() throws Exception {
        Activity browse = openBrowse();
        List<String> texts = AppDriver.texts(browse);
        System.out.println("W4 BROWSE " + texts + " " + AppDriver.standIn().getReceived());
        assertTrue(texts.toString(), texts.contains("Movies"));
        assertTrue(texts.toString(), texts.contains("Drama, Comedy"));
        assertTrue(texts.toString(), texts.contains("TV Shows"));

        ListView list = (ListView) browse.findViewById(R.id.listview_browse);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Activity movies = AppDriver.awaitStarted(5000);
        assertTrue("not a browse section: " + movies, movies instanceof BrowseContentActivity);
        AppDriver.awaitStarted(5000);
        texts = AppDriver.texts(movies);
        System.out.println("W4 MOVIES " + texts);
        assertTrue(texts.toString(), texts.contains("Drama"));
        assertTrue(texts.toString(), texts.contains("Comedy"));

        list = (ListView) movies.findViewById(R.id.listview_browse);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Activity drama = AppDriver.awaitStarted(5000);
        assertTrue("not a list of shows: " + drama, drama instanceof BrowseSubContentActivity);
        AppDriver.awaitStarted(5000);
        texts = AppDriver.texts(drama);
        System.out.println("W4 DRAMA " + texts);
        assertTrue(texts.toString(), texts.contains("Harbor Lights"));
        assertTrue(texts.toString(), !texts.contains("Orbit Patrol"));

        list = (ListView) drama.findViewById(R.id.listview_browse);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Activity show = AppDriver.awaitStarted(5000);
        assertTrue("not the show: " + show, show instanceof com.jaltetec.android.view.info.ExploreActivity);
    }
}

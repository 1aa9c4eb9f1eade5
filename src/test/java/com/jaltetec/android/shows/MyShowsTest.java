/*
 * Robolectric tests of the My Shows screen, driven through AppDriver against a service whose JSON
 * data holds the account's DVRs. Most tests sign in and open My Shows with openMyShows, which
 * waits until a known title is on screen. They then act on the list, the menu or Info and check
 * both the screen texts and what the service received or now holds. Some tests first edit the
 * service data, such as the what's-on entry or the connected flag, so the app meets that state
 * when it asks. Helpers find rows by their title view and recordings by id in that data.
 */
package com.jaltetec.android.shows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.application.TivoApplication;
import com.jaltetec.android.view.AbstractActivity;
import com.jaltetec.android.view.info.ExploreActivity;
import com.jaltetec.android.view.info.InfoActivity;
import com.jaltetec.android.view.shows.TivoShowsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import unnamed.CustomAlertDialog;

/** My Shows: the DVR's folders and recordings, sorted by date or by name, and deleting one. */
@RunWith(RobolectricTestRunner.class)
public class MyShowsTest {

    @After
    public void stop() throws Exception {
        // Stops AppDriver's service after every test, including those that changed its data.
        AppDriver.stopStandIn();
    }

    /** Signs in and opens My Shows from the main menu's row. */
    static Activity openMyShows() throws Exception {
        // Package-visible, so other tests can reach My Shows the same way.
        return openMyShows((AbstractActivity) AppDriver.signIn());
    }

    /** Opens My Shows from the main menu's row. */
    private static Activity openMyShows(AbstractActivity home) throws Exception {
        AppDriver.tapMenuRow(home, R.id.layout_myshow);
        Activity shows = AppDriver.awaitStarted(5000);
        assertEquals(TivoShowsActivity.class, shows.getClass());
        // Waiting for a known title makes sure the list has loaded, not only that the activity
        // started.
        AppDriver.awaitText(shows, "Mountain Rescue", 3000);
        return shows;
    }

    private static int indexOf(List<String> texts, String text) {
        // Returns the first occurrence; on a miss it fails with the whole text list in the
        // message.
        int i = texts.indexOf(text);
        assertTrue(text + " not shown in " + texts, i >= 0);
        return i;
    }

    @Test
    public void sortsByDateThenByName() throws Exception {
        Activity shows = openMyShows();
        List<String> texts = AppDriver.texts(shows);
        // The date order (Mountain Rescue, Deep Sea Giants, Evening News) is not alphabetic, so
        // the checks after sorting show that the order really changed.
        assertTrue(indexOf(texts, "Mountain Rescue") < indexOf(texts, "Deep Sea Giants"));
        assertTrue(indexOf(texts, "Deep Sea Giants") < indexOf(texts, "Evening News"));

        Shadows.shadowOf(shows).clickMenuItem(R.id.icon_sort_by_name);
        // Sorting by name starts the screen again as a new activity, so the later checks use that
        // activity rather than shows.
        Activity sorted = AppDriver.awaitStarted(5000);
        assertEquals(TivoShowsActivity.class, sorted.getClass());
        AppDriver.awaitText(sorted, "Mountain Rescue", 3000);
        texts = AppDriver.texts(sorted);
        assertTrue(indexOf(texts, "Deep Sea Giants") < indexOf(texts, "Evening News"));
        assertTrue(indexOf(texts, "Evening News") < indexOf(texts, "Mountain Rescue"));
    }

    @Test
    public void deletesARecording() throws Exception {
        Activity shows = openMyShows();
        Shadows.shadowOf(shows).clickMenuItem(R.id.delete);
        // Delete mode shows a check box on each row, and the test waits for it to be shown before
        // clicking it.
        AppDriver.await(() -> rowCheckBox(shows, "Deep Sea Giants").isShown(), 1000);
        CheckBox box = rowCheckBox(shows, "Deep Sea Giants");
        box.performClick();
        AppDriver.click(shows, R.id.delete_button);
        CustomAlertDialog confirm = (CustomAlertDialog) ShadowDialog.getLatestDialog();
        confirm.getLeftButton().performClick();
        Activity after = AppDriver.awaitStarted(5000);
        boolean listed = false;
        // The item list in the data must no longer hold the title; |= keeps listed true once any
        // item matches.
        for (JsonNode item : AppDriver.standIn().getData().path("dvrs").path(0).path("recordingFolderItem")) {
            listed |= item.path("title").asText().equals("Deep Sea Giants");
        }
        assertFalse(listed);
        // The recording entry stays in the data, with its state set to deleted.
        assertEquals("deleted", recording("tivo:rc.7204").path("state").asText());
        AppDriver.awaitText(after, "Mountain Rescue", 3000);
        List<String> texts = AppDriver.texts(after);
        assertFalse(texts.contains("Deep Sea Giants"));
        indexOf(texts, "Mountain Rescue");
    }

    /** The DVR plays Deep Sea Giants on the TV (its what's-on): My Shows refuses to delete it. */
    @Test
    public void refusesToDeleteTheRecordingTheTvPlays() throws Exception {
        ((ObjectNode) AppDriver.standIn().getData().path("dvrs").path(0)).set("whatsOn", new ObjectMapper().readTree(
                "[{\"type\":\"whatsOn\",\"playbackType\":\"recording\",\"recordingId\":\"tivo:rc.7204\"}]"));
        // The what's-on entry is set before My Shows opens, so the app's first status poll already
        // finds the recording playing.
        Activity shows = openMyShows();
        // the app's status poll asks the DVR, through the app's service, what the TV plays
        TivoApplication app = (TivoApplication) shows.getApplication();
        // Repeats until the service has received a whatsOnSearch and app.createRequest(10001,
        // true, "-") returns non-null. Running the started services on each round lets the poll go
        // on under Robolectric.
        AppDriver.await(() -> {
            AppDriver.runStartedServices();
            return AppDriver.standIn().getReceived().contains("whatsOnSearch") && app.createRequest(10001, true, "-") != null;
        }, 8000);
        Shadows.shadowOf(shows).clickMenuItem(R.id.delete);
        AppDriver.await(() -> rowCheckBox(shows, "Deep Sea Giants").isShown(), 1000);
        AppDriver.tap(rowCheckBox(shows, "Deep Sea Giants"));
        AppDriver.click(shows, R.id.delete_button);
        AppDriver.tap(((CustomAlertDialog) ShadowDialog.getLatestDialog()).getLeftButton());
        String unable = shows.getString(R.string.UNABLE_TO_DELETE);
        // The refusal shows in a dialog, so its text is looked for in that dialog's whole view
        // tree.
        AppDriver.await(() -> AppDriver.textsOf(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(unable), 3000);
        List<String> texts = AppDriver.textsOf(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(unable));
        // After the refused delete, the recording's state must still be complete.
        assertEquals("complete", recording("tivo:rc.7204").path("state").asText());
    }

    @Test
    public void opensAFolder() throws Exception {
        Activity shows = openMyShows();
        ExpandableListView list = (ExpandableListView) shows.findViewById(R.id.expandable_list);
        // 12/13 appears only inside the folder, so its absence shows that the folder starts
        // closed.
        assertFalse(AppDriver.texts(shows).contains("12/13"));
        int position = rowPosition(shows, "Evening News");
        // Passes the row's view, position and id, as a user's tap would give them to the list's
        // click listener.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        AppDriver.awaitText(shows, "12/13", 3000);
        // the folder's two recordings, of 12/14 and 12/13, are listed under it
        List<String> texts = AppDriver.texts(shows);
        // At least one 12/13 entry must come after the folder's title in the shown order.
        assertTrue(texts.lastIndexOf("12/13") > indexOf(texts, "Evening News"));
        boolean asked = false;
        for (JsonNode request : AppDriver.standIn().getRequests()) {
            // A request naming the folder's id shows its items were asked of the service when the
            // folder opened.
            asked |= request.path("parentRecordingFolderItemId").asText().equals("tivo:rf.7001");
        }
        assertTrue("the folder's items were not asked for", asked);
    }

    /**
     * Every build offers My Shows' online tab beside the DVR's; US retail turns neither phone download
     * (so no on-phone tab) nor premium content (so no rental folder) on. The online tab lists the
     * account's shows on its cable partner's online service, whose Info offers no Delete.
     */
    @Test
    public void onlineTabListsTheOnlineShows() throws Exception {
        Activity shows = openMyShows();
        // isShown needs the view and all its parents to be visible; the on-phone tab, by contrast,
        // must be GONE and not merely hidden.
        assertTrue(shows.findViewById(R.id.buttonOnDvr).isShown());
        assertEquals(View.GONE, shows.findViewById(R.id.buttonOnPhone).getVisibility());
        assertFalse(AppDriver.texts(shows).contains(shows.getString(R.string.RENTAL_FOLDER_NAME)));
        AppDriver.click(shows, R.id.buttonOnline);
        AppDriver.awaitText(shows, "Orbit Patrol", 3000);
        List<String> texts = AppDriver.texts(shows);
        indexOf(texts, "Orbit Patrol");
        indexOf(texts, "Harbor Lights (1998)");
        assertFalse(texts.contains("Mountain Rescue"));
        boolean asked = false;
        for (JsonNode request : AppDriver.standIn().getRequests()) {
            // The type and the partner id must match within the same request.
            asked |= request.path("type").asText().equals("myWatchOnlineItemSearch")
                    && request.path("accountPartnerId").asText().equals("tivo:pt.2");
        }
        assertTrue("the cable partner's online shows were not asked for", asked);

        // a series opens to its episodes, newest season first
        AppDriver.tapRow((ExpandableListView) shows.findViewById(R.id.listViewOnlineShows), 0);
        // Waiting for the season 1 episode makes sure the series' episodes have loaded.
        AppDriver.awaitText(shows, "\"First Light\" (Sea 1 Ep 1)", 3000);
        texts = AppDriver.texts(shows);
        assertTrue(texts.toString(), indexOf(texts, "\"Dark Side\" (Sea 2 Ep 1)") < indexOf(texts, "\"First Light\" (Sea 1 Ep 1)"));
        // an online episode's Info has no recording to delete
        ExpandableListView online = (ExpandableListView) shows.findViewById(R.id.listViewOnlineShows);
        // The packed position of group 0, child 0 is turned into a flat list position, which
        // tapRow takes.
        AppDriver.tapRow(online, online.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)));
        Activity info = AppDriver.awaitStarted(5000);
        assertEquals(InfoActivity.class, info.getClass());
        View grid = info.findViewById(R.id.grid_menu);
        // Waits until More shows, as a sign the grid is filled, so that the missing Delete means
        // something.
        assertTrue(AppDriver.await(() -> AppDriver.shownButtonWithText(grid, info.getString(R.string.MORE)) != null, 5000));
        assertNull(AppDriver.shownButtonWithText(grid, info.getString(R.string.DELETE)));
        info.onBackPressed();
        // Switching back to the DVR tab must bring its recordings list back.
        AppDriver.click(shows, R.id.buttonOnDvr);
        indexOf(AppDriver.texts(shows), "Mountain Rescue");
    }

    /** A recording opens to its Info, and Info's Explore to the show's collection. */
    @Test
    public void opensARecordingsInfoThenExplore() throws Exception {
        Activity shows = openMyShows();
        // rowPosition gives the index among the row views laid out now.
        AppDriver.tapRow((ExpandableListView) shows.findViewById(R.id.expandable_list), rowPosition(shows, "Mountain Rescue"));
        Activity info = AppDriver.awaitStarted(5000);
        assertEquals(InfoActivity.class, info.getClass());
        AppDriver.awaitText(info, "A rescue team at work in the high peaks.", 5000);
        assertNotNull(AppDriver.shownButtonWithText(info.findViewById(R.id.grid_menu), info.getString(R.string.DELETE)));
        AppDriver.tap(AppDriver.shownButtonWithText(info.findViewById(R.id.grid_menu), info.getString(R.string.EXPLORE)));
        Activity explore = AppDriver.awaitStarted(5000);
        assertEquals(ExploreActivity.class, explore.getClass());
        // Explore gets the show's collection id as an intent extra.
        assertEquals("tivo:cl.7205", explore.getIntent().getStringExtra("collectionId"));
    }

    /** The DVR is off the service: its answer to the recordings search is an error, and My Shows says so. */
    @Test
    public void tellsWhenTheDvrCannotBeReached() throws Exception {
        AbstractActivity home = (AbstractActivity) AppDriver.signIn();
        ((ObjectNode) AppDriver.standIn().getData().path("dvrs").path(0)).put("connected", false);
        AppDriver.tapMenuRow(home, R.id.layout_myshow);
        Activity shows = AppDriver.awaitStarted(5000);
        AppDriver.awaitText(shows, "Your DVR could not be reached.", 3000);
        List<String> texts = AppDriver.texts(shows);
        indexOf(texts, "Your DVR could not be reached.");
        assertFalse(texts.contains("Mountain Rescue"));
    }

    private static JsonNode recording(String id) throws Exception {
        // Searches the first DVR's recording list in the data that AppDriver.standIn() holds, so
        // changes made by the app's requests show here; an unknown id fails the test.
        for (JsonNode item : AppDriver.standIn().getData().path("dvrs").path(0).path("recording")) {
            if (item.path("recordingId").asText().equals(id)) {
                return item;
            }
        }
        throw new AssertionError(id + " not on the DVR");
    }

    private static int rowPosition(Activity activity, String title) {
        ViewGroup list = (ViewGroup) activity.findViewById(R.id.expandable_list);
        // Only the child views now laid out are searched, so the index is a child index and a
        // title scrolled out of view fails. Rows without a title view are skipped, and
        // contentEquals compares against the CharSequence as shown.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = (TextView) list.getChildAt(i).findViewById(R.id.title);
            if (text != null && title.contentEquals(text.getText())) {
                return i;
            }
        }
        throw new AssertionError(title + " has no row");
    }

    private static CheckBox rowCheckBox(Activity activity, String title) {
        ViewGroup list = (ViewGroup) activity.findViewById(R.id.expandable_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView text = (TextView) row.findViewById(R.id.title);
            if (text != null && title.contentEquals(text.getText())) {
                // Returns the selection box of the first row whose title matches.
                return (CheckBox) row.findViewById(R.id.myshows_group_selection);
            }
        }
        throw new AssertionError(title + " has no row");
    }
}

package com.jaltetec.android.shows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;
import com.jaltetec.android.stream.BoxOnLan;
import com.jaltetec.android.view.info.OnDeviceShowsInfoActivity;
import com.jaltetec.android.view.shows.TivoShowsActivity;
import com.torvatro.android.partner.us.USRetailGlobalManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import standin.StreamBox;
import unnamed.AppGlobals;
import unnamed.CustomAlertDialog;
import unnamed.DeviceManager;
import unnamed.MainDatabase;
import unnamed.RecordingInfo;
import unnamed.RemoteUsConfig;

/** My Shows: the DVR's folders and recordings, sorted by date or by name, and deleting one. */
@RunWith(RobolectricTestRunner.class)
public class MyShowsTest {
    private final BoxOnLan lan = new BoxOnLan();

    @After
    public void stop() throws Exception {
        lan.stop();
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
     * Gives the session the switches of a partner with phone download and My Shows' online tab or its
     * on-phone tab. US retail, the partner of this build, turns on none of them.
     */
    private static void offerTabs(final boolean online, final boolean download) throws Exception {
        sessionSwitches().set(AppGlobals.getGlobalManager(), new RemoteUsConfig() {
            @Override
            public boolean isOnlineMode() {
                return online;
            }

            @Override
            public boolean isDownloadMode() {
                return download;
            }

            @Override
            public boolean isDownloadEnabled() {
                return true;
            }
        });
    }

    /**
     * The online tab, on a home network with a streaming box (without one the tab offers the box):
     * the account's shows on its cable partner's online service; a series opens to its episodes.
     */
    @Test
    public void onlineTabListsTheOnlineShows() throws Exception {
        offerTabs(true, false);
        Activity shows = openMyShows(signInWithBox());
        assertEquals(View.GONE, shows.findViewById(R.id.buttonOnPhone).getVisibility());
        AppDriver.click(shows, R.id.buttonOnline);
        AppDriver.awaitStarted(3000);
        List<String> texts = AppDriver.texts(shows);
        indexOf(texts, "Orbit Patrol");
        indexOf(texts, "Harbor Lights (1998)");
        assertFalse(texts.contains("Mountain Rescue"));
        boolean asked = false;
        for (JsonNode request : AppDriver.standIn().getRequests()) {
            asked |= request.path("accountPartnerId").asText().equals("tivo:pt.2");
        }
        assertTrue("the cable partner's online shows were not asked for", asked);

        ExpandableListView online = (ExpandableListView) shows.findViewById(R.id.listViewOnlineShows);
        online.performItemClick(online.getChildAt(0), 0, online.getItemIdAtPosition(0));
        AppDriver.awaitStarted(3000);
        texts = AppDriver.texts(shows);
        assertTrue(texts.toString(), indexOf(texts, "\"Dark Side\" (Sea 2 Ep 1)") < indexOf(texts, "\"First Light\" (Sea 1 Ep 1)"));
    }

    /**
     * The on-phone tab, on a home network with a streaming box: the shows of the phone's download
     * database; a show opens to its info on the phone.
     */
    @Test
    public void phoneTabListsTheDownloadedShows() throws Exception {
        offerTabs(false, true);
        AbstractActivity home = signInWithBox();
        RecordingInfo show = new RecordingInfo();
        show.setContentId("tivo:ct.8601");
        show.setRecordingId("tivo:rc.8601");
        show.setCollectionId("tivo:cl.8601");
        show.setCollectionType("series");
        show.setTitle("Night Sky");
        show.setSubTitle("Comets");
        show.setShowDescription("Two comets pass the moon.");
        MainDatabase.getExistingInstance().getDownloadDatabase().saveRecord(show);
        Activity shows = openMyShows(home);
        assertEquals(View.GONE, shows.findViewById(R.id.buttonOnline).getVisibility());
        AppDriver.click(shows, R.id.buttonOnPhone);
        indexOf(AppDriver.texts(shows), "Night Sky");

        ExpandableListView phone = (ExpandableListView) shows.findViewById(R.id.listViewOnlineShows);
        phone.performItemClick(phone.getChildAt(0), 0, phone.getItemIdAtPosition(0));
        Activity info = AppDriver.awaitStarted(5000);
        assertEquals(OnDeviceShowsInfoActivity.class, info.getClass());
        AppDriver.awaitStarted(2000);
        List<String> texts = AppDriver.texts(info);
        indexOf(texts, "Night Sky");
        indexOf(texts, "Comets");
        indexOf(texts, "Two comets pass the moon.");
    }

    /** A partner whose session turns on both tab modes, which My Shows refuses: no tabs, the DVR's shows only. */
    @Test
    public void showsNoTabsWhenBothModesAreOn() throws Exception {
        offerTabs(true, true);
        Activity shows = openMyShows();
        assertEquals(View.GONE, shows.findViewById(R.id.linearLayoutOnlineTabs).getVisibility());
        indexOf(AppDriver.texts(shows), "Mountain Rescue");
        assertFalse(AppDriver.standIn().getReceived().contains("myWatchOnlineItemSearch"));
    }

    /** Signs in and opens My Shows from the main menu's row. */
    static Activity openMyShows() throws Exception {
        return openMyShows((AbstractActivity) AppDriver.signIn());
    }

    /** With the streaming box on the home network: signs in and picks the DVR; returns once the app has found the box. */
    private AbstractActivity signInWithBox() throws Exception {
        lan.box = new StreamBox(AppDriver.standIn(), "tsn:a94000190000005", new File(System.getProperty("standin.keystore")), "standin");
        AbstractActivity home = (AbstractActivity) AppDriver.signIn();
        for (int i = 0; i < 300 && DeviceManager.getInstance().getTranscoderDevices().isEmpty(); i++) {
            BoxOnLan.awaitStartedRealTime(200);
        }
        return home;
    }

    /** Opens My Shows from the main menu's row. */
    private static Activity openMyShows(AbstractActivity home) throws Exception {
        home.onClickShow(null);
        Activity shows = AppDriver.awaitStarted(5000);
        assertEquals(TivoShowsActivity.class, shows.getClass());
        AppDriver.awaitStarted(3000);
        return shows;
    }

    private static int indexOf(List<String> texts, String text) {
        int i = texts.indexOf(text);
        assertTrue(text + " not shown in " + texts, i >= 0);
        return i;
    }

    @Test
    public void sortsByDateThenByName() throws Exception {
        Activity shows = openMyShows();
        List<String> texts = AppDriver.texts(shows);
        assertTrue(indexOf(texts, "Mountain Rescue") < indexOf(texts, "Deep Sea Giants"));
        assertTrue(indexOf(texts, "Deep Sea Giants") < indexOf(texts, "Evening News"));

        Shadows.shadowOf(shows).clickMenuItem(R.id.icon_sort_by_name);
        Activity sorted = AppDriver.awaitStarted(5000);
        assertEquals(TivoShowsActivity.class, sorted.getClass());
        AppDriver.awaitStarted(3000);
        texts = AppDriver.texts(sorted);
        assertTrue(indexOf(texts, "Deep Sea Giants") < indexOf(texts, "Evening News"));
        assertTrue(indexOf(texts, "Evening News") < indexOf(texts, "Mountain Rescue"));
    }

    @Test
    public void deletesARecording() throws Exception {
        Activity shows = openMyShows();
        Shadows.shadowOf(shows).clickMenuItem(R.id.delete);
        AppDriver.awaitStarted(1000);
        CheckBox box = rowCheckBox(shows, "Deep Sea Giants");
        box.performClick();
        AppDriver.click(shows, R.id.delete_button);
        CustomAlertDialog confirm = (CustomAlertDialog) ShadowDialog.getLatestDialog();
        confirm.getLeftButton().performClick();
        Activity after = AppDriver.awaitStarted(5000);
        boolean listed = false;
        for (JsonNode item : AppDriver.standIn().getData().path("dvrs").path(0).path("recordingFolderItem")) {
            listed |= item.path("title").asText().equals("Deep Sea Giants");
        }
        assertFalse(listed);
        assertEquals("deleted", recording("tivo:rc.7204").path("state").asText());
        AppDriver.awaitStarted(3000);
        List<String> texts = AppDriver.texts(after);
        assertFalse(texts.contains("Deep Sea Giants"));
        indexOf(texts, "Mountain Rescue");
    }

    @Test
    public void opensAFolder() throws Exception {
        Activity shows = openMyShows();
        ExpandableListView list = (ExpandableListView) shows.findViewById(R.id.expandable_list);
        assertFalse(AppDriver.texts(shows).contains("12/13"));
        int position = rowPosition(shows, "Evening News");
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        AppDriver.awaitStarted(3000);
        // the folder's two recordings, of 12/14 and 12/13, are listed under it
        List<String> texts = AppDriver.texts(shows);
        assertTrue(texts.lastIndexOf("12/13") > indexOf(texts, "Evening News"));
        boolean asked = false;
        for (JsonNode request : AppDriver.standIn().getRequests()) {
            asked |= request.path("parentRecordingFolderItemId").asText().equals("tivo:rf.7001");
        }
        assertTrue("the folder's items were not asked for", asked);
    }

    /**
     * US retail turns neither the online mode nor phone download on:
     * My Shows lists the DVR only, with no tab row, and never asks for online items.
     */
    @Test
    public void showsNoOnlineOrPhoneTabForUsRetail() throws Exception {
        Activity shows = openMyShows();
        assertEquals(View.GONE, shows.findViewById(R.id.linearLayoutOnlineTabs).getVisibility());
        assertEquals(View.GONE, shows.findViewById(R.id.buttonOnline).getVisibility());
        assertEquals(View.GONE, shows.findViewById(R.id.buttonOnPhone).getVisibility());
        indexOf(AppDriver.texts(shows), "Mountain Rescue");
        for (JsonNode request : AppDriver.standIn().getRequests()) {
            assertFalse(request.toString(), request.path("type").asText().equals("myWatchOnlineItemSearch"));
        }
    }

    /**
     * A fresh install without network: "Shows on device" of the no-network screen (hidden for US
     * retail, its listener is attached all the same) opens My Shows on the phone tab; with no
     * connection mode stored yet and no streaming box known, it offers the links about them.
     */
    @Test
    public void showsOnDeviceOnAFreshInstallOffline() throws Exception {
        // a new process: no connection mode is known yet
        unnamed.MrpcService.localMode = null;
        unnamed.MrpcService.series3Mode = null;
        AppDriver.setNetwork(false);
        AppDriver.launch();
        Activity screen = AppDriver.follow(3500);
        AppDriver.nextStarted(0);
        View button = screen.findViewById(R.id.buttonShowsOnDevice);
        assertEquals(View.GONE, button.getVisibility());
        button.performClick();
        Activity shows = AppDriver.follow(0);
        assertEquals(TivoShowsActivity.class, shows.getClass());
        List<String> texts = AppDriver.texts(shows);
        indexOf(texts, "Learn about DVRs");
        indexOf(texts, "Learn about streaming");
    }

    /** The DVR is off the service: its answer to the recordings search is an error, and My Shows says so. */
    @Test
    public void tellsWhenTheDvrCannotBeReached() throws Exception {
        AbstractActivity home = (AbstractActivity) AppDriver.signIn();
        ((ObjectNode) AppDriver.standIn().getData().path("dvrs").path(0)).put("connected", false);
        home.onClickShow(null);
        Activity shows = AppDriver.awaitStarted(5000);
        AppDriver.awaitStarted(3000);
        List<String> texts = AppDriver.texts(shows);
        indexOf(texts, "Your DVR could not be reached.");
        assertFalse(texts.contains("Mountain Rescue"));
    }

    private static JsonNode recording(String id) throws Exception {
        for (JsonNode item : AppDriver.standIn().getData().path("dvrs").path(0).path("recording")) {
            if (item.path("recordingId").asText().equals(id)) {
                return item;
            }
        }
        throw new AssertionError(id + " not on the DVR");
    }

    private static int rowPosition(Activity activity, String title) {
        ViewGroup list = (ViewGroup) activity.findViewById(R.id.expandable_list);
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
                return (CheckBox) row.findViewById(R.id.myshows_group_selection);
            }
        }
        throw new AssertionError(title + " has no row");
    }
}

package com.jaltetec.android.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.view.info.ExploreActivity;
import com.jaltetec.android.view.info.InfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The info screen of an upcoming airing of a series offers to record it. */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {
    @After
    public void tearDown() throws Exception {
        AppDriver.stopStandIn();
    }

    @Test
    public void infoShowsTheEpisode() throws Exception {
        Activity home = AppDriver.signIn();
        // the series as a search result opens it, then its upcoming airing
        Intent intent = new Intent(home, ExploreActivity.class);
        intent.putExtra("collectionId", "tivo:cl.w6.1");
        Activity explore = AppDriver.start(intent);
        AppDriver.awaitStarted(3000);
        AppDriver.click(explore, R.id.control_button_upcoming);
        Activity upcoming = AppDriver.awaitStarted(3000);
        AppDriver.awaitStarted(2000);
        ListView airings = (ListView) upcoming.findViewById(R.id.listview_upcoming);
        airings.performItemClick(airings.getAdapter().getView(0, null, airings), 0, 0);
        Activity info = AppDriver.awaitStarted(3000);
        assertEquals(InfoActivity.class, info.getClass());
        AppDriver.awaitStarted(3000);
        List<String> texts = AppDriver.texts(info);
        assertTrue(texts.toString(), texts.contains("Orbit Patrol"));
        assertTrue(texts.toString(), texts.contains("\"First Light\""));
        assertTrue(texts.toString(), texts.contains("The crew launches from the station at dawn."));
        // the screen's buttons: an upcoming airing can be recorded
        ListAdapter buttons = ((GridView) info.findViewById(R.id.grid_menu)).getAdapter();
        List<Object> labels = new ArrayList<Object>();
        for (int i = 0; i < buttons.getCount(); i++) {
            labels.add(buttons.getItem(i));
        }
        assertTrue(labels.toString(), labels.contains(info.getString(R.string.RECORD)));
        assertTrue(AppDriver.standIn().getReceived().contains("offerSearch"));
    }
}

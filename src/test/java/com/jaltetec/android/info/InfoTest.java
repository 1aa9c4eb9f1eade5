package com.jaltetec.android.info;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import android.widget.GridView;
import android.widget.ListAdapter;

import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.view.info.InfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The info screen of an episode found by search offers to record its upcoming airing. */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {
    @After
    public void tearDown() throws Exception {
        AppDriver.stopStandIn();
    }

    @Test
    public void infoShowsTheEpisode() throws Exception {
        Activity home = AppDriver.signIn();
        // as a search result of an episode opens it
        Intent intent = new Intent(home, InfoActivity.class);
        intent.putExtra("contentId", "tivo:ct.w6.1");
        Activity info = AppDriver.start(intent);
        AppDriver.awaitStarted(3000);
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

package com.jaltetec.android.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.view.UpComingActivity;
import com.jaltetec.android.view.info.ExploreActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Upcoming from Explore lists the series' next airing, with its channel. */
@RunWith(RobolectricTestRunner.class)
public class UpComingTest {
    @After
    public void tearDown() throws Exception {
        AppDriver.stopStandIn();
    }

    @Test
    public void upcomingListsTheAiring() throws Exception {
        Activity home = AppDriver.signIn();
        Intent intent = new Intent(home, ExploreActivity.class);
        intent.putExtra("collectionId", "tivo:cl.w6.1");
        Activity explore = AppDriver.start(intent);
        AppDriver.awaitStarted(3000);
        AppDriver.click(explore, R.id.control_button_upcoming);
        Activity upcoming = AppDriver.awaitStarted(3000);
        assertEquals(UpComingActivity.class, upcoming.getClass());
        AppDriver.awaitStarted(2000);
        assertTrue(AppDriver.texts(upcoming).contains("Orbit Patrol"));
        ListView list = (ListView) upcoming.findViewById(R.id.listview_upcoming);
        assertEquals(1, list.getAdapter().getCount());
        List<String> row = new ArrayList<String>();
        collect(list.getAdapter().getView(0, null, list), row);
        assertTrue(row.toString(), row.contains("Orbit Patrol"));
        assertTrue(row.toString(), row.contains("NEWS1"));
        assertEquals(View.GONE, upcoming.findViewById(R.id.upcoming_no_data).getVisibility());
    }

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

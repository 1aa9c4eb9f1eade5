package com.jaltetec.android.guide;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.view.guide.GuideContentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** One channel's schedule, opened by finding the channel from the guide. */
@RunWith(RobolectricTestRunner.class)
public class GuideContentTest {
    @After
    public void stop() throws Exception {
        AppDriver.stopStandIn();
    }

    @Test
    public void channelScheduleListsItsPrograms() throws Exception {
        AppDriver.standIn();
        GuideTest.airingNow("205", "tivo:of.205.1", "Cartoon Hour", "Rabbits");
        GuideTest.airingNow("101", "tivo:of.101.1", "Evening News", "Headlines Tonight");
        Activity guide = GuideTest.openGuide();
        AppDriver.click(guide, R.id.search_guide);
        Activity search = AppDriver.awaitStarted(5000);
        AppDriver.type(search, R.id.auto_complete_text, "205");
        AppDriver.awaitStarted(500);
        ListView list = (ListView) search.findViewById(R.id.listview_search);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Activity schedule = AppDriver.awaitStarted(5000);
        assertTrue("not the channel's schedule: " + schedule, schedule instanceof GuideContentActivity);
        AppDriver.awaitStarted(5000);
        List<String> texts = AppDriver.texts(schedule);
        System.out.println("W4 SCHEDULE " + texts + " " + AppDriver.standIn().getReceived());
        assertTrue(texts.toString(), texts.contains("Cartoon Hour"));
        assertTrue(texts.toString(), !texts.contains("Evening News"));
    }
}

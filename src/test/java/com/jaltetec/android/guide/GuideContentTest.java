package com.jaltetec.android.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.fasterxml.jackson.databind.node.ArrayNode;

import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.view.guide.GuideContentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

/** One channel's schedule, opened by finding the channel from the guide. */
@RunWith(RobolectricTestRunner.class)
public class GuideContentTest {
    @After
    public void stop() throws Exception {
        AppDriver.stopStandIn();
    }

    /**
     * The channel's schedule holds today's and the next day's programs (the next day loads when
     * the list's end shows) and marks the program being recorded now, from the DVR's recordings
     * that the background service fetched for the app.
     */
    @Test
    public void scheduleGoesDayByDayAndMarksRecording() throws Exception {
        // Channel 94 is used by no other guide test, because the guide keeps the programs it has
        // loaded per channel number.
        GuideTest.addChannel("94", "SPORT");
        GuideTest.airingNow("94", "tivo:of.94.1", "Cup Semi", "Extra Time");
        GuideTest.airingTomorrow("94", "tivo:of.94.2", "Cup Review");
        ((ArrayNode) GuideTest.dvrNamed("Living Room").get("recording")).insertObject(0).put("type", "recording")
                .put("recordingId", "tivo:rc.9401").put("objectIdAndType", 9401).put("state", "inProgress")
                .put("offerId", "tivo:of.94.1").put("title", "Cup Semi");
        Activity guide = GuideTest.openGuide();
        // the app's background timer asks the service for the DVR's recordings
        AppDriver.await(() -> Shadows.shadowOf(AppDriver.app()).getAllStartedServices().stream()
                .anyMatch(intent -> "recordingSearch".equals(intent.getStringExtra("request"))), 5000);
        AppDriver.runStartedServices();
        AppDriver.await(() -> AppDriver.standIn().getReceived().contains("recordingSearch"), 4000);
        Activity schedule = openSchedule(guide, "94");
        // the next day's programs and the recording's mark come after the first rows
        AppDriver.await(() -> AppDriver.texts(schedule).contains("Cup Review")
                && GuideTest.rowOf(schedule, "Cup Semi").findViewById(R.id.circle_or_checklist_two).getVisibility() == View.VISIBLE, 5000);
        // The texts are read once after the wait, so the assertions below check the same snapshot.
        List<String> texts = AppDriver.texts(schedule);
        assertTrue(texts.toString(), texts.contains("Cup Semi"));
        assertTrue(texts.toString(), texts.contains("Cup Review"));
        View row = GuideTest.rowOf(schedule, "Cup Semi");
        assertEquals(View.VISIBLE, row.findViewById(R.id.circle_or_checklist_two).getVisibility());
        // Only the airing-now row carries the mark. The next-day row shows that the mark follows
        // the recording and is not set on every row.
        assertEquals(View.GONE, GuideTest.rowOf(schedule, "Cup Review").findViewById(R.id.circle_or_checklist_two).getVisibility());
    }

    /** From the guide's search button, finds the channel by the typed text and opens its schedule. */
    private static Activity openSchedule(Activity guide, String typed) throws Exception {
        AppDriver.click(guide, R.id.search_guide);
        Activity search = AppDriver.awaitStarted(5000);
        AppDriver.type(search, R.id.auto_complete_text, typed);
        ListView list = (ListView) search.findViewById(R.id.listview_search);
        // Waits only 500 ms for at least one match; the first row is then taken as the channel, so
        // the typed text must match it first.
        AppDriver.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, 500);
        AppDriver.tapRow(list, 0);
        Activity schedule = AppDriver.awaitStarted(5000);
        // Fails with the screen's name if the tap opened something else.
        assertTrue("not the channel's schedule: " + schedule, schedule instanceof GuideContentActivity);
        ListView rows = (ListView) schedule.findViewById(R.id.guide_listview);
        // Returns only once the schedule's list is shown with rows, so callers can read rows
        // straight away.
        AppDriver.await(() -> rows.isShown() && rows.getChildCount() > 0, 5000);
        return schedule;
    }
}

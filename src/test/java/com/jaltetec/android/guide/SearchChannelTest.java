/*
 * Tests the channel search screen reached from the guide's search button, signing in through
 * GuideTest.openGuide and reading results as on-screen texts. Each result shows the channel
 * number, three spaces and the call sign, as in "205   KIDS". The first test picks a match and
 * checks that it comes back under "Recent searches" on a new search. The second checks that text
 * matching nothing replaces an earlier match with the no-results message.
 */
package com.jaltetec.android.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.view.guide.GuideContentActivity;
import com.jaltetec.android.view.guide.SearchChannelActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Finding a channel from the guide's search button; the choice is kept as a recent search. */
@RunWith(RobolectricTestRunner.class)
public class SearchChannelTest {
    @After
    public void stop() throws Exception {
        AppDriver.stopStandIn();
    }

    @Test
    public void typedNameFindsTheChannelAndIsKeptAsRecent() throws Exception {
        Activity guide = GuideTest.openGuide();
        AppDriver.click(guide, R.id.search_guide);
        Activity search = AppDriver.awaitStarted(5000);
        assertTrue("not the channel search: " + search, search instanceof SearchChannelActivity);
        // "kid" must match KIDS but not NEWS1, so the results are filtered by the typed text.
        AppDriver.type(search, R.id.auto_complete_text, "kid");
        AppDriver.awaitText(search, "205   KIDS", 500);
        List<String> texts = AppDriver.texts(search);
        assertTrue(texts.toString(), texts.contains("205   KIDS"));
        assertTrue(texts.toString(), !texts.contains("101   NEWS1"));

        ListView list = (ListView) search.findViewById(R.id.listview_search);
        // The only match is the first row, and tapping it must open that channel's schedule.
        AppDriver.tapRow(list, 0);
        Activity schedule = AppDriver.awaitStarted(5000);
        assertTrue("not the channel's schedule: " + schedule, schedule instanceof GuideContentActivity);

        // Clicks the search button on the guide activity obtained earlier, which starts a fresh
        // search screen.
        AppDriver.click(guide, R.id.search_guide);
        Activity again = AppDriver.awaitStarted(5000);
        AppDriver.awaitText(again, "Recent searches", 500);
        texts = AppDriver.texts(again);
        assertTrue(texts.toString(), texts.contains("Recent searches"));
        assertTrue(texts.toString(), texts.contains("205   KIDS"));
    }

    /** A name no channel of the lineup has finds nothing, and the screen says so, after a match too. */
    @Test
    public void unknownNameFindsNoChannel() throws Exception {
        Activity guide = GuideTest.openGuide();
        AppDriver.click(guide, R.id.search_guide);
        Activity search = AppDriver.awaitStarted(5000);
        AppDriver.type(search, R.id.auto_complete_text, "kid");
        AppDriver.awaitText(search, "205   KIDS", 500);
        // typed on until nothing matches: the earlier match goes
        AppDriver.type(search, R.id.auto_complete_text, "kidzzq");
        // The message is read from the app's resources, so the check follows that string resource.
        AppDriver.awaitText(search, search.getString(R.string.NO_SEARCH_RESULTS_FOUND), 500);
        List<String> texts = AppDriver.texts(search);
        assertTrue(texts.toString(), texts.contains(search.getString(R.string.NO_SEARCH_RESULTS_FOUND)));
        assertTrue(texts.toString(), !texts.contains("205   KIDS"));
    }
}

/*
 * Checks keyword search from the header's search button against the standIn() service. A typed
 * keyword sends unifiedItemSearch, and the results list shows shows and people whose names start
 * with it. Opening a series leads to ExploreActivity with its description, and opening a person
 * leads to CastDetailsActivity. That person is then kept in the list an empty keyword shows. A
 * keyword with no match shows the no-results text, and one over 64 characters brings a warning and
 * sends no request. tapRow searches only the rows currently laid out as children of the list.
 */
package com.jaltetec.android.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.view.SearchActivity;
import com.jaltetec.android.view.info.CastDetailsActivity;
import com.jaltetec.android.view.info.ExploreActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Keyword search from the header's search button: shows and people whose names start so, opening one. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @After
    public void stop() throws Exception {
        AppDriver.stopStandIn();
    }

    @Test
    public void keywordFindsShowsAndPeople() throws Exception {
        Activity home = AppDriver.signIn();
        AppDriver.click(home, R.id.button_search);
        Activity search = AppDriver.awaitStarted(5000);
        assertTrue("not the search: " + search, search instanceof SearchActivity);
        AppDriver.type(search, R.id.search_edit_text, "har");
        // Waiting for "Lights" ensures the results have arrived before their texts are read.
        AppDriver.awaitText(search, "Lights", 5000);
        List<String> texts = AppDriver.texts(search);
        assertTrue(AppDriver.standIn().getReceived().contains("unifiedItemSearch"));
        // The series title shows as two texts, "Harbor " with its trailing space and "Lights", so
        // each is checked on its own.
        assertTrue(texts.toString(), texts.contains("Harbor ") && texts.contains("Lights"));
        assertTrue(texts.toString(), texts.toString().contains("Hank Harper"));
        // A show in the data whose name does not start with "har" must be left out.
        assertTrue(texts.toString(), !texts.toString().contains("Orbit Patrol"));

        // opening the series shows its details
        ListView results = (ListView) search.findViewById(R.id.listview_search_program);
        // Only rows laid out as children are searched; performItemClick gets i as both position
        // and id.
        for (int i = 0; i < results.getChildCount(); i++) {
            if (AppDriver.textsOf(results.getChildAt(i)).contains("Lights")) {
                results.performItemClick(results.getChildAt(i), i, i);
                break;
            }
        }
        Activity show = AppDriver.awaitStarted(3000);
        // Waits up to 3000 ms for the description to load before the class and the text are
        // asserted.
        AppDriver.await(() -> AppDriver.texts(show).toString().contains("A coast guard crew keeps the harbor safe."), 3000);
        assertEquals(ExploreActivity.class, show.getClass());
        assertTrue(AppDriver.texts(show).toString(), AppDriver.texts(show).toString().contains("A coast guard crew keeps the harbor safe."));
    }

    /** A person opened from the results is kept as a recent search; its row opens the person again. */
    @Test
    public void recentPersonOpensThePerson() throws Exception {
        Activity home = AppDriver.signIn();
        AppDriver.click(home, R.id.button_search);
        Activity search = AppDriver.awaitStarted(5000);
        AppDriver.type(search, R.id.search_edit_text, "har");
        // The result is unused; the call gives the search up to 5000 ms before the rows are read.
        AppDriver.awaitStarted(5000);
        tapRow((ListView) search.findViewById(R.id.listview_search_program), "Hank Harper");
        assertEquals(CastDetailsActivity.class, AppDriver.awaitStarted(3000).getClass());

        // Searching again from home opens a fresh search screen with no keyword typed yet.
        AppDriver.click(home, R.id.button_search);
        Activity again = AppDriver.awaitStarted(5000);
        // With an empty keyword the list shows recent searches, which now hold the person opened
        // above.
        AppDriver.type(again, R.id.search_edit_text, "");
        AppDriver.awaitStarted(2000);
        tapRow((ListView) again.findViewById(R.id.listview_search_program), "Hank Harper");
        Activity person = AppDriver.awaitStarted(3000);
        assertEquals(CastDetailsActivity.class, person.getClass());
        AppDriver.awaitStarted(3000);
        assertTrue(AppDriver.texts(person).toString(), AppDriver.texts(person).toString().contains("Hank Harper"));
    }

    /**
     * Clicks the first laid-out row whose combined texts contain text, with i as both position and
     * id; throws an AssertionError when no row matches.
     */
    private static void tapRow(ListView rows, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppDriver.textsOf(rows.getChildAt(i)).toString().contains(text)) {
                rows.performItemClick(rows.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** A keyword that matches nothing says so in place of the results. */
    @Test
    public void keywordWithoutMatchSaysSo() throws Exception {
        Activity search = AppDriver.searchAfterSignIn("qqxz", 5000);
        assertTrue(AppDriver.texts(search).toString(), AppDriver.texts(search).contains(search.getString(R.string.NO_SEARCH_RESULTS_FOUND)));
    }

    /** A keyword longer than 64 characters is not searched; a warning says so. */
    @Test
    public void overlongKeywordIsWarnedNotSearched() throws Exception {
        // This keyword is 72 characters long, over the 64-character limit.
        Activity search = AppDriver.searchAfterSignIn("harbor lights and the long voyage of the orbit patrol in deep sea waters", 3000);
        assertTrue(AppDriver.textsOf(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(search.getString(R.string.WARNING_MAX_CHAR_EXCEEDED)));
        // The warning shows without any unifiedItemSearch request reaching the service.
        assertTrue(!AppDriver.standIn().getReceived().contains("unifiedItemSearch"));
    }
}

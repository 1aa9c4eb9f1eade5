package com.jaltetec.android.search;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.view.SearchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Keyword search from the header's search button: shows and people whose names start so. */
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
        AppDriver.awaitStarted(5000);
        List<String> texts = AppDriver.texts(search);
        System.out.println("W4 SEARCH " + texts + " " + AppDriver.standIn().getReceived());
        assertTrue(AppDriver.standIn().getReceived().contains("unifiedItemSearch"));
        assertTrue(texts.toString(), texts.contains("Harbor ") && texts.contains("Lights"));
        assertTrue(texts.toString(), texts.toString().contains("Hank Harper"));
        assertTrue(texts.toString(), !texts.toString().contains("Orbit Patrol"));
    }
}

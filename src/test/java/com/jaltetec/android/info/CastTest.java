/*
 * Signs in, opens Explore of one series and taps its cast area. The test checks that the cast
 * screen lists the actor and the Actor role, then clicks the first actor in the grid. It then
 * checks that the person's details show the name and that the app sent a personSearch request.
 */
package com.jaltetec.android.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ListView;

import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.view.info.CastActivity;
import com.jaltetec.android.view.info.CastDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Cast from Explore lists the actors of the series; an actor opens the person's details. */
@RunWith(RobolectricTestRunner.class)
public class CastTest {
    /**
     * Stops the served data after each test.
     */
    @After
    public void tearDown() throws Exception {
        AppDriver.stopStandIn();
    }

    @Test
    public void castThenPerson() throws Exception {
        Activity explore = AppDriver.exploreAfterSignIn("tivo:cl.w6.1");
        AppDriver.tap(explore.findViewById(R.id.cast_layout));
        Activity cast = AppDriver.awaitStarted(3000);
        assertEquals(CastActivity.class, cast.getClass());
        AppDriver.awaitStarted(2000);
        ListView list = (ListView) cast.findViewById(R.id.ITEM_LIST);
        List<String> texts = AppDriver.texts(cast);
        // The message prints every text on the screen, so a failure shows what the screen showed
        // instead.
        assertTrue(texts.toString(), texts.contains("Ada Vance"));
        assertTrue(texts.toString(), texts.contains("Actor"));
        // the row of actors under the Cast header
        GridView actors = (GridView) list.getChildAt(1).findViewById(R.id.ITEM_GRID);
        // Clicks the first actor with position and id 0.
        actors.performItemClick(actors.getChildAt(0), 0, 0);
        Activity person = AppDriver.awaitStarted(3000);
        assertEquals(CastDetailsActivity.class, person.getClass());
        AppDriver.awaitStarted(2000);
        assertTrue(AppDriver.texts(person).contains("Ada Vance"));
        // The details must have come from a personSearch request that the server received.
        assertTrue(AppDriver.standIn().getReceived().contains("personSearch"));
    }
}

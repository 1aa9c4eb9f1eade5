/*
 * Robolectric tests that sign in, open Explore on one collection, tap its "If you like this" row,
 * and check that LikeThisActivity starts and that its joined texts name the correlated series. The
 * second test first edits the first correlated entry of that collection in AppDriver.standIn()'s
 * data, adding hasThreeDOffers, and then takes the same steps. The edit has to come before
 * exploreAfterSignIn so that the app reads the changed data. tearDown calls stopStandIn after
 * every test, whether it passed or failed.
 */
package com.jaltetec.android.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.view.info.LikeThisActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** "If you like this" from Explore lists the series correlated with the one explored. */
@RunWith(RobolectricTestRunner.class)
public class LikeThisTest {
    @After
    public void tearDown() throws Exception {
        AppDriver.stopStandIn();
    }

    @Test
    public void likeThisListsCorrelatedSeries() throws Exception {
        Activity explore = AppDriver.exploreAfterSignIn("tivo:cl.w6.1");
        AppDriver.tap(explore.findViewById(R.id.likethis_layout));
        Activity likeThis = AppDriver.awaitStarted(3000);
        assertEquals(LikeThisActivity.class, likeThis.getClass());
        // The result of this second awaitStarted is not used; the call serves only as a further
        // wait of up to 2000 ms before the texts are read.
        AppDriver.awaitStarted(2000);
        // the row's title is laid out over two text views
        String shown = String.join("", AppDriver.texts(likeThis));
        assertTrue(shown, shown.contains("Star Haulers"));
    }

    @Test
    public void likeThisListsA3dSeriesWithoutRating() throws Exception {
        // Star Haulers has 3D offers and no MPAA rating
        for (JsonNode collection : AppDriver.standIn().getData().path("collection")) {
            // path never returns null, so a collection without an id simply fails the match. The
            // cast below is needed because JsonNode has no put.
            if (collection.path("collectionId").asText().equals("tivo:cl.w6.1")) {
                ((ObjectNode) collection.path("correlatedCollectionForCollectionId").get(0)).put("hasThreeDOffers", true);
            }
        }
        Activity explore = AppDriver.exploreAfterSignIn("tivo:cl.w6.1");
        AppDriver.tap(explore.findViewById(R.id.likethis_layout));
        Activity likeThis = AppDriver.awaitStarted(3000);
        assertEquals(LikeThisActivity.class, likeThis.getClass());
        AppDriver.awaitStarted(2000);
        String shown = String.join("", AppDriver.texts(likeThis));
        assertTrue(shown, shown.contains("Star Haulers"));
    }
}

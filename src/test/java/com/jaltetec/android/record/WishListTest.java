package com.jaltetec.android.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.fasterxml.jackson.databind.JsonNode;
import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.view.NotificationActivity;
import com.jaltetec.android.view.info.CastDetailsActivity;
import com.jaltetec.android.view.info.WishListOptionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A WishList for an actor found by search: WishList, Auto-record On and OK on its options; the DVR holds it. */
@RunWith(RobolectricTestRunner.class)
public class WishListTest {
    @After
    public void tearDown() throws Exception {
        AppDriver.stopStandIn();
    }

    @Test
    public void wishListForAnActor() throws Exception {
        Activity search = AppDriver.searchAfterSignIn("ada", 5000);
        // The result to open is chosen by its item type, a person, and not by its position.
        Activity person = AppDriver.openSearchResult(search, unnamed.Person.class);
        assertEquals(CastDetailsActivity.class, person.getClass());
        AppDriver.await(() -> person.findViewById(R.id.wishlist_button).isShown(), 2000);
        AppDriver.click(person, R.id.wishlist_button);
        Activity options = AppDriver.awaitStarted(3000);
        assertEquals(WishListOptionActivity.class, options.getClass());
        AppDriver.awaitText(options, "Ada Vance", 1000);
        assertTrue(AppDriver.texts(options).contains("Ada Vance"));
        // radioOn is the Auto-record On choice that the autoRecord field must reflect.
        AppDriver.click(options, R.id.radioOn);
        AppDriver.click(options, R.id.wishlist_option_ok);

        Activity confirm = AppDriver.awaitStarted(3000);
        assertEquals(NotificationActivity.class, confirm.getClass());
        AppDriver.awaitText(confirm, "Ada Vance", 2000);
        assertTrue(AppDriver.texts(confirm).contains("Ada Vance"));

        JsonNode wishList = null;
        for (JsonNode subscription : AppDriver.standIn().getData().path("dvrs").get(0).path("subscription")) {
            // The WishList is told apart from other subscriptions by its source type; the last
            // match is kept.
            if (subscription.path("idSetSource").path("type").asText().equals("wishListSource")) {
                wishList = subscription;
            }
        }
        assertNotNull("the DVR holds no WishList", wishList);
        // The actor's name must be the first keyword of the WishList source.
        assertEquals("Ada Vance", wishList.path("idSetSource").path("keyword").path(0).asText());
        // asBoolean(false) makes a missing autoRecord field fail the check.
        assertTrue("Auto-record On was tapped", wishList.path("autoRecord").asBoolean(false));
    }

    /**
     * At home (the Den, on the home network), the actor long-pressed in the results (she has no
     * picture): Get a WishList on the popup opens her WishList options.
     */
    @Test
    public void wishListFromTheLongPressedResult() throws Exception {
        // A home-network DVR for the Den is started for this test only; finally stops it whether
        // or not the steps pass.
        standin.LanDvr den = AppDriver.startLanDvr("tsn:746000190000003");
        try {
            Activity select = AppDriver.signIn("family@example.com", "secret2");
            AppDriver.awaitDvrOnHomeNetwork(select, "746000190000003");
            Activity home = AppDriver.pickDvr(select, "Den");
            AppDriver.click(home, R.id.button_search);
            Activity search = AppDriver.awaitStarted(5000);
            AppDriver.type(search, R.id.search_edit_text, "ada");
            ListView results = (ListView) search.findViewById(R.id.listview_search_program);
            // Results fill in after typing, so the wait polls until a person row exists.
            AppDriver.await(() -> personRow(results) >= 0, 5000);
            int row = personRow(results);
            // The child index is offset by the first visible position, because only on-screen rows
            // are children of the ListView.
            AppDriver.longPress(results.getChildAt(row - results.getFirstVisiblePosition()));
            View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            AppDriver.tap(AppDriver.shownButtonWithText(popup, search.getString(R.string.GET_A_WISHLIST)));
            Activity options = AppDriver.awaitStarted(3000);
            assertEquals(WishListOptionActivity.class, options.getClass());
        } finally {
            den.stop();
        }
    }

    /**
     * Returns the adapter index of the first person, or -1 when there is none; the index counts
     * all rows, not just those on screen.
     */
    private static int personRow(ListView results) {
        for (int row = 0; row < results.getAdapter().getCount(); row++) {
            if (results.getAdapter().getItem(row) instanceof unnamed.Person) {
                return row;
            }
        }
        return -1;
    }
}

/*
 * Finds a person by searching after sign-in, opens the result of class unnamed.Person, and follows
 * a credit button to the list of credited shows or films. Each test checks the texts of that list
 * and, for TV credits, that a collectionSearch request was sent. The director test first adds a
 * director credit to a film collection in the served data, so the person's production credits
 * include that film.
 */
package com.jaltetec.android.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.view.info.CastDetailsActivity;
import com.jaltetec.android.view.info.CreditCollectionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A person found by search: TV opens the shows that credit the person, Production credits the films the person directed. */
@RunWith(RobolectricTestRunner.class)
public class CreditCollectionTest {
    /**
     * Stops the served data after each test.
     */
    @After
    public void tearDown() throws Exception {
        AppDriver.stopStandIn();
    }

    @Test
    public void tvCreditsOfAPerson() throws Exception {
        // Searches for the name with up to 5000 ms to wait, then opens the result that is a
        // Person.
        Activity search = AppDriver.searchAfterSignIn("ada", 5000);
        Activity person = AppDriver.openSearchResult(search, unnamed.Person.class);
        assertEquals(CastDetailsActivity.class, person.getClass());
        AppDriver.awaitStarted(2000);
        // The TV button opens the credits screen that lists the shows crediting the person.
        AppDriver.tap(person.findViewById(R.id.cast_actor_TV));
        Activity credits = AppDriver.awaitStarted(3000);
        assertEquals(CreditCollectionActivity.class, credits.getClass());
        AppDriver.awaitStarted(2000);
        // the row's title is laid out over two text views
        String shown = String.join("", AppDriver.texts(credits));
        assertTrue(shown, shown.contains("Orbit Patrol"));
        // The list must have come from a collectionSearch request that the server received.
        assertTrue(AppDriver.standIn().getReceived().contains("collectionSearch"));
    }

    @Test
    public void productionCreditsOfADirector() throws Exception {
        // Omar Reyes directed the film Harbor Lights
        for (JsonNode collection : AppDriver.standIn().getData().path("collection")) {
            // Adds the credit before sign-in, so both the search and the credits screen read it.
            if (collection.path("collectionId").asText().equals("tivo:cl.w4.1")) {
                ((ObjectNode) collection).putArray("credit").addObject().put("type", "credit").put("first", "Omar")
                        .put("last", "Reyes").put("role", "director").put("personId", "tivo:pe.w6.2");
            }
        }
        // The new credit's name is what the search finds.
        Activity search = AppDriver.searchAfterSignIn("omar", 5000);
        Activity person = AppDriver.openSearchResult(search, unnamed.Person.class);
        AppDriver.awaitStarted(2000);
        // the page shows the person's birthplace whole, and no "no data" line under its credit rows
        List<String> page = AppDriver.texts(person);
        // Matches a whole view's text exactly, with the trailing space.
        assertTrue(page.toString(), page.contains("Birthplace: Quito "));
        // The credit rows of this person must not fall back to the app's no-data text.
        assertFalse(page.toString(), page.contains(person.getString(R.string.NO_DATA_AVAILABLE)));
        // The production credits button leads to the films the person directed.
        AppDriver.tap(person.findViewById(R.id.cast_actor_prodcred));
        Activity credits = AppDriver.awaitStarted(3000);
        assertEquals(CreditCollectionActivity.class, credits.getClass());
        AppDriver.awaitStarted(2000);
        String shown = String.join("", AppDriver.texts(credits));
        // The film's title must appear in the joined texts.
        assertTrue(shown, shown.contains("Harbor Lights"));
    }
}

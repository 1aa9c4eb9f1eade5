/*
 * Covers Get from in Explore's menu. openGetFrom marks one offer as a partner stream, opens
 * Explore and the partner's offers, and waits for the price to show. tapOffer taps the first
 * offer's button and waits for a new dialog. The tests then check the DVR's navigation, the
 * partner's error when the DVR has no destinations, and that the popup lists each partner once.
 */
package com.jaltetec.android.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.view.info.GetFromActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

/**
 * "Get it from" a partner, from Explore's menu: the partner's offers of the series, and the offer
 * launched on the TV; a partner whose app the DVR lacks gets the app's error.
 */
@RunWith(RobolectricTestRunner.class)
public class GetFromTest {
    /**
     * Stops the served data after each test.
     */
    @After
    public void tearDown() throws Exception {
        AppDriver.stopStandIn();
    }

    @Test
    public void partnerOfferLaunchedOnTheTv() throws Exception {
        Activity getFrom = openGetFrom();
        List<String> texts = AppDriver.texts(getFrom);
        assertTrue(texts.toString(), texts.contains("Example Movies"));
        assertTrue(texts.toString(), texts.contains("$1.99"));

        // tapOffer returns once a new dialog is showing, so the navigation data and the dialog can
        // be read right away.
        tapOffer(getFrom);
        JsonNode shown = AppDriver.standIn().getData().path("dvrs").get(0).path("uiNavigation");
        // Exactly one navigation entry, whose JSON must name the offer's content.
        assertEquals(shown.toString(), 1, shown.size());
        assertTrue(shown.toString(), shown.get(0).toString().contains("orbit-patrol-1"));
        List<String> dialog = AppDriver.textsOf(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The dialog's texts are joined with spaces, so a title split over several views still
        // matches.
        assertTrue(dialog.toString(), String.join(" ", dialog).contains("Orbit Patrol"));
    }

    @Test
    public void partnerWithoutItsAppOnTheDvr() throws Exception {
        // the DVR has no screen of the partner's app to open
        AppDriver.standIn().getData().putArray("uiDestinationInstance");
        // The empty destination array was set before sign-in, so the app has nowhere on the DVR to
        // navigate to.
        Activity getFrom = openGetFrom();
        tapOffer(getFrom);
        List<String> dialog = AppDriver.textsOf(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The dialog must show the app's broadband navigation error string.
        assertTrue(dialog.toString(), dialog.contains(getFrom.getString(R.string.ERROR_NAVIGATING_TO_BROADBAND_CONTENT)));
        // No uiNavigate request may reach the server when there is no destination.
        assertFalse(AppDriver.standIn().getReceived().contains("uiNavigate"));
    }

    /** A second offer of the same partner and one of another: the popup names each partner once. */
    @Test
    public void eachPartnerOfferedOnce() throws Exception {
        // Changes only the series' collection before sign-in.
        for (JsonNode collection : AppDriver.standIn().getData().path("collection")) {
            if (collection.path("collectionId").asText().equals("tivo:cl.w6.1")) {
                ArrayNode groups = (ArrayNode) collection.path("broadbandOfferGroupForCollectionId");
                // Makes deep copies of the first offer group, so the original entry keeps its
                // offer id and partner.
                ObjectNode branded = groups.get(0).deepCopy();
                ((ObjectNode) branded.path("example")).put("offerId", "tivo:of.w6.4").put("brandingPartnerId", "tivo:pt.1");
                ObjectNode cable = groups.get(0).deepCopy();
                ((ObjectNode) cable.path("example")).put("offerId", "tivo:of.w6.5").put("partnerId", "tivo:pt.2");
                // The collection now has three groups: the original, one with a branding partner,
                // and one with another partner.
                groups.add(branded).add(cable);
            }
        }
        Activity explore = AppDriver.exploreAfterSignIn("tivo:cl.w6.1");
        AppDriver.shownButtonWithText(explore.findViewById(R.id.grid_menu_explore), explore.getString(R.string.GET_FROM)).performClick();
        // Reads the popup without waiting, so it must already be the newest dialog when
        // performClick returns.
        List<String> popup = AppDriver.textsOf(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // frequency counts exact matches, so the first partner showing twice fails the test.
        assertEquals(popup.toString(), 1, Collections.frequency(popup, "Example Movies"));
        assertTrue(popup.toString(), popup.contains("Example Cable"));
    }

    /** Explore of the series as a search result opens it, then Get from and the partner. */
    private static Activity openGetFrom() throws Exception {
        // the partner's offer streams from the partner, as the service's partner offers say
        for (JsonNode offer : AppDriver.standIn().getData().path("offer")) {
            // Only the offer with this id is changed, before sign-in.
            if (offer.path("offerId").asText().equals("tivo:of.w6.2")) {
                ((ObjectNode) offer).put("transportType", "partnerStream");
            }
        }
        Activity explore = AppDriver.exploreAfterSignIn("tivo:cl.w6.1");
        View menuEntry = AppDriver.shownButtonWithText(explore.findViewById(R.id.grid_menu_explore), explore.getString(R.string.GET_FROM));
        // A null entry means Get from is missing or not shown in Explore's menu.
        assertNotNull("no Get from in the menu", menuEntry);
        menuEntry.performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        // The popup's button for the partner, found by its label.
        View partner = AppDriver.shownButtonWithText(popup.getWindow().getDecorView(), "Example Movies");
        assertNotNull("no partner in the popup", partner);
        partner.performClick();
        // The partner's button must start GetFromActivity within 3000 ms.
        Activity getFrom = AppDriver.awaitStarted(3000);
        assertEquals(GetFromActivity.class, getFrom.getClass());
        // Waits for the price, so the offer list is filled before callers read it.
        AppDriver.awaitText(getFrom, "$1.99", 2000);
        return getFrom;
    }

    /** The button of the first offer of the list; waits for the dialog that answers it. */
    private static void tapOffer(Activity getFrom) throws Exception {
        ListView list = (ListView) getFrom.findViewById(R.id.listview_get_from);
        // Keeps the newest dialog from before the tap, which may be null, so the wait can tell a
        // new dialog from an old one.
        Dialog before = ShadowDialog.getLatestDialog();
        AppDriver.tap(list.getChildAt(0).findViewById(R.id.rent_get_from));
        // Needs a different dialog that is also showing. The result of await is not checked here,
        // so a missing dialog is reported by the callers' assertions.
        AppDriver.await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing(), 2000);
    }
}

/*
 * Checks choosing a DVR that is on the home network. A LanDvr is started before sign-in so
 * discovery can find it, and the DVR list waits until it shows as at home. Picking "Den" opens
 * HomeActivity. The Den then receives the account's MAK credential as its first request, and the
 * service receives no whatsOnSearch.
 */
package com.jaltetec.android.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.jaltetec.android.AppDriver;
import com.jaltetec.android.view.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.LanDvr;

/** Choosing a DVR after signing in: one found on the home network opens Home, one away the Guide. */
@RunWith(RobolectricTestRunner.class)
public class ChooseDvrTest {
    private LanDvr den;

    @After
    public void stopStandIns() throws Exception {
        if (den != null) {
            den.stop();
        }
        AppDriver.stopStandIn();
    }

    @Test
    public void dvrOnTheHomeNetworkOpensHomeAfterMakSignIn() throws Exception {
        // Started before sign-in so discovery sees it while the DVR list is being built.
        den = AppDriver.startLanDvr("tsn:746000190000003");
        Activity select = AppDriver.signIn("family@example.com", "secret2");
        assertEquals(PhoneDVRSelectActivity.class, select.getClass());
        // Picking too early would treat the Den as away, so the list must first show it on the
        // home network.
        AppDriver.awaitDvrOnHomeNetwork(select, "746000190000003");
        Activity next = AppDriver.pickDvr(select, "Den");

        assertNotNull(next);
        assertEquals(HomeActivity.class, next.getClass());
        // The Den's first request is the sign-in to the box itself, carrying a credential of type
        // makCredential with the account's key.
        ObjectNode auth = den.getService().getRequests().get(0);
        assertEquals("makCredential", auth.path("credential").path("type").asText());
        assertEquals("7788990011", auth.path("credential").path("key").asText());
        // Opening Home from a DVR at home sends no whatsOnSearch to the service.
        assertTrue(AppDriver.standIn().getReceived().toString(), !AppDriver.standIn().getReceived().contains("whatsOnSearch"));
    }
}

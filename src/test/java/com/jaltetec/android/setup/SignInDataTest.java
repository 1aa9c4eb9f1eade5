/*
 * After sign-in, checks the per-DVR data the app loaded from the standIn() service, each item
 * looked up by the Living Room TSN. The data covers image base URLs, the partner for the MSO, a UI
 * destination URI and the stored OnePass support flag. The service must also have received
 * bodyConfigSearch.
 */
package com.jaltetec.android.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jaltetec.android.AppDriver;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppGlobals;
import unnamed.GlobalMindDataManager;
import unnamed.PreferenceStore;

/** What the app loads for each DVR after signing in, as the stand-in's data holds it. */
@RunWith(RobolectricTestRunner.class)
public class SignInDataTest {
    /**
     * TSN of the account's Living Room DVR, the key for every per-DVR lookup below.
     */
    private static final String LIVING_ROOM = "tsn:746000190000001";

    @After
    public void stopStandIn() throws Exception {
        AppDriver.stopStandIn();
    }

    @Test
    public void partnersImagesAndFeaturesComeFromTheService() throws Exception {
        AppDriver.signIn();

        GlobalMindDataManager data = AppGlobals.getServices();
        assertEquals("http://127.0.0.1/images", data.getLogoImageBaseUrl(LIVING_ROOM));
        assertEquals("http://127.0.0.1/images/ext/", data.getExternalBaseUrl(LIVING_ROOM));
        assertEquals("Example Cable", data.getPartnerItemForMso(LIVING_ROOM).getDisplayName());
        assertEquals("x-example-movies://home", data.getUiDestination(LIVING_ROOM, "tivo:pt.1").getUri());
        // The preference key is the TSN joined to "onePassSupport" with no separator; with a
        // default of false, only a stored true passes.
        assertTrue(PreferenceStore.getBoolean(AppGlobals.getApplication(), LIVING_ROOM + "onePassSupport", false));
        assertTrue(AppDriver.standIn().getReceived().contains("bodyConfigSearch"));
    }
}

package com.jaltetec.android.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.service.NewPhoneBGService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;

/**
 * Home's background requests run in the app's service: when the TV is retuned, the service's
 * what's-on reply brings Home to the new program.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundServiceTest {
    private final HomeTest home = new HomeTest();

    @After
    public void stop() throws Exception {
        home.stopStandIns();
    }

    @Test
    public void retunedTvShowsOnHome() throws Exception {
        Activity screen = HomeTest.openHome(home);
        AppDriver.awaitStarted(2000);
        assertEquals("Harbor Lights", ((TextView) screen.findViewById(R.id.info_title)).getText().toString());

        // someone switches the Den's TV to Orbit Patrol
        ObjectNode now = null;
        for (com.fasterxml.jackson.databind.JsonNode dvr : AppDriver.standIn().getData().path("dvrs")) {
            if (dvr.path("name").asText().equals("Den")) {
                now = (ObjectNode) dvr.path("whatsOn").get(0);
            }
        }
        now.put("contentId", "tivo:ct.w6.1").put("collectionId", "tivo:cl.w6.1").put("offerId", "tivo:of.w6.1");

        // Android runs the service with the intents the app started
        ServiceController<NewPhoneBGService> service = Robolectric.buildService(NewPhoneBGService.class).create();
        Intent intent;
        int id = 0;
        while ((intent = Shadows.shadowOf(AppDriver.app()).getNextStartedService()) != null) {
            service.withIntent(intent).startCommand(0, ++id);
        }
        AppDriver.awaitStarted(5000);

        assertTrue(home.den.getService().getReceived().toString(),
                home.den.getService().getReceived().contains("tunerConflictEventRegister"));
        assertEquals("Orbit Patrol", ((TextView) screen.findViewById(R.id.info_title)).getText().toString());
    }
}

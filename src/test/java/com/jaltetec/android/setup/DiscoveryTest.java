/*
 * Starts two LanDvr instances on loopback and waits for the sign-in screen to record both in the
 * deviceList preference. That preference is a comma-separated list of pipe-separated fields. The
 * Den's entry carries its name, and the other one gets "DVR-0004". Every address must be on
 * loopback. After sign-in, the DVR list shows only the account's DVRs: the Den is found on the
 * network but is not listed.
 */
package com.jaltetec.android.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jaltetec.android.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import standin.LanDvr;
import unnamed.PreferenceStore;

/**
 * Finding DVRs on the home network (here loopback): by mDNS, which gives the DVR's name, and by
 * the address scan, which reads the TSN from the DVR's certificate.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryTest {
    private LanDvr den;
    private LanDvr garage;

    @After
    public void stopStandIns() throws Exception {
        if (den != null) {
            den.stop();
        }
        if (garage != null) {
            garage.stop();
        }
        AppDriver.stopStandIn();
    }

    @Test
    public void mdnsAndAddressScanFindDvrsButOnlyTheAccountsAreListed() throws Exception {
        // Both DVRs share the keystore named by the standin.keystore system property.
        File key = new File(System.getProperty("standin.keystore"));
        den = new LanDvr(AppDriver.standIn(), "tsn:746000190000003", key, "standin");
        garage = new LanDvr(AppDriver.standIn(), "tsn:746000190000004", key, "standin");

        Activity login = AppDriver.launchToSignIn();
        String found = "";
        // Polls every 200 ms, up to 300 times (about 60 seconds), until both TSNs appear in the
        // saved list.
        for (int i = 0; i < 300 && !(found.contains("746000190000003") && found.contains("746000190000004")); i++) {
            Thread.sleep(200);
            found = PreferenceStore.getString(login, "deviceList", "");
        }

        // Each entry has the fields name, address, port and TSN, then two more fields; an exact
        // match checks them all at once.
        List<String> devices = Arrays.asList(found.split(","));
        assertTrue(found, devices.contains("Den|127.0.0.3|443|746000190000003|Yes|Series4"));
        assertTrue(found, devices.contains("DVR-0004|127.0.0.4|443|746000190000004|Yes|Series4"));
        for (String device : devices) {
            // Field 1 is the address, which must be on loopback for every entry found.
            assertTrue(device, device.split("\\|")[1].startsWith("127."));
        }

        AppDriver.type(login, com.jaltetec.android.R.id.editTextUsername, "viewer@example.com");
        AppDriver.type(login, com.jaltetec.android.R.id.editTextPassword, "secret1");
        AppDriver.click(login, com.jaltetec.android.R.id.buttonSignIn);
        Activity select = AppDriver.awaitStarted(20000);
        assertEquals(PhoneDVRSelectActivity.class, select.getClass());
        // The Den was found but belongs to no DVR on this account, so the list leaves it out.
        assertFalse(AppDriver.texts(select).contains("Den"));
        assertTrue(AppDriver.texts(select).contains("Living Room"));
    }
}

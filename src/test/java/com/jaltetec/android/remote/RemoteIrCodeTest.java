package com.jaltetec.android.remote;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.jaltetec.android.AppDriver;
import com.jaltetec.android.widget.RemoteActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import standin.IrCodeStandIn;

/**
 * The remote with a DVR of the kind that takes plain IR codes: each key goes to the DVR's host on
 * port 31339 as "IRCODE <CODE>", and not over the service link.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteIrCodeTest {
    private final IrCodeStandIn box = new IrCodeStandIn();

    @After
    public void tearDown() throws Exception {
        box.stop();
        AppDriver.stopStandIn();
    }

    @Test
    public void keysGoAsIrCodes() throws Exception {
        box.start(31339);
        // A DVR of that kind, first in the account; its name is the host the app connects to.
        ObjectNode data = AppDriver.standIn().getData();
        ObjectNode dvr = ((ArrayNode) data.get("dvrs")).addObject();
        dvr.put("tsn", "tsn:648000190000003");
        dvr.put("name", "localhost");
        dvr.put("mak", "1234567890");
        dvr.putArray("bodyConfig").addObject().put("type", "bodyConfig").put("userDiskSize", 1000000).put("userDiskUsed", 1000);
        ((ArrayNode) data.get("accounts").get(0).get("dvrs")).insert(0, "tsn:648000190000003");

        Activity landing = AppDriver.signIn();
        Intent intent = new Intent(landing, RemoteActivity.class);
        intent.putExtra("remoteControl", "remoteControl");
        Activity remote = AppDriver.start(intent);

        RemoteKeyTest.key(remote, "select;SELECT").performClick();
        awaitCodes(1);
        RemoteKeyTest.key(remote, "num5;NUM5").performClick();
        List<String> codes = awaitCodes(2);
        assertEquals(Arrays.asList("SELECT", "NUM5"), codes);
        assertEquals(null, AppDriver.standIn().getData().get("keyEvent"));
    }

    private List<String> awaitCodes(int count) {
        for (int i = 0; i < 100 && box.getCodes().size() < count; i++) {
            AppDriver.awaitStarted(50);
        }
        return box.getCodes();
    }
}

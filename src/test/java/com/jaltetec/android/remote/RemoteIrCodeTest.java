package com.jaltetec.android.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.guide.GuideTest;
import com.jaltetec.android.widget.RemoteActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import standin.IrCodeStandIn;
import standin.LanDvr;

/**
 * The remote with a DVR of the kind that takes plain IR codes (owner@example.com's Study, found on
 * the home network): each key goes to the DVR's host (its home-network address, not its name) on port
 * 31339 as "IRCODE <CODE>", and not over the service link.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteIrCodeTest {
    private final IrCodeStandIn box = new IrCodeStandIn();
    /**
     * Held in a one-element array so tearDown can tell whether the DVR was ever started.
     */
    private final LanDvr[] study = new LanDvr[1];

    @After
    public void tearDown() throws Exception {
        box.stop();
        if (study[0] != null) {
            study[0].stop();
        }
        AppDriver.stopStandIn();
    }

    @Test
    public void keysGoAsIrCodes() throws Exception {
        // The listener binds to the Study's home-network address from the guide data, on the port
        // the remote sends to.
        box.start(GuideTest.dvrNamed("Study").path("lan").path("address").asText(), 31339);
        study[0] = AppDriver.startLanDvr("tsn:648000190000006");
        Activity select = AppDriver.signIn("owner@example.com", "secret4");
        AppDriver.awaitDvrOnHomeNetwork(select, "648000190000006");
        Activity landing = AppDriver.pickDvr(select, "Study");
        AppDriver.click(landing, R.id.button_remote);
        Activity remote = AppDriver.awaitStarted(5000);
        assertTrue("not the remote: " + remote, remote instanceof RemoteActivity);

        RemoteKeyTest.key(remote, "select;SELECT").performClick();
        // The first code is awaited before the second key is pressed, so the two codes can be
        // checked in press order.
        awaitCodes(1);
        RemoteKeyTest.key(remote, "num5;NUM5").performClick();
        List<String> codes = awaitCodes(2);
        assertEquals(Arrays.asList("SELECT", "NUM5"), codes);
        assertEquals(null, AppDriver.standIn().getData().get("keyEvent"));
    }

    /**
     * Polls up to 7000 ms for at least count codes, then returns every code received, which may be
     * more than count.
     */
    private List<String> awaitCodes(int count) throws Exception {
        AppDriver.await(() -> box.getCodes().size() >= count, 7000);
        return box.getCodes();
    }
}

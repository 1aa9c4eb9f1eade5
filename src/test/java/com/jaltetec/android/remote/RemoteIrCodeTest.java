package com.jaltetec.android.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.guide.GuideTest;
import com.jaltetec.android.widget.RemoteActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import standin.IrCodeStandIn;
import standin.LanDvr;
import unnamed.PreferenceStore;
import unnamed.ServiceEntry;

/**
 * The remote with a DVR of the kind that takes plain IR codes (owner@example.com's Study, found on
 * the home network): each key goes to the DVR's host on port 31339 as "IRCODE <CODE>", and not
 * over the service link. The DVR's name is the host the app connects to, so here it is named
 * "localhost".
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteIrCodeTest {
    private final IrCodeStandIn box = new IrCodeStandIn();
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
        box.start(31339);
        GuideTest.dvrNamed("Study").put("name", "localhost");
        study[0] = new LanDvr(AppDriver.standIn(), "tsn:648000190000006", new File(System.getProperty("standin.keystore")), "standin");
        Activity select = AppDriver.signIn("owner@example.com", "secret4");
        for (int i = 0; i < 300 && !PreferenceStore.getString(select, "deviceList").contains("648000190000006"); i++) {
            Thread.sleep(200);
        }
        ListView list = (ListView) select.findViewById(R.id.listViewDvr);
        int row = 0;
        while (!"localhost".equals(((ServiceEntry) list.getAdapter().getItem(row)).getTranscoder().getAlias())) {
            row++;
        }
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        Activity landing = AppDriver.awaitStarted(20000);
        AppDriver.click(landing, R.id.button_remote);
        Activity remote = AppDriver.awaitStarted(5000);
        assertTrue("not the remote: " + remote, remote instanceof RemoteActivity);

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

package com.jaltetec.android.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.view.browse.RecordOptionActivity;
import com.jaltetec.android.view.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import standin.LanDvr;
import unnamed.PreferenceStore;
import unnamed.ServiceEntry;

/** Home, on a DVR on the home network: what is on now, asked of the DVR, and recording it. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    LanDvr den;

    @After
    public void stopStandIns() throws Exception {
        if (den != null) {
            den.stop();
        }
        AppDriver.stopStandIn();
    }

    /** Signs in as family@example.com and picks the Den DVR, found on the home network. */
    static Activity openHome(HomeTest test) throws Exception {
        // Harbor Lights on COAST began ten minutes ago
        java.text.SimpleDateFormat utc = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        utc.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        for (com.fasterxml.jackson.databind.JsonNode offer : AppDriver.standIn().getData().path("offer")) {
            if (offer.path("offerId").asText().equals("tivo:of.w3.1")) {
                ((com.fasterxml.jackson.databind.node.ObjectNode) offer).put("startTime", utc.format(new java.util.Date(System.currentTimeMillis() - 600000L)));
            }
        }
        test.den = new LanDvr(AppDriver.standIn(), "tsn:746000190000003", new File(System.getProperty("standin.keystore")), "standin");
        Activity select = AppDriver.signIn("family@example.com", "secret2");
        for (int i = 0; i < 300 && !PreferenceStore.getString(select, "deviceList").contains("746000190000003"); i++) {
            Thread.sleep(200);
        }
        ListView list = (ListView) select.findViewById(R.id.listViewDvr);
        int row = 0;
        while (!"Den".equals(((ServiceEntry) list.getAdapter().getItem(row)).getTranscoder().getAlias())) {
            row++;
        }
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        Activity home = AppDriver.awaitStarted(20000);
        assertNotNull(home);
        assertEquals(HomeActivity.class, home.getClass());
        return home;
    }

    @Test
    public void showsWhatIsOnNow() throws Exception {
        Activity home = openHome(this);
        AppDriver.awaitStarted(3000);
        // The Den is on COAST (301), showing Harbor Lights
        assertTrue(den.getService().getReceived().contains("whatsOnSearch"));
        assertEquals("Harbor Lights", ((TextView) home.findViewById(R.id.info_title)).getText().toString());
        assertTrue(AppDriver.texts(home).toString(), ((TextView) home.findViewById(R.id.channel_info)).getText().toString().contains("301 COAST"));
        assertTrue(((TextView) home.findViewById(R.id.info_description)).getText().toString().contains("A freighter runs aground in thick fog."));
    }

    @Test
    public void recordWhatIsOnOpensRecordOptions() throws Exception {
        Activity home = openHome(this);
        AppDriver.awaitStarted(3000);
        AppDriver.click(home, R.id.control_button_record);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        Button record = null;
        for (int id : new int[] {R.id.button0, R.id.button1, R.id.button2}) {
            Button button = (Button) popup.findViewById(id);
            if (button.getVisibility() == View.VISIBLE && button.getText().toString().equals("Record episode")) {
                record = button;
            }
        }
        assertNotNull(AppDriver.textsOf(popup.getWindow().getDecorView()).toString(), record);
        record.performClick();
        Activity options = AppDriver.awaitStarted(5000);
        assertNotNull(options);
        assertEquals(RecordOptionActivity.class, options.getClass());
        assertTrue(AppDriver.texts(options).toString(), AppDriver.texts(options).contains("Harbor Lights"));
    }
}

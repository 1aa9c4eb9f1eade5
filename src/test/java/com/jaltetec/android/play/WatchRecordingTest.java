package com.jaltetec.android.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.stream.BoxOnLan;
import com.torvatro.android.media.VideoPlayerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A recording of the Study played on the phone through the streaming box, up to the player, whose
 * licence file is absent: the player reports a licence failure and the app answers it.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchRecordingTest {
    private final BoxOnLan lan = new BoxOnLan();

    @After
    public void stop() throws Exception {
        lan.stop();
    }

    @Test
    public void recordingPlaysUpToTheLicenceFailure() throws Exception {
        Activity guide = lan.openStudy();
        // The box was set up for streaming earlier.
        unnamed.ApplicationPreferences.setSelectedStreamingDevice("a94000190000005");
        // US retail offers no "watch on phone" for a box recording (isSilverStreakEnabled is off),
        // and on the home network My Shows is not offered: the recording is played as the
        // WatchOnDeviceSs listeners do, with the DVR's recording.
        com.fasterxml.jackson.databind.JsonNode night = null;
        for (com.fasterxml.jackson.databind.JsonNode dvr : AppDriver.standIn().getData().path("dvrs")) {
            for (com.fasterxml.jackson.databind.JsonNode r : dvr.path("recording")) {
                if (r.path("recordingId").asText().equals("tivo:rc.8601")) {
                    night = r;
                }
            }
        }
        unnamed.ProgramEntry recording = (unnamed.ProgramEntry) unnamed.JsonModel.parse(night.toString(), 0);
        ((com.torvatro.android.view.AbstractBasicActivity) guide).playStream(new unnamed.StreamMetadata(recording));
        Activity player = AppDriver.awaitStarted(5000);
        assertNotNull(player);
        assertEquals(VideoPlayerActivity.class, player.getClass());
        // Session through the box: the white-box key over HTTPS, a session for the Study's
        // recording, its playlist fetched by the player.
        String problemTitle = player.getString(R.string.TITLE_PROBLEM_STREAMING_CHANNEL);
        for (int i = 0; i < 100 && !AppDriver.textsOf(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(problemTitle); i++) {
            BoxOnLan.awaitStartedRealTime(100);
        }
        java.util.List<String> asked = lan.box.getReceived();
        assertTrue(asked.toString(), asked.toString().contains("/session-streaming/session.dakt?uuid="));
        assertTrue(asked.toString(), asked.contains("/sysinfo/control?config=session&action=acquire&tsn=648000190000006&fsid=tivo%3Arc.8601&connectiontype=local&keyver=v2&ifver=1"));
        assertTrue(asked.toString(), asked.contains("/session-streaming/ctx1.m3u8"));
        // The player holds no valid licence (voVidDec.dat is absent) and reports
        // VO_OSMP_CB_LICENSE_FAIL: the app shows its streaming problem and closes the player.
        android.app.Dialog problem = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.textsOf(problem.getWindow().getDecorView()).contains(problemTitle));
        problem.findViewById(R.id.dlg_button1).performClick();
        assertTrue(player.isFinishing());
        AppDriver.settle(player);
        for (int i = 0; i < 50 && lan.box.getState().path("sessions").size() > 0; i++) {
            BoxOnLan.awaitStartedRealTime(100);
        }
        assertEquals(lan.box.getReceived().toString(), 0, lan.box.getState().path("sessions").size());
    }
}

package com.jaltetec.android.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jaltetec.android.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.DownloadedFileStreamingSessionManager;
import unnamed.JsonModel;
import unnamed.ProgramEntry;
import unnamed.RecordingInfo;
import unnamed.ScannedDeviceDatabase;
import unnamed.StreamMetadata;
import unnamed.StreamStatus;
import unnamed.StreamingListener;

/**
 * A show held on the phone, served to the player by the local file server. Nothing in the app
 * downloads a show or marks a stream as downloaded (isDownloaded is never set), so the session
 * manager is given the show's stream as StreamMetadata.createSessionManager would give it.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadedShowTest {
    private StreamStatus status;
    private String url;
    private String failure;

    @Test
    public void servesTheFileOnThePhone() throws Exception {
        AppDriver.launch();
        File file = new File(AppDriver.app().getFilesDir(), "night-sky.m3u8");
        FileOutputStream out = new FileOutputStream(file);
        out.write("#EXTM3U\n#EXTINF:2,\nnight-sky-0.ts\n#EXT-X-ENDLIST\n".getBytes("UTF-8"));
        out.close();
        RecordingInfo info = new RecordingInfo();
        info.setContentId("tivo:rc.8601");
        info.setRecordingId("tivo:rc.8601");
        info.setTitle("Night Sky");
        info.setCollectionType("series");
        info.setDownloadPath(file.getPath());
        ScannedDeviceDatabase.getInstance().getDownloadDatabase().saveRecord(info);

        DownloadedFileStreamingSessionManager session = open("tivo:rc.8601");
        assertEquals(StreamStatus.SUCCESS, status);
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, conn.getResponseCode());
        InputStream in = conn.getInputStream();
        assertTrue(new String(in.readAllBytes(), "UTF-8").contains("night-sky-0.ts"));
        in.close();

        // The player closes: the server stops.
        session.onProgress(null, 0, 0, 0);
        try {
            ((HttpURLConnection) new URL(url).openConnection()).getResponseCode();
            throw new AssertionError("still served");
        } catch (java.io.IOException expected) {
            // refused
        }
    }

    /** A show that is not on the phone: the app's own failure. */
    @Test
    public void showNotOnThePhoneFails() throws Exception {
        AppDriver.launch();
        open("tivo:rc.8602");
        assertEquals(StreamStatus.LOCAL_FILE_SERVER_START_FAILED, status);
        assertNull(url);
        assertTrue(failure, failure.contains("tivo:rc.8602"));
    }

    private DownloadedFileStreamingSessionManager open(String recordingId) throws Exception {
        ProgramEntry recording = (ProgramEntry) JsonModel.parse("{\"type\": \"recording\", \"recordingId\": \"" + recordingId
                + "\", \"title\": \"Night Sky\"}", 0);
        DownloadedFileStreamingSessionManager session = new DownloadedFileStreamingSessionManager(AppDriver.app(), "101");
        session.setListener(new StreamingListener() {
            @Override
            public void onStatusChanged(StreamStatus state, StreamMetadata metadata) {
                status = state;
                url = metadata.getStreamingSession().getId(0);
            }

            @Override
            public void onFailure(StreamStatus state, String reason, String message) {
                status = state;
                failure = reason;
            }

            @Override
            public void onRetry(StreamStatus state, StreamMetadata metadata) {
            }
        });
        session.onEvent(new StreamMetadata(recording));
        return session;
    }
}

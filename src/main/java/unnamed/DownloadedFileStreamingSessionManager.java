/*
 * onEvent finds the file, starts a DownloadedFileServer and writes that server's URL into the
 * metadata before notifySuccess, and onProgress later stops the server. server and sessionId carry
 * the state between these calls, and the remaining callbacks do nothing.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * Session for a show downloaded to the phone. The show's record in the download database names
 * the file (downloadPath); a local file server (ServerRunner, NanoHTTPD) serves it to the player on
 * the loopback address until the player closes. Without a record or file, or when the server
 * cannot start, the request is answered with LOCAL_FILE_SERVER_START_FAILED.
 */
public class DownloadedFileStreamingSessionManager extends BaseNotifier {

    private DownloadedFileServer server;
    private String sessionId;

    public DownloadedFileStreamingSessionManager(Context context, String bodyId) {
        super(context);
    }

    /**
     * The record is looked up by the metadata's asset id, under which the download database keeps
     * the show (its contentId column).
     */
    @Override
    public void onEvent(StreamMetadata smd) {
        RecordingInfo info = ScannedDeviceDatabase.getInstance().getDownloadDatabase().getRecord(smd.getPartnerAssetId());
        // A record without downloadPath is treated like a missing record.
        File file = (info == null || info.getDownloadPath() == null) ? null : new File(info.getDownloadPath());
        // isFile also rejects a directory or a path that no longer exists.
        if (file == null || !file.isFile()) {
            notifyStatus(StreamStatus.LOCAL_FILE_SERVER_START_FAILED, "No downloaded copy of " + smd.getPartnerAssetId());
            return;
        }
        server = new DownloadedFileServer(file);
        try {
            ServerRunner.startServer(server);
        } catch (IOException e) {
            // Clearing server here keeps onProgress from stopping a server that never started.
            server = null;
            // The empty-string prefix turns a null exception message into the text "null".
            notifyStatus(StreamStatus.LOCAL_FILE_SERVER_START_FAILED, "" + e.getMessage());
            return;
        }
        sessionId = file.getName();
        smd.setStreamingSession(new ResourceId(sessionId, "http://127.0.0.1:" + server.getListeningPort() + "/" + file.getName()));
        notifySuccess(smd);
    }

    /**
     * Close from the player: stops the file server.
     */
    @Override
    public void onProgress(ResourceId resourceId, int unused, int positionMillis, int closeReason) {
        if (server != null) {
            // The null check and reset make a second close do nothing.
            ServerRunner.stopServer(server);
            server = null;
        }
    }

    @Override
    public void onTrack(int positionSeconds, ResourceId resourceId, int unused) {
    }

    @Override
    public void onError(int positionMillis) {
    }

    @Override
    public void setStatus(int positionMillis) {
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }
}

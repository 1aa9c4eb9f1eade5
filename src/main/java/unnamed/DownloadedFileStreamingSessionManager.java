package unnamed;

import android.content.Context;

/**
 * Session for a show downloaded to the phone. The app keeps no downloaded copies (nothing stores a
 * file for a recording), so there is nothing for the local file server to serve and every request
 * is answered with LOCAL_FILE_SERVER_START_FAILED.
 */
public class DownloadedFileStreamingSessionManager extends BaseNotifier {

    public DownloadedFileStreamingSessionManager(Context context, String bodyId) {
        super(context);
    }

    @Override
    public void onEvent(StreamMetadata smd) {
        notifyStatus(StreamStatus.LOCAL_FILE_SERVER_START_FAILED, "No downloaded copy of " + smd.getRecordingId());
    }

    @Override
    public void onProgress(ResourceId resourceId, int unused, int positionMillis, int closeReason) {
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
        return null;
    }
}

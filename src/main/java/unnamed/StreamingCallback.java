/*
 * Contract for a streaming player that reports events, progress, track changes and errors, takes a
 * listener and a status, and exposes its position and session id.
 */
package unnamed;

public interface StreamingCallback {
    void onEvent(StreamMetadata smd);

    void onProgress(ResourceId smd, int kbps, int timeIn, int bufferingTotalLength);

    void onTrack(int songIndex, ResourceId smd, int timeIn);

    void onError(int mpError);

    void setListener(StreamingListener listener);

    void setStatus(int o);

    long getPosition();

    String getSessionId();
}

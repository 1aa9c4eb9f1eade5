/*
 * When its action fires, passes the stream metadata captured at construction to Home's
 * applyStreamSettings, the same call StreamReadyCallback makes.
 */
package unnamed;

import com.jaltetec.android.view.home.HomeActivity;

public class StreamSsReadyCallback implements ActionCallback {

    final HomeActivity activity;
    final StreamMetadata streamMeta;

    public StreamSsReadyCallback(HomeActivity activity, StreamMetadata streamMeta) {
        this.activity = activity;
        this.streamMeta = streamMeta;
    }

    @Override
    public void onAction() {
        activity.applyStreamSettings(streamMeta);
    }
}

/*
 * When its action fires, hands the stream metadata captured at construction to Home's
 * applyStreamSettings. StreamSsReadyCallback makes the same call.
 */
package unnamed;

import com.jaltetec.android.view.home.HomeActivity;

public class StreamReadyCallback implements ActionCallback {

    final HomeActivity activity;
    final StreamMetadata streamMeta;

    public StreamReadyCallback(HomeActivity activity, StreamMetadata streamMeta) {
        this.activity = activity;
        this.streamMeta = streamMeta;
    }


    @Override
    public void onAction() {
        activity.applyStreamSettings(streamMeta);
    }
}

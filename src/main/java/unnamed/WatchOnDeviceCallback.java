/*
 * An ActionCallback that passes the held stream metadata to the info activity's playStream and
 * takes no other step.
 */
package unnamed;

import com.jaltetec.android.view.info.InfoActivity;

public class WatchOnDeviceCallback implements ActionCallback {
    final InfoActivity activity;
    final StreamMetadata streamMetaData;

    public WatchOnDeviceCallback(InfoActivity activity, StreamMetadata streamMetaData) {
        this.activity = activity;
        this.streamMetaData = streamMetaData;
    }

    @Override
    public void onAction() {
        activity.playStream(streamMetaData);
    }
}

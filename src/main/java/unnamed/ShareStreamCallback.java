/*
 * An ActionCallback that has StreamHelper show the streamability dialog for the held stream
 * metadata; the click listener form also calls afterShareClick, and this one does not.
 */
package unnamed;

import com.jaltetec.android.view.info.InfoActivity;

public class ShareStreamCallback implements ActionCallback {
    final InfoActivity activity;
    final StreamMetadata streamMetaData;

    public ShareStreamCallback(InfoActivity activity, StreamMetadata streamMetaData) {
        this.activity = activity;
        this.streamMetaData = streamMetaData;
    }

    @Override
    public void onAction() {
        StreamHelper.showStreamabilityDialog(activity, streamMetaData.getStreamability());
    }
}

/*
 * When its action fires, shows the streamability dialog for the stream metadata captured at
 * construction. It works like the record click listener but does not refresh the record state.
 */
package unnamed;

import com.jaltetec.android.view.home.HomeActivity;

public class RecordReadyCallback implements ActionCallback {

    final StreamMetadata streamMeta;
    final HomeActivity activity;

    public RecordReadyCallback(HomeActivity activity, StreamMetadata streamMeta) {
        this.activity = activity;
        this.streamMeta = streamMeta;
    }

    @Override
    public void onAction() {
        StreamHelper.showStreamabilityDialog(activity, streamMeta.getStreamability());
    }
}

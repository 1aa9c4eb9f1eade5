/*
 * On click, shows the streamability dialog for the held stream metadata and then calls the
 * activity's afterShareClick. The streamability value is read from the metadata at click time, not
 * when the listener is built.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.info.InfoActivity;

public class ShareStreamClickListener implements View.OnClickListener {
    final InfoActivity activity;
    final StreamMetadata streamMetaData;

    public ShareStreamClickListener(InfoActivity activity, StreamMetadata streamMetaData) {
        this.activity = activity;
        this.streamMetaData = streamMetaData;
    }

    @Override
    public void onClick(View v) {
        StreamHelper.showStreamabilityDialog(activity, streamMetaData.getStreamability());
        InfoActivity.afterShareClick(activity);
    }
}

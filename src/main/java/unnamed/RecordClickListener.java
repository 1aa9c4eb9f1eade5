/*
 * On click, shows the streamability dialog for the stream metadata given at construction, then has
 * Home refresh its record state right after the show call returns.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.home.HomeActivity;

public class RecordClickListener implements View.OnClickListener {

    final StreamMetadata streamMeta;
    final HomeActivity activity;

    public RecordClickListener(HomeActivity activity, StreamMetadata streamMeta) {
        this.activity = activity;
        this.streamMeta = streamMeta;
    }


    @Override
    public void onClick(View v) {

        StreamHelper.showStreamabilityDialog(activity, streamMeta.getStreamability());

        HomeActivity.refreshRecordState(activity);

    }
}

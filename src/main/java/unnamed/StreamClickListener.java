/*
 * On click, shows the streamability dialog for the metadata fixed when the listener was built,
 * then refreshes the explore screen's detail content.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.info.ExploreActivity;

public class StreamClickListener implements View.OnClickListener {
	final ExploreActivity activity;
	final StreamMetadata metaData;
	public StreamClickListener(final ExploreActivity activity, final StreamMetadata metaData) {
		this.activity = activity;
		this.metaData = metaData;
	}
	@Override
	public void onClick(View v) {
        StreamHelper.showStreamabilityDialog(activity, metaData.getStreamability());
        ExploreActivity.refreshDetailContent(activity);
    }
}

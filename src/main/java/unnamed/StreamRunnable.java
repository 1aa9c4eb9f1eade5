/*
 * Action callback that shows the streamability dialog for the metadata captured at construction;
 * unlike the click variant, it refreshes nothing afterwards.
 */
package unnamed;

import com.jaltetec.android.view.info.ExploreActivity;

public class StreamRunnable implements ActionCallback {
	final ExploreActivity activity;
	final StreamMetadata metaData;
    public StreamRunnable(final ExploreActivity activity, final StreamMetadata metaData) {
    	this.activity = activity;
    	this.metaData = metaData;
    }
    @Override
    public void onAction() {
        StreamHelper.showStreamabilityDialog(activity, metaData.getStreamability());
    }
}

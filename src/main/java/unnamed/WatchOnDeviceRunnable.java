/*
 * Action callback that plays the stream for the captured metadata on the explore screen, without
 * logging or refreshing anything afterward.
 */
package unnamed;

import com.jaltetec.android.view.info.ExploreActivity;

public class WatchOnDeviceRunnable implements ActionCallback {
	final ExploreActivity activity;
	final StreamMetadata metaData;
    public WatchOnDeviceRunnable(final ExploreActivity activity, final StreamMetadata metaData) {
    	this.activity = activity;
    	this.metaData = metaData;
    }
    @Override
    public void onAction() {
        activity.playStream(metaData);
    }
}

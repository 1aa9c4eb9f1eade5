/*
 * Action callback that plays the stream for the captured metadata on the explore screen, doing the
 * same as the plain watch runnable.
 */
package unnamed;

import com.jaltetec.android.view.info.ExploreActivity;

public class WatchOnDeviceSsRunnable implements ActionCallback {
	final ExploreActivity activity;
	final StreamMetadata metaData;
    public WatchOnDeviceSsRunnable(final ExploreActivity activity, final StreamMetadata metaData) {
    	this.activity = activity;
    	this.metaData = metaData;
    }
    @Override
    public void onAction() {
        activity.playStream(metaData);
    }
}

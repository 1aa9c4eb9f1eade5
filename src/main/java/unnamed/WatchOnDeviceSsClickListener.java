/*
 * On click, logs, plays the stream for the captured metadata on the explore screen, then refreshes
 * its season pass state; it differs from the plain watch listener in that refresh.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.info.ExploreActivity;

public class WatchOnDeviceSsClickListener implements View.OnClickListener {
	final ExploreActivity activity;
	final StreamMetadata metaData;
	public WatchOnDeviceSsClickListener(final ExploreActivity activity, final StreamMetadata metaData) {
		this.activity = activity;
		this.metaData = metaData;
	}
	@Override
	public void onClick(View v) {
        AppLogger.logWarning("ExploreActivity", "WATCH_ON_DEVICE_SS for valid StreamMetaData");
        activity.playStream(metaData);
        ExploreActivity.refreshSeasonPassState(activity);
    }
}

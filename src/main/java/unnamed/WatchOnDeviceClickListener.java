package unnamed;

import android.view.View;

import com.jaltetec.android.view.info.ExploreActivity;

public class WatchOnDeviceClickListener implements View.OnClickListener {
	final ExploreActivity activity;
	final StreamMetadata metaData;
	public WatchOnDeviceClickListener(final ExploreActivity activity, final StreamMetadata metaData) {
		this.activity = activity;
		this.metaData = metaData;
	}
	@Override
	public void onClick(View v) {
        AppLogger.logWarning("ExploreActivity", "WATCH_ON_DEVICE for valid StreamMetaData");
        // Plays the stream captured at construction, then refreshes the detail layout.
        activity.playStream(metaData);
        ExploreActivity.refreshDetailLayout(activity);
    }
}

/*
 * Click listener that plays a stream for captured metadata in one of two modes: for the explore
 * screen, or as a row of the get-from list.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.info.ExploreActivity;
import com.jaltetec.android.view.info.GetFromActivity;

public class WatchOnDeviceClickListener implements View.OnClickListener {
	final ExploreActivity activity;
	final StreamMetadata metaData;
	final GetFromAdapter adapter;
	final GetFromActivity getFromActivity;
	public WatchOnDeviceClickListener(final ExploreActivity activity, final StreamMetadata metaData) {
		this.activity = activity;
		this.metaData = metaData;
		// In explore mode the adapter and get-from activity stay null; onClick uses the null
		// get-from activity to choose this path.
		this.adapter = null;
		this.getFromActivity = null;
	}
	/**
	 * Row button of the "get from" list: passes the stream metadata captured when the row was
	 * built to playStream.
	 */
	WatchOnDeviceClickListener(GetFromAdapter getfromadapter, GetFromActivity getfromactivity, StreamMetadata offer) {
		this.activity = null;
		this.metaData = offer;
		this.adapter = getfromadapter;
		this.getFromActivity = getfromactivity;
	}
	@Override
	public void onClick(View v) {
		// Get-from mode plays and returns at once, skipping the log and detail refresh, because
		// its explore activity is null.
		if (getFromActivity != null) {
			getFromActivity.playStream(metaData);
			return;
		}
        AppLogger.logWarning("ExploreActivity", "WATCH_ON_DEVICE for valid StreamMetaData");
        activity.playStream(metaData);
        ExploreActivity.refreshDetailLayout(activity);
    }
}

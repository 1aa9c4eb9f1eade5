/*
 * Click handler that shows an info dialog with the WATCH_ON_TV string, then calls
 * ExploreActivity.refreshActionButtons on the same activity.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.info.ExploreActivity;

/**
 * The disabled Watch on TV button of the explore screen: shows the away-from-home notice, then
 * closes the watch-now popup.
 */
public class WatchOnTvDisabledClickListener implements View.OnClickListener {
	final ExploreActivity activity;

	public WatchOnTvDisabledClickListener(final ExploreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showInfoDialog(activity.getString(ResourceIds.WATCH_ON_TV), false);
		// Unlike WatchOnTvDisabledRunnable, which only shows the dialog, this also refreshes the
		// action buttons.
		ExploreActivity.refreshActionButtons(activity);
	}
}

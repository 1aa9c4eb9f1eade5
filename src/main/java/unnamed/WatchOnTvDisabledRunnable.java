/*
 * ActionCallback whose onAction shows the same info dialog as WatchOnTvDisabledClickListener, with
 * the WATCH_ON_TV string and false, and does nothing else.
 */
package unnamed;

import com.jaltetec.android.view.info.ExploreActivity;

/**
 * TV action of the explore screen away from the home network: watching on the TV is not possible
 * there, so the away-from-home notice is shown instead.
 */
public class WatchOnTvDisabledRunnable implements ActionCallback {
	final ExploreActivity activity;

    public WatchOnTvDisabledRunnable(final ExploreActivity activity) {
    	this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.showInfoDialog(activity.getString(ResourceIds.WATCH_ON_TV), false);
    }
}

/*
 * Action callback that runs the explore screen's watch-on-TV action, without the button refresh
 * the click listener adds.
 */
package unnamed;

import com.jaltetec.android.view.info.ExploreActivity;

public class WatchOnTvCallback implements ActionCallback {
	final ExploreActivity activity;
    public WatchOnTvCallback(final ExploreActivity activity) {
    	this.activity = activity;
    }
    @Override
    public void onAction() {
        ExploreActivity.runWatchOnTv(activity);
    }
}

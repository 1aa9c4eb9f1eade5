/*
 * On click, runs the explore screen's watch-on-TV action and then refreshes its action buttons, in
 * that order.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.info.ExploreActivity;

public class ExploreActionsClickListener implements View.OnClickListener {
	final ExploreActivity activity;
	public ExploreActionsClickListener(final ExploreActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		ExploreActivity.runWatchOnTv(activity);
		ExploreActivity.refreshActionButtons(activity);
	}
}

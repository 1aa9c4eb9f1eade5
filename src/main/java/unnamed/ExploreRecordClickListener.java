/*
 * On click, starts a recording from the explore screen and then refreshes its status views.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.info.ExploreActivity;

public class ExploreRecordClickListener implements View.OnClickListener {
	final ExploreActivity activity;
	public ExploreRecordClickListener(final ExploreActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.record();
		ExploreActivity.refreshStatusViews(activity);
	}
}

/*
 * On click, calls the explore screen's share-offer action; no refresh happens in this listener
 * itself.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.info.ExploreActivity;

public class ExploreRefreshClickListener implements View.OnClickListener {
	final ExploreActivity activity;
	public ExploreRefreshClickListener(final ExploreActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
        ExploreActivity.shareOffer(activity);
    }
}

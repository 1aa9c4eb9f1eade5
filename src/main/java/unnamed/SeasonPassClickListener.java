/*
 * On click, sets the explore screen's wishlist flag to true and then refreshes its offer state, in
 * that order.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.info.ExploreActivity;

public class SeasonPassClickListener implements View.OnClickListener {
	final ExploreActivity activity;
	public SeasonPassClickListener(final ExploreActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
        ExploreActivity.applyWishlistFlag(activity, true);
        ExploreActivity.refreshOfferState(activity);
    }
}

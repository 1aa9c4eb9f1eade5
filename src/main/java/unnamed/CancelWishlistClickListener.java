/*
 * Handles a tap on the wishlist cancel action. It closes the activity's search popup, dispatches
 * the select_2 event, and opens a confirmation dialog that carries the season pass id and the
 * extra value.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.R;
import com.jaltetec.android.view.more.SeasonPassActivity;

public class CancelWishlistClickListener implements View.OnClickListener {
	
	/**
	 * Activity whose popup is closed and which builds the confirmation dialog.
	 */
	final SeasonPassActivity activity;
	
	final String seasonPassId;
	/**
	 * Handed unchanged to the confirmation dialog as its last argument.
	 */
	final String extra;
	
	public CancelWishlistClickListener(SeasonPassActivity activity, String seasonPassId, String extra) {
		this.activity = activity;
		this.seasonPassId = seasonPassId;
		this.extra = extra;
	}

	@Override
	public void onClick(View v) {
		SeasonPassActivity.getSearchPopup(activity).dismiss();
		activity.dispatchEvent(R.raw.select_2);
		// The first argument, 0, and the extra are passed through as given; the yes and no labels
		// come from string resources.
		activity.createConfirmDialog(0, seasonPassId, 
				activity.getString(
						ResourceIds.DO_YOU_WANT_TO_CANCEL_THIS_WISHLIST),
						activity.getString(
								ResourceIds.YES), 
								activity.getString(
										ResourceIds.NO), extra);
	}
	
}

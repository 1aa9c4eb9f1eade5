/*
 * Chooses what a long press on a season pass row opens. Wishlist and repeating-time sources open
 * the cancel popup, with true or false as the last argument. Other sources open the settings for
 * that position, and rows without a cached source open settings for -10.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.jaltetec.android.view.more.SeasonPassActivity;

public class SeasonPassItemLongClickListener implements AdapterView.OnItemLongClickListener {
	
	final SeasonPassActivity activity;
	
	public SeasonPassItemLongClickListener(SeasonPassActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// getProgramAt is called again in each branch; each call reads the shared cache for the
		// row.
		if ( SeasonPassActivity.getSeasonPassAdapter( activity ).getProgramAt(position) != null) {
			// The type names are compared ignoring case.
			if ( SeasonPassActivity.getSeasonPassAdapter( activity ).getProgramAt(position).getType().equalsIgnoreCase( "wishListSource" )) {
				activity.showCancelPopup(SeasonPassActivity.getSeasonPassAdapter( activity ).getNameAt(position),
						activity, SeasonPassActivity.getSeasonPassAdapter( activity ).getDetailAt(position), true);
			} else if ( SeasonPassActivity.getSeasonPassAdapter( activity ).getProgramAt(position).getType()
					.equalsIgnoreCase("repeatingTimeChannelSource")) {
				activity.showCancelPopup(SeasonPassActivity.getSeasonPassAdapter( activity ).getNameAt(position),
						activity, SeasonPassActivity.getSeasonPassAdapter( activity ).getDetailAt(position), false);
			} else {
				activity.showSeasonPassSettings( position );
			}
		} else {
			activity.showSeasonPassSettings( -10 );
		}
		// Returns false, so the long click is reported as not consumed.
		return false;
	}
	
}

/*
 * Handles a tap on a row of the selection list. Unsaved changes open the save-changes dialog
 * instead. Otherwise, for a row whose lookup has finished, it opens ExploreActivity with season
 * pass or collection extras, using request code 10.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jaltetec.android.R;
import com.jaltetec.android.view.info.ExploreActivity;
import com.jaltetec.android.view.more.SeasonPassActivity;

public class SeasonPassSelectItemClickListener implements AdapterView.OnItemClickListener {
	final SeasonPassActivity activity;
	
	public SeasonPassSelectItemClickListener(SeasonPassActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick( AdapterView<?> parent, View view, int position,
			 long id) {
		activity.dispatchEvent(R.raw.updown_2);
		// The check comes before any navigation, so pending edits are never left behind silently.
		if( SeasonPassActivity.hasUnsavedChanges(activity) ) {
			SeasonPassActivity.invokeShowSaveChangesDialog( activity );
		} else {
			// The intent is replaced even when the row below is not cached and nothing is
			// launched.
			SeasonPassActivity.setLaunchIntent( activity, new Intent(activity, ExploreActivity.class) );
			
			if (SeasonPassActivity.getSeasonPassAdapter( activity ).isCached(position)) {
				// Unlike the main list listener, no channel number is added here.
				if ( SeasonPassActivity.getSeasonPassAdapter( activity ).getProgramAt(position) == null) {
					SeasonPassActivity.invokePutSeasonPassExtras( activity, position );
				} else {
					SeasonPassActivity.invokePutCollectionExtras( activity, position );
				}
				activity.startActivityForResult( SeasonPassActivity.getLaunchIntent(activity), 10 );
			} 
		}
	}
}

/*
 * Opens UpComingActivity for the current program. It adds the collection title for series programs
 * and the offer id when present. The collection id always comes from HomeActivity's fallback
 * getter, and the activity is started for a result with request code 10.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jaltetec.android.view.UpComingActivity;
import com.jaltetec.android.view.home.HomeActivity;

public class UpComingClickListener implements View.OnClickListener {
	final HomeActivity activity;
    public UpComingClickListener(HomeActivity activity) {
    	this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent upComingActivityIntent = new Intent(activity, UpComingActivity.class);
    	if(null != HomeActivity.getProgram(activity) && HomeActivity.getProgram(activity).isSeries()) {
    		upComingActivityIntent.putExtra("collectionTitle", HomeActivity.getProgram(activity).getCategory());
    	}
    	if(null != HomeActivity.getOfferId(activity)) {
    		upComingActivityIntent.putExtra("offerId", HomeActivity.getOfferId(activity));
		}
    	// Put unconditionally, even when no program is loaded.
    	upComingActivityIntent.putExtra("collectionId", HomeActivity.getCollectionIdFallback(activity));
    	activity.startActivityForResult(upComingActivityIntent, 10);
	}
}

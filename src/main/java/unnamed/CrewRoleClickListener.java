/*
 * Opens CastActivity in "crew" mode. It adds the collection id, title and content id whenever a
 * program is loaded, series or not, and the offer id when present. The activity is started for a
 * result with request code 10.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jaltetec.android.view.home.HomeActivity;
import com.jaltetec.android.view.info.CastActivity;

public class CrewRoleClickListener implements View.OnClickListener {
	final HomeActivity activity;
    public CrewRoleClickListener(HomeActivity homeActivity) {
    	this.activity = homeActivity;
	}

	@Override
	public void onClick(View view) {
		Intent castActivityIntent = new Intent(this.activity, CastActivity.class);
    	// With no program loaded, the intent still carries the role and any offer id.
    	if(null != HomeActivity.getProgram(activity)) {
    		castActivityIntent.putExtra("collectionId", HomeActivity.getProgram(activity).getName());
    		castActivityIntent.putExtra("collectionTitle", HomeActivity.getProgram(activity).getCategory());
    		castActivityIntent.putExtra("contentId", HomeActivity.getProgram(activity).getTitleText());
    	}
    	castActivityIntent.putExtra("role", "crew");
    	if(null != HomeActivity.getOfferId(activity)) {
    		castActivityIntent.putExtra("offerId",HomeActivity.getOfferId(activity));
    	}
	    // Launch a new activity and display the appropriate collection metadata
    	this.activity.startActivityForResult(castActivityIntent, 10);
	}
}

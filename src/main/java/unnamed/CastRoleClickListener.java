/*
 * Opens CastActivity in "cast" mode for the program on HomeActivity. It passes the collection id,
 * title and content id only when the program is a series, and adds the offer id when one exists.
 * The activity is started for a result with request code 10.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jaltetec.android.view.home.HomeActivity;
import com.jaltetec.android.view.info.CastActivity;

public class CastRoleClickListener implements View.OnClickListener {
	final HomeActivity activity;
    public CastRoleClickListener(HomeActivity activity) {
    	this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent castActivityIntent = new Intent(this.activity, CastActivity.class);
    	// A non-series program launches with just the role and any offer id, unlike the crew
    	// listener, which passes collection extras for any loaded program.
    	if(null != HomeActivity.getProgram(activity) && HomeActivity.getProgram(activity).isSeries()) {
    		castActivityIntent.putExtra("collectionId", HomeActivity.getProgram(activity).getName());
    		castActivityIntent.putExtra("collectionTitle", HomeActivity.getProgram(activity).getCategory());
    		castActivityIntent.putExtra("contentId", HomeActivity.getProgram(activity).getTitleText());
    	}
    	castActivityIntent.putExtra("role", "cast");
    	if(null != HomeActivity.getOfferId(activity)) {
    		castActivityIntent.putExtra("offerId",HomeActivity.getOfferId(activity));
    	}
	    // Launch a new activity and display the appropriate collection metadata
    	this.activity.startActivityForResult(castActivityIntent, 10);
	}
}

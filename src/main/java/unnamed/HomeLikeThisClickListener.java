/*
 * Opens LikeThisActivity from the home screen for a result. When HomeActivity.getProgram returns a
 * program, its name, category and title text go out as collectionId, collectionTitle and
 * contentId.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jaltetec.android.view.home.HomeActivity;
import com.jaltetec.android.view.info.LikeThisActivity;

public class HomeLikeThisClickListener implements View.OnClickListener {
	final HomeActivity activity;
    public HomeLikeThisClickListener(HomeActivity activity) {
    	this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent likeThisActivityIntent = new Intent(activity, LikeThisActivity.class);
		// Without a selected offer the activity starts with no extras.
		if(null != HomeActivity.getProgram(activity)) {
			// getProgram is read again for each extra, so all three values come from the program
			// current at click time. Unlike the explore listener, no select_2 event is played.
			likeThisActivityIntent.putExtra("collectionId", HomeActivity.getProgram(activity).getName());
			likeThisActivityIntent.putExtra("collectionTitle", HomeActivity.getProgram(activity).getCategory());
			likeThisActivityIntent.putExtra("contentId", HomeActivity.getProgram(activity).getTitleText());
		}
		// Request code 10, the same one the cast, crew and upcoming screens use.
		this.activity.startActivityForResult(likeThisActivityIntent, 10);
	}
}

/*
 * On click, stores the search box text on HomeActivity, or null when the box is absent or empty.
 * It collects the program's category and description, falling back to empty strings, and picks a
 * content id. It then opens the share dialog with those values, the poster and the share URL.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.home.HomeActivity;

public class ShareClickListener implements View.OnClickListener {
	final HomeActivity activity;
    public ShareClickListener(HomeActivity activity) {
    	this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// equalsIgnoreCase("") matches only the empty string, so whitespace-only text is still
		// saved as the search text.
		if (HomeActivity.getSearchEditText(activity) != null && !HomeActivity.getSearchEditText(activity).getText().toString().equalsIgnoreCase("")) {
			HomeActivity.setSearchText(activity, HomeActivity.getSearchEditText(activity).getText().toString());
		}
		else {
			HomeActivity.setSearchText(activity, null);
		}
		String collection_title = (HomeActivity.getProgram(activity) != null && HomeActivity.getProgram(activity).getCategory() != null) ? HomeActivity.getProgram(activity).getCategory() : "";
		String collection_detail = (HomeActivity.getProgram(activity) != null && HomeActivity.getProgram(activity).getDescription() != null) ? HomeActivity.getProgram(activity).getDescription() : "";
	    final float scale = activity.getResources().getDisplayMetrics().density;
	    
	    // Passed as the dialog's series-title argument, taken from the collection id fallback
	    // rather than the program category.
	    String curr_series_title = HomeActivity.getCollectionIdFallback(activity);
	    String contentId = (HomeActivity.getProgram(activity) != null) ? HomeActivity.getProgram(activity).getTitleText() : null;
	    if(null == contentId || contentId.equalsIgnoreCase("")){ //If the offer is not selected, we get the default cid and send to sharedialog
	    	contentId = HomeActivity.getContentId(activity);
		}
	    HomeActivity.showShareDialog(activity, contentId, curr_series_title, collection_title, collection_detail, HomeActivity.getPosterBitmap(activity), HomeActivity.getShareUrl(activity));
	}
}

/*
 * Opens a detail screen for a tapped search result. It plays a sound, reads the item from the
 * adapter and chooses the screen by the item's runtime type. A Collection2 opens ExploreActivity
 * with its token as collectionId. A Person opens the cast details screen with the person's id and
 * names. A Content opens InfoActivity with its contentId. Each branch first reports the chosen
 * result to the activity. The keyboard is then hidden and the screen started with request code 10.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jaltetec.android.R;
import com.jaltetec.android.view.SearchActivity;
import com.jaltetec.android.view.info.CastDetailsActivity;
import com.jaltetec.android.view.info.ExploreActivity;
import com.jaltetec.android.view.info.InfoActivity;

/**
 * Click listener for search results.
 */
public class SearchResultClickListener implements AdapterView.OnItemClickListener {
	final SearchActivity activity;

	public SearchResultClickListener(SearchActivity theActivity) {
		activity = theActivity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parentView, View childView, int position, long row) {
		activity.dispatchEvent(R.raw.updown_2);
		Intent searchIntent = null;
		// Every adapter item must be a JsonModel, or this cast throws.
		JsonModel result = (JsonModel) parentView.getItemAtPosition(position);
		// The checks run in order, so an item matching more than one type takes the first branch.
		if (result instanceof Collection2) {
			Collection2 res_doc = (Collection2) result;
			SearchActivity.showProgramResult(activity, res_doc);

            searchIntent = new Intent(activity, ExploreActivity.class);
            searchIntent.putExtra("collectionId", res_doc.getToken());
		} else if (result instanceof Person) {
			Person resPer = (Person) result;
			SearchActivity.showPersonResult(activity, resPer);

            searchIntent = new Intent(activity, CastDetailsActivity.class);
            searchIntent.putExtra("personId", resPer.getPersonId());
            if (resPer != null) {
                searchIntent.putExtra("personFirst", resPer.getFirst());
                searchIntent.putExtra("personLast", resPer.getLast());
            }
		} else if (result instanceof Content) {
			Content res_open = (Content) result;
			SearchActivity.showSeriesResult(activity, res_open);
			 searchIntent = new Intent(activity, InfoActivity.class);
			 searchIntent.putExtra("contentId", res_open.getContentId());
		}

        activity.hideSoftKeyboard(SearchActivity.getSearchEdit(activity));
		activity.startActivityForResult(searchIntent, 10);
	}			
}

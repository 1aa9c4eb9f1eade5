/*
 * Click handler that makes the cursor visible in the search channel activity's search input each
 * time the view it is attached to is clicked.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.jaltetec.android.view.guide.SearchChannelActivity;

public class SearchTextClickListener implements OnClickListener {

	final SearchChannelActivity activity;

	public SearchTextClickListener(final SearchChannelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SearchChannelActivity.getSearchInput(this.activity).setCursorVisible(true);
	}

}

/*
 * Hides the channel search keyboard when the list's scroll state changes.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.jaltetec.android.view.guide.SearchChannelActivity;

public class ChannelSearchScrollListener implements OnScrollListener {

	final SearchChannelActivity activity;

	public ChannelSearchScrollListener(final SearchChannelActivity activity) {
		this.activity = activity;
	}

	/**
	 * Per-frame scroll callbacks do nothing.
	 */
	@Override
	public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {

	}

	@Override
	public void onScrollStateChanged(AbsListView arg0, int arg1) {
		// remove keyboard when we scroll
		SearchChannelActivity.getInputManager(this.activity).hideSoftInputFromWindow(SearchChannelActivity.getSearchInput(this.activity).getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

	}

}

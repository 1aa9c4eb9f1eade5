package unnamed;

import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.jaltetec.android.view.guide.SearchChannelActivity;

public class SearchScrollListener2 implements OnScrollListener {

	final SearchChannelActivity activity;

	public SearchScrollListener2(final SearchChannelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {

	}

	@Override
	public void onScrollStateChanged(AbsListView arg0, int arg1) {
		// remove keyboard when we scroll
		SearchChannelActivity.getInputManager(this.activity).hideSoftInputFromWindow(SearchChannelActivity.getSearchInput(this.activity).getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

	}

}

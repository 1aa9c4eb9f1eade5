/*
 * Hides the soft keyboard and the input's cursor when Enter or Back goes down in the channel
 * search field.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnKeyListener;
import android.view.inputmethod.InputMethodManager;

import com.jaltetec.android.view.guide.SearchChannelActivity;

public class ChannelSearchKeyListener implements OnKeyListener {

	final SearchChannelActivity activity;

	public ChannelSearchKeyListener(final SearchChannelActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
		// Only ACTION_DOWN is matched, so the matching up event passes through untouched.
		if ((event.getAction() == KeyEvent.ACTION_DOWN) && ((keyCode == KeyEvent.KEYCODE_ENTER) || (keyCode == KeyEvent.KEYCODE_BACK))) {
			SearchChannelActivity.getInputManager(this.activity).hideSoftInputFromWindow(SearchChannelActivity.getSearchInput(this.activity).getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			SearchChannelActivity.getSearchInput(this.activity).setCursorVisible(false);
			// Returning false leaves the event unconsumed, so Enter and Back still reach their
			// default handling.
			return false;
		}
		return false;
	}

}

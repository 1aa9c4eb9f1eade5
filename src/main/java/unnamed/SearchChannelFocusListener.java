/*
 * Reacts to focus changes on the search channel view by setting the soft input mode of the
 * activity's window.
 */
package unnamed;

import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.WindowManager;

import com.jaltetec.android.view.guide.SearchChannelActivity;

public class SearchChannelFocusListener implements OnFocusChangeListener {

	final SearchChannelActivity activity;

	public SearchChannelFocusListener(final SearchChannelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		// Both branches set SOFT_INPUT_STATE_ALWAYS_VISIBLE, so gaining or losing focus has the
		// same effect.
		if (hasFocus) {
			this.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		} else {
			this.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}

	}

}

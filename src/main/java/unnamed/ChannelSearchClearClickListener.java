/*
 * Resets the channel search screen through SearchChannelActivity's static accessors: the input is
 * emptied, callOnDestroy runs, and the clear button, the not-found text and the progress indicator
 * are hidden.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.jaltetec.android.view.guide.SearchChannelActivity;

public class ChannelSearchClearClickListener implements OnClickListener {

	final SearchChannelActivity activity;

	public ChannelSearchClearClickListener(final SearchChannelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		SearchChannelActivity.getSearchInput(this.activity).setText(null);
		SearchChannelActivity.callOnDestroy(this.activity);
		// INVISIBLE keeps the button's space in the layout, while GONE on the text removes it.
		SearchChannelActivity.getClearButton(this.activity).setVisibility(View.INVISIBLE);
		SearchChannelActivity.getNotFoundText(this.activity).setVisibility(View.GONE);
		this.activity.setProgressVisible(false);
	}
}

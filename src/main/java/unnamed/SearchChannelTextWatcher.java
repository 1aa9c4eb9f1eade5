/*
 * Only afterTextChanged acts: it calls onStepCancelled on the activity, then filters the channels
 * by the whole current text. Each keystroke, deletion or paste therefore triggers one refilter.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.jaltetec.android.view.guide.SearchChannelActivity;

/**
 * Channel search as you type: each change updates the clear button and filters the channel list
 * by the new text.
 */
public class SearchChannelTextWatcher implements TextWatcher {
	final SearchChannelActivity activity;

	public SearchChannelTextWatcher(final SearchChannelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		this.activity.onStepCancelled();
		SearchChannelActivity.filterChannelsFor(this.activity, s.toString());
	}
}

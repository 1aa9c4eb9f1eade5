package unnamed;

import com.jaltetec.android.view.more.StreamSetupSelectionActivity;

/**
 * Link callback for the stream setup selection screen. It shows the terms of use, which is also
 * what the next button does when the agreement box is unchecked.
 */
public class StreamSetupSelectionRetryCallback implements LinkActionListener {
	
	final StreamSetupSelectionActivity selectionActivity;
	
	public StreamSetupSelectionRetryCallback(StreamSetupSelectionActivity selectionActivity) {
		this.selectionActivity = selectionActivity;
	}

	@Override
	public void onLinkClicked() {
		// The agreement link shows the terms of use.
		StreamSetupSelectionActivity.showTermsOfUse(selectionActivity);
	}

}

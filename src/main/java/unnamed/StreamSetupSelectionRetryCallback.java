package unnamed;

import com.jaltetec.android.view.more.StreamSetupSelectionActivity;

public class StreamSetupSelectionRetryCallback implements LinkActionListener {
	
	final StreamSetupSelectionActivity selectionActivity;
	
	public StreamSetupSelectionRetryCallback(StreamSetupSelectionActivity selectionActivity) {
		this.selectionActivity = selectionActivity;
	}

	@Override
	public void onAction() {
		// Reruns loading. On success this callback's onComplete runs again.
		selectionActivity.retryLoading();
	}

}

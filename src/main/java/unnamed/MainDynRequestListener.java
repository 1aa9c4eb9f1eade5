package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.jaltetec.android.view.more.SystemInfoActivity;

/**
 * A listener that sends the mainDyn request; its result is not used.
 * 
 */
public class MainDynRequestListener implements OnClickListener {

	final SystemInfoActivity mParent;

	/**
	 * Construct the listener.
	 * 
	 * @param parent
	 *            the calling activity
	 */
	public MainDynRequestListener(SystemInfoActivity parent) {

		mParent = parent;
	}

	@Override
	public void onClick(View v) {

		// The request goes through the parent's streaming session. The click changes no view,
		// because MainDynRequestCallback discards the response.
		SystemInfoActivity.getStreamingSession(mParent).restartTranscoder(
				new MainDynRequestCallback(this));
	}
}

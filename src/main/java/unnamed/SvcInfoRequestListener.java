package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.jaltetec.android.view.more.SystemInfoActivity;

/**
 * A listener that sends the service call request; its result is not used.
 * 
 */
public class SvcInfoRequestListener implements OnClickListener {

	final SystemInfoActivity mParent;

	/**
	 * Construct the listener.
	 * 
	 * @param parent
	 *            the calling activity
	 */
	public SvcInfoRequestListener(SystemInfoActivity parent) {

		mParent = parent;
	}

	@Override
	public void onClick(View view) {

		// The request goes through the parent's streaming session. The click changes no view,
		// because SvcInfoRequestCallback discards the response.
		SystemInfoActivity.getStreamingSession(mParent).sendSvcDailyCall(
				new SvcInfoRequestCallback(this));
	}
}

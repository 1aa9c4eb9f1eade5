/*
 * Shows the number of connected streaming clients out of the maximum on the system info screen, or
 * UNKNOWN when the svcInfo request fails. Both overrides cast the response to SvcInfoResponse
 * before delegating.
 */
package unnamed;

import com.jaltetec.android.R;
import com.jaltetec.android.view.more.SystemInfoActivity;

/**
 * The callback for the "svcInfo" request, updating the view with the response
 * data.
 * 
 */
public class SvcInfoCallback extends TranscoderResponseHandler {

	final SystemInfoActivity mParent;

	public SvcInfoCallback(SystemInfoActivity parent) {

		mParent = parent;
	}

	@Override
	public void onFailure(TranscoderResponse response) {

		onSvcInfoFailed((SvcInfoResponse) response);
	}

	@Override
	public void onSuccess(TranscoderResponse response) {

		onSvcInfoSucceeded((SvcInfoResponse) response);
	}

	public void onSvcInfoSucceeded(SvcInfoResponse res) {

		// Num and max are formatted into DEVICES_COUNT as strings, so 2 of 5 clients fills the
		// template with "2" and "5".
		SystemInfoActivity.getMobileDevicesView(mParent).setText(
				mParent.getString(R.string.DEVICES_COUNT,
						res.getSvcInfo().getSvcStreamingClients().getNum().toString(),
						res.getSvcInfo().getSvcStreamingClients().getMax().toString()));
		AppLogger.logError("SystemInfoActivity", "getSvcInfo: Succeeded");
	}

	public void onSvcInfoFailed(SvcInfoResponse res) {

		SystemInfoActivity.getMobileDevicesView(mParent).setText(
				mParent.getString(R.string.UNKNOWN));
		AppLogger.logInfo("SystemInfoActivity", "getSvcInfo: Failed");
	}
}

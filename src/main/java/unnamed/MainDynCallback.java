/*
 * Fills the system info screen from a mainDyn transcoder response. On success it shows the MAC
 * address, software version, network address and a streaming state label; on failure each of those
 * four views shows the UNKNOWN string. The onSuccess and onFailure overrides cast the generic
 * response to MainDynResponse and delegate to the two public methods. Those methods reach the
 * views through SystemInfoActivity's static accessors on the stored parent.
 */
package unnamed;

import com.torvatro.android.streaming.schema.MainDyn;
import com.jaltetec.android.R;
import com.jaltetec.android.view.more.SystemInfoActivity;

/**
 * The callback for the "mainDyn" request, updating the view with the response
 * data.
 * 
 */
public class MainDynCallback extends TranscoderResponseHandler {

	final SystemInfoActivity mParent;

	public MainDynCallback(SystemInfoActivity parent) {

		mParent = parent;
	}

	@Override
	public void onFailure(TranscoderResponse response) {

		// The cast assumes only MainDynResponse objects reach this callback; any other response
		// type would throw ClassCastException.
		onMainDynFailed((MainDynResponse) response);
	}

	@Override
	public void onSuccess(TranscoderResponse response) {

		onMainDynSucceeded((MainDynResponse) response);
	}

	public void onMainDynSucceeded(MainDynResponse res) {

		AppLogger.logError("SystemInfoActivity", "getMainDyn: Succeeded");
		MainDyn mainDyn = res.getMainDyn();
		SystemInfoActivity.getMacAddressView(mParent).setText(mainDyn.getMac());
		SystemInfoActivity.getSwVersionView(mParent).setText(
				mainDyn.getSwVer());
		// Set the focus to the SW version in order to see the full SW version
		// for too long SW versions
		SystemInfoActivity.getSwVersionView(mParent).setSelected(true);
		SystemInfoActivity.getIpAddressView(mParent).setText(
				mainDyn.getNetAddr());
		// The state number from TranscoderUtils picks the status label: 0 to 6 map to the cases
		// below, so for example 6 shows READY.
		int streamingState = TranscoderUtils.getStreamingState(mainDyn);
		switch (streamingState) {
			case 0 :
				SystemInfoActivity.getStatusView(mParent).setText(
						mParent.getString(R.string.INITIALIZING));
				break;
			case 1 :
				SystemInfoActivity.getStatusView(mParent).setText(
						mParent.getString(R.string.IN_GUIDED_SETUP));
				break;
			case 2 :
				SystemInfoActivity.getStatusView(mParent).setText(
						mParent.getString(R.string.REBOOT_REQUIRED));
				break;
			case 3 :
				SystemInfoActivity.getStatusView(mParent).setText(
						mParent.getString(R.string.SOFTWARE_UPDATE_REQUIRED));
				break;
			case 4 :
				SystemInfoActivity.getStatusView(mParent).setText(
						mParent.getString(R.string.DISABLED));
				break;
			case 5 :
				SystemInfoActivity.getStatusView(mParent).setText(
						mParent.getString(R.string.PRECONDITION_FAILED));
				break;
			case 6 :
				SystemInfoActivity.getStatusView(mParent).setText(
						mParent.getString(R.string.READY));
				break;
			// Any value outside 0 to 6, such as -1 or 7, falls back to UNKNOWN.
			default :
				SystemInfoActivity.getStatusView(mParent).setText(
						mParent.getString(R.string.UNKNOWN));
		}
	}

	/**
	 * Resets all four fields, including the status, so no values from an earlier success stay on
	 * screen.
	 */
	public void onMainDynFailed(MainDynResponse res) {

		AppLogger.logInfo("SystemInfoActivity", "getMainDyn: Failed");
		SystemInfoActivity.getMacAddressView(mParent).setText(
				mParent.getString(R.string.UNKNOWN));
		SystemInfoActivity.getSwVersionView(mParent).setText(
				mParent.getString(R.string.UNKNOWN));
		SystemInfoActivity.getIpAddressView(mParent).setText(
				mParent.getString(R.string.UNKNOWN));
		SystemInfoActivity.getStatusView(mParent).setText(
				mParent.getString(R.string.UNKNOWN));
	}
}

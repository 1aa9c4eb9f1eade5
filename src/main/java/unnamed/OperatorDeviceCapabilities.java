package unnamed;

import android.text.InputType;
import android.view.View;

/**
 * Virgin values for the partner settings read through DeviceCapabilities: the record option
 * defaults, the partner logo visibility, the sign-in username input type and the sign-in button
 * shown. The account has no DVR of its own; channels are streamed.
 */
public class OperatorDeviceCapabilities implements DeviceCapabilities {

	/** Child of the sign-in button switcher to show. */
	@Override
	public int getMaxRecordings() {
		return 0;
	}

	/** Input type of the sign-in username field; the username is an e-mail address. */
	@Override
	public int getMaxStreams() {
		return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
	}

	/** Visibility of the partner logo on the splash screen. */
	@Override
	public int getTunerCount() {
		return View.VISIBLE;
	}

	@Override
	public boolean supportsHd() {
		return false;
	}

	@Override
	public boolean supportsDvr() {
		return false;
	}

	@Override
	public boolean supportsStreaming() {
		return true;
	}

	/** Default start label of the record options. */
	@Override
	public int getSdCount() {
		return ResourceIds.ON_TIME;
	}

	/** Default stop label of the record options. */
	@Override
	public int getHdCount() {
		return ResourceIds.ON_TIME;
	}

	/** Default "keep at most" label of the season pass options. */
	@Override
	public int getMaxRemoteCount() {
		return ResourceIds.FIVE_EPISODES;
	}

	@Override
	public boolean hasWifi() {
		return false;
	}

	@Override
	public boolean hasBluetooth() {
		return false;
	}

	@Override
	public boolean isMultiroom() {
		return false;
	}

	@Override
	public boolean supportsCloud() {
		return true;
	}

	@Override
	public boolean supportsPip() {
		return false;
	}
}

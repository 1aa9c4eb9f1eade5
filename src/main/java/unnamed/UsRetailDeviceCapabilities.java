package unnamed;

import android.text.InputType;
import android.view.View;

/**
 * US retail values for the partner settings read through DeviceCapabilities. Sign-in is by
 * e-mail address, there is no partner logo, and channels are shown by call sign.
 */
public class UsRetailDeviceCapabilities implements DeviceCapabilities {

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
		return View.GONE;
	}

	/** Channels are listed by call sign. */
	@Override
	public boolean supportsHd() {
		return true;
	}

	/** The schedule picker offers the primetime button. */
	@Override
	public boolean supportsDvr() {
		return true;
	}

	/** Settings show no device registration row. */
	@Override
	public boolean supportsStreaming() {
		return false;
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

	/** Settings show the legal notices. */
	@Override
	public boolean hasWifi() {
		return true;
	}

	/** The remote screen does not clear the guide state. */
	@Override
	public boolean hasBluetooth() {
		return false;
	}

	/** The player uses the normal episode text layout. */
	@Override
	public boolean isMultiroom() {
		return false;
	}

	/** MPAA ratings are shown. */
	@Override
	public boolean supportsCloud() {
		return false;
	}

	/** A credentials failure at sign-in shows the login failure dialog. */
	@Override
	public boolean supportsPip() {
		return true;
	}
}

/*
 * Overrides six RecordingDefaults methods with fixed values: an InputType flag set, a View
 * visibility constant, and four booleans that are true except supportsCloud. Nothing is computed,
 * and each call returns the same constant.
 */
package unnamed;

import android.text.InputType;
import android.view.View;

/**
 * US retail values for the partner settings read through DeviceCapabilities. Sign-in is by
 * e-mail address, there is no partner logo, and channels are shown by call sign. Other values
 * are RecordingDefaults'.
 */
public class UsRetailDeviceCapabilities extends RecordingDefaults {

	/** Input type of the sign-in username field; the username is an e-mail address. */
	@Override
	public int getMaxStreams() {
		// The OR combines the text class with the e-mail variation, giving a value suited to
		// EditText.setInputType.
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

	/** Settings show the legal notices. */
	@Override
	public boolean hasWifi() {
		return true;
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

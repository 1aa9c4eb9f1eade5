/*
 * Answers every override with a constant and keeps no state, so each call returns the same value
 * and the methods may be read in any order.
 */
package unnamed;

import android.text.InputType;
import android.view.View;

/**
 * Virgin values for the partner settings read through DeviceCapabilities: the record option
 * defaults, the partner logo visibility, the sign-in username input type and the sign-in button
 * shown. The account has no DVR of its own; channels are streamed. Other values are
 * RecordingDefaults'.
 */
public class OperatorDeviceCapabilities extends RecordingDefaults {

	/** Input type of the sign-in username field; the username is an e-mail address. */
	@Override
	public int getMaxStreams() {
		// Class bits and variation bits sit in separate fields of the input type, so OR-ing them
		// gives one value that selects a text keyboard laid out for e-mail addresses.
		return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
	}

	/** Visibility of the partner logo on the splash screen. */
	@Override
	public int getTunerCount() {
		return View.VISIBLE;
	}

	@Override
	public boolean supportsDvr() {
		return false;
	}

	@Override
	public boolean supportsStreaming() {
		return true;
	}
}

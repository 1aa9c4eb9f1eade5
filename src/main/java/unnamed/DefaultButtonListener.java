package unnamed;

import android.content.Context;

/**
 * Default button listener assigned to a dialog button when no listener is
 * given. Clicking it only dismisses the dialog.
 *
 */
public class DefaultButtonListener extends DialogButtonListener {

	public DefaultButtonListener() {
		super();
	}
	
	/**
	 * Constructor that takes in context and calls base class with the given context.
	 * @param context
	 */
	public DefaultButtonListener(Context context) {
		// Holds no action, so onClick only plays the select sound and dismisses the dialog.
		super(context);
	}
}

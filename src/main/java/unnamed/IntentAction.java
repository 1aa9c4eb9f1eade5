package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Action to fire an intent when called by a dialog
 *
 */
public class IntentAction extends FireIntentAction {

	public IntentAction(Context context, Intent intent) {

		super(context);
		// May be null; prepare() then throws and execute() only logs it.
		this.intent = intent;
	}
}

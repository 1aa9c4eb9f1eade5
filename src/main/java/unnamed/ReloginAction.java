package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Fires the relogin intent with forced sign-out and finishes the activity
 *
 */
public class ReloginAction extends FireIntentAndFinishAction {

	public ReloginAction(Context context) {

		super(context);
		
		// prepare the relogin intent for fast execute
		intent = new Intent();
		intent.setAction("android.intent.action.RELOGIN");
		// This is an implicit intent. The receiving activity's filter must declare
		// CATEGORY_DEFAULT to be matched by startActivity.
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | 
				Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("forceSignout", true);
	}
}

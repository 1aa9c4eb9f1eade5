/*
 * Click listener that dismisses the dialog held by one activity, if there is one and it is
 * showing, and then finishes a second, separately supplied activity when that one is not null.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.torvatro.android.view.AbstractBasicActivity;

/***
 * 
 * Listener to dismiss and finish activity.
 *
 */
public class DismissAndFinishListener implements View.OnClickListener {

		final AbstractBasicActivity basicActivity;
		final Activity activity;
		/***
		 * @param activity
		 * @param activityUrlBased
		 */
		public DismissAndFinishListener(AbstractBasicActivity activity, Activity activityUrlBased) {
			super();
			this.basicActivity = activity;
			this.activity = activityUrlBased;
		}
		@Override
		public void onClick(View v) {
			
			// Both checks are needed so that dismiss is never called on a missing dialog or on one
			// that is already closed.
			if(AbstractBasicActivity.getDialog(basicActivity) != null && AbstractBasicActivity.getDialog(basicActivity).isShowing()) {
				AbstractBasicActivity.getDialog(basicActivity).dismiss();
			}
			if(activity !=null) {
				activity.finish();
			}
		}
	}

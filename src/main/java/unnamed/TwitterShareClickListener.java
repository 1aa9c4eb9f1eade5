/*
 * Handles a tap on a share item. It logs a "TwtShare" event, plays a select sound, closes the
 * share pop-up and asks the share manager to start its authorization step with false and null.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;

public class TwitterShareClickListener implements View.OnClickListener {
	final AbstractActivity activity;

	public TwitterShareClickListener(AbstractActivity theActivity) {
		activity = theActivity;
	}

	@Override
	public void onClick(View v) {
        ButtonEvent theButtonEvent = new ButtonEvent("TwtShare");
        AnalyticsTracker.getInstance().track2(theButtonEvent);

        activity.dispatchEvent(R.raw.select_2);
        activity.sharePopup.dismissIfActive();
        activity.shareManager.showTwitterAuth(false, null);
    }
}

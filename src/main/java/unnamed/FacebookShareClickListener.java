/*
 * Handles a tap on a share button: it logs an "FbkShare" button event to the analytics tracker,
 * closes the share pop-up, then passes the clicked view to the activity's share manager.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.AbstractActivity;

public class FacebookShareClickListener implements View.OnClickListener {
	final AbstractActivity activity;

	public FacebookShareClickListener(AbstractActivity theActivity) {
		activity = theActivity;
	}

	@Override
	public void onClick(View v) {
        ButtonEvent theButtonEvent = new ButtonEvent("FbkShare");
        AnalyticsTracker.getInstance().track2(theButtonEvent);
        
        // Dismiss popup window.
        activity.sharePopup.dismissIfActive();
        activity.shareManager.onClick(v);
    }
}

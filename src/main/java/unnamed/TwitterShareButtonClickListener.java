/*
 * Handles a tap on a share button. It logs a "TwtShare" event to the analytics tracker, plays a
 * sound, switches the button to its red pop-up background, closes the share pop-up and posts the
 * share through the share manager.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;

public class TwitterShareButtonClickListener implements View.OnClickListener {
    final AbstractActivity activity;
    final Button button;

    public TwitterShareButtonClickListener(AbstractActivity theActivity, Button theButton) {
        activity = theActivity;
        button = theButton;
    }

	@Override
	public void onClick(View v) {
        ButtonEvent theButtonEvent = new ButtonEvent("TwtShare");
        AnalyticsTracker.getInstance().track2(theButtonEvent);
        
        activity.dispatchEvent(R.raw.select_2);
        // The new background stays after the tap, because nothing here restores the old one.
        button.setBackgroundResource(R.drawable.tivo_button_pop_red);
        activity.sharePopup.dismissIfActive();
        activity.shareManager.postToTwitter();
    }
}

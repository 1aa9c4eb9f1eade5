package unnamed;

import android.view.View;

import com.jaltetec.android.view.guide.GuideContentActivity;

/**
 * This class handles the click events that can happen when an item is clicked.
 */
public class RetryClickListener implements View.OnClickListener {
	final GuideContentActivity activity;

    /**
     * Basic public constructor
     * 
     * @param activity The activity
     */
    public RetryClickListener(GuideContentActivity activity) {
        this.activity = activity;
    }

    /**
     * Resets the date selector of the activity
     * 
     * @param v The view
     */
    @Override
    public void onClick(View v) {
    	// Retrying goes only through the date selector's reset; this listener sends no request
    	// itself.
    	GuideContentActivity.getDateSelector(activity).reset();
    }
}

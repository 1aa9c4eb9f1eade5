package unnamed;

import android.content.Intent;
import android.view.View;

import com.jaltetec.android.view.guide.GuideActivity;
import com.jaltetec.android.view.guide.GuideContentActivity;

/**
 * This class handles the click events that can happen when an item is clicked.
 */
public class ShowGuideClickListener implements View.OnClickListener {
	final GuideContentActivity activity;

    /**
     * Basic public constructor
     * 
     * @param activity The activity
     */
    public ShowGuideClickListener(GuideContentActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the guide for the current channel and date and closes this screen
     * 
     * @param v The view
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, GuideActivity.class);
        // CLEAR_TOP reuses a GuideActivity already in the task and closes the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("sendIndexChannel", GuideContentActivity.getChannelPosition(activity));
        intent.putExtra("fromGuideContent", "fromGuideContent");
        // The date travels as epoch milliseconds.
        intent.putExtra("fromGuideContentDate", GuideContentActivity.getCurrentDate(activity).getTime());
        activity.startActivityForResult(intent, 10);
        // This screen finishes right after starting the guide, so it is removed from the back
        // stack.
        activity.finish();
    }
}

package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.jaltetec.android.view.guide.GuideContentActivity;

/**
 * This class is used to handle swipe touch events for the Guide. 
 */
public class SwipeTouchListener implements View.OnTouchListener {
	private float downX, upX;
    private float downY, upY;
    final GuideContentActivity activity;
    private boolean touching;

    /**
     * Basic public constructor
     * 
     * @param activity the activity
     */
    public SwipeTouchListener(GuideContentActivity activity) {
        this.activity = activity;
        this.touching = false;
    }

    /**
     * Moves to the previous channel and reloads the guide if the position changed
     */
    private void showPreviousDay() {
        int prevPosition = GuideContentActivity.getChannelPosition(activity);
        GuideContentActivity.setSelectedIndex(activity, -1);
        if (prevPosition != GuideContentActivity.getChannelPosition(activity)) {
        	GuideContentActivity.reloadContent(activity);
        }
    }

    /**
     * Moves to the next channel and reloads the guide if the position changed
     */
    private void showNextDay() {
        int prevPosition = GuideContentActivity.getChannelPosition(activity);
        GuideContentActivity.setSelectedIndex(activity, 1);
        if (prevPosition != GuideContentActivity.getChannelPosition(activity)) {
        	GuideContentActivity.reloadContent(activity);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean handled = false;
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN: {
            downX = event.getX();
            downY = event.getY();
            touching = true;
            break;
        }
        case MotionEvent.ACTION_UP: {
            // Ignored unless a down was seen. While a request is pending, waitForRefresh decides,
            // and it blocks until the refresh is due.
            if (touching
                    && (!GuideContentActivity.isRequesting(activity) || GuideContentActivity.getLoadTask(activity).waitForRefresh())) {
                upX = event.getX();
                upY = event.getY();
                float dx = downX - upX;
                // m is the absolute slope; equal x positions give NaN or Infinity, which fail the
                // 0..1 check.
                float m = Math.abs((downY - upY) / (downX - upX));
                // Integer division: an 803-pixel list needs more than 200 pixels of horizontal
                // travel.
                float threshold = GuideContentActivity.getListView(activity).getWidth() / 4;
                // Accepts moves at most 45 degrees from horizontal.
                boolean swiped = m >= 0.0F && m <= 1.0F && Math.abs(dx) > threshold;
                if (swiped) {
                    handleSwipe(dx, m);
                    handled = true;
                }
            }
            touching = false;
            break;
        }
        }
        // Returns true only for a recognized swipe, so other touches pass through.
        return handled;
    }

    /**
     * Handles a swipe event
     * 
     * @param dx The delta of the x event
     * @param m the slope
     */
    private void handleSwipe(float dx, float m) {
        // dx is down minus up: a rightward swipe gives dx below 0 and a leftward one above 0; dx
        // of 0 does nothing.
        if (dx < 0.0F && m >= 0.0F && m <= 1.0F) {
            showPreviousDay();
        }
        if (dx > 0.0F && m >= 0.0F && m <= 1.0F) {
            showNextDay();
        }
    }
}

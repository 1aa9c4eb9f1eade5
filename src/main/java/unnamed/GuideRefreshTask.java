package unnamed;

import android.os.AsyncTask;

import com.jaltetec.android.view.guide.GuideContentActivity;

/**
 * Waits in the background until the selected date lies more than thirty minutes in the
 * past, then refreshes the date picker and starts a new task.
 *
 */
public class GuideRefreshTask extends AsyncTask<Void, Void, Boolean> {
	final GuideContentActivity activity;
    /**
     * Basic public constructor
     * 
     * @param activity The activity
     */
    public GuideRefreshTask(GuideContentActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return waitForRefresh(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        scheduleNextRefresh(result);
    }

    /**
     * Waits for the refresh to become due
     * 
     * @param params unused
     * @return true once the refresh is due
     */
    protected Boolean waitForRefresh(Void... params) {
        // Blocks the calling thread until the refresh is due; never returns false.
        boolean keepGoing;
        keepGoing = pollUntilDue(true);
        return keepGoing;
    }

    /**
     * Refreshes the date picker and starts the next refresh task
     * 
     * @param result unused
     */
    protected void scheduleNextRefresh(Boolean result) {
    	GuideContentActivity.invokeRefreshDatePicker(activity);
    	// An AsyncTask runs only once, so each cycle needs a new instance.
    	GuideContentActivity.setLoadTask(activity, new GuideRefreshTask(activity));
    	GuideContentActivity.getLoadTask(activity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Sleeps, longer while the window has no focus, until the selected date lies more
     * than thirty minutes before the current half hour
     *  
     * @param keepGoing whether to poll at all
     */
    private Boolean pollUntilDue(boolean keepGoing) {
        while (keepGoing) {
            long now = TimeUtils.now();
            // Computed before sleeping, so the check uses a value up to one sleep old. Example:
            // now 10:47 floors to 10:30, giving 10:00, so a selected time of 09:59 is due.
            long thirtyMinutesAgo = DateTimeUtils.floorToHalfHour(now) - 1800000L;
            try {
                // Polls every 60 s without window focus and every 10 s with it; an interruption is
                // ignored and polling continues.
                if (!activity.hasWindowFocus()) {
                    Thread.sleep(60000L);
                } else {
                    Thread.sleep(10000L);
                }
            } catch (InterruptedException e) {
                // Intentionally blank
            }
            if (thirtyMinutesAgo > GuideContentActivity.getCurrentDate(activity).getTime()) {
                return true;
            }
        }
        return keepGoing;
    }
}

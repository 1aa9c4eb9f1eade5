/*
 * Posts itself on a repeating timer while started. On each run it asks the GuideActivity to
 * refresh its guide time when DateTimeUtils.isWithinNow accepts the guide's current date with a
 * four-minute span. Calling start begins the cycle and stop ends it.
 */
package unnamed;

import android.os.Handler;

import com.jaltetec.android.view.guide.GuideActivity;

public class GuideRefreshHandler extends Handler implements Runnable {

	final GuideActivity activity;
	private boolean running = false;

	public GuideRefreshHandler(final GuideActivity activity) {
		super();
		this.activity = activity;
	}

	public void start() {
		this.running = true;
		scheduleNext();
	}

	public void stop() {
		this.running = false;
		removeCallbacksAndMessages(null);
	}

	public long scheduleNext() {
		long nextTime = Long.MAX_VALUE;
		// Clearing pending callbacks first keeps at most one run queued, however often this is
		// called.
		removeCallbacksAndMessages(null);
		if (this.running) {
			final long nowTime = ApplicationPreferences.getOneMinuteMillis();
			final long startTime = GuideActivity.getCurrentDate(this.activity).getTime();
			final long floor = DateTimeUtils.floorToPeriod(nowTime, startTime);
			nextTime = DateTimeUtils.nextMultiple(nowTime, floor);
			final long delay = nextTime - floor;
			postDelayed(this, delay);
		}
		// Returns Long.MAX_VALUE when stopped, since nothing was posted.
		return nextTime;
	}

	@Override
	public void run() {
		if (this.running) {
			refreshIfChanged();
		}
		// This runs even when stopped; in that case scheduleNext only clears the queue and posts
		// nothing.
		scheduleNext();
	}

	public void refreshIfChanged() {
		final long startTime = GuideActivity.getCurrentDate(this.activity).getTime();
		final long fourMinutes = ApplicationPreferences.getFourMinutesMillis();
		final boolean withinNow = DateTimeUtils.isWithinNow(startTime, fourMinutes);
		if (withinNow) {
			GuideActivity.refreshGuideTimeFor(this.activity);
		}
	}
}

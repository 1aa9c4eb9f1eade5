/*
 * Turns a horizontal swipe into forward or backward guide navigation by comparing the down and up
 * positions. A swipe counts when its horizontal travel is between 100 and 250 pixels and its
 * vertical-to-horizontal ratio is under 0.25. Right to left moves forward, and left to right moves
 * backward.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.jaltetec.android.view.guide.GuideActivity;

public class GuideSwipeListener implements OnTouchListener {

	final GuideActivity activity;
	private float downX, downY, upX, upY;

	public GuideSwipeListener(final GuideActivity activity) {
		this.activity = activity;
	}

	public void goNext() {
		GuideActivity.getNavigator(this.activity).nudgeForward();
		this.activity.isRingerNormal();
	}

	public void goPrevious() {
		GuideActivity.getNavigator(this.activity).nudgeBackward();
		this.activity.isRingerNormal();
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		switch (event.getAction()) {
		// DOWN falls through into the UP code, where the up point equals the down point. That
		// makes relation 0/0, which is NaN, so it fails the 0.25 test and nothing happens.
		case MotionEvent.ACTION_DOWN: {
			this.downX = event.getX();
			this.downY = event.getY();
		}
		// falls through
		case MotionEvent.ACTION_UP: {
			this.upX = event.getX();
			this.upY = event.getY();
			final float deltaX = this.downX - this.upX;

			final float relation = Math.abs(this.downY - this.upY) / Math.abs(this.downX - this.upX);

			// Example: down at x=300 and up at x=150 with 20 px vertical drift gives deltaX 150
			// and relation about 0.13, so goNext runs.
			if (relation < 0.25 && Math.abs(deltaX) > 100 && Math.abs(deltaX) < 250) {
				// LEFT to RIGHT
				if (deltaX < 0.0F && relation >= 0.0F && relation <= 1.0F) {
					goPrevious();
				}

				// RIGHT to LEFT
				if (deltaX > 0.0F && relation >= 0.0F && relation <= 1.0F) {
					goNext();
				}
			}
			break;
		}
		}
		// Returning false leaves the event unconsumed, so the view's own handling still runs.
		return false;
	}

}

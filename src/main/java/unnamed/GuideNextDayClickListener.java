/*
 * Click handler that calls isRingerNormal on the GuideActivity, discarding the result, then moves
 * the guide forward through the activity's navigator.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.jaltetec.android.view.guide.GuideActivity;

public class GuideNextDayClickListener implements OnClickListener {

	final GuideActivity activity;

	public GuideNextDayClickListener(final GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View view) {
		this.activity.isRingerNormal();

		GuideActivity.getNavigator(this.activity).nudgeForward();

	}

}

/*
 * Click handler that calls isRingerNormal on the GuideActivity, discarding the result, then moves
 * the guide backward through the activity's navigator.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.jaltetec.android.view.guide.GuideActivity;

public class GuidePreviousDayClickListener implements OnClickListener {

	final GuideActivity activity;

	public GuidePreviousDayClickListener(final GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View view) {
		this.activity.isRingerNormal();

		GuideActivity.getNavigator(this.activity).nudgeBackward();

	}

}

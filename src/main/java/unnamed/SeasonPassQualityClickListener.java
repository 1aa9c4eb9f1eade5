/*
 * Opens the recording-quality picker, type 0, with the current quality index preselected; it is
 * stored on the activity and then shown. When isDigital is true, the click does nothing.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.browse.SeasonPassOptionActivity;

public class SeasonPassQualityClickListener implements View.OnClickListener {

	final SeasonPassOptionActivity activity;

	public SeasonPassQualityClickListener(SeasonPassOptionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (false == SeasonPassOptionActivity.isDigital(activity)) {
			OptionDialog seasonPassOptionDialog = new OptionDialog(activity, activity.getString(ResourceIds.RECORD_QUALITY), 0,
					null, SeasonPassOptionActivity.getQualityIndex(activity));
			SeasonPassOptionActivity.setSeasonPassData(activity, seasonPassOptionDialog);
			SeasonPassOptionActivity.getSeasonPassData(activity).show();
		}

	}

}

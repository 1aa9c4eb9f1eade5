/*
 * On click, builds an OptionDialog titled from the START_RECORDING string, with option type 4 and
 * the current start index selected. It stores it in the activity and then shows it, so each click
 * replaces the stored dialog.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.browse.SeasonPassOptionActivity;

public class SeasonPassStartRecordingClickListener implements View.OnClickListener {
	final SeasonPassOptionActivity activity;

	public SeasonPassStartRecordingClickListener(SeasonPassOptionActivity seasonpassoptionactivity) {
		activity = seasonpassoptionactivity;
	}

	public void onClick(View view) {
		SeasonPassOptionActivity.setSeasonPassData(activity, new OptionDialog(activity, activity.getString(ResourceIds.START_RECORDING), 4, null, SeasonPassOptionActivity.getStartIndex(activity)));
		(SeasonPassOptionActivity.getSeasonPassData(activity)).show();
	}

}

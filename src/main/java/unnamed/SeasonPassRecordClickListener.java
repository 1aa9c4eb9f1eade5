/*
 * Opens the record-choice picker, type 1, with the current record index preselected, after storing
 * it on the activity. No condition blocks it.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.browse.SeasonPassOptionActivity;

public class SeasonPassRecordClickListener implements View.OnClickListener {

	final SeasonPassOptionActivity activity;

	public SeasonPassRecordClickListener(SeasonPassOptionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		SeasonPassOptionActivity.setSeasonPassData(activity, new OptionDialog(activity, activity.getString(ResourceIds.RECORD), 1,
				null, SeasonPassOptionActivity.getRecordIndex(activity)));
		SeasonPassOptionActivity.getSeasonPassData(activity).show();
	}

}

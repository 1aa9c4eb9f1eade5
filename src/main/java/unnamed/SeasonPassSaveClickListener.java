/*
 * Stores the six season-pass options shown on screen, then calls openNotification. Each label is
 * converted by getAppString and set on the activity, using code 3 for quality, 0 for record, 2 for
 * keep-at-most, 1 for keep, 4 for start and 5 for stop. Keep uses 1 here, while
 * RecordOptionSaveClickListener uses 6 for its keep label.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.browse.SeasonPassOptionActivity;

public class SeasonPassSaveClickListener implements View.OnClickListener {

	final SeasonPassOptionActivity activity;

	public SeasonPassSaveClickListener(SeasonPassOptionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		String string1 = SeasonPassOptionActivity.getQualityText(this.activity).getText().toString();
		String string2 = SeasonPassOptionActivity.getRecordText(this.activity).getText().toString();
		String string3 = SeasonPassOptionActivity.getKeepAtMostText(this.activity).getText().toString();
		String string4 = SeasonPassOptionActivity.getKeepText(this.activity).getText().toString();
		String string5 = SeasonPassOptionActivity.getStartText(this.activity).getText().toString();
		String string6 = SeasonPassOptionActivity.getStopText(this.activity).getText().toString();
		SeasonPassOptionActivity.setQuality(activity, activity.getAppString(3, string1));
		SeasonPassOptionActivity.setParamRecord(activity, activity.getAppString(0, string2));
		SeasonPassOptionActivity.setKeepAtMost(activity, activity.getAppString(2, string3));
		SeasonPassOptionActivity.setKeepUntil(activity, activity.getAppString(1, string4));
		SeasonPassOptionActivity.setStartRec(activity, activity.getAppString(4, string5));
		SeasonPassOptionActivity.setEndRec(activity, activity.getAppString(5, string6));

		SeasonPassOptionActivity.openNotification(activity);

	}

}

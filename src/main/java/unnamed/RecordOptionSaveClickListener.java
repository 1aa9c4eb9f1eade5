/*
 * Stores the record options chosen on screen, then calls launchNotification. Each displayed label
 * (quality, keep, start, stop) is converted by getAppString with a category code and set on the
 * activity. All four are set before launchNotification is called. Codes 3, 4 and 5 match those
 * SeasonPassSaveClickListener uses for quality, start and stop.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.browse.RecordOptionActivity;

public class RecordOptionSaveClickListener implements View.OnClickListener {

	final RecordOptionActivity activity;

	public RecordOptionSaveClickListener(RecordOptionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		String localStringQuality = RecordOptionActivity.getQualityText(this.activity).getText().toString();
		String localStringKeep = RecordOptionActivity.getKeepText(this.activity).getText().toString();
		String localStringStart = RecordOptionActivity.getStartText(this.activity).getText().toString();
		String localStringStop = RecordOptionActivity.getStopText(this.activity).getText().toString();
		RecordOptionActivity qualityTarget = activity;
		String quality = activity.getAppString(3, localStringQuality);
		RecordOptionActivity.setQuality(qualityTarget, quality);
		RecordOptionActivity keepTarget = activity;
		String keepUntil = activity.getAppString(6, localStringKeep);
		RecordOptionActivity.setKeepUntil(keepTarget, keepUntil);
		RecordOptionActivity startTarget = activity;
		String startRec = activity.getAppString(4, localStringStart);
		RecordOptionActivity.setStartRec(startTarget, startRec);
		RecordOptionActivity endTarget = activity;
		String endRec = activity.getAppString(5, localStringStop);
		RecordOptionActivity.setEndRec(endTarget, endRec);

		RecordOptionActivity.launchNotification(activity);

	}

}

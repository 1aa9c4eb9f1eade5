/*
 * Shows a channel picker for a new season pass when more than one channel label exists. When
 * modifying, or with one label or none, a click does nothing. The dialog, type 6, is stored on the
 * activity and read back from there to set the current channel index and show it.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.browse.SeasonPassOptionActivity;

public class SeasonPassChannelClickListener implements View.OnClickListener {

	final SeasonPassOptionActivity activity;

	public SeasonPassChannelClickListener( SeasonPassOptionActivity activity) {
		this.activity =  activity;
	}

	@Override
	public void onClick(View view) {
		if (( false==SeasonPassOptionActivity.isModifySeasonPass(activity)) && (SeasonPassOptionActivity.getChannelLabels(activity).size() > 1)) {
			OptionDialog seasonPassOptionDialog = new OptionDialog(activity, activity.getString(ResourceIds.CHANNEL), 6,
					SeasonPassOptionActivity.getChannelLabels(activity), SeasonPassOptionActivity.getChannelIndex(activity));
			SeasonPassOptionActivity.setSeasonPassData(activity, seasonPassOptionDialog);
			OptionDialog seasonPassDialog = SeasonPassOptionActivity.getSeasonPassData(activity);
			int channelIndex = SeasonPassOptionActivity.getChannelIndex(activity);
			seasonPassDialog.setSelectedIndex(channelIndex);
			SeasonPassOptionActivity.getSeasonPassData(activity).show();
		}
	}

}

/*
 * On click, builds an OptionDialog titled from the STOP_RECORDING_TWO string, with option type 5
 * and the current stop index selected. It stores the dialog in the activity and then shows it, so
 * each click replaces the stored dialog.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.browse.SeasonPassOptionActivity;

public class SeasonPassStopRecordingClickListener implements View.OnClickListener {

    final SeasonPassOptionActivity activity;

    public SeasonPassStopRecordingClickListener(SeasonPassOptionActivity seasonpassoptionactivity) {
        activity = seasonpassoptionactivity;
    }

    public void onClick(View view) {
        SeasonPassOptionActivity.setSeasonPassData(activity, new OptionDialog(activity, activity.getString(ResourceIds.STOP_RECORDING_TWO), 5, null, SeasonPassOptionActivity.getStopIndex(activity)));
        (SeasonPassOptionActivity.getSeasonPassData(activity)).show();
    }

}

/*
 * On click, builds an OptionDialog titled from the KEEP_AT_MOST string, with option type 3 and the
 * current keep-at-most index selected. It stores the dialog in the activity and then shows it, so
 * each click replaces the stored dialog.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.browse.SeasonPassOptionActivity;

public class SeasonPassKeepAtMostClickListener implements View.OnClickListener {

    final SeasonPassOptionActivity activity;

    public SeasonPassKeepAtMostClickListener(SeasonPassOptionActivity seasonpassoptionactivity) {
        activity = seasonpassoptionactivity;
    }

    public void onClick(View view) {
        SeasonPassOptionActivity.setSeasonPassData(activity, new OptionDialog(activity, activity.getString(ResourceIds.KEEP_AT_MOST), 3, null, SeasonPassOptionActivity.getKeepAtMostIndex(activity)));
        (SeasonPassOptionActivity.getSeasonPassData(activity)).show();
    }

}

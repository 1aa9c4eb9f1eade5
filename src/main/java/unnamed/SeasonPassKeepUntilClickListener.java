/*
 * On click, builds an OptionDialog titled from the KEEP_UNTIL string, with option type 2 and the
 * current keep-until index selected. It stores the dialog in the activity and then shows it, so
 * each click replaces the stored dialog.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.browse.SeasonPassOptionActivity;

public class SeasonPassKeepUntilClickListener implements View.OnClickListener {

    final SeasonPassOptionActivity activity;

    public SeasonPassKeepUntilClickListener(SeasonPassOptionActivity seasonpassoptionactivity) {
        activity = seasonpassoptionactivity;
    }

    public void onClick(View view) {
        SeasonPassOptionActivity.setSeasonPassData(activity, new OptionDialog(activity, activity.getString(ResourceIds.KEEP_UNTIL), 2, null, SeasonPassOptionActivity.getKeepUntilIndex(activity)));
        (SeasonPassOptionActivity.getSeasonPassData(activity)).show();
    }

}

/*
 * On click, passes the select_2 raw resource to dispatchEvent, shows the activity's popup dialog,
 * then opens a confirm dialog about cancelling the held season pass id.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.info.ExploreActivity;

public class CancelSeasonPassClickListener implements View.OnClickListener {
    final ExploreActivity activity;
    final String seasonPassId;

    public CancelSeasonPassClickListener(ExploreActivity activity, String seasonPassId) {
        this.activity = activity;
        this.seasonPassId = seasonPassId;
    }

    @Override
    public void onClick(View v) {
        activity.dispatchEvent(com.jaltetec.android.R.raw.select_2);
        ExploreActivity.getPopupDialog(activity).show();

        // The title, message and both button labels are resolved to strings here, while the held
        // id and the current data provider are handed on unchanged.
        activity.showConfirmDialog(activity.getString(ResourceIds.CANCEL_SEASON_PASS_TWO), activity.getString(ResourceIds.DO_YOU_WANT_TO_CANCEL_THIS_SEASON_PASS), activity.getString(ResourceIds.OK), activity.getString(ResourceIds.CANCEL), activity, seasonPassId, ExploreActivity.getDataProvider(activity));
    }
}

/*
 * Starts deleting the season passes selected in the activity's adapter by first asking for
 * confirmation. It counts the selected ids and stores that count on the activity. It then builds a
 * dialog whose wording depends on whether one or several items are selected, and shows it. Its
 * left button is wired to SeasonPassDeleteConfirmListener and its right button to
 * SeasonPassDeleteCancelListener, and both reach the activity through this object.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.more.SeasonPassActivity;

import java.util.List;

public class SeasonPassDeleteClickListener implements View.OnClickListener {

    final SeasonPassActivity activity;

    public SeasonPassDeleteClickListener(SeasonPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        List<Long> selectedIds = SeasonPassActivity.getSeasonPassAdapter(activity).getSelectedIds();
        // The count is stored on the activity and read back below; with 3 ids selected the plural
        // branch runs.
        SeasonPassActivity.setPendingDeleteCount(activity, selectedIds.size());
        // Only counts above 1 get the plural message, so selections of 0 or 1 both use the
        // singular text.
        if(SeasonPassActivity.getPendingDeleteCount(activity) > 1) {
            // The %d placeholder in the plural text is replaced by the count, so 3 selected ids
            // put "3" into the message.
            SeasonPassActivity.setConfirmDialog(activity, new CustomAlertDialog(activity, activity.getString(ResourceIds.DELETE) + " " + activity.getString(ResourceIds.SEASON_PASS), activity.getString(ResourceIds.DO_YOU_WANT_TO_DELETE_THESE_SEASON_PASS).replace("%d", "" + SeasonPassActivity.getPendingDeleteCount(activity)), activity.getString(ResourceIds.OK), activity.getString(ResourceIds.CANCEL)));
        } else {
            SeasonPassActivity.setConfirmDialog(activity, new CustomAlertDialog(activity, activity.getString(ResourceIds.DELETE) + " " + activity.getString(ResourceIds.SEASON_PASS), activity.getString(ResourceIds.DO_YOU_WANT_TO_DELETE_THIS_SEASON_PASS), activity.getString(ResourceIds.OK), activity.getString(ResourceIds.CANCEL)));
        }

        SeasonPassActivity.getConfirmDialog(activity).getWindow();
        // This is requested before show(), since window features cannot be added once the dialog's
        // content exists.
        SeasonPassActivity.getConfirmDialog(activity).requestWindowFeature(1);
        SeasonPassActivity.getConfirmDialog(activity).show();
        // The buttons are wired after show(); each listener receives this object so it can reach
        // the activity.
        SeasonPassActivity.getConfirmDialog(activity).getLeftButton().setOnClickListener(new SeasonPassDeleteConfirmListener(this));
        SeasonPassActivity.getConfirmDialog(activity).getRightButton().setOnClickListener(new SeasonPassDeleteCancelListener(this));
    }
}

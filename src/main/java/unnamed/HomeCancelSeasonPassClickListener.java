/*
 * Handles the cancel-season-pass action in three steps: it plays the select_2 event, hides the
 * home popup, and then opens a confirm dialog built from localized strings. The activity itself is
 * passed as the dialog's last argument.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.home.HomeActivity;

/**
 * Asks the user to confirm cancelling the current season pass.
 */
public class HomeCancelSeasonPassClickListener implements View.OnClickListener {

    final HomeActivity activity;
    public HomeCancelSeasonPassClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // dispatchEvent takes a raw resource id; select_2 is the same one the explore and modify
        // listeners send before they act.
        activity.dispatchEvent(com.jaltetec.android.R.raw.select_2);
        // The action popup is hidden before the confirm dialog opens.
        HomeActivity.getPopupHolder(activity).hide();

        final String YES = activity.getString(ResourceIds.YES);
        final String NO = activity.getString(ResourceIds.NO);

        final String CANCEL_SEASON_PASS_TWO = activity.getString(ResourceIds.CANCEL_SEASON_PASS_TWO);
        final String DO_YOU_WANT_TO_CANCEL_THIS_SEASON_PASS = activity.getString(ResourceIds.DO_YOU_WANT_TO_CANCEL_THIS_SEASON_PASS);
        // The arguments run title, message, then the Yes and No labels, in that order.
        HomeActivity.showConfirmDialog(activity, CANCEL_SEASON_PASS_TWO,
                DO_YOU_WANT_TO_CANCEL_THIS_SEASON_PASS , YES, NO, activity);
    }
}

/*
 * On click, dismisses the held dialog and then asks ExploreActivity to reload the activity, so the
 * dismiss is issued before the reload call.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.info.ExploreActivity;

public class DismissAndRefreshClickListener implements View.OnClickListener {
    final ExploreActivity activity;
    final CustomAlertDialog dialog;

    public DismissAndRefreshClickListener(ExploreActivity activity, CustomAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        ExploreActivity.reload(activity);
    }
}

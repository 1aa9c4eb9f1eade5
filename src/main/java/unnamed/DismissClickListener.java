/*
 * On click, only dismisses the held dialog; unlike the listener that also reloads, it makes no
 * call on the activity.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.info.ExploreActivity;

public class DismissClickListener implements View.OnClickListener {
    final ExploreActivity activity;
    final CustomAlertDialog dialog;

    public DismissClickListener(ExploreActivity activity, CustomAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

/*
 * Click listener tied to one action button's menu position. onClick checks whether the activity
 * reports itself available and returns at once when it does not.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.info.OnDeviceShowsInfoActivity;

public class ActionButtonClickListener implements View.OnClickListener {
    final OnDeviceShowsInfoActivity activity;
    private final int position;

    public ActionButtonClickListener(OnDeviceShowsInfoActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (!OnDeviceShowsInfoActivity.isAvailable(activity)) {
            return;
        }
    }
}

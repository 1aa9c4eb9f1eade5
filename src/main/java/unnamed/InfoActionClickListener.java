/*
 * On any click, asks the info activity to update its device name; the clicked view itself is not
 * consulted.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.info.InfoActivity;

public class InfoActionClickListener implements View.OnClickListener {
    final InfoActivity activity;

    public InfoActionClickListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.updateDeviceName();
    }
}

/*
 * On click, sets the activity's refresh flag to true before calling afterRefreshClick, so that
 * step runs with the flag already set.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.info.InfoActivity;

public class InfoRefreshClickListener implements View.OnClickListener {
    final InfoActivity activity;

    public InfoRefreshClickListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InfoActivity.setRefreshFlag(activity, true);
        InfoActivity.afterRefreshClick(activity);
    }
}

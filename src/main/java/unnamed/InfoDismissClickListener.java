/*
 * On click, calls dismissInfo on the info activity and then afterDismissClick, in that order; the
 * callback form of this action skips the second call.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.info.InfoActivity;

public class InfoDismissClickListener implements View.OnClickListener {
    final InfoActivity activity;

    public InfoDismissClickListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dismissInfo();
        InfoActivity.afterDismissClick(activity);
    }
}

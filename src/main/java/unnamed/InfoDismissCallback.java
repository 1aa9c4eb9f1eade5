/*
 * An ActionCallback whose onAction calls dismissInfo on the held info activity and takes no
 * further step.
 */
package unnamed;

import com.jaltetec.android.view.info.InfoActivity;

public class InfoDismissCallback implements ActionCallback {
    final InfoActivity activity;

    public InfoDismissCallback(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.dismissInfo();
    }
}

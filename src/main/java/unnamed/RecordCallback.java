/*
 * Action callback that starts a recording on the explore screen when its action fires.
 */
package unnamed;

import com.jaltetec.android.view.info.ExploreActivity;

public class RecordCallback implements ActionCallback {
	final ExploreActivity activity;
    public RecordCallback(final ExploreActivity activity) {
    	this.activity = activity;
    }
    @Override
    public void onAction() {
        activity.record();
    }
}

/*
 * Refreshes the guide activity's list adapter when guide data changes; nothing happens while the
 * activity has no adapter yet.
 */
package unnamed;

import com.jaltetec.android.view.guide.GuideActivity;

public class AdapterRefreshListener implements GuideUpdateListener {
    final GuideActivity activity;

    public AdapterRefreshListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChanged() {
        if (GuideActivity.getAdapter(activity) != null) {
            GuideActivity.getAdapter(activity).notifyDataSetChanged();
        }
    }
}

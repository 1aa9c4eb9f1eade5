/*
 * Each instance stores one index; a click makes it the content activity's selected index before
 * reloading, so the reload sees the new selection.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.guide.GuideContentActivity;

public class GuideContentClickListener implements View.OnClickListener {
    final GuideContentActivity activity;
    private int index;

    public GuideContentClickListener(GuideContentActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        GuideContentActivity.setSelectedIndex(activity, index);
        GuideContentActivity.reloadContent(activity);
    }
}

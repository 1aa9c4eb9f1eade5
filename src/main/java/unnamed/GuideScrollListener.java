/*
 * Links guide list scrolling to the adapter and the activity's top channel: a fling pauses the
 * adapter, coming to rest resumes it, and every scroll callback maps the first visible row to a
 * channel index.
 */
package unnamed;

import android.widget.AbsListView;

import com.jaltetec.android.view.guide.GuideActivity;

public class GuideScrollListener implements AbsListView.OnScrollListener {
    final GuideActivity activity;

    public GuideScrollListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (GuideActivity.getAdapter(activity) != null) {
            switch (scrollState) {
                // 0 is SCROLL_STATE_IDLE and 2 is SCROLL_STATE_FLING; state 1, touch scrolling,
                // falls to default and changes nothing.
                case 0:
                    GuideActivity.getAdapter(activity).resume();
                    return;
                case 2:
                    GuideActivity.getAdapter(activity).pause();
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Runs on every scroll callback, even while the adapter is null.
        GuideActivity.setTopChannel(activity, GuideActivity.computeChannelIndexFor(activity, firstVisibleItem));
    }
}

/*
 * Loads more guide content when the list is scrolled to its last row. A ready flag allows one load
 * per growth of the row count, and loading stops, with the footer removed, once the loaded range
 * reaches two weeks past the current date. It also records the first visible row for the activity.
 */
package unnamed;

import android.widget.AbsListView;

import com.jaltetec.android.view.guide.GuideContentActivity;

public class GuideContentScrollListener implements AbsListView.OnScrollListener {
    private int lastTotalCount;
    private boolean ready;
    final GuideContentActivity activity;

    public GuideContentScrollListener(GuideContentActivity activity) {
        this.activity = activity;
        lastTotalCount = 0;
        ready = true;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Arms the bottom check only when the row count has grown; while ready is true and no rows
        // were added, nothing is triggered.
        if (ready && totalItemCount > lastTotalCount) {
            ready = false;
            lastTotalCount = totalItemCount;
        }
        if (!ready) {
            // True only when the last row is on screen, e.g. with 30 rows and 6 visible the first
            // visible row is 24.
            if (firstVisibleItem == totalItemCount - visibleItemCount) {
                // Keep loading while the loaded range ends less than two weeks after the start
                if (GuideContentActivity.getLoadedUntil(activity).getTime() < DateTimeUtils.toUtcMillis(GuideContentActivity.getCurrentDate(activity).getTime() + 1209600000L)) {
                    // An active request is not repeated; loading is switched on only when no
                    // request is running.
                    if (!GuideContentActivity.isRequesting(activity)) {
                        GuideContentActivity.setLoading(activity, true);
                    }
                    // Disarming here means the next load waits until the row count grows past
                    // lastTotalCount, even when the request was skipped because one was already
                    // running.
                    ready = true;
                } else {
                    // Beyond the two-week window, the footer view is taken off the list.
                    GuideContentActivity.getListView(activity).removeFooterView(GuideContentActivity.getFooterView(activity));
                }
            }
        }
        // Position 0 is not stored, so going back to the top keeps the last nonzero position.
        if (firstVisibleItem != 0) {
            GuideContentActivity.setFirstVisiblePosition(activity, firstVisibleItem);
        }
    }
}

/*
 * Scroll listener for the season pass list that turns the adapter's loading on and off by scroll
 * state and position. When scrolling settles, it saves the first visible row to preferences. On
 * every scroll it records the position and whether the end is reached on the activity.
 */
package unnamed;

import android.widget.AbsListView;

import com.jaltetec.android.view.more.SeasonPassActivity;

public class SeasonPassScrollListener implements AbsListView.OnScrollListener {

   final SeasonPassActivity activity;
   /**
    * Set by a touch scroll; while set, the next state change of any kind goes to the first branch
    * and clears it.
    */
   private boolean flinging;
   
   public SeasonPassScrollListener(SeasonPassActivity activity) {
      this.activity = activity;
      flinging = false;
   }
   
   @Override
   public void onScrollStateChanged(AbsListView view, int scrollState) {
      if (SeasonPassActivity.getSeasonPassAdapter(activity) != null) {
         // A touch scroll followed by a fling therefore re-enables loading and saves the position;
         // only a fling with no touch scroll before it disables loading.
         if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE || flinging) {
            flinging = false;
            SeasonPassActivity.getSeasonPassAdapter(activity).setLoadEnabled(true);
            SeasonPassActivity.getSeasonPassAdapter(activity).notifyDataSetChanged();
            PreferenceStore.putInt(activity, "firstSeasonPassVisibilityIndex",
                  SeasonPassActivity.getScrollPosition(activity));
         }
         else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
            SeasonPassActivity.getSeasonPassAdapter(activity).setLoadEnabled(false);
         }
         else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            flinging = true;
         }
      }
   }

   @Override
   public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
         int totalItemCount) {

      SeasonPassActivity.setScrollPosition(activity, firstVisibleItem);
      // The end is reached when the last row is visible; for example, 20 items with 5 visible puts
      // the first visible row at 15.
      if (firstVisibleItem == totalItemCount - visibleItemCount) {
         SeasonPassActivity.setLoading(activity, true);
      }
      else {
         SeasonPassActivity.setLoading(activity, false);
      }
      // User has scrolled. Load images if needed.
      if (SeasonPassActivity.getSeasonPassAdapter(activity) != null) {
         // The third test holds only when visibleItemCount is 0, so loading is on at the top, at
         // the end, or when nothing is visible.
         if (firstVisibleItem == 0 || firstVisibleItem == totalItemCount - visibleItemCount
               || firstVisibleItem == firstVisibleItem + visibleItemCount) {
            SeasonPassActivity.getSeasonPassAdapter(activity).setLoadEnabled(true);
         }
         else {
            SeasonPassActivity.getSeasonPassAdapter(activity).setLoadEnabled(false);
         }
      }

   }

}

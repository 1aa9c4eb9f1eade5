/*
 * Reacts to a season pass item being moved from one position to another. When an adapter exists,
 * it marks unsaved changes, shows the reorder bar, clears the guide state, moves the item and
 * forces the adapter to refresh.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.more.SeasonPassActivity;

public class SeasonPassProgressListener implements OrderChangeListener {

    final SeasonPassActivity activity;

    public SeasonPassProgressListener(SeasonPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOrderChanged(int currentPosition, int newPosition) {
        // Without an adapter the move is not recorded at all.
        if(SeasonPassActivity.getSeasonPassAdapter(activity) != null) {
            SeasonPassActivity.setHasUnsavedChanges(activity, true);
            SeasonPassActivity.getReorderLayout(activity).setVisibility(View.VISIBLE);
            SeasonPassActivity.invokeClearGuideState(activity);
            SeasonPassActivity.getSeasonPassAdapter(activity).moveItem(currentPosition, newPosition);
            SeasonPassActivity.getSeasonPassAdapter(activity).setForceRefresh(true);
        }

        // This check runs even when there is no adapter; while loading, moving an item from 2 to 5
        // scrolls the reorder list to row 5.
        if(SeasonPassActivity.isLoading(activity)) {
            SeasonPassActivity.getReorderListView(activity).setSelection(newPosition);
        }

    }
}

package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.jaltetec.android.view.UpComingActivity;

import java.util.List;

public class UpComingItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final UpComingActivity activity;

    final UpComingAdapter adapter;

    final List items;

    public UpComingItemLongClickListener(UpComingActivity upComingActivity, UpComingAdapter upComingAdapter, List upcomingShowItems) {
        this.activity = upComingActivity;
        this.adapter = upComingAdapter;
        this.items = upcomingShowItems;

    }

    /**
     * Opens the detail view. Returning true consumes the long press, so the item click
     * listener does not also fire when the press is released.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int itemIndex, long itemId) {
        activity.openDetail(adapter, itemIndex, items);
        return true;
    }
}

package unnamed;

import com.jaltetec.android.view.more.SeasonPassActivity;

public class SeasonPassItemListener implements SelectionCallback {

    final SeasonPassActivity activity;

    public SeasonPassItemListener(SeasonPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int position) {
        // Calls before the adapter exists are ignored; otherwise the item at that position is
        // removed.
        if(SeasonPassActivity.getSeasonPassAdapter(activity) != null) {
            SeasonPassActivity.getSeasonPassAdapter(activity).removeItem(position);
        }
    }
}

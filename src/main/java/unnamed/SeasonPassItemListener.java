package unnamed;

import com.jaltetec.android.view.more.SeasonPassActivity;

public class SeasonPassItemListener implements SelectionCallback {

    final SeasonPassActivity activity;

    public SeasonPassItemListener(SeasonPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int position) {
        // Taps before the adapter exists are ignored; otherwise that position's selection flips.
        if(SeasonPassActivity.getSeasonPassAdapter(activity) != null) {
            SeasonPassActivity.getSeasonPassAdapter(activity).toggleSelection(position);
        }
    }
}

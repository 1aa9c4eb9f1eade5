/*
 * Refresh button handler on the shows screen. It resets the shows adapter with false and the
 * delete layout, then restarts the shows activity with REORDER_TO_FRONT under request code 10, and
 * finally turns delete mode off.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jaltetec.android.view.shows.TivoShowsActivity;

public class ShowsRefreshListener implements View.OnClickListener {

    final TivoShowsActivity activity;

    public ShowsRefreshListener(TivoShowsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TivoShowsActivity.getMyShowsAdapter(activity).reset(false, TivoShowsActivity.getDeleteLayout(activity));
        Intent backIntent = new Intent(activity, TivoShowsActivity.class);
        backIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivityForResult(backIntent, 10);
        TivoShowsActivity.setDeleteMode(false);
    }
}

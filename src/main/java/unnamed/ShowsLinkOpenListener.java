/*
 * Click handler on the shows screen that opens the support URL from the global settings through
 * WebLauncher.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.shows.TivoShowsActivity;

public class ShowsLinkOpenListener implements View.OnClickListener {

    final TivoShowsActivity activity;

    public ShowsLinkOpenListener(TivoShowsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WebLauncher.launch(activity, AppGlobals.getSettings().getSupportUrl());
    }
}

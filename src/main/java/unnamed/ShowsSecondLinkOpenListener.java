/*
 * Click handler on the shows screen that opens the terms URL from the global settings through
 * WebLauncher, with the activity as context.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.shows.TivoShowsActivity;

public class ShowsSecondLinkOpenListener implements View.OnClickListener {

    final TivoShowsActivity activity;

    public ShowsSecondLinkOpenListener(TivoShowsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WebLauncher.launch(activity, AppGlobals.getSettings().getTermsUrl());
    }
}

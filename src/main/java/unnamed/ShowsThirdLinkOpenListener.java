/*
 * Click handler on the shows screen that opens the privacy URL from the global settings through
 * WebLauncher, using the activity as context.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.shows.TivoShowsActivity;

public class ShowsThirdLinkOpenListener implements View.OnClickListener {

    final TivoShowsActivity activity;

    public ShowsThirdLinkOpenListener(TivoShowsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WebLauncher.launch(activity, AppGlobals.getSettings().getPrivacyUrl());
    }
}

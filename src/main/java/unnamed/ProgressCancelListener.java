/*
 * Click handler on the shows screen that closes the progress dialog, hides the delete layout and
 * restarts the shows activity through its static restart helper.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import com.jaltetec.android.view.shows.TivoShowsActivity;

public class ProgressCancelListener implements View.OnClickListener {

    final TivoShowsActivity activity;
    final ProgressDialog progressDialog;

    public ProgressCancelListener(TivoShowsActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog may be null or already closed, and both cases skip the dismiss call.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        TivoShowsActivity.getDeleteLayout(activity).setVisibility(View.GONE);
        TivoShowsActivity.restartFromStatic(activity);
    }
}

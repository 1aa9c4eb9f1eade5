/*
 * Closes the shows screen's unable-to-delete dialog. It dispatches the select_2 raw resource event
 * on the outer activity, dismisses the dialog, then clears the stored reference.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.R;
import com.jaltetec.android.view.shows.TivoShowsActivity;

class ShowsDismissListener implements View.OnClickListener {

    final DeleteShowsClickListener deleteShowsClickListener;

    ShowsDismissListener(DeleteShowsClickListener deleteShowsClickListener) {
        this.deleteShowsClickListener = deleteShowsClickListener;
    }

    @Override
    public void onClick(View v) {
        deleteShowsClickListener.outer.dispatchEvent(R.raw.select_2);
        TivoShowsActivity.getUnableDeleteDialog(deleteShowsClickListener.outer).dismiss();
        // Resetting the reference to null after dismiss means the next lookup finds no dialog.
        TivoShowsActivity.setUnableDeleteDialog(deleteShowsClickListener.outer, null);
    }
}

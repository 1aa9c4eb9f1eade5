/*
 * Click handler for the confirm button of the shows screen's unable-delete dialog. It reaches the
 * shows activity through the outer reference of the DeleteShowsClickListener that created it,
 * using the activity's static accessors.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.shows.TivoShowsActivity;

/**
 * Confirm button. It dismisses the dialog and clears the stored reference before deleting the
 * adapter's current selection.
 */
class ShowsConfirmDeleteClickListener implements View.OnClickListener { ShowsConfirmDeleteClickListener(DeleteShowsClickListener listener) { this.listener = listener; }

    final DeleteShowsClickListener listener;

    @Override
    public void onClick(View v)
    {
        UiUtils.playSound(com.jaltetec.android.R.raw.select_2);
        // The stored dialog is read here and then set to null below, so the dismissal relies on a
        // dialog still being stored.
        TivoShowsActivity.getUnableDeleteDialog(listener.outer).dismiss();
        // Cleared before deleteSelectedShows runs, so the stored reference is already null during
        // the deletion.
        TivoShowsActivity.setUnableDeleteDialog(listener.outer, null);

        // Deletion uses the selection held by the adapter at the moment of the click.
        TivoShowsActivity.deleteSelectedShows(listener.outer, TivoShowsActivity.getMyShowsAdapter(listener.outer));
    }
}

/*
 * OK-button handler for the season pass delete confirmation. It closes the dialog and shows a
 * non-cancelable progress dialog. It then hands the adapter and that progress dialog to the
 * activity's delete routine, and finally clears the stored confirm dialog.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import com.jaltetec.android.view.more.SeasonPassActivity;

class SeasonPassDeleteConfirmListener implements View.OnClickListener {

    final SeasonPassDeleteClickListener deleteClickListener;

    SeasonPassDeleteConfirmListener(SeasonPassDeleteClickListener deleteClickListener) {
        super();
        this.deleteClickListener = deleteClickListener;
    }

    @Override
    public void onClick(View view) {
        this.deleteClickListener.activity.dispatchEvent(com.jaltetec.android.R.raw.select_2);
        SeasonPassActivity.getConfirmDialog(this.deleteClickListener.activity).dismiss();
        ProgressDialog dialog = null;
        try {
            // The progress dialog is indeterminate and not cancelable. If showing it throws, the
            // exception is swallowed and dialog stays null, and that null is still passed to
            // invokeDeleteSelected below.
            dialog = ProgressDialog.show(this.deleteClickListener.activity, "", this.deleteClickListener.activity.getString(ResourceIds.CANCELING_SEASON_PASS), true, false);
            dialog.setOnKeyListener(SeasonPassActivity.getDialogKeyListener(this.deleteClickListener.activity));
        } catch (Exception e) {
        }

        SeasonPassActivity.invokeDeleteSelected(
                this.deleteClickListener.activity,
                SeasonPassActivity.getSeasonPassAdapter(this.deleteClickListener.activity),
                dialog
        );
        // This is cleared only after the delete has been started, so the next delete press builds
        // a fresh dialog.
        SeasonPassActivity.setConfirmDialog(this.deleteClickListener.activity, (CustomAlertDialog) null);
    }

}

/*
 * Cancel-button handler for the season pass delete confirmation. It dispatches the raw select_2
 * event, closes the dialog and clears the activity's stored confirm dialog.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.more.SeasonPassActivity;

class SeasonPassDeleteCancelListener implements View.OnClickListener {

    final SeasonPassDeleteClickListener deleteClickListener;

    SeasonPassDeleteCancelListener(SeasonPassDeleteClickListener deleteClickListener) {
        super();
        this.deleteClickListener = deleteClickListener;
    }

    @Override
    public void onClick(View view) {
        this.deleteClickListener.activity.dispatchEvent(com.jaltetec.android.R.raw.select_2);
        SeasonPassActivity.getConfirmDialog(this.deleteClickListener.activity).dismiss();
        // The reference is cleared after dismiss because SeasonPassDeleteClickListener builds a
        // new dialog on every press.
        SeasonPassActivity.setConfirmDialog(this.deleteClickListener.activity, (CustomAlertDialog) null);
    }

}

/*
 * Closes the popup's confirmation dialog on click, reading confirmDialog from the popup each time
 * rather than holding the dialog itself.
 */
package unnamed;

import android.view.View;

class ProgramPopupConfirmDismissListener implements View.OnClickListener {
    final ProgramPopup outer;

    ProgramPopupConfirmDismissListener(ProgramPopup outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        // Closes the confirmation only. No request is sent.
        this.outer.confirmDialog.dismiss();
    }
}

package unnamed;

import android.view.View;

class DismissListener2 implements View.OnClickListener {
    final ProgramPopup outer;

    DismissListener2(ProgramPopup outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        // Closes the confirmation only. No request is sent.
        this.outer.confirmDialog.dismiss();
    }
}

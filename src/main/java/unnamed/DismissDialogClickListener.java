/*
 * Handles the decline button of the "do not record" dialog by playing the selection sound and
 * dismissing the activity's confirm dialog, without sending any request.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.R;
import com.jaltetec.android.view.info.ExploreActivity;

class DismissDialogClickListener implements View.OnClickListener {

    final ExploreItemClickListener parent;

    DismissDialogClickListener(ExploreItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {

        parent.activity.dispatchEvent(R.raw.select_2);
        ExploreActivity.getConfirmDialog(parent.activity).dismiss();
    }
}

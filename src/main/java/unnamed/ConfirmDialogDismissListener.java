/*
 * Closing button for a managed dialog: it calls dismiss on g(activity) and removes the dialog by
 * id, so the next showDialog with that id builds the dialog anew.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.AbstractActivity;

public class ConfirmDialogDismissListener implements View.OnClickListener {

	final AbstractActivity activity;
	final int dialogId;

	public ConfirmDialogDismissListener(AbstractActivity paramAbstractActivity, int paramInt) {
		this.activity = paramAbstractActivity;
		this.dialogId = paramInt;
	}

	@Override
	public void onClick(View paramView) {
		// Dialog id 5 also finishes the activity. The dialog is still dismissed and removed after
		// finish().
		if (this.dialogId == 5) {
			this.activity.finish();
		}
		AbstractActivity.g(this.activity).dismiss();
		this.activity.removeDialog(this.dialogId);
	}
}

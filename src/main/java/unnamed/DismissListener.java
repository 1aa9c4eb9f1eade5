/*
 * Dismisses the given dialog on click; it is the Cancel action of the exit dialog.
 */
package unnamed;

import android.view.View;

final class DismissListener implements View.OnClickListener {

	final CustomAlertDialog dialog;

	DismissListener(CustomAlertDialog paramCustomAlertDialog) {
		this.dialog = paramCustomAlertDialog;
	}

	@Override
	public void onClick(View paramView) {
		this.dialog.dismiss();
	}
}

/*
 * Dismisses the shared record warning dialog on click.
 */
package unnamed;

import android.view.View;

final class RecordDismissListener implements View.OnClickListener {
	@Override
	public void onClick(View paramView) {
		UiUtils2.recordDialog.dismiss();
	}
}

/*
 * Confirm button of the stream setup popup: opens device selection on the owning listener's
 * activity, passing true.
 */
package unnamed;

import android.view.View;

class StreamSetupConfirmClickListener implements View.OnClickListener {
	final StreamSetupDialogClickListener owner;
	StreamSetupConfirmClickListener(final StreamSetupDialogClickListener owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		owner.activity.openDeviceSelection(true);
	}
}

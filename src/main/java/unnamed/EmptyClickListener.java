/*
 * Ignores every click; it only holds the stream setup dialog listener that created it.
 */
package unnamed;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
	final StreamSetupDialogClickListener owner;
	EmptyClickListener(final StreamSetupDialogClickListener owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		// Do nothing
	}
}

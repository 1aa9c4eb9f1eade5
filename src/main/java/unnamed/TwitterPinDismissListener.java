/*
 * Resets the owning TwitterShare's PIN dialog state whenever that dialog closes, by any means: the
 * open flag is cleared and the reference is dropped.
 */
package unnamed;

import android.content.DialogInterface;

class TwitterPinDismissListener implements DialogInterface.OnDismissListener {

	final TwitterShare owner;
	
	TwitterPinDismissListener(TwitterShare owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public void onDismiss(DialogInterface dialog){
		owner.dialogOpen = false;
		owner.pinDialog = null;
	}
}

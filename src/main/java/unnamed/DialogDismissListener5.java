package unnamed;

import android.content.DialogInterface;

class DialogDismissListener5 implements DialogInterface.OnDismissListener {

	final TwitterShare owner;
	
	DialogDismissListener5(TwitterShare owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public void onDismiss(DialogInterface dialog){
		owner.dialogOpen = false;
		owner.pinDialog = null;
	}
}

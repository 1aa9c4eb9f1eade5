/*
 * Stores the activity, the message text and the dialog id at construction. On click it picks the
 * follow-up step by matching the message against four localized strings in turn.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.AbstractActivity;

public class ConfirmDialogButtonListener implements View.OnClickListener {

	final AbstractActivity activity;
	final String message;
	final int dialogId;

	public ConfirmDialogButtonListener(AbstractActivity paramAbstractActivity, String paramString, int paramInt) {
		this.activity = paramAbstractActivity;
		this.message = paramString;
		this.dialogId = paramInt;
	}

	/**
	 * The follow-up is chosen by comparing message with localized strings, so message must be the
	 * exact resource text. An unmatched message only closes the generic dialog. The exit case
	 * dismisses and finishes; the other cases remove the dialog first.
	 */
	@Override
	public void onClick(View paramView) {
		AbstractActivity.g(this.activity).dismiss();
		// message must not be null, since equals is called on it; the first matching string wins.
		if (this.message.equals(this.activity.getString(ResourceIds.EXITING_TIVO))) {
			// Only this case uses dismissDialog, which keeps the managed dialog for reuse, instead
			// of removeDialog.
			this.activity.dismissDialog(this.dialogId);
			this.activity.finish();
		} else if (this.message.equals(this.activity.getString(ResourceIds.LOST_CONNECTION))) {
			this.activity.removeDialog(this.dialogId);
			// The lost-connection and lost-connectivity cases both end in goToSplash.
			this.activity.goToSplash();
		} else if (this.message.equals(this.activity.getString(ResourceIds.OFFLINE_MODE_CONNECT_TITLE))) {
			this.activity.removeDialog(this.dialogId);
			// This case calls checkNetworkAndSplash instead of goToSplash.
			this.activity.checkNetworkAndSplash();
		} else if (this.message.equals(this.activity.getString(ResourceIds.DVR_LOST_CONNECTIVITY))) {
			this.activity.removeDialog(this.dialogId);
			this.activity.goToSplash();
		}
	}
}

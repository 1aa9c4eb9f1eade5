/*
 * Confirms deleting a season pass: it closes the confirmation dialog, then asks the activity to
 * cancel the pass with the stored id.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.more.SeasonPassActivity;

public class DeleteConfirmClickListener implements View.OnClickListener {
	final SeasonPassActivity activity;
	final CustomAlertDialog dialog;
	final String seasonPassId;
	
	public DeleteConfirmClickListener(SeasonPassActivity activity,
			CustomAlertDialog confirmDialog, String seasonPassId) {
		this.activity = activity;
		this.dialog = confirmDialog;
		this.seasonPassId = seasonPassId;
	}
	
	@Override
	public void onClick(View v) {
		// The dialog is closed before the cancel call starts, so it is gone whatever the call
		// does.
		dialog.dismiss();
		SeasonPassActivity.invokeCancelSeasonPass( activity, seasonPassId );
	}
	
}

/*
 * Pairs a season-pass activity with one of its confirmation dialogs. The dialog is fixed at
 * construction, so the listener always acts on that instance, whatever view was clicked.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.more.SeasonPassActivity;

/**
 * Closes the given dialog and has no other effect.
 */
public class SeasonPassConfirmDismissListener implements View.OnClickListener {
	
	final SeasonPassActivity activity;
	final CustomAlertDialog dialog;
	
	public SeasonPassConfirmDismissListener(SeasonPassActivity activity, CustomAlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
	
}

/*
 * Dialog button listener that closes whichever dialog invoked it, for any button.
 */
package unnamed;

import android.content.DialogInterface;

import com.jaltetec.android.view.more.StreamSetupSelectionActivity;

public class TermsOfUseDismissListener implements android.content.DialogInterface.OnClickListener {

	final StreamSetupSelectionActivity dialogActivity;

	public TermsOfUseDismissListener(StreamSetupSelectionActivity dialogActivity) {
		this.dialogActivity = dialogActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Any button just dismisses the dialog. The activity is not touched.
		dialog.dismiss();
	}

}

/*
 * On click, calls dismiss() on what AbstractActivity.c returns for the stored activity. It then
 * passes that activity and a null CustomAlertDialog to AbstractActivity.a.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.AbstractActivity;

/**
 * Click listener that dismisses and clears the activity's dialog.
 */
public class InfoDialogDismissClickListener implements View.OnClickListener {
	final AbstractActivity activity;

	public InfoDialogDismissClickListener(AbstractActivity theActivity) {
		activity = theActivity;
	}
	
	@Override
	public void onClick(View v) {
		// A dialog must be set when this runs.
		AbstractActivity.c(activity).dismiss();
		// Clearing the reference leaves the activity without a dismissed dialog.
		AbstractActivity.a(activity, (CustomAlertDialog) null);
	}
}

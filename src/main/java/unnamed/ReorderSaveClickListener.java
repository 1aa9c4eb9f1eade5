/*
 * Click handler for the save button of the season-pass reorder mode. The steps run in a fixed
 * order: the mode flags are cleared only after the title request is sent, and the discard dialog
 * is dismissed before its reference is dropped.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import com.jaltetec.android.R;
import com.jaltetec.android.view.more.SeasonPassActivity;

/**
 * Saves the reordered titles. It shows a non-cancelable indeterminate progress dialog, sends the
 * selected titles, then leaves every edit mode.
 */
public class ReorderSaveClickListener implements View.OnClickListener {
	
	final SeasonPassActivity activity;
	
	public ReorderSaveClickListener(SeasonPassActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.dispatchEvent(R.raw.select_2);
		// A failure while showing the dialog is swallowed so the save and reset below still run.
		try {
			SeasonPassActivity.setProgressDialog(activity, ProgressDialog.show(activity, "", 
					activity.getString(
							ResourceIds.REPRIORITIZING_SEASON_PASS ), true, false) );			
			// Key presses while the dialog is up go to the activity's dialog key listener.
			SeasonPassActivity.getProgressDialog(activity).setOnKeyListener(
					SeasonPassActivity.getDialogKeyListener( activity ) );
		} catch (Exception e) {
			
		}
		// Receivers are unregistered first, and the value that call returns becomes the argument
		// of the title request.
		SeasonPassActivity.invokeRequestSeasonPassTitles(activity, SeasonPassActivity.invokeUnregisterReceivers( activity ));
		// Hides the reorder bar, then clears every mode flag and the unsaved-change flag together.
		SeasonPassActivity.getReorderLayout(activity).setVisibility(View.GONE);
		SeasonPassActivity.setEditMode(activity, false);
		SeasonPassActivity.setDeleteMode(activity, false);
		SeasonPassActivity.setReorderMode(activity, false);
		SeasonPassActivity.setHasUnsavedChanges(activity, false);
		// The discard dialog must still be set here; it is nulled only on the next line.
		SeasonPassActivity.getDiscardDialog(activity).dismiss();
		SeasonPassActivity.setDiscardDialog(activity, (CustomAlertDialog)null);
	}
}

/*
 * Handles a button that normally goes to the remote screen. If there are unsaved changes, the
 * save-changes dialog is shown instead and the activity's remote click action is not called.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.more.SeasonPassActivity;

public class ToggleOrBackClickListener implements View.OnClickListener {
	
	final SeasonPassActivity activity;
	
	public ToggleOrBackClickListener(SeasonPassActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// The unsaved-changes check comes first, so pending edits always get the save prompt
		// before the remote action can run.
		if(SeasonPassActivity.hasUnsavedChanges( activity )) {
			SeasonPassActivity.invokeShowSaveChangesDialog( activity );
		} else {
			SeasonPassActivity.invokeOnClickRemote( activity );
		}
	}
	
}

/*
 * Handles a button that opens the main menu. If there are unsaved changes, the save-changes dialog
 * is shown instead and the menu is not toggled.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.more.SeasonPassActivity;

public class ToggleOrAddClickListener implements View.OnClickListener {
	
	final SeasonPassActivity activity;
	
	public ToggleOrAddClickListener(SeasonPassActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// The unsaved-changes check comes first, so edits are never left without a prompt.
		if(SeasonPassActivity.hasUnsavedChanges( activity )) {
			SeasonPassActivity.invokeShowSaveChangesDialog( activity );
		} else {
			SeasonPassActivity.invokeToggleMainMenu( activity );
		}
	}
	
}

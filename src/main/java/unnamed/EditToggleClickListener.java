/*
 * Handles the edit toggle. If there are unsaved changes it shows the save-changes dialog;
 * otherwise it sets the activity's state flag to false.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.more.SeasonPassActivity;

public class EditToggleClickListener implements View.OnClickListener {
	final SeasonPassActivity activity;
	
	public EditToggleClickListener(SeasonPassActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A call with no view does nothing.
		if(v != null) {
			if(SeasonPassActivity.hasUnsavedChanges( activity )) {
				SeasonPassActivity.invokeShowSaveChangesDialog( activity );
			} else {
				SeasonPassActivity.invokeSetStateFlag( activity, false );
			}
		}
		
	}
	
}

/*
 * Back button handler for the stream setup selection screen. It does the normal back action, then
 * turns off the preference that launches stream setup automatically.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.more.StreamSetupSelectionActivity;

public class StreamSetupBackListener implements View.OnClickListener {
	
	final StreamSetupSelectionActivity selectionActivity;
	
	public StreamSetupBackListener(StreamSetupSelectionActivity selectionActivity) {
		this.selectionActivity = selectionActivity;
	}
	@Override
	public void onClick(View view) {
		this.selectionActivity.onBackPressed();
		ApplicationPreferences.setAutoLaunchStreamSetup(false);
	}

}

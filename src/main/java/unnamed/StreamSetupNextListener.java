/*
 * Next button handler for the stream setup selection screen. It moves on to the setup steps only
 * when the user agreement box is checked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jaltetec.android.view.more.StreamSetupSelectionActivity;
import com.jaltetec.android.view.more.StreamSetupStepsActivity;

public class StreamSetupNextListener implements View.OnClickListener {
	
	final StreamSetupSelectionActivity selectionActivity;
	
	public StreamSetupNextListener(StreamSetupSelectionActivity selectionActivity) {
		this.selectionActivity = selectionActivity;
	}
	@Override
	public void onClick(View view) {
		// user agreement accepted
		if (StreamSetupSelectionActivity.getCheckBox(this.selectionActivity).isChecked()) {
			// The steps screen receives the bodyId and whether remote streaming is checked. The
			// selection screen then finishes, so it is removed from the back stack.
			Intent intent = new Intent(this.selectionActivity, StreamSetupStepsActivity.class);
			intent.putExtra("bodyId", StreamSetupSelectionActivity.getBodyId(this.selectionActivity));
			intent.putExtra("isRemoteStreaming", StreamSetupSelectionActivity.getRemoteStreamingCheckBox(this.selectionActivity).isChecked());
			this.selectionActivity.startActivity(intent);
			this.selectionActivity.finish();
		}
		// user agreement not checked
		else {
			// If the box is unchecked, the terms of use are shown and the screen stays where it
			// is.
			StreamSetupSelectionActivity.showTermsOfUse(this.selectionActivity);
		}

	}

}

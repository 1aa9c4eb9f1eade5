/*
 * Completion callback for the stream setup selection screen. When loading finishes, it replaces
 * the spinner with the selection and button layouts and stores two capability flags from the
 * compatibility checker. It then uses those flags to set up the remote streaming option, links the
 * agreement text, and attaches the button handlers.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import com.jaltetec.android.view.more.StreamSetupSelectionActivity;

public class StreamSetupSelectionLoadedCallback implements CompletionListener {
	
	final StreamSetupSelectionActivity selectionActivity;
	
	public StreamSetupSelectionLoadedCallback(StreamSetupSelectionActivity selectionActivity) {
		this.selectionActivity = selectionActivity;
	}

	@Override
	public void onComplete() {

		// Successful load, reveal the layout
		StreamSetupSelectionActivity.getSpinnerLayout(this.selectionActivity).setVisibility(View.GONE);
		StreamSetupSelectionActivity.getSelectionLayout(this.selectionActivity).setVisibility(View.VISIBLE);
		StreamSetupSelectionActivity.getButtonsLayout(this.selectionActivity).setVisibility(View.VISIBLE);

		// Watch the names here: agreementShown is set from getStreamingWhileAway, and
		// selectionLoaded is set from getGlideEnabled.
		StreamSetupSelectionActivity.setAgreementShown(this.selectionActivity, StreamSetupSelectionActivity.getCompatibilityChecker(this.selectionActivity).getStreamingWhileAway());
		StreamSetupSelectionActivity.setSelectionLoaded(this.selectionActivity, StreamSetupSelectionActivity.getCompatibilityChecker(this.selectionActivity).getGlideEnabled());

		// Disable remote streaming if lan streaming isn't available, otherwise
		// select
		// remote streaming by default if it is available
		if (StreamSetupSelectionActivity.isAgreementShown(this.selectionActivity) && StreamSetupSelectionActivity.isSelectionLoaded(this.selectionActivity)) {
			// When both flags are true, remote streaming is checked by default.
			StreamSetupSelectionActivity.getRemoteStreamingCheckBox(this.selectionActivity).setChecked(true);
		}
		else if (StreamSetupSelectionActivity.isAgreementShown(this.selectionActivity) && !StreamSetupSelectionActivity.isSelectionLoaded(this.selectionActivity)) {
			// When only the agreement flag is true, the option stays visible but unchecked.
			StreamSetupSelectionActivity.getRemoteStreamingCheckBox(this.selectionActivity).setChecked(false);
		}
		else {
			// When the agreement flag is false, the remote streaming row is hidden but still takes
			// up space, because it is INVISIBLE rather than GONE.
			StreamSetupSelectionActivity.getRemoteStreamingLayout(this.selectionActivity).setVisibility(View.INVISIBLE);
		}

		// The SETUP_USER_AGREEMENT_LINK string and the activity's linkListener are passed to
		// linkifyText for the agreement text view.
		UiUtils
				.linkifyText(
						StreamSetupSelectionActivity.getUserAgreementText(this.selectionActivity),
						this.selectionActivity.getString(com.jaltetec.android.R.string.SETUP_USER_AGREEMENT_LINK),
						this.selectionActivity.linkListener, false);

		// The agreement checkbox is stored before initButtonListeners runs. The next button
		// handler reads it through getCheckBox.
		StreamSetupSelectionActivity.setCheckBox(this.selectionActivity, (CheckBox)this.selectionActivity
				.findViewById(com.jaltetec.android.R.id.user_agreement));

		StreamSetupSelectionActivity.initButtonListeners(this.selectionActivity);

	}//end onComplete

}

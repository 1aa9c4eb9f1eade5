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
		StreamSetupSelectionActivity.getLoadingView(this.selectionActivity).setVisibility(View.GONE);
		StreamSetupSelectionActivity.getSelectionLayout(this.selectionActivity).setVisibility(View.VISIBLE);
		StreamSetupSelectionActivity.getFooterLayout(this.selectionActivity).setVisibility(View.VISIBLE);

		// The supported flags are stored on the activity and read back in the branches below.
		StreamSetupSelectionActivity.setLanStreamingAvailable(this.selectionActivity, StreamSetupSelectionActivity.getStreamingCapabilities(this.selectionActivity).isLanStreamingSupported());
		StreamSetupSelectionActivity.setRemoteStreamingAvailable(this.selectionActivity, StreamSetupSelectionActivity.getStreamingCapabilities(this.selectionActivity).isRemoteStreamingSupported());

		// Disable remote streaming if lan streaming isn't available, otherwise
		// select
		// remote streaming by default if it is available
		if (StreamSetupSelectionActivity.isLanStreamingAvailable(this.selectionActivity) && StreamSetupSelectionActivity.isRemoteStreamingAvailable(this.selectionActivity)) {
			StreamSetupSelectionActivity.getRemoteStreamingCheckBox(this.selectionActivity).setChecked(true);
		}
		else if (StreamSetupSelectionActivity.isLanStreamingAvailable(this.selectionActivity) && !StreamSetupSelectionActivity.isRemoteStreamingAvailable(this.selectionActivity)) {
			StreamSetupSelectionActivity.getRemoteStreamingCheckBox(this.selectionActivity).setChecked(false);
		}
		else {
			StreamSetupSelectionActivity.getRemoteStreamingLayout(this.selectionActivity).setVisibility(View.INVISIBLE);
		}

		UiUtils
				.linkifyText(
						StreamSetupSelectionActivity.getUserAgreementText(this.selectionActivity),
						this.selectionActivity.getString(com.jaltetec.android.R.string.SETUP_USER_AGREEMENT_LINK),
						this.selectionActivity.agreementLinkListener, false);

		// The agreement checkbox is stored here, and StreamSetupNextListener reads it.
		StreamSetupSelectionActivity.setUserAgreementCheckBox(this.selectionActivity, (CheckBox)this.selectionActivity
				.findViewById(com.jaltetec.android.R.id.user_agreement));

		// Next is enabled only at the end, once the layout and agreement checkbox are ready.
		StreamSetupSelectionActivity.enableNextButton(this.selectionActivity);

	}//end onComplete

}

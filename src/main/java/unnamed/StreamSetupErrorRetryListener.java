/*
 * Retry button handler for the stream setup error screen. All the work is done by the activity's
 * static finishSetup, which receives the error activity.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.more.StreamSetupErrorActivity;

public class StreamSetupErrorRetryListener implements View.OnClickListener {
	
	final StreamSetupErrorActivity errorActivity;
	
	public StreamSetupErrorRetryListener(StreamSetupErrorActivity errorActivity) {
		this.errorActivity = errorActivity;
	}

	@Override
	public void onClick(View view) {
		StreamSetupErrorActivity.finishSetup(errorActivity);
	}

}

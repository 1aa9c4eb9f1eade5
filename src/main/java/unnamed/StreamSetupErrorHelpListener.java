/*
 * Click listener on the stream setup error screen that opens the stream help screen for the same
 * device.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jaltetec.android.view.more.StreamHelpActivity;
import com.jaltetec.android.view.more.StreamSetupErrorActivity;

public class StreamSetupErrorHelpListener implements View.OnClickListener {
	
	final StreamSetupErrorActivity errorActivity;
	
	public StreamSetupErrorHelpListener(StreamSetupErrorActivity createErrorActivityLauncher) {
		this.errorActivity = createErrorActivityLauncher;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(errorActivity, StreamHelpActivity.class);
		// The "bodyId" extra that started the error screen goes through removeTsnPrefix and is
		// passed on as "deviceTSN".
		intent.putExtra("deviceTSN",
				TivoSeriesUtils.removeTsnPrefix(errorActivity.getIntent().getStringExtra(
						"bodyId")));
		errorActivity.startActivity(intent);
	}

}

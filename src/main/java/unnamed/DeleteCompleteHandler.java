/*
 * Reacts to the reply to a season pass deletion. On a usable message it closes the progress
 * dialog, shows a short success toast and starts SeasonPassActivity again with request code 10.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.jaltetec.android.view.more.SeasonPassActivity;

public class DeleteCompleteHandler extends Handler {
	final SeasonPassActivity activity;
	private ProgressDialog progressDialog;

	public DeleteCompleteHandler(SeasonPassActivity activity,
			ProgressDialog progressDialog) {
		this.activity = activity;
		this.progressDialog = progressDialog;
	}

	@Override
	public void handleMessage(Message msg) {
		// Messages whose what is 1000, or that carry no object, are ignored, so the progress
		// dialog stays open for them.
		if (msg.what != 1000 && msg.obj != null) {
			progressDialog.dismiss();
			Toast.makeText(
							activity,
							activity.getString(
									ResourceIds.SEASON_PASS_SUCCESSFULLY_DELETED),
							Toast.LENGTH_SHORT).show();

			// Request code 10 is the same one the list's click listeners use to start
			// ExploreActivity.
			Intent intent = new Intent(activity, SeasonPassActivity.class);
			activity.startActivityForResult(intent, 10);
		}
	}
}

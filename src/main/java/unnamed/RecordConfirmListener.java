/*
 * Starts the stored intent for result with request code 10, then dismisses the record warning held
 * in UiUtils2.recordDialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class RecordConfirmListener implements View.OnClickListener {

	final Activity activity;
	final Intent intent;

	RecordConfirmListener(Activity paramActivity, Intent paramIntent) {
		this.activity = paramActivity;
		this.intent = paramIntent;
	}

	@Override
	public void onClick(View paramView) {
		this.activity.startActivityForResult(this.intent, 10);
		UiUtils2.recordDialog.dismiss();
	}
}

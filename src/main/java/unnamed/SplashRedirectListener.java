/*
 * Handles the OK button of the shared UiUtils2 dialog. It dismisses the dialog, starts the splash
 * screen for result with request code 10 only when startSplash is set, and always finishes the
 * current activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jaltetec.android.setup.SplashScreenActivity;

final class SplashRedirectListener implements View.OnClickListener {

	final boolean startSplash;
	final Activity activity;

	SplashRedirectListener(boolean paramBoolean, Activity paramActivity) {
		this.startSplash = paramBoolean;
		this.activity = paramActivity;
	}

	@Override
	public void onClick(View paramView) {
		UiUtils2.dialog.dismiss();
		if (this.startSplash) {
			Intent localIntent = new Intent(this.activity, SplashScreenActivity.class);
			this.activity.startActivityForResult(localIntent, 10);
		}
		this.activity.finish();
	}
}

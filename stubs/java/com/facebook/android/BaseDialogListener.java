// Stand-in for com.facebook.android.BaseDialogListener, the dialog-listener base that came with
// the old Facebook Android SDK samples: subclasses only handle onComplete.
package com.facebook.android;

import android.util.Log;

public abstract class BaseDialogListener implements Facebook.DialogListener {

	@Override
	public void onFacebookError(FacebookError e) {
		Log.e("Facebook", String.valueOf(e.getMessage()));
	}

	@Override
	public void onCancel() {
	}
}

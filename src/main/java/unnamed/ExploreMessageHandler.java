/*
 * Handles explore-screen replies: a non-null reply whose what is not 1000 raises an error dialog
 * if it is an Error, then reinitialises the content in either case.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.info.ExploreActivity;

public class ExploreMessageHandler extends Handler {
	
	final ExploreActivity activity;
	
	ExploreMessageHandler(ExploreActivity activity){
		this.activity = activity;
	}
	
	
	public void handleMessage(Message msg) {
		if (msg.obj != null && msg.what != 1000) {
			final JsonModel _object = (JsonModel) msg.obj;
			if(_object instanceof Error){
				UiUtils2.showErrorDialog((Error)_object, activity);
			}
			activity.initContent();
		}
	}
}

/*
 * Handles the reply to a series delete request. A null reply or what code 1000 is ignored, and an
 * Error reply only closes the progress dialog. Any other reply sends a del_series analytics event
 * built by the activity, which must be an AbstractActivity for the cast, then finishes the
 * activity and closes the dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.AbstractActivity;

public class DeleteSeriesHandler extends Handler {

	private ProgressDialog progressDialog;
	private Activity activity;
	private MediaItem mediaItem;
	
	public DeleteSeriesHandler(ProgressDialog pd, Activity ctx, MediaItem r) {
		this.progressDialog = pd;
		this.activity = ctx;
		this.mediaItem = r;
	}
	
	@Override
	public void handleMessage(Message message) {
	
        if (message.obj == null || message.what == 1000)
            return;
        if(((JsonModel)message.obj) instanceof Error) {
        	progressDialog.dismiss();
        	return;
        }

        EpisodeInfo shareInfo = ((AbstractActivity)activity).buildShareInfo(mediaItem, null, "del_series");       
        AnalyticsTracker.getInstance().track2(shareInfo);        
        activity.finish();  
        progressDialog.dismiss();
	}

}

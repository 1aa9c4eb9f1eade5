/*
 * Cancels the shared countdown timer if one exists, dismisses the shared dialog, records activity
 * time and runs the base action. Any Throwable is logged, and the remaining steps are skipped.
 */
package unnamed;

import android.content.Context;

import com.torvatro.android.media.VideoPlayerActivity;

public class ResetTimerAction extends DialogAction {

    public ResetTimerAction(Context context) {
        super(context);
    }
    
	@Override
	public void execute() { 
	    try {
    	    if(DialogUtils.countDownTimer != null) {
    	        DialogUtils.countDownTimer.cancel();
    	    }
    	    
    	    DialogUtils.dialog.dismiss();
    	   
    	    VideoPlayerActivity.updateActivityTime();
    	    super.execute();    
    	    
      } catch (Throwable t) {
          AppLogger.logInfoWithError("VideoPlayerActivity", "Error while performing ResetTimerAction", t);
      }
    }
}

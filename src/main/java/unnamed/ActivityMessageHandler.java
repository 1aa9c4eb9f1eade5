package unnamed;

import android.os.Handler;
import android.os.Message;

import com.torvatro.android.view.AbstractBasicActivity;

import java.util.ArrayList;

/**
 * Handler that plays the first streamable recording of a recording list response.
 *
 */
public class ActivityMessageHandler extends Handler {

	/**
	 * Data members. 
	 */
	final AbstractBasicActivity activity;
    final boolean restartOnFailure;
    final int delayMillis;

    public ActivityMessageHandler(final AbstractBasicActivity activity, int delay, boolean restart) {
    	this.activity = activity;
    	this.delayMillis = delay;
    	this.restartOnFailure = restart;
    }

    @Override
    public void handleMessage(Message msg) {
    	boolean showFailureDialog = false;
    	boolean showNotPermissibleDialog = false;

    	// A null payload or what 1000 counts as a failed request: no recording is played and only
    	// the failure dialog is shown.
    	if(msg.obj == null || msg.what == 1000) {
    		showFailureDialog = true;
    		
    	} else {
	        JsonModel response = (JsonModel) msg.obj;
	        if(response instanceof RecordingList) {	
	        	ArrayList<ProgramEntry> recordingList = ((RecordingList) response).getRecordings();
	        	// An empty list sets neither flag, so nothing plays and no dialog appears.
	        	if (!recordingList.isEmpty()) {
	        		// The loop ends at the first recording whose stream item is built or fails to
	        		// build. Null or refused entries only set a flag, and the loop moves on to the
	        		// next recording.
	        		for (ProgramEntry rec : recordingList) {
	        			
	        			if (rec != null) {
	        				int itemDelay = this.delayMillis;
	        				
	        				// recordings with DRM go through the offer check first
	        				if(!rec.hasDrm() || FormatUtils.isRecordingAllowed(rec.getDrm(), activity.isReconnectAllowed(), true)) {
		        				// build a stream item for the recording - if successful play and break out
		        				StreamMetadata item = TranscoderUtils.createSilverStreakMetaData(rec);
		        				if (item != null) {
		        					item.setActive(true);
		        					
		        					if(rec.hasState() && rec.getState().equals(RecordingStatus.SCHEDULED)) {
		        						// scheduled recordings use a fixed delay
		        						item.setInProgress(true);
		        						// Scheduled recordings wait 10000 ms (10 s) rather than
		        						// the delay passed to the constructor.
		        						itemDelay = 10000;
		        					}
		        					
		        					// play the stream after the delay
		        					new Handler().postDelayed(new DelayedItemRunnable(this, item), itemDelay);
		        					break;
		        				} else {
		        					// need to show failure dialog 
		        					showFailureDialog = true;
		        					break;
		        				}	
	        				} else {
	        					showNotPermissibleDialog = true;
	        				}
	        			} else {
	        				// show record and watch failed dialog
	        	        	showFailureDialog = true;
	        			}
	        		}
	        	}
	        } else {
	        	showFailureDialog = true;
	        }
    	}
        // Both dialogs can appear for one message, for example when one recording is refused and a
        // later entry is null.
        if (showFailureDialog) {
        	StreamingDialogs.showRecordAndWatchFailed(activity, restartOnFailure);
        }
        if (showNotPermissibleDialog) {
        	StreamingDialogs.showStreamingOrDownloadNotPermitted(activity, true, restartOnFailure, activity.isReconnectAllowed());
        }
    }
}

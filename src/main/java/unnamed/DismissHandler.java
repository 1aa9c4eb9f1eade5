/*
 * Closes the outer delete dialog when a message arrives with a non-null object and a what other
 * than 1000; all other messages are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class DismissHandler extends Handler {
        final DeleteRecordingListener owner;
			
        DismissHandler(DeleteRecordingListener owner) {
        	super();
        	this.owner = owner;
        }

		// handleMessage
    	public void handleMessage (Message msg)
    	{
    		if (msg.obj != null) {
	    		if (msg.what != 1000) {
	    			
	    			owner.outer.deleteDialog.dismiss();
	    		}
    		}
		}    		
    }

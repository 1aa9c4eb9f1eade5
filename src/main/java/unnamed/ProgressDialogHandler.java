/*
 * Handles a message with a non-null object and a what other than 1000. It dismisses the progress
 * dialog given at construction, if any. If the popup's isUpComing flag is set, it then calls the
 * upcoming activity's onResume.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

class ProgressDialogHandler extends Handler
{
        private ProgressDialog dialog;
        final ProgramPopup owner;
        
        public ProgressDialogHandler(ProgramPopup owner, ProgressDialog pd) {
        	super();
        	this.owner = owner;
        	this.dialog = pd;
        }

		// handleMessage
		@Override
		public void handleMessage(Message msg) {
			if (msg.obj != null) {
			    if (msg.what != 1000) {
					if (dialog != null) {
						dialog.dismiss();
					}
					if (owner.isUpComing) {
						owner.upComingActivity.onResume();
					}
				}
			}
		}
		
	}

/*
 * Handles a recording-list reply the same way ScheduleHandler does, minus the empty-list fallback.
 * Here, clearing "getRequest" and rebuilding the options happen only inside the valid-message
 * branch. A null object or a what of 1000 therefore leaves both untouched.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.List;

class ScheduleUpdateHandler extends Handler
{
        final ProgramPopup owner;
		
        ScheduleUpdateHandler(ProgramPopup owner)
        {
        	this.owner = owner;
        }
	
		// handleMessage
		public void handleMessage (Message msg) {
			if (msg.obj != null) {
			    if (msg.what != 1000) {
					JsonModel model = (JsonModel) msg.obj;

					if (model instanceof RecordingList) {
						RecordingList list = (RecordingList )model;
						List recordings = list.getRecordings();

						if (!recordings.isEmpty()) {
							owner.recordingList = (ProgramEntry) recordings.get(0);
							
							if (owner.recordingId == null) {
								owner.recordingId = owner.recordingList.getRecordingId(); 
							}
						}
					}

					// An empty recording list or a non-recording model still reaches this cleanup,
					// as long as the message itself was valid.
					if (!owner.pendingRequests.isEmpty()) {
						owner.pendingRequests.remove("getRequest");
					}
						
					owner.buildOptionList();
				}
			}
		}
	}

/*
 * Handles a recording-list reply. The first recording becomes the popup's recordingList, and its
 * recording id is adopted only if the popup had none. An empty list calls loadRecordingIfSet
 * instead. Then, for every message, "getRequest" is cleared and the options rebuilt.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.List;

class ScheduleHandler extends Handler
{
        final ProgramPopup owner;
        
        ScheduleHandler(ProgramPopup owner)
        {
        	super();
        	this.owner = owner;
        }		

		// handleMessage
		public void handleMessage (Message msg) {
			if (msg.obj != null) {
			    if (msg.what != 1000) {

					JsonModel model = (JsonModel) msg.obj;

					if (model instanceof RecordingList) {
						RecordingList list = (RecordingList) model;
						List recordings = list.getRecordings();

						if (!recordings.isEmpty()) {
							owner.recordingList = (ProgramEntry) recordings.get(0);

							// An id that is already set is kept rather than overwritten by the
							// first recording's id.
							if (owner.recordingId == null) {
								owner.recordingId = owner.recordingList.getRecordingId();
							}
						}
						else {
							owner.loadRecordingIfSet();
						}
					}
				}
			}

			if (!owner.pendingRequests.isEmpty()) {
				owner.pendingRequests.remove("getRequest");
			}

			owner.buildOptionList();
		}
	}

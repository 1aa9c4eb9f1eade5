/*
 * Fills the record-options labels from a service reply; messages with no payload or with what 1000
 * are ignored. Of the rest, only a RecordingList with a non-null first entry is used. That entry's
 * start padding, end padding and deletion policy text go to updateLabels, and other reply types
 * change nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.browse.RecordOptionActivity;

import java.util.ArrayList;

public class RecordOptionHandler extends Handler {
  final RecordOptionActivity activity;


  
  public RecordOptionHandler(RecordOptionActivity activity) {
	this.activity = activity;
  }

@Override
  public void handleMessage(Message msg) {
    if ((msg.obj != null) && (msg.what != 1000)) {
      JsonModel response = (JsonModel)msg.obj;
      if ((response instanceof RecordingList)) {
        RecordingList list = (RecordingList)response;
        ArrayList<ProgramEntry> recordings = list.getRecordings();
        ProgramEntry recording = null;
        if ((recordings != null) && (!recordings.isEmpty())) {
          recording = (ProgramEntry)recordings.get(0);
          if (recording != null) {
            RecordOptionActivity.updateLabels(activity, recording.getRequestedStartPadding().intValue(), 
              recording.getRequestedEndPadding().intValue(), 
              recording.getDeletionPolicy().toString());
          }
        }
      }
    }
  }
}

package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;

/**
 * Confirms a recording delete. It closes the delete dialog, shows progress and sends the delete
 * request. The reply goes to DeleteResultHandler2.
 */
public class DeleteRecordingClickListener implements View.OnClickListener {
   final AbstractActivity activity;
   final String recordingId;
   final ContentItem callback;
   final Context context;

   public DeleteRecordingClickListener(
         AbstractActivity activity, String recordingId, ContentItem callback, Context context) {
      this.activity = activity;
      this.recordingId = recordingId;
      this.callback = callback;
      this.context = context;
   }

   @Override
   public void onClick(View v) {
      activity.playSound(R.raw.select_2);
      AbstractActivity.getDeleteDialog(activity).dismiss();
      activity.setProgressVisible(true);
      AnalyticsTracker.getInstance().post(new ButtonEvent("delete"));

      MrpcRequest req = MrpcRequestFactory.deletedRecordingRequest(recordingId, AbstractActivity.getBodyIdForSearch(activity));
      MrpcService messageServiceObject = new MrpcService(new DeleteResultHandler2(this), context);
      messageServiceObject.sendRequest(req, activity.getConnection());
      // The toast shows as soon as the request is sent, before any reply. Padding spaces widen the
      // toast text.
      Toast.makeText(activity, "         " + activity.getString(ResourceIds.RECORDING_DELETED) + "         ",
            Toast.LENGTH_SHORT).show();
   }
}

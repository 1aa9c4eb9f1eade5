/*
 * Completes a recording delete in one click. It uses the activity for the UI steps and for the
 * request's second argument. The listener passes itself to the result handler, so that handler can
 * read the stored recording id, media item and context.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;

/**
 * Confirms a recording delete. It closes the delete dialog, shows progress and sends the delete
 * request. The reply goes to DeleteRecordingResultHandler.
 */
public class DeleteRecordingClickListener implements View.OnClickListener {
   final AbstractActivity activity;
   final String recordingId;
   final MediaItem callback;
   final Context context;

   public DeleteRecordingClickListener(
         AbstractActivity activity, String recordingId, MediaItem callback, Context context) {
      this.activity = activity;
      this.recordingId = recordingId;
      this.callback = callback;
      this.context = context;
   }

   @Override
   public void onClick(View v) {
      // The raw resource is dispatched before anything else, so it fires even if a later step
      // throws.
      activity.dispatchEvent(R.raw.select_2);
      AbstractActivity.m(activity).dismiss();
      activity.setProgressVisible(true);
      // The analytics event goes out before the request is built, so it is recorded whether or not
      // the delete succeeds.
      AnalyticsTracker.getInstance().track2(new ButtonEvent("delete"));

      JsonModel req = RequestBuilder.deletedRecordingRequest(recordingId, AbstractActivity.a(activity));
      MrpcService messageServiceObject = new MrpcService(new DeleteRecordingResultHandler(this), context);
      // The reply is delivered asynchronously to the handler built above.
      messageServiceObject.sendRequest(req, activity.getSubtitle());
      // The toast is shown as soon as the request is sent, without waiting for the reply. The
      // spaces on each side only widen the toast.
      Toast.makeText(activity, "         " + activity.getString(ResourceIds.RECORDING_DELETED) + "         ",
            Toast.LENGTH_SHORT).show();
   }
}

/*
 * Handles the reply to a delete request sent for DeleteRecordingClickListener, reading that
 * listener's activity, callback and context.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.home.HomeActivity;

class DeleteRecordingResultHandler extends Handler {
   final DeleteRecordingClickListener listener;

   DeleteRecordingResultHandler(DeleteRecordingClickListener deleteRecordingClickListener) {
      this.listener = deleteRecordingClickListener;
   }

   @Override
   public void handleMessage(Message msg) {
      // Replies with no payload or with what 1000 stop here, and the progress indicator stays
      // visible.
      if (msg.obj == null || msg.what == 1000) {
         return;
      }
      // The share info is built from the listener's callback, with null as the second argument and
      // the del_vid event name.
      EpisodeInfo reqObj = listener.activity.buildShareInfo(listener.callback, null, "del_vid");
      AnalyticsTracker.getInstance().track2(reqObj);
      // The progress indicator is hidden only here, after a usable reply.
      listener.activity.setProgressVisible(false);

      // The context class name is compared as a string. Any other screen finishes. HomeActivity is
      // started again with CLEAR_TOP and request code 10.
      if (!listener.context.getClass().toString().equals("class com.jaltetec.android.view.home.HomeActivity")) {
         listener.activity.finish();
      } else {
         Intent viewIntent = new Intent(listener.context, HomeActivity.class);
         // CLEAR_TOP closes the activities above an existing HomeActivity in the task.
         viewIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         listener.activity.startActivityForResult(viewIntent, 10);
      }
   }
}

/*
 * On click it dismisses the object c returns and shows progress. It then builds a request from the
 * season pass id and a(hostActivity) and sends it through MrpcService with the host's subtitle.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;

import com.jaltetec.android.view.AbstractActivity;

/**
 * Closes the alert dialog, shows a progress dialog that cannot be cancelled, then sends the season
 * pass request. DeleteSeriesHandler receives the progress dialog and the item.
 */
public class ConfirmCancelSeasonPassClickListener implements View.OnClickListener {
   final AbstractActivity hostActivity;
   final Activity activity;
   final String seasonPassId;
   final MediaItem callback;

   public ConfirmCancelSeasonPassClickListener(
         AbstractActivity hostActivity, Activity activity, String seasonPassId, MediaItem callback) {
      this.hostActivity = hostActivity;
      this.activity = activity;
      this.seasonPassId = seasonPassId;
      this.callback = callback;
   }

   @Override
   public void onClick(View v) {
      AbstractActivity.c(hostActivity).dismiss();
      ProgressDialog progress = null;
      // If show throws, progress stays null and the handler is built with null.
      try {
         // The arguments give an empty title, indeterminate true and cancelable false.
         progress = ProgressDialog.show(activity, "", hostActivity.getString(ResourceIds.CANCELING_SEASON_PASS), true, false);
      } catch (Exception e) {
      }

      JsonModel req = RequestBuilder.setStringPairRequest(seasonPassId, AbstractActivity.a(hostActivity));
      // activity, not hostActivity, is the context for the service and the handler.
      MrpcService messageServiceObject = new MrpcService(new DeleteSeriesHandler(progress, activity, callback), activity);
      // Nothing in this class closes the progress dialog after this; that is left to
      // DeleteSeriesHandler.
      messageServiceObject.sendRequest(req, hostActivity.getSubtitle());
   }
}

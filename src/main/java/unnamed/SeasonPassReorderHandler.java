/*
 * Handler for the reorder reply that always clears skip reload first. On a "success" model it
 * updates the device name and dismisses the progress dialog. Any other reply, including a null
 * payload or what 1000, shows the cannot-reprioritize alert and also dismisses the dialog.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.more.SeasonPassActivity;

public class SeasonPassReorderHandler extends Handler {

   final SeasonPassActivity activity;

   public SeasonPassReorderHandler(SeasonPassActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void handleMessage(Message msg) {
      // Cleared before anything else so reloads resume whatever the outcome.
      SeasonPassActivity.setSkipReload(activity, false);
      if (msg.obj != null && msg.what != 1000) {
         JsonModel tempModel = (JsonModel)msg.obj;
         // getType must be non-null; any type other than "success" counts as failure.
         if (tempModel.getType().equals("success")) {
            SeasonPassActivity.invokeUpdateDeviceName(activity);
            // The dialog may be null when showing it failed in ReprioritizeClickListener, hence
            // the check on each path.
            if (SeasonPassActivity.getProgressDialog(activity) != null) {
               SeasonPassActivity.getProgressDialog(activity).dismiss();
            }
         }
         else {
            UiUtils.showAlertDialog(activity.getString(ResourceIds.REORDER), activity
                  .getString(ResourceIds.CANNOT_COMPLETE_REPRIOTIZE), activity);
            if (SeasonPassActivity.getProgressDialog(activity) != null) {
               SeasonPassActivity.getProgressDialog(activity).dismiss();
            }
         }
      }
      else {
         UiUtils.showAlertDialog(activity.getString(ResourceIds.REORDER), activity
               .getString(ResourceIds.CANNOT_COMPLETE_REPRIOTIZE), activity);
         if (SeasonPassActivity.getProgressDialog(activity) != null) {
            SeasonPassActivity.getProgressDialog(activity).dismiss();
         }
      }

   }
}

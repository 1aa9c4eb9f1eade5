/*
 * Click handler for cancelling a season pass. It plays a select sound, shows the activity's season
 * pass popup, then opens a yes/no confirm dialog that carries the subscription id and the
 * activity's data provider.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.R;
import com.jaltetec.android.view.info.InfoActivity;

public class CancelSeasonPassListener implements View.OnClickListener {

   final InfoActivity activity;
   final String subscriptionId;
   
   public CancelSeasonPassListener(InfoActivity activity, String subId) {
      this.activity = activity;
      this.subscriptionId = subId;
   }
   
   @Override
   public void onClick(View v) {
      UiUtils.playSound(R.raw.select_2);
      InfoActivity.getSeasonPassPopup(activity).show();
      // The subscription id is the one captured at construction, not read again at click time.
      activity.showConfirmDialog(activity.getString(ResourceIds.CANCEL_SEASON_PASS_TWO),
            activity.getString(ResourceIds.DO_YOU_WANT_TO_CANCEL_THIS_SEASON_PASS), 
            activity.getString(ResourceIds.YES), activity.getString(ResourceIds.NO), 
            activity, subscriptionId, InfoActivity.getDataProvider(activity));
   }

}

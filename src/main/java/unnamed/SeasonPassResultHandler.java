/*
 * Receives a season pass service result on the handler's thread. It either passes the subscription
 * list to the adapter together with the stored holder, position and id, or shows an error dialog
 * for an Error result.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

class SeasonPassResultHandler extends Handler
{
  final SettingRowViewHolder request;
  final int position;
  final Long seasonPassId;
  final SeasonPassAdapter adapter;
  
  SeasonPassResultHandler(SeasonPassAdapter adapt, SettingRowViewHolder req, int position12, Long id)
  {
    adapter = adapt;
    request = req;
    position = position12;
    seasonPassId = id;
  }
  
  public void handleMessage(Message message)
  {
    // Messages with no object or with what equal to 1000 are ignored, as are results of any type
    // other than the two handled.
    if ((message.obj != null) && (message.what != 1000))
    {
      JsonModel result = (JsonModel)message.obj;
      if ((result instanceof SubscriptionList))
      {
        ArrayList<Subscription> subscriptions = ((SubscriptionList)result).getSubscriptions();
        adapter.onSeasonPassLoaded(request, subscriptions, position, seasonPassId);
      } else if ((result instanceof Error)) {
        UiUtils2.showErrorDialog((Error)result, adapter.activity);
      }
    }
  }
}

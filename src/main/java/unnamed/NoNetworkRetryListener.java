/*
 * Handles the retry button by asking the no-network activity to try again.
 */
package unnamed;

import android.view.View;

import com.torvatro.android.view.setup.AbstractNoNetworkActivity;

public class NoNetworkRetryListener implements View.OnClickListener
{

   final AbstractNoNetworkActivity activity;

   public NoNetworkRetryListener(AbstractNoNetworkActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public void onClick(View arg0)
   {
      activity.onTryAgain();
   }

}

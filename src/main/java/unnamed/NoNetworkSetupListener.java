/*
 * Handles the setup button on the no-network screen by detaching the activity from the
 * application, which is cast to ServiceHost.
 */
package unnamed;

import android.view.View;

import com.torvatro.android.view.setup.AbstractNoNetworkActivity;

public class NoNetworkSetupListener implements View.OnClickListener
{

   final AbstractNoNetworkActivity activity;

   public NoNetworkSetupListener(AbstractNoNetworkActivity activity)
   {

      this.activity = activity;
   }

   @Override
   public void onClick(View arg0)
   {

      ((ServiceHost) activity.getApplication()).detachActivity(activity);

   }

}

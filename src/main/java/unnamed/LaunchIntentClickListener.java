/*
 * Closes the popup if it is showing, starts the stored intent when there is one, and switches off
 * automatic stream setup.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jaltetec.android.view.AbstractActivity;

public class LaunchIntentClickListener implements View.OnClickListener {
   final AbstractActivity activity;
   final Intent intent;

   public LaunchIntentClickListener(AbstractActivity activity, Intent intent) {
      this.activity = activity;
      this.intent = intent;
   }

   @Override
   public void onClick(View v) {
      if (AbstractActivity.y(activity) != null && AbstractActivity.y(activity).isShowing()) {
         AbstractActivity.y(activity).dismiss();
      }
      // A null intent only dismisses the popup and clears the preference.
      if (intent != null) {
         activity.startActivity(intent);
      }
      // This runs whether or not an intent was started.
      ApplicationPreferences.setAutoLaunchStreamSetup(false);
   }
}

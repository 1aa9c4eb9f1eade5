package unnamed;

import android.view.View;

import com.jaltetec.android.view.AbstractActivity;

/**
 * Every click is passed to the activity's network check and splash step.
 */
public class DefaultClickListener implements View.OnClickListener {
   final AbstractActivity activity;

   public DefaultClickListener(AbstractActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.checkNetworkAndSplash();
   }
}

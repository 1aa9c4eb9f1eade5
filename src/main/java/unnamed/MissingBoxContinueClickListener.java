/*
 * Forwards a click on the view it is attached to to the activity's onSignOutPressed, ignoring
 * which view was clicked.
 */
package unnamed;

import android.view.View;

import com.torvatro.android.view.setup.AbstractMissingBoxActivity;

/**
 * Click handler for the sign-out button of the missing box screen.
 */
public class MissingBoxContinueClickListener implements View.OnClickListener
{

   final AbstractMissingBoxActivity activity;

   public MissingBoxContinueClickListener(AbstractMissingBoxActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public void onClick(View v)
   {
      // The activity is the one passed to the constructor; the listener keeps no state of its own.
      activity.onSignOutPressed();
   }

}

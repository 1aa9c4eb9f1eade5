/*
 * Forwards a click to the activity's onOkPressed and ignores the clicked view; the activity is
 * fixed at construction.
 */
package unnamed;

import android.view.View;

import com.torvatro.android.view.setup.AbstractMissingBoxActivity;

/**
 * Click handler for the OK button of the missing box screen.
 */
public class MissingBoxRetryClickListener implements View.OnClickListener
{

   final AbstractMissingBoxActivity activity;

   public MissingBoxRetryClickListener(AbstractMissingBoxActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public void onClick(View v)
   {
      activity.onOkPressed();
   }

}

/*
 * Forwards a click to the activity's onOkPressed, ignoring the clicked view; it holds only the
 * activity it was built with.
 */
package unnamed;

import android.view.View;

import com.torvatro.android.view.setup.AbstractNoDvrFoundActivity;

/**
 * Click handler for the OK button of the no DVR found screen.
 */
public class NoDvrFoundClickListener implements View.OnClickListener
{

   final AbstractNoDvrFoundActivity activity;

   public NoDvrFoundClickListener(AbstractNoDvrFoundActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public void onClick(View v)
   {
      activity.onOkPressed();
   }

}

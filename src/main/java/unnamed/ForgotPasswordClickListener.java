/*
 * Click listener that starts ForgotPasswordActivity from the given login activity, using an
 * explicit intent with no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvatro.android.view.setup.AbstractLoginActivity;
import com.torvatro.android.view.setup.ForgotPasswordActivity;

/**
 * Opens the forgot-password page.
 */
public class ForgotPasswordClickListener implements View.OnClickListener
{
   final AbstractLoginActivity activity;

   public ForgotPasswordClickListener(AbstractLoginActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public void onClick(View v)
   {
      // Started with startActivity, so no result comes back to the login screen.
      activity.startActivity(new Intent(activity, ForgotPasswordActivity.class));
   }
}

/*
 * Connects LinkActionListener to the login activity: each link click calls openTermsOfUse, with no
 * dialog to dismiss.
 */
package unnamed;

import com.torvatro.android.view.setup.AbstractLoginActivity;

/**
 * The terms-of-use link in the sign-in text opens the terms of use.
 */
public class LoginRetryListener implements LinkActionListener
{
   final AbstractLoginActivity activity;

   public LoginRetryListener(AbstractLoginActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public void onLinkClicked()
   {
      activity.openTermsOfUse();
   }
}

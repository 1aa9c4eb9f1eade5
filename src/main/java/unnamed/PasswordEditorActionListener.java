/*
 * Maps the soft keyboard's action key in the password field onto the login activity's sign-in
 * button, so both paths run the button's own click handling.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.torvatro.android.view.setup.AbstractLoginActivity;

/**
 * The keyboard's done or go key in the password field presses the sign-in button.
 */
public class PasswordEditorActionListener implements TextView.OnEditorActionListener
{
   final AbstractLoginActivity activity;

   public PasswordEditorActionListener(AbstractLoginActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
   {
      // Only these two actions trigger sign-in. Any other action, such as next, falls through.
      if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO)
      {
         activity.signInButton.performClick();
         return true;
      }
      // Returning false leaves the action to the default editor handling.
      return false;
   }
}

/*
 * Keeps the login activity's sign-in button in step with the contents of its username and password
 * fields after every edit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.torvatro.android.view.setup.AbstractLoginActivity;

/**
 * Enables the sign-in button only while both the email and the password are filled in.
 */
public class PasswordTextWatcher implements TextWatcher
{
   final AbstractLoginActivity activity;

   public PasswordTextWatcher(AbstractLoginActivity activity)
   {
      this.activity = activity;
   }

   /**
    * Required by TextWatcher; nothing needs doing before or during an edit.
    */
   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after)
   {
   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count)
   {
   }

   @Override
   public void afterTextChanged(Editable s)
   {
      // Reads both fields rather than s, so the result is the same whichever field was edited.
      activity.signInButton.setEnabled(StringHelper.isNotBlank(activity.usernameField.getText())
            && StringHelper.isNotBlank(activity.passwordField.getText()));
   }
}

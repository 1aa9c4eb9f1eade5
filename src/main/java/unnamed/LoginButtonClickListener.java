/*
 * Runs the sign-in click. A terms-of-use gate can return early. Otherwise it saves the trimmed
 * username in PreferenceStore, shows progress, and resets the device list, selection and
 * connection mode. It then hands the activity and the credentials to the UI context.
 */
package unnamed;

import android.view.View;

import com.torvatro.android.view.setup.AbstractLoginActivity;

/**
 * Sign-in button: asks for the terms of use first when the partner requires them, otherwise
 * stores the email and signs in with the entered credentials.
 */
public class LoginButtonClickListener implements View.OnClickListener
{
   final AbstractLoginActivity activity;

   public LoginButtonClickListener(AbstractLoginActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public void onClick(View v)
   {
      // Terms count as accepted only when getTermsOfUse is Boolean.TRUE. Null and false both open
      // the dialog, and the rest of the click is skipped.
      if (AppGlobals.getSessionManager().isTermsOfUseRequired()
            && !Boolean.TRUE.equals(ApplicationPreferences.getTermsOfUse()))
      {
         activity.showTermsDialog();
         return;
      }

      String username = activity.usernameField.getText().toString().trim();
      // The password is not trimmed, unlike the username, so any spaces in it are kept.
      String password = activity.passwordField.getText().toString();
      PreferenceStore.putString(activity, "tivoEmail", username);

      activity.showSignInInfo();
      if (activity.progressHandler != null)
      {
         activity.progressHandler.show();
      }

      // A new sign-in starts without a device list or selection.
      DeviceManager.getInstance().clearDeviceList();
      DeviceManager.getInstance().clearCurrentSelectedDevice();
      MrpcService.setConnectionMode(false, false);

      ActivityCallbacks signInManager = AppGlobals.getUiContext();
      // The activity goes to addRequest before setStatus receives the credentials.
      signInManager.addRequest(activity);
      signInManager.setStatus(username, password);
   }
}

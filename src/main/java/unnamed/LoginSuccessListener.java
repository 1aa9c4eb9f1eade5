/*
 * On cancel, calls resume() on AppGlobals' UI context, the same call LoginTimeoutTimer makes when
 * the sign-in time runs out.
 */
package unnamed;

import com.torvatro.android.view.setup.AbstractLoginActivity;

/**
 * Back key on the signing-in dialog: the pending sign-in request is cancelled.
 */
public class LoginSuccessListener implements ProgressDialogHelper.CancelListener
{
   final AbstractLoginActivity activity;

   public LoginSuccessListener(AbstractLoginActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public void onCancel()
   {
      AppGlobals.getUiContext().resume();
   }
}

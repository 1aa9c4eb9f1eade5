/*
 * A DialogInterface click handler that ignores which button was pressed: it always dismisses the
 * dialog first and then calls openTermsOfUse.
 */
package unnamed;

import android.content.DialogInterface;

import com.torvatro.android.view.setup.AbstractLoginActivity;

/**
 * "See terms" button of the terms-of-use dialog: closes it and opens the terms of use.
 */
public class LoginRetryDialogListener implements DialogInterface.OnClickListener
{
   final AbstractLoginActivity activity;

   public LoginRetryDialogListener(AbstractLoginActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which)
   {
      dialog.dismiss();
      activity.openTermsOfUse();
   }
}

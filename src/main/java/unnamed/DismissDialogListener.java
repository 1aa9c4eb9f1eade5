/*
 * Click handler that closes the dialog whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.torvatro.android.view.setup.AbstractLoginActivity;

/**
 * Closes the dialog and leaves the sign-in screen as it is.
 */
public class DismissDialogListener implements DialogInterface.OnClickListener
{
   final AbstractLoginActivity activity;

   public DismissDialogListener(AbstractLoginActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which)
   {
      // which is not checked, so every button behaves the same.
      dialog.dismiss();
   }
}

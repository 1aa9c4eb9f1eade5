/*
 * Handles an auth error by showing a dialog saying the request token could not be obtained, with
 * only its left button left visible.
 */
package unnamed;

import android.app.Activity;

public class UnableTokenErrorHandler
    extends TwitterOAuthHelper
{
    public UnableTokenErrorHandler()
    {
        super(null);
    }

    @Override
    public void handleAuthError(Activity context)
    {
        CustomAlertDialog alert = new CustomAlertDialog(context, "Error", "Unable to get Request Token", "OK", "Cancel");

        alert.getWindow();
        alert.requestWindowFeature(1);
        alert.show();

        alert.getLeftButton().setOnClickListener(new TokenErrorDismissListener(this, alert));
        // The right button is hidden, so the only choice is the left button, whose listener
        // receives this handler and the dialog.
        alert.getRightButton().setVisibility(8);
    }
}

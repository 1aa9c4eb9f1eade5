/*
 * Click listener that closes the CustomAlertDialog it was constructed with; each instance is bound
 * to that one dialog.
 */
package unnamed;

import android.view.View;

/**
 * Closes the given dialog on click. The handler reference is kept but not used.
 */
class TokenErrorDismissListener implements View.OnClickListener
{
    final UnableTokenErrorHandler handler;
    /**
     * The dialog that every click dismisses, fixed at construction.
     */
    final CustomAlertDialog cd;

    TokenErrorDismissListener(UnableTokenErrorHandler handler, CustomAlertDialog dialog1) {
        this.handler = handler;
        cd = dialog1;
    }

    @Override
    public void onClick(View v)
    {
        cd.dismiss();
    }
}

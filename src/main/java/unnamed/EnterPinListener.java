/*
 * Closes the Twitter authorization web dialog from its Enter PIN button, clearing the open flag
 * first; with no such dialog, a tap does nothing.
 */
package unnamed;

import android.view.View;

class EnterPinListener implements View.OnClickListener {

    final TwitterShare owner;

    EnterPinListener(TwitterShare twitterShare) {
        owner = twitterShare;
    }

    @Override
    public void onClick(final View view) {
        if (owner.pinDialog != null) {
            owner.setDialogOpen(false);
            owner.pinDialog.dismiss();
        }
    }
}

/*
 * Cancels the Twitter auth popup: it dispatches R.raw.select_2, clears the open flag, dismisses
 * the popup and sets the window to keep the soft keyboard hidden.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.R;

class CancelPinListener implements View.OnClickListener {

    final TwitterShare owner;
    final SearchPopupDialog popup;

    CancelPinListener(TwitterShare twitterShare, SearchPopupDialog popup) {
        this.owner = twitterShare;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        owner.activity.dispatchEvent(R.raw.select_2);
        owner.setDialogOpen(false);
        popup.dismiss();
        owner.adjustSoftInput();
    }
}

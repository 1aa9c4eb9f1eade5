/*
 * Reopens the Twitter authorization web dialog from the see-pin button and hides the keyboard from
 * the PIN field.
 */
package unnamed;

import android.view.View;

class CancelAuthListener implements View.OnClickListener {

    final TwitterShare owner;

    CancelAuthListener(TwitterShare twitterShare) {
        this.owner = twitterShare;
    }

    @Override
    public void onClick(View v) {
        owner.showAuthBox();
        owner.activity.hideSoftKeyboard(owner.pinField);
    }
}

/*
 * Closes the tweet-posted alert from its left button after dispatching R.raw.select_2;
 * showTweetPosted creates messageDialog before attaching this listener.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.R;

class PostDismissListener implements View.OnClickListener {

    final TwitterShare owner;

    PostDismissListener(TwitterShare twitterShare) {
        this.owner = twitterShare;
    }

    @Override
    public void onClick(View v) {

        owner.activity.dispatchEvent(R.raw.select_2);
        owner.messageDialog.dismiss();
    }
}

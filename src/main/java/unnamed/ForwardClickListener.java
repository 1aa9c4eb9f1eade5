/*
 * Passes a click on one view to the stored TextView through performClick; setupAuthDialog uses it
 * so the guide text acts like the get-PIN text.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

class ForwardClickListener implements View.OnClickListener {

    final TwitterShare owner;
    final TextView textView;

    ForwardClickListener(TwitterShare twitterShare, TextView textView) {
        this.owner = twitterShare;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        textView.performClick();
    }
}

/*
 * Empties the Twitter auth PIN field and hides the clear icon when that icon is tapped;
 * PinTextWatcher attaches it while the field holds text.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

class ClearPinListener implements View.OnClickListener {

    final PinTextWatcher watcher;
    final ImageView clearIcon;

    ClearPinListener(PinTextWatcher twitterShare, ImageView xIcon) {
        this.watcher = twitterShare;
        this.clearIcon = xIcon;
    }

    @Override
    public void onClick(View view) {

        watcher.twitterShare.pinField.setText(null);
        clearIcon.setVisibility(View.INVISIBLE);
    }
}

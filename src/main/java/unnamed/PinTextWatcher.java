/*
 * Watches the Twitter PIN field and shows the auth popup's clear icon while the field has
 * non-blank text.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.jaltetec.android.R;

class PinTextWatcher implements TextWatcher {

    final TwitterShare twitterShare;
    final SearchPopupDialog dialog;

    PinTextWatcher(TwitterShare twitterShare, SearchPopupDialog dialog) {
        this.twitterShare = twitterShare;
        this.dialog = dialog;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is trimmed first, so text made only of spaces hides the icon; for example, '  '
        // becomes ''.
        final String text = s.toString().trim();
        final ImageView xIcon = (ImageView) dialog.findViewById(R.id.x_icon);

        if (text.length() == 0 || text.equalsIgnoreCase("")) {

            xIcon.setVisibility(View.INVISIBLE);

        } else {

            xIcon.setVisibility(View.VISIBLE);
            // A new ClearPinListener is attached on every non-blank change, replacing the previous
            // one.
            xIcon.setOnClickListener(new ClearPinListener(this, xIcon));
        }
    }
}

/*
 * Reacts to the get-PIN text in the Twitter auth dialog: it unlocks the PIN field and sign button
 * that setupAuthDialog left disabled, updates their look, and opens the Twitter authorization page
 * through TwitterShare.openAuthorizationPage.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltetec.android.R;

class PinRequestListener implements View.OnClickListener {

    final TwitterShare owner;
    final TextView getPinText;
    final Button signButton;
    final TextView typePinText;
    final ImageView helloIcon;
    final Button seePinButton;
    final String shareName;
    final String shareMessage;
    final String shareTag;
    final ImageView arrowIcon;

    PinRequestListener(TwitterShare twitterShare, TextView textView,
            Button signBtn, TextView textviewPinBelow,
            ImageView helloNo2, Button btnSeePin, String shareName,
            String shareMessage, String shareTag,
            ImageView image_arrow_see_pin) {
        this.owner = twitterShare;
        this.getPinText = textView;
        this.signButton = signBtn;
        this.typePinText = textviewPinBelow;
        this.helloIcon = helloNo2;
        this.seePinButton = btnSeePin;
        this.shareName = shareName;
        this.shareMessage = shareMessage;
        this.shareTag = shareTag;
        this.arrowIcon = image_arrow_see_pin;
    }

    @Override
    public void onClick(View v) {

        // The get-PIN text stops taking clicks once a request is under way.
        getPinText.setClickable(false);

        owner.pinField.setEnabled(true);
        owner.pinField.setClickable(true);
        owner.pinField.setFocusable(true);
        owner.pinField.setFocusableInTouchMode(true);

        signButton.setClickable(true);
        signButton.setEnabled(true);
        signButton.setBackgroundResource(R.drawable.tivo_button_twitter);
        typePinText.setTextColor(owner.activity.getResources().getColor(R.color.gray));

        helloIcon.setImageResource(R.drawable.hello_no2_solid);

        owner.activity.hideSoftKeyboard(owner.pinField);

        // Dropping the old web dialog makes ensureAuthBox build a fresh one for this request.
        owner.pinDialog = null;
        // The get-PIN text goes in as the status text, and the see-pin button and arrow as the
        // controls the web view client receives; the share values pass through unchanged.
        owner.openAuthorizationPage(owner.pinField, getPinText, seePinButton, shareName, shareMessage, shareTag, arrowIcon);
    }
}

/*
 * Handles the sign-in button of the Twitter auth dialog by exchanging the typed PIN, together with
 * the static request token from TwitterShare, for an access token. A 200 status saves the access
 * token, marks the status text, closes the popup and toasts success. Any other status resets the
 * PIN controls and toasts an invalid-PIN message, and an empty field only asks for a PIN. The
 * keyboard is hidden from the PIN field in every case.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jaltetec.android.R;

class SignInClickListener implements View.OnClickListener {

    final TwitterShare twitterShare;
    final boolean postAfterSignIn;
    final TextView statusText;
    final SearchPopupDialog popup;
    final Button seePinButton;
    final ImageView arrowIcon;

    SignInClickListener(TwitterShare twitterShare, boolean postAfterSignIn,
            TextView statusText, SearchPopupDialog popup, Button seePinButton,
            ImageView arrowIcon) {
        this.twitterShare = twitterShare;
        this.postAfterSignIn = postAfterSignIn;
        this.statusText = statusText;
        this.popup = popup;
        this.seePinButton = seePinButton;
        this.arrowIcon = arrowIcon;
    }

    @Override
    public void onClick(View v) {

        // Only a zero-length field counts as empty; a PIN made of spaces is still sent.
        if (twitterShare.pinField.getText().toString().length() != 0) {

            final String pin = twitterShare.pinField.getText().toString();
            // TwitterShare.requestToken must already have been fetched by openAuthorizationPage;
            // the result is kept in the static loginStatus.
            TwitterShare.loginStatus = TwitterShare.tokenClient.fetchAccessToken(TwitterShare.requestToken, pin);

            if (TwitterShare.loginStatus.intValue() == 200) {
                // Auth has been validated. Save it.
                TwitterAuthStore.saveTwitterAuth(UnableTokenErrorHandler.getAccessToken());

                if (!postAfterSignIn) {
                    twitterShare.postSavedTweet();
                }

                // statusText is optional; when it is given, it shows the signed-in state.
                if (statusText != null) {
                    statusText.setText("Signed in");
                }

                twitterShare.setDialogOpen(false);
                popup.dismiss();

                Toast toast = Toast.makeText(twitterShare.activity,
                        twitterShare.activity.getString(R.string.SUCCESSFULLY_LOGIN),
                        Toast.LENGTH_SHORT);
                toast.show();

            } else {
                // if pin is wrong, clear everything and returns to previous state
                twitterShare.pinField.setText(null);

                // A failed PIN puts the field, see-pin button and arrow back into the disabled,
                // hidden state that setupAuthDialog starts with.
                seePinButton.setVisibility(View.GONE);
                arrowIcon.setVisibility(View.GONE);

                twitterShare.pinField.setEnabled(false);
                twitterShare.pinField.setClickable(false);
                twitterShare.pinField.setFocusable(false);
                twitterShare.pinField.setFocusableInTouchMode(false);
                twitterShare.pinField.setText("");

                Toast toast = Toast.makeText(twitterShare.activity,
                        twitterShare.activity.getString(R.string.INVALID_PIN),
                        Toast.LENGTH_LONG);
                toast.show();
            }
        } else {
            Toast toast = Toast.makeText(twitterShare.activity,
                    twitterShare.activity.getString(R.string.INSERT_PIN_FIRST),
                    Toast.LENGTH_SHORT);
            toast.show();
        }

        twitterShare.activity.hideSoftKeyboard(twitterShare.pinField);
    }
}

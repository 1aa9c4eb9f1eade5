/*
 * Runs when the Twitter authorization web dialog closes and hands input back to the PIN field by
 * focusing it and showing the soft keyboard.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

class KeyboardRestoreListener implements DialogInterface.OnDismissListener {

    final TwitterShare owner;
    final Button button;
    final String model;
    final EditText pinField;

    KeyboardRestoreListener(TwitterShare twitterShare, Button button,
            String model, EditText pinField) {
        this.owner = twitterShare;
        this.button = button;
        this.model = model;
        this.pinField = pinField;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Both branches act alike, so the model check does not change the result; only a null
        // button skips the refocus.
        if (button != null) {
            if (ModelWhitelist.SUPPORTED_MODELS.contains(model)) {
                pinField.requestFocus();
                owner.activity.showSoftKeyboard(pinField);
            } else {
                pinField.requestFocus();
                owner.activity.showSoftKeyboard(pinField);
            }
        }
    }
}

/*
 * Turns typing in the activity's input field into remote key presses, one character at a time.
 * After each edit it reads the field, acts on the last character and resets the field.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.jaltetec.android.widget.RemoteActivity;

public class RemoteTextWatcher implements TextWatcher { public RemoteTextWatcher(RemoteActivity outer) { this.outer = outer; }

    final RemoteActivity outer;

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void afterTextChanged(Editable s)
    {
        String oldVal = RemoteActivity.getInputField(outer).getText().toString();

        // An empty field is read as a deletion, so a backspace key is pressed and the field is
        // reset.
        if (oldVal.length() == 0)
        {
            RemoteActivity.pressRemoteKey(outer, "reverse;BACKSPACE");
            RemoteActivity.resetInputField(outer);
        }
        else if (oldVal.length() > 1)
        {
            // A length of exactly one does nothing; from two characters up, only the last is sent,
            // so for example "xa" sends "A".
            char lastChar = oldVal.charAt(oldVal.length() - 1);

            if ((RemoteActivity.getRemoteId(outer) != null) && (lastChar != 0)) {
                String keyCode = String.valueOf(lastChar).toUpperCase();

                // A space is sent as the key name SPACE instead of the upper-cased character.
                keyCode = " ".equalsIgnoreCase("" + lastChar) ? "SPACE" : keyCode;
                RemoteActivity.sendRemoteKey(outer, RemoteActivity.getRemoteId(outer), keyCode);
            }
            else {
                // Without a remote id, the character is first checked against the allowed keys
                // and, if allowed, sent as an integer request in the background with code 5555.
                String hashKey = "" + lastChar;

                if (RemoteActivity.isKeyAllowed(outer, hashKey)) {
                    JsonModel request = RequestBuilder.intRequest(lastChar);
                    RemoteActivity.sendBgRequest(outer, 5555, request);
                }
            }
            RemoteActivity.resetInputField(outer);
        }
    }
}

/*
 * Keeps a 140-character counter for a share text box, shown with a trailing space and turning red
 * with an unclickable post button once the limit is passed. TextWatcher calls onTextChanged before
 * afterTextChanged, so the post button's clickability and background set in afterTextChanged from
 * the empty check are what remain after each edit.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.jaltetec.android.R;

class CharacterCountWatcher implements TextWatcher {
    final TwitterShare owner;
    final EditText editText;

    CharacterCountWatcher(TwitterShare owner, EditText editText) {
        this.owner = owner;
        this.editText = editText;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count){
        // Example: 150 typed characters give 140 - 150 = -10, shown as "-10 " in red.
        owner.charsLeft = 140 - editText.length();
        owner.charCounter.setText(owner.charsLeft.toString() + " ");
        if (owner.charsLeft.intValue() < 0) {
            owner.charCounter.setTextColor(Color.parseColor("#AA0000"));
            owner.postButton.setClickable(false);
            owner.postButton.setBackgroundResource(R.drawable.tivo_button_info_white);
        } else {
            owner.charCounter.setTextColor(Color.parseColor("#FFFFFF"));
            owner.postButton.setClickable(true);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after){
    }

    @Override
    public void afterTextChanged(Editable s){
        // An empty box gets the white background and cannot be clicked; any text restores the
        // normal background and clickability.
        if (s.length() == 0) {
            owner.postButton.setClickable(false);
            owner.postButton.setBackgroundResource(R.drawable.tivo_button_info_white);
        } else {
            owner.postButton.setClickable(true);
            owner.postButton.setBackgroundResource(R.drawable.tivo_button_info);
        }
    }
}

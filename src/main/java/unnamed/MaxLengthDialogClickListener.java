/*
 * Handles the button of the over-length search warning. When the text has at least 64 characters,
 * it cuts the search box back to its first 64 characters, moves the cursor to the end and hides
 * it. The dialog is cancelled in every case.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.Editable;

import com.jaltetec.android.view.SearchActivity;

public class MaxLengthDialogClickListener implements DialogInterface.OnClickListener {
    final SearchActivity activity;
    final Editable text;

    public MaxLengthDialogClickListener(SearchActivity theActivity, Editable theText) {
        activity = theActivity;
        text = theText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (text.toString().length() >= 64) {
            // Clearing the ready flag re-arms the warning, because the text watcher shows the
            // dialog only while the flag is false.
            SearchActivity.setReady(activity, false);
            // A 70-character entry keeps characters 0 to 63.
            String tReturn = text.toString().substring(0, 64);
            SearchActivity.getSearchEdit(activity).setText(tReturn);
            SearchActivity.getSearchEdit(activity).setSelection(
                    SearchActivity.getSearchEdit(activity).getText().length());
            SearchActivity.getSearchEdit(activity).setCursorVisible(false);
        }
        dialog.cancel();
    }
}

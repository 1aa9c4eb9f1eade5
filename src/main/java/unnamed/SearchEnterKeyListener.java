/*
 * Key listener for the search box. On an Enter key-down it hides the soft keyboard from the search
 * field's window, fetching the input method manager and the field through the activity each time.
 * Key-up events and all other keys go straight to the return statement.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.jaltetec.android.view.SearchActivity;

public class SearchEnterKeyListener implements View.OnKeyListener {
    final SearchActivity activity;

    public SearchEnterKeyListener(SearchActivity theActivity) {
        activity = theActivity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // If the event is a key-down event on the "enter" button
        if ((keyCode == KeyEvent.KEYCODE_ENTER)
                && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // close keyboard on enter
            InputMethodManager localInputMethodManager = SearchActivity.getInputMethodManager(activity);
            // HIDE_NOT_ALWAYS keeps the keyboard if the user opened it explicitly.
            localInputMethodManager.hideSoftInputFromWindow(SearchActivity.getSearchEdit(activity).getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        // Returning false lets the Enter key still reach the view's own handling.
        return false;
    }
}

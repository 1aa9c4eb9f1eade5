/*
 * Watches edits to the search box. Text over 64 characters hides the keyboard and shows the
 * warning once, until MaxLengthDialogClickListener clears the ready flag. Shorter text is posted,
 * trimmed, to SearchKeywordHandler 200 ms later, which searches it or resets the view. The disk
 * usage display refreshes after every change.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;

import com.jaltetec.android.R;
import com.jaltetec.android.view.SearchActivity;

public class SearchTextWatcher implements TextWatcher {
    final SearchActivity activity;
    private final Handler keywordHandler;

    public SearchTextWatcher(SearchActivity theActivity) {
        activity = theActivity;
        keywordHandler = new SearchKeywordHandler(this);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The search cache is cleared only while the activity's ignore flag is set.
        if (SearchActivity.isIgnoreTextChange(activity)) {
            SearchActivity.getSearchCache().clear();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Exactly 64 characters passes; 65 triggers the warning.
        if (s.toString().length() > 64) {
            activity.hideSoftKeyboard(SearchActivity.getSearchEdit(activity));
            if (!SearchActivity.isReady(activity)) {
                SearchActivity.setReady(activity, true);
                SearchActivity.showAlertDialog(activity,
                        R.string.WARNING, R.string.WARNING_MAX_CHAR_EXCEEDED,s);
            }
        } else {
            // Post a message to the keyword handler with a delay.
            Message updateMessage = keywordHandler.obtainMessage();
            updateMessage.obj = s.toString().trim();
            // Earlier messages are not removed, so typing "a" then "ab" quickly delivers both,
            // each 200 ms after its keystroke, and each is searched.
            keywordHandler.sendMessageDelayed(updateMessage, 200);
        }
        activity.refreshDiskUsage();
    }
}

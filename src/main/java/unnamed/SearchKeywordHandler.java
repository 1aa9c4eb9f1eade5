/*
 * Receives the delayed messages that SearchTextWatcher posts with the trimmed search text, and
 * stores each as the activity's keyword. A non-empty keyword shows the cursor, is saved as the
 * "lastKeyword" preference and is searched. An empty one moves the cursor to the end and hides it,
 * removes the preference, shows recent searches, hides progress and refreshes.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.SearchActivity;

class SearchKeywordHandler extends Handler {
    final SearchTextWatcher owner;

    SearchKeywordHandler(SearchTextWatcher theListener) {
        // A Handler built without a Looper binds to the Looper of the thread that creates it, here
        // the thread building the watcher.
        super();
        owner = theListener;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.obj must be a String; the watcher always posts trimmed text, so the keyword read
        // next is never null.
        SearchActivity.setKeyword(owner.activity, (String) msg.obj);
        if (SearchActivity.getKeyword(owner.activity).length() != 0) {
            SearchActivity.getSearchEdit(owner.activity).setCursorVisible(true);

            PreferenceStore.putString(owner.activity, "lastKeyword",
                    SearchActivity.getKeyword(owner.activity));

            SearchActivity.performSearchFor(owner.activity, SearchActivity.getKeyword(owner
                    .activity));
        } else {
            SearchActivity.getSearchEdit(owner.activity).setSelection(SearchActivity
                    .getSearchEdit(owner.activity).getText().length());
            SearchActivity.getSearchEdit(owner.activity).setCursorVisible(false);
            PreferenceStore.remove(owner.activity, "lastKeyword");

            SearchActivity.showRecentSearches(owner.activity, SearchActivity.getRecentSearches(owner.activity));
            owner.activity.setProgressVisible(false);
            SearchActivity.refreshResults(owner.activity);
        }

    }
}

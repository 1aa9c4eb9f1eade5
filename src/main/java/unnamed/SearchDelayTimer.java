/*
 * Runs the delayed search for the search button: when the countdown ends it hides progress,
 * refreshes results, then searches the stored keyword, or the box's current text when no keyword
 * is stored.
 */
package unnamed;

import android.os.CountDownTimer;

import com.jaltetec.android.view.SearchActivity;

class SearchDelayTimer extends CountDownTimer {
    /**
     * The activity is reached through the owning listener's field.
     */
    final SearchButtonClickListener owner;

    SearchDelayTimer(SearchButtonClickListener theListener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        owner = theListener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        owner.activity.setProgressVisible(false);
        SearchActivity.refreshResults(owner.activity);

        String activeKeyword = SearchActivity.getKeyword(owner.activity);
        if (activeKeyword != null) {
            // With a stored keyword "nba", the search uses "nba" even if the box changed; with an
            // empty keyword and "news" in the box, it uses "news".
            SearchActivity.performSearchFor(owner.activity, activeKeyword.length() != 0 ? activeKeyword : SearchActivity.getSearchEdit(owner.activity).getText().toString());
        } else {
            SearchActivity.performSearchFor(owner.activity, SearchActivity.getSearchEdit(owner.activity).getText().toString());
        }
    }
}

/*
 * Posts the edited tweet text when the post button is tapped. The keyboard is hidden, the text is
 * read on the UI thread, and a background thread sends it through the Twitter client. Results
 * return to the UI thread: success shows the posted alert and closes the post dialog, and a
 * duplicate-status failure shows a toast.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.jaltetec.android.R;

import twitter4j.Twitter;
import twitter4j.TwitterException;

class PostTweetListener implements View.OnClickListener {

    final TwitterShare owner;
    final InputMethodManager inputMethodManager;
    /**
     * This is the post dialog's text box, despite the constructor parameter name.
     */
    final EditText postText;
    final Twitter twitter;

    PostTweetListener(TwitterShare twitterShare,
            InputMethodManager inputMethodManager, EditText pinField,
            Twitter twitter) {
        this.owner = twitterShare;
        this.inputMethodManager = inputMethodManager;
        this.postText = pinField;
        this.twitter = twitter;
    }

    @Override
    public void onClick(View view) {

        if (inputMethodManager != null && postText != null) {
            inputMethodManager.hideSoftInputFromWindow(postText.getWindowToken(), 0);
        }
        // The text is captured here, before the thread starts, so the worker thread never touches
        // the view.
        final String text = postText.getText().toString();

        owner.activity.dispatchEvent(R.raw.select_2);

        // The post goes out on its own thread (the UI thread may not use the network); its outcome
        // is shown on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String response = null;
                try {
                    // updateStatus runs off the UI thread; its success or failure decides which
                    // UI-thread task is queued.
                    twitter.updateStatus(text);
                    owner.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // OK!
                            owner.showTweetPosted();

                            // Clearing postDialog after dismissing it makes the next
                            // showPostDialog build a new dialog.
                            owner.postText = "";
                            if (owner.postDialog != null) {
                                owner.setDialogOpen(false);
                                owner.postDialog.dismiss();
                                owner.postDialog = null;
                            }
                        }
                    });
                    return;
                } catch (TwitterException e) {
                    // Show failure message after
                    response = e.getMessage().toString();
                    // Only failures whose message mentions 'duplicate' reach the user; any other
                    // TwitterException ends the thread with no message shown.
                    if (response.contains("duplicate")) {
                        owner.activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast toast = Toast.makeText(
                                        owner.activity,
                                        owner.activity.getString(R.string.YOU_ALREADY_TWEETED_THAT),
                                        Toast.LENGTH_LONG);
                                toast.show();
                            }
                        });
                    }
                }
                return;
            }
        }).start();
    }
}

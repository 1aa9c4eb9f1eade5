/*
 * Shows a styled dialog with a title, a message and two buttons. The texts are stored at
 * construction and applied only when onCreate inflates the layout. The button fields stay null
 * until onCreate has run, so callers must show the dialog before they use getTopButton or
 * getBottomButton to attach click handlers. A search key the base class left unhandled opens the
 * search screen through the owning activity, unless search has been turned off. Any printing key
 * the base class left unhandled cancels the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.jaltetec.android.R;
import com.jaltetec.android.view.SearchActivity;

public class AlertCustomDialog extends SafeDialog {


    private String title;
    private String message;
    private String topText;
    private String bottomText;
    private Button topButton;
    private Button bottomButton;
    private TextView messageView;
    /**
     * Set to true in the constructor. Turning it off stops both the search-key launch in onKeyDown
     * and the default search in onSearchRequested.
     */
    private boolean searchEnabled;
    private Activity activity;


    public AlertCustomDialog(Activity activity, String title, String message, String topText, String bottomText) {
        super(activity, R.style.DialogCustom);
        this.title = title;
        this.message = message;
        this.topText = topText;
        this.bottomText = bottomText;
        this.activity = activity;
        this.searchEnabled = true;

    }

    /**
     * Works before or after onCreate. Before, the text is only stored and onCreate applies it.
     * After, the live view is updated at once.
     */
    public void setMessage(String message) {
        this.message = message;
        if (messageView != null) {
            messageView.setText(this.message);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_custom);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        TextView alertTitle = (TextView) findViewById(R.id.title_alert_custom);
        // Only the title goes through HTML decoding. The message and both button labels are set as
        // plain text.
        alertTitle.setText(UiUtils.decodeHtmlText(title));
        messageView = (TextView) findViewById(R.id.message_alert_custom);
        messageView.setText(message);
        topButton = (Button) findViewById(R.id.button_alert_top);
        topButton.setText(topText);
        bottomButton = (Button) findViewById(R.id.button_alert_bottom);
        bottomButton.setText(bottomText);
    }

    public Button getTopButton() {
        return topButton;
    }

    public Button getBottomButton() {
        return bottomButton;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean retVal = super.onKeyDown(keyCode, event);
        // Custom handling runs only for keys the base dialog did not consume.
        if (!retVal) {
            if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                if (searchEnabled) {
                    Intent searchIntent = new Intent(activity, SearchActivity.class);
                    searchIntent.putExtra("searchActivity", "searchActivity");
                    // Launching search does not mark the key as handled. Only a printing key sets
                    // the return value to true.
                    activity.startActivityForResult(searchIntent, 10);
                }
            }
            if (event.isPrintingKey()) {
                cancel();
                retVal = true;
            }
        }
        return retVal;
    }

    @Override
    public boolean onSearchRequested() {
        return searchEnabled ? super.onSearchRequested() : false;
    }


    public void setSearchEnabled(boolean searchEnabled) {
        this.searchEnabled = searchEnabled;
    }

}

/*
 * Click handler on the setup selection screen that starts the stream help activity with a plain
 * intent carrying no extras, leaving the selection activity beneath it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jaltetec.android.view.more.StreamHelpActivity;
import com.jaltetec.android.view.more.StreamSetupSelectionActivity;

public class OpenStreamHelpListener implements View.OnClickListener {

    final StreamSetupSelectionActivity activity;

    public OpenStreamHelpListener(StreamSetupSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent backIntent = new Intent(activity, StreamHelpActivity.class);
        activity.startActivity(backIntent);
    }
}

/*
 * Click handler on the setup steps screen that opens the stream help activity. It passes the
 * activity's getTsn value under the extra key deviceTSN for the help screen to read.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jaltetec.android.view.more.StreamHelpActivity;
import com.jaltetec.android.view.more.StreamSetupStepsActivity;

public class OpenStreamHelpWithTsnListener implements View.OnClickListener {

    final StreamSetupStepsActivity activity;

    public OpenStreamHelpWithTsnListener(StreamSetupStepsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, StreamHelpActivity.class);
        intent.putExtra("deviceTSN", StreamSetupStepsActivity.getTsn(activity));
        activity.startActivity(intent);
    }
}

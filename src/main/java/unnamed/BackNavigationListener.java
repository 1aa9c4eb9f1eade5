/*
 * Click handler that first runs the setup steps activity's back-press handling and then calls
 * finish on it explicitly.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.more.StreamSetupStepsActivity;

public class BackNavigationListener implements View.OnClickListener {

    final StreamSetupStepsActivity activity;

    public BackNavigationListener(StreamSetupStepsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
        activity.finish();
    }
}

/*
 * Click handler on the setup steps screen that passes the support URL from the global settings to
 * WebLauncher.launch, with the activity as context.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.more.StreamSetupStepsActivity;

public class OpenSupportLinkListener implements View.OnClickListener {

    final StreamSetupStepsActivity activity;

    public OpenSupportLinkListener(StreamSetupStepsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WebLauncher.launch(activity, AppGlobals.getSettings().getSupportUrl());
    }
}

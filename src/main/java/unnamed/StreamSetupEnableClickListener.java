package unnamed;

import android.view.View;

/**
 * Start-setup action. It turns streaming on in the parent's HomeActivity.
 */
class StreamSetupEnableClickListener implements View.OnClickListener {

    final StreamSetupClickListener2 parent;

    StreamSetupEnableClickListener(StreamSetupClickListener2 parent) {
        this.parent = parent;
    }


    @Override
    public void onClick(View v) {

        parent.activity.openDeviceSelection(true);
    }
}

/*
 * Handles Start Setup in the stream setup popup by reaching the info activity through its parent
 * listener and calling openDeviceSelection with true.
 */
package unnamed;

import android.view.View;

class StreamSetupConfirmListener implements View.OnClickListener {
    final StreamSetupClickListener parent;

    StreamSetupConfirmListener(StreamSetupClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.openDeviceSelection(true);
    }
}

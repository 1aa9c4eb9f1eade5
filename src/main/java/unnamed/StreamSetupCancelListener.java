/*
 * Acts as the close-button listener of the stream setup popup, and its onClick performs no action.
 */
package unnamed;

import android.view.View;

class StreamSetupCancelListener implements View.OnClickListener {
    final StreamSetupClickListener parent;

    StreamSetupCancelListener(StreamSetupClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
    }
}

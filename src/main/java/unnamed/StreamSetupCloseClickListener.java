/*
 * Listener bound to a HomeStreamSetupClickListener parent. It stores the parent but reads nothing
 * from it.
 */
package unnamed;

import android.view.View;

/**
 * Action for the Close button. Clicking it runs no code here.
 */
class StreamSetupCloseClickListener implements View.OnClickListener {

    final HomeStreamSetupClickListener parent;

    StreamSetupCloseClickListener(HomeStreamSetupClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {

    }
}

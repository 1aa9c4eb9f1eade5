/*
 * On click, reaches through the parent listener to its activity and opens device selection with
 * true.
 */
package unnamed;

import android.view.View;

class StreamSetupEnableClickListener implements View.OnClickListener {

    final HomeStreamSetupClickListener parent;

    StreamSetupEnableClickListener(HomeStreamSetupClickListener parent) {
        this.parent = parent;
    }


    @Override
    public void onClick(View v) {

        parent.activity.openDeviceSelection(true);
    }
}

/*
 * On click, plays the select sound and closes the do-not-record dialog without sending any
 * request.
 */
package unnamed;

import android.view.View;

class StopRecordingListener implements View.OnClickListener {
    final ProgramPopup outer;

    StopRecordingListener(ProgramPopup outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        this.outer.playSelectSound();
        this.outer.doNotRecordDialog.dismiss();
    }
}

/*
 * On click, opens the stream setup info popup and then calls afterSetupClick. The popup's Close
 * button is wired to a listener that does nothing, and its Start Setup button to one that opens
 * device selection.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.info.InfoActivity;

public class StreamSetupClickListener implements View.OnClickListener {
    final InfoActivity activity;

    public StreamSetupClickListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InfoActivity.showInfoPopup(
                activity,
                ResourceIds.STREAM_SETUP_TITLE,
                ResourceIds.STREAM_SETUP_DLG_FOR_STREAMING,
                ResourceIds.CLOSE,
                ResourceIds.START_SETUP,
                new StreamSetupCancelListener(this),
                new StreamSetupConfirmListener(this),
                null,
                null);
        InfoActivity.afterSetupClick(activity);
    }
}

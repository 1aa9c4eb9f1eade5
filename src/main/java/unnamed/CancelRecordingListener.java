/*
 * On click, plays the select sound, closes the popup's do-not-record dialog, shows a progress
 * dialog that cannot be cancelled, and sends a cancel-recording request for the popup's recording
 * id and session key. The reply handler receives that progress dialog.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

class CancelRecordingListener implements View.OnClickListener {
    final ProgramPopup outer;

    CancelRecordingListener(ProgramPopup outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        this.outer.playSelectSound();
        this.outer.doNotRecordDialog.dismiss();
        ProgressDialog progressDialog = null;
        try {
            // If show throws, the exception is swallowed and the reply handler receives a null
            // dialog.
            progressDialog = ProgressDialog.show(this.outer.activity, "", this.outer.activity.getString(ResourceIds.CANCELING_RECORDING), true, false);
        } catch (Exception e) {
        }
        JsonModel request = RequestBuilder.cancelledRecordingRequest(this.outer.recordingId, this.outer.sessionKey);
        new MrpcService(new ProgressDialogHandler(this.outer, progressDialog), this.outer.activity).sendRequest(request, this.outer.sessionKey);
    }
}

/*
 * Confirms the popup's cancel request: closes the confirmation, shows a spinner and sends a
 * request built from the popup's subscription id. confirmDialog, subscriptionId and sessionKey are
 * read from the popup at click time, so they must be set before the click.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;

class ProgramPopupCancelSeasonPassListener implements View.OnClickListener {
    final Activity activity;
    final ProgramPopup outer;

    ProgramPopupCancelSeasonPassListener(ProgramPopup outer, Activity activity) {
        this.outer = outer;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.outer.confirmDialog.dismiss();
        ProgressDialog progressBar = null;
        // A failure to show the dialog is swallowed. The handler then receives null.
        try {
            // Indeterminate and not cancelable, so the back key cannot close the spinner. It is
            // handed to SuccessDialogHandler together with the popup.
            progressBar = ProgressDialog.show(this.activity, "", this.activity.getString(ResourceIds.CANCELING_SEASON_PASS), true, false);
        } catch (Exception e) {
        }
        // Request and send both use the popup's session key. The reply goes to
        // SuccessDialogHandler.
        JsonModel request = RequestBuilder.setStringPairRequest(this.outer.subscriptionId, this.outer.sessionKey);
        new MrpcService(new SuccessDialogHandler(this.outer, progressBar), this.activity.getApplicationContext()).sendRequest(request, this.outer.sessionKey);
    }
}

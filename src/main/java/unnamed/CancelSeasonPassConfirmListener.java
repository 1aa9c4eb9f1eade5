/*
 * On click, this closes Home's popup, shows a progress dialog and sends a request built from the
 * season pass id and Home's subtitle through an MrpcService. The reply goes to a
 * CancelSeasonPassResultHandler, which gets the dialog so that it can dismiss it.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;

import com.jaltetec.android.view.home.HomeActivity;

public class CancelSeasonPassConfirmListener implements View.OnClickListener {

    final HomeActivity homeActivity;
    final Activity activity;

    public CancelSeasonPassConfirmListener(HomeActivity homeActivity, Activity activity) {
        this.homeActivity = homeActivity;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        HomeActivity.getPopupDialog(homeActivity).dismiss();
        // The dialog is indeterminate and not cancelable, so it stays until the result handler
        // dismisses it.
        ProgressDialog pdialog = ProgressDialog.show(activity, "", homeActivity.getString(ResourceIds.CANCELING_SEASON_PASS), true, false);

        JsonModel request =
                RequestBuilder.setStringPairRequest(HomeActivity.getSeasonPassId(homeActivity),
                        homeActivity.getSubtitle());
        MrpcService service = new MrpcService(new CancelSeasonPassResultHandler(this, pdialog), activity);
        service.sendRequest(request, homeActivity.getSubtitle());
    }
}

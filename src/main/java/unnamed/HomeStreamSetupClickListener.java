/*
 * On click, shows a two-button popup built from resource ids, whose two inner listeners each hold
 * this listener, and then calls refreshStreamSetup.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.home.HomeActivity;

/**
 * Offers stream setup in a two-button popup.
 */
public class HomeStreamSetupClickListener implements View.OnClickListener {

    final HomeActivity activity;
    public HomeStreamSetupClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Close runs an empty action and Start setup turns streaming on. The last two arguments
        // are null.
        HomeActivity.showTwoButtonPopup(activity, ResourceIds.STREAM_SETUP_TITLE, ResourceIds.STREAM_SETUP_DLG_FOR_STREAMING, ResourceIds.CLOSE, ResourceIds.START_SETUP,
                new StreamSetupCloseClickListener(this), new StreamSetupEnableClickListener(this), null, null);
        // refreshStreamSetup is called in the same click handler, right after the popup call
        // returns, not when a button is pressed.
        HomeActivity.refreshStreamSetup(activity);
    }
}

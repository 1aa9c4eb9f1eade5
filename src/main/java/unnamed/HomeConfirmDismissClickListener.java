/*
 * Dismisses whatever HomeActivity.getPopupDialog returns at click time. The only state it keeps is
 * the activity, so one instance can serve every click.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.home.HomeActivity;

/**
 * Closes HomeActivity's popup dialog and does nothing else.
 */
public class HomeConfirmDismissClickListener implements View.OnClickListener {

    final HomeActivity activity;
    public HomeConfirmDismissClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HomeActivity.getPopupDialog(activity).dismiss();
    }
}

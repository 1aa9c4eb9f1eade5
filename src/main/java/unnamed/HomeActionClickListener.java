/*
 * On click, sets Home's season pass flag and then refreshes Home's actions, so the refresh already
 * sees the flag set.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.home.HomeActivity;

public class HomeActionClickListener implements View.OnClickListener {

    final HomeActivity activity;

    public HomeActionClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // set seasonPass flag
        HomeActivity.setSeasonPassFlag(activity, true);
        HomeActivity.refreshActions(activity);
    }
}

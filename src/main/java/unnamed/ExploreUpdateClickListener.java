/*
 * Click listener that opens the explore activity's cast screen through its static helper.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.info.ExploreActivity;

public class ExploreUpdateClickListener implements View.OnClickListener {

    final ExploreActivity activity;

    public ExploreUpdateClickListener(ExploreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ExploreActivity.openCastScreen(activity);
    }
}

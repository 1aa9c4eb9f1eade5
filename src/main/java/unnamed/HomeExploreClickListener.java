/*
 * Builds an explicit intent for ExploreActivity that carries the collection id read from the home
 * activity, plays the select_2 event, and then starts the screen for a result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jaltetec.android.R;
import com.jaltetec.android.view.home.HomeActivity;
import com.jaltetec.android.view.info.ExploreActivity;

/**
 * Opens ExploreActivity for the home screen's last collection, with request code 10.
 */
public class HomeExploreClickListener implements View.OnClickListener {
    final HomeActivity activity;

    public HomeExploreClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, ExploreActivity.class);
        intent.putExtra("collectionId", HomeActivity.getCollectionId(this.activity));
        // offerId is only added when present, so the receiver finds it absent rather than null.
        if (HomeActivity.getOfferId(this.activity) != null) {
            intent.putExtra("offerId", HomeActivity.getOfferId(this.activity));
        }
        this.activity.dispatchEvent(R.raw.select_2);
        // The framework returns the result through the home activity with request code 10, which
        // other screens started from home also use.
        this.activity.startActivityForResult(intent, 10);
    }
}

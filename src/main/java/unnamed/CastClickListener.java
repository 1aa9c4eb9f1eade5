/*
 * Opens CastActivity for the explore activity's title and waits for a result, passing identifiers
 * read from the activity's data provider plus a fixed role and the activity's offer id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jaltetec.android.view.info.CastActivity;
import com.jaltetec.android.view.info.ExploreActivity;

public class CastClickListener implements View.OnClickListener {

    final ExploreActivity activity;

    public CastClickListener(ExploreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity, CastActivity.class);
        // Collection and content extras are added only for a series, and each one only when its
        // value is non-null, so the started screen must cope with any of them missing.
        if (ExploreActivity.getDataProvider(activity) != null && ExploreActivity.getDataProvider(activity).isSeries()) {
            if (ExploreActivity.getDataProvider(activity).getName() != null) {
                intent.putExtra("collectionId", ExploreActivity.getDataProvider(activity).getName());
            }
            if (ExploreActivity.getDataProvider(activity).getDescription() != null) {
                intent.putExtra("collectionTitle", ExploreActivity.getDataProvider(activity).getDescription());
            }
            if (ExploreActivity.getDataProvider(activity).getTitleText() != null) {
                intent.putExtra("contentId", ExploreActivity.getDataProvider(activity).getTitleText());
            }
        }
        // Added for every title, series or not.
        intent.putExtra( "role", "crew");

        intent.putExtra("offerId", ExploreActivity.getOfferId(activity));

        // Request code 10, the same code every launch in the shown listeners uses.
        activity.startActivityForResult(intent, 10);

    }
}

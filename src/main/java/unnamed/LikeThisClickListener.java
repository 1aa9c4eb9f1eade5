/*
 * Opens LikeThisActivity for the current title and waits for a result with request code 10,
 * passing collection and content ids when the title is a series.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jaltetec.android.view.info.ExploreActivity;
import com.jaltetec.android.view.info.LikeThisActivity;

public class LikeThisClickListener implements View.OnClickListener {

    final ExploreActivity activity;

    public LikeThisClickListener(ExploreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity, LikeThisActivity.class);

        // Extras are added only for a series; otherwise the screen starts with none.
        if (ExploreActivity.getDataProvider(activity) != null && ExploreActivity.getDataProvider(activity).isSeries()) {

            if (ExploreActivity.getDataProvider(activity).getName() != null) {
                intent.putExtra("collectionId", ExploreActivity.getDataProvider(activity).getName());
            }
            if (ExploreActivity.getDataProvider(activity).getDescription() != null) {
                intent.putExtra("collectionTitle", ExploreActivity.getDataProvider(activity).getDescription());
            }
            // The content id from the launching intent is written first and then replaced by the
            // provider's title text when that is non-null, so the provider's value wins.
            if (activity.getIntent().hasExtra("contentId")) {
                intent.putExtra("contentId", (String) activity.getIntent().getSerializableExtra("contentId"));
            }
            if (ExploreActivity.getDataProvider(activity).getTitleText() != null) {
                intent.putExtra("contentId", ExploreActivity.getDataProvider(activity).getTitleText());
            }
        }

        activity.startActivityForResult(intent, 10);
    }

}

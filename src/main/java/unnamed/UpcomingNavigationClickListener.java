/*
 * Starts the upcoming screen for a result, adding the data provider's name as collectionId and its
 * description as collectionTitle, each only when it is non-null.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jaltetec.android.view.UpComingActivity;
import com.jaltetec.android.view.info.ExploreActivity;

/** Opens the upcoming shows screen */
public class UpcomingNavigationClickListener implements View.OnClickListener {
		final ExploreActivity activity;
		public UpcomingNavigationClickListener(final ExploreActivity activity) {
			this.activity = activity;
		}
		@Override
		public void onClick(View view) {
			Intent intent = new Intent(activity, UpComingActivity.class);
			if (ExploreActivity.getDataProvider(activity) != null) {
				if (ExploreActivity.getDataProvider(activity).getName() != null) {
					intent.putExtra("collectionId", ExploreActivity.getDataProvider(activity).getName());
				}
				if (ExploreActivity.getDataProvider(activity).getDescription() != null) {
					intent.putExtra("collectionTitle", ExploreActivity.getDataProvider(activity).getDescription());
				}
			}
			// Without a data provider the screen still opens, just with no extras; 10 is the
			// request code returned with the result.
			activity.startActivityForResult(intent, 10);
		}
}

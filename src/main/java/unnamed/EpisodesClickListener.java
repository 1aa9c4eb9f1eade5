/*
 * Opens the episode list screen for the current title and waits for a result, passing the
 * collection id and title taken from the data provider.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jaltetec.android.view.info.EpisodeActivity;
import com.jaltetec.android.view.info.ExploreActivity;

public class EpisodesClickListener implements View.OnClickListener{

	
	final ExploreActivity activity;

	public EpisodesClickListener(ExploreActivity parent) {
		this.activity = parent;
	}


	@Override
	public void onClick(View lastView) {
		Intent intent;
		
		intent = new Intent(activity,EpisodeActivity.class);
		
		// Unlike the cast and LikeThis listeners, no series check is made here: any non-null name
		// or description is passed on.
		if(ExploreActivity.getDataProvider(activity) != null){
			
			if (ExploreActivity.getDataProvider(activity).getName() != null) {
				intent.putExtra("collectionId", ExploreActivity.getDataProvider(activity).getName());
			}
			if (ExploreActivity.getDataProvider(activity).getDescription() != null) {
				intent.putExtra("collectionTitle", ExploreActivity.getDataProvider(activity).getDescription());
			}
			
		}
		
		activity.startActivityForResult(intent, 10);
		
	}
	
	
}

/*
 * Opens the episode details screen for the tapped season and waits for a result. The season
 * number, collection id and title are read from the shared season adapter.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jaltetec.android.view.info.EpisodeActivity;
import com.jaltetec.android.view.info.EpisodeDetailsActivity;

public class EpisodeItemClickListener implements AdapterView.OnItemClickListener{

	
	final EpisodeActivity activity;
	final SeasonAdapter adapter;

	public EpisodeItemClickListener(EpisodeActivity parent, SeasonAdapter adapter) {
		this.activity = parent;
		this.adapter = adapter;
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View lastView, int position, long id) {
		Intent intent;
		
		intent = new Intent(activity, EpisodeDetailsActivity.class);
		// All three values come from the adapter's season at the tapped position, so the list must
		// be backed by this same adapter.
		intent.putExtra("seasonNumber", adapter.getSeasonNumber(position));
		intent.putExtra("collectionId", adapter.getCollectionId(position));
		intent.putExtra("titleContent", adapter.getCollectionTitle(position));
		activity.startActivityForResult(intent, 10);
		
	}
	
	
}

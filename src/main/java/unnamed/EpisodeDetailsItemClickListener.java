/*
 * Opens InfoActivity for the tapped episode and waits for a result, passing the episode's content
 * and collection ids and a marker extra for launches from the episode list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jaltetec.android.view.info.EpisodeDetailsActivity;
import com.jaltetec.android.view.info.InfoActivity;

public class EpisodeDetailsItemClickListener implements AdapterView.OnItemClickListener{

	
	final EpisodeDetailsActivity activity;

	public EpisodeDetailsItemClickListener(EpisodeDetailsActivity parent) {
		this.activity = parent;
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View lastView, int position, long id) {
		Intent intent;
		
		intent = new Intent(activity,InfoActivity.class);
		// Sets a static field on InfoActivity, so the value is shared and stays in place for
		// whatever reads it next.
		InfoActivity.activityClass = EpisodeDetailsActivity.class;
		final Content episode = (Content) parent.getItemAtPosition(position);
        if (episode.hasContentId()) {
            intent.putExtra( "contentId", episode.getContentId() );
        }
        
        if( episode.hasCollectionId()){
        	// Sent only when the episode reports a collection id, but the value placed in the
        	// extra is its token.
        	intent.putExtra("collectionId", episode.getToken());
        }
        
        intent.putExtra("contentFromEpisode", "contentFromEpisode");
		
		activity.startActivityForResult(intent, 10);
		
	}
	
	
}

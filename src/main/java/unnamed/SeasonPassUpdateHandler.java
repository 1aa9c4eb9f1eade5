/*
 * Handles the reply that lists the user's season pass ids. A non-empty IdSequence is stored on the
 * activity and starts the details fetch, and the reorder option is hidden when there is exactly
 * one pass. An empty sequence hides both lists, shows the no-data layout, stops the progress
 * indicator and hides the options. Error responses go to the activity's error handling.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.jaltetec.android.view.more.SeasonPassActivity;

public class SeasonPassUpdateHandler extends Handler {
	final SeasonPassActivity seasonPassActivity;
	final Activity activity;
	
	public SeasonPassUpdateHandler(SeasonPassActivity seasonPassActivity,
			Activity context) {
		this.seasonPassActivity = seasonPassActivity;
		this.activity = context;
	}

	@Override
	public void handleMessage(Message msg) {
		// Messages whose what is 1000, or that carry no object, are ignored.
		if (msg.what != 1000 && msg.obj != null) {
			JsonModel response = (JsonModel) msg.obj;
			if (response instanceof IdSequence) {
				IdSequence idSequence = (IdSequence) response;
				if (!idSequence.getObjectIdAndType().isEmpty()) {
					// The ids are stored before the fetch, because the fetch and later list
					// building read them back from the activity.
					SeasonPassActivity.setSeasonPassIds(seasonPassActivity, idSequence.getObjectIdAndType());
					
					// The check reads back the stored ids, so it depends on what the activity's
					// setter kept.
					if( SeasonPassActivity.getSeasonPassIds(seasonPassActivity) != null
					&& !SeasonPassActivity.getSeasonPassIds(seasonPassActivity).isEmpty() ){
						SeasonPassActivity.invokeFetchSeasonPassDetails( seasonPassActivity, SeasonPassActivity.getSeasonPassIds(seasonPassActivity) );
						// Reordering needs at least two passes; for example one id hides the
						// option and two show it.
						if (SeasonPassActivity.getSeasonPassIds(seasonPassActivity).size() == 1) {
							SeasonPassActivity.setHideReorderOption(seasonPassActivity, true);
						} else {
							SeasonPassActivity.setHideReorderOption(seasonPassActivity, false);
						}
					}
					// The options are shown whenever the sequence was non-empty, even if the
					// stored list turned out empty.
					SeasonPassActivity.setOptionsHidden(seasonPassActivity, false);
				} else {
					SeasonPassActivity.getSeasonPassListView(seasonPassActivity).setVisibility( View.GONE );
					SeasonPassActivity.getSelectionListView(seasonPassActivity).setVisibility( View.GONE );
					SeasonPassActivity.getNoDataLayout(seasonPassActivity).setVisibility( View.VISIBLE );
					// Progress is stopped here because no details fetch follows in this branch.
					seasonPassActivity.setProgressVisible(false);
					SeasonPassActivity.setOptionsHidden(seasonPassActivity, true);
				}
			} else if (response instanceof Error) {
				SeasonPassActivity.invokeOpenRemoteOrShowError( seasonPassActivity, (Error)response, activity );
			}
		}
	}
}

/*
 * Handles the episode-list reply for the episode details screen by caching the list and passing it
 * to the activity; any other reply is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.info.EpisodeDetailsActivity;

public class EpisodeDetailsHandler extends Handler {

	final EpisodeDetailsActivity activity;
	final String episodeKey;

	public EpisodeDetailsHandler(EpisodeDetailsActivity activity, String episodeKey) {
		this.activity = activity;
		this.episodeKey = episodeKey;
	}

	@Override
	public void handleMessage(Message msg) {

		if (msg.obj != null && msg.what != 1000) {

			JsonModel jsonModel = (JsonModel) msg.obj;

			if (jsonModel instanceof ContentList) {

				// The cache key joins the episode key, "episode" and the current season number,
				// e.g. key X and season 3 give "Xepisode3", so each season is stored under its own
				// key.
				EpisodeDetailsActivity.getCache(activity).put(episodeKey + "episode" + EpisodeDetailsActivity.getSeasonNumber(activity), jsonModel);
				ContentList contentGroupList = (ContentList) jsonModel;
				EpisodeDetailsActivity.applyEpisodes(activity, contentGroupList);

			}

		}

	}
};

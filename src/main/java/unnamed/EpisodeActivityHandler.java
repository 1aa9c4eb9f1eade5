/*
 * Handles the season-list reply for the episode screen. A season list is cached, progress is
 * hidden and the list is applied. An error hides progress, and a not-authorized code also shows a
 * dialog asking for the device to be restarted.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.info.EpisodeActivity;

public class EpisodeActivityHandler extends Handler {

	final EpisodeActivity activity;
	final String seasonKey;

	public EpisodeActivityHandler(EpisodeActivity activity, String seasonKey) {
		this.activity = activity;
		this.seasonKey = seasonKey;
	}

	@Override
	public void handleMessage(Message msg) {

		if (msg.obj != null && msg.what != 1000) {

			// Replies other than a season list or an error are ignored and leave the progress
			// indicator as it was.
			JsonModel jsonModel = (JsonModel) msg.obj;

			if (jsonModel instanceof ContentGroupList) {

				// Stored before it is applied, under the season key followed by "season".
				EpisodeActivity.getCache(activity).put(seasonKey +"season", jsonModel);
				ContentGroupList contentGroupList = (ContentGroupList) jsonModel;
				activity.setProgressVisible(false);
				EpisodeActivity.applySeason(activity, contentGroupList);

			} else if (jsonModel instanceof Error) {
				activity.setProgressVisible(false);
				Error e = (Error) jsonModel;
				
				if (MindErrorCode.NOT_AUTHORIZED.equals(e.getCode())){
					
					// If no device name is stored, the "%s" placeholder stays in the message
					// unchanged.
					String deviceName = PreferenceStore.getString(activity, "DeviceName");
					String tivoNotResponding = activity.getString(ResourceIds.BOX_NOT_RESPONDING);
					String restartRequest = activity.getString(ResourceIds.RESTARTED_TIVO_BOX_INFO);
					if (deviceName != null) {
						restartRequest = restartRequest.replace("%s", deviceName);
					}
					
					UiUtils2.showDialog(tivoNotResponding, restartRequest, activity);
				}
			}
		}

	}
};

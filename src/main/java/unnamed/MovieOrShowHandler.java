/*
 * Turns the first non-null recording of a RecordingList reply into the screen's data provider. A
 * movie recording feeds a MovieItem, and any other collection type feeds a SeriesDisplayItem. If a
 * provider of the matching kind already exists, the recording is queued on it; otherwise a new
 * provider replaces the old one. The recording is then applied to the screen and the buttons are
 * refreshed.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.info.InfoActivity;

import java.util.ArrayList;
import java.util.Iterator;

public class MovieOrShowHandler extends Handler {

	public MovieOrShowHandler(InfoActivity currentActivity) {
		super();
		activity = currentActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (!InfoActivity.getPendingRequests(activity).isEmpty()) {
			InfoActivity.getPendingRequests(activity).remove(0);
		}
		if (msg.obj != null && msg.what != 1000) {
			JsonModel model = (JsonModel)msg.obj;
			if (model instanceof RecordingList) {
				RecordingList recordings = (RecordingList)model;
				ArrayList<ProgramEntry> recordings_1 = recordings.getRecordings();
				if (!recordings_1.isEmpty()) {
					Iterator<ProgramEntry> recordinglist = recordings_1.iterator();
					// Null entries are skipped; the loop ends at the first non-null recording, so
					// later recordings are ignored.
					do {
						if (!recordinglist.hasNext()) {
							break;
						}
						ProgramEntry rl = recordinglist.next();
						if (rl == null) {
							continue;
						}
				        // A recording without a collection type is treated as a series.
				        if (rl.hasCollectionType() && rl.getCollectionType() == CollectionType.MOVIE) {
				            if (InfoActivity.getDataProvider(activity) != null && (InfoActivity.getDataProvider(activity) instanceof MovieItem)) {
				                ((MovieItem)InfoActivity.getDataProvider(activity)).queueItem(rl);
				            } else {
				                InfoActivity.setDataProvider(activity, new MovieItem(new RecordingBuilder(rl), activity.fromMyShows, activity.getDisplayOptions()));
				            }
				        } else {
				            if (InfoActivity.getDataProvider(activity) != null && (InfoActivity.getDataProvider(activity) instanceof SeriesDisplayItem)) {
				                ((SeriesDisplayItem)InfoActivity.getDataProvider(activity)).queueItem(rl);
				            } else {
				                InfoActivity.setDataProvider(activity, new SeriesDisplayItem(new ContentInfoBuilder(rl), activity.fromMyShows, activity.getDisplayOptions()));
				            }
				        }
				        // Runs once, for the single recording chosen above.
				        InfoActivity.applyRecordingStatic(activity, rl);
				        break;
					} while (true);
				}
			}
		}
		InfoActivity.refreshButtons(activity);
	}

	final InfoActivity activity;
}

package unnamed;

import static com.jaltetec.android.view.info.InfoActivity.*;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.info.InfoActivity;

/**
 * Handles the collection list response of the info screen: applies the offer
 * groups of the first collection, caches the response and then loads the
 * recording details.
 */
public class InfoActivityMessageHandler extends Handler {

	final InfoActivity activity;

	public InfoActivityMessageHandler(InfoActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		// Removes the oldest pending request entry for every reply, and only when one is queued,
		// so an empty list never throws.
		if (!getPendingRequests(activity).isEmpty()) {
			getPendingRequests(activity).remove(0);
		}
			if (msg.obj != null && msg.what != 1000) {
				final JsonModel _object = (JsonModel) msg.obj;
				if (_object instanceof CollectionList) {
					CollectionList collectionList = (CollectionList) _object;
					if (getDataProvider(activity) != null && getDataProvider(activity).isSeries() && !collectionList.getCollection().isEmpty()
							&& collectionList.getCollection().get(0) != null) {
						Collection2 collection = (Collection2) collectionList.getCollection().get(0);
					    getDataProvider(activity).setCastList(collection.getBroadcastOfferGroupsForCollection());
						// store new data in cache.
					    getCacheManager(activity).put(getDataProvider(activity).getName(), _object);
					}
				}
			}

		// This runs after every message, including null replies, code 1000 and non-collection
		// objects, so recording details always load next.
		loadRecordingDetails(activity);
	}
}

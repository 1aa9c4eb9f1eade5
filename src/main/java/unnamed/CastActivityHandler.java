package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.info.CastActivity;

/**
 * Fills the cast screen from a CollectionList reply. Any other reply type is ignored, but the
 * progress indicator is still turned off.
 */
public class CastActivityHandler extends Handler {

    final CastActivity activity;

    public CastActivityHandler(CastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.setProgressVisible(false);

        JsonModel jsonData = (JsonModel) msg.obj;

        if (jsonData instanceof CollectionList) {

            CollectionList collectionList = (CollectionList) jsonData;
            // Nothing to show without a collection
            if (collectionList.getCollection() == null || collectionList.getCollection().isEmpty()) {
                CastActivity.displayNoData(activity);
                return;
            }

            // Only the first collection in the list is read, and it is cast to Collection2.
            Collection2 collection2 = (Collection2) collectionList.getCollection().get(0);
            // A null first entry, or a null or empty credit list, shows the empty state instead of
            // credits.
            if (collection2 != null && collection2.getMixApplicationInfos() != null && !collection2.getMixApplicationInfos().isEmpty()) {
                CastActivity.setCredits(activity, collection2.getMixApplicationInfos());
                CastActivity.displayCredits(activity);
            } else {
                CastActivity.displayNoData(activity);
            }
        }
    }
}

/*
 * Handles the episode content reply for the explore screen after dropping the oldest pending
 * request. A ContentList is stored as the episode result and releases any offers deferred earlier.
 * An Error hides the progress indicator and the episode layout and shows the to-be-announced text.
 * The display is refreshed at the end for every message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.jaltetec.android.view.info.ExploreActivity;

import java.util.List;

public class ExploreMetaResponseHandler extends Handler {
    final ExploreActivity activity;

    public ExploreMetaResponseHandler(ExploreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (!ExploreActivity.getPendingRequests(activity).isEmpty()) {
            ExploreActivity.getPendingRequests(activity).remove(0);
        }
        if (msg.obj != null && msg.what != 1000) {
            JsonModel response = (JsonModel) msg.obj;
            if (response instanceof ContentList) {
                ContentList sResult = (ContentList) response;
                ExploreActivity.setEpisodeResult(activity, sResult);

                // Offers deferred by the offers handler are applied once here, then cleared and
                // set to null so that a later reply does not apply them again.
                if (ExploreActivity.getDeferredOffers(activity) != null && !ExploreActivity.getDeferredOffers(activity).isEmpty()) {
                    ExploreActivity.applyOffers(activity, ExploreActivity.getDeferredOffers(activity));
                    ExploreActivity.refreshDisplay(activity);
                    ExploreActivity.getDeferredOffers(activity).clear();
                    ExploreActivity.setDeferredOffers(activity, (List) null);
                }
            } else if (response instanceof Error) {
                activity.setProgressVisible(false);
                ExploreActivity.getEpisodeLayout(activity).setVisibility(View.GONE);

                ExploreActivity.getMessageView(activity).setText(activity.getString(ResourceIds.TO_BE_ANNOUNCED));
            }
        }
        ExploreActivity.refreshDisplay(activity);
    }
}

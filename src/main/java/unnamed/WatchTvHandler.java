/*
 * Handles the reply to a watch-on-TV request for one offer. It holds the activity weakly and does
 * nothing once the activity is gone. On a SuccessMessage it records an analytics event tagged
 * "watch-tv" and shows the thank-you dialog with the offer's name. On an Error it shows an error
 * dialog.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.info.GetFromActivity;

import java.lang.ref.WeakReference;

public class WatchTvHandler extends Handler {

    private Offer item;
    /**
     * A weak reference, so a reply arriving after the activity is collected is dropped instead of
     * keeping the activity alive.
     */
    private final WeakReference<GetFromActivity> activityRef;

    public WatchTvHandler(Offer item, GetFromActivity currentActivity) {
        this.item = item;
        this.activityRef = new WeakReference<GetFromActivity>(currentActivity);
    }

    @Override
    public void handleMessage(Message msg) {
        GetFromActivity activity = activityRef.get();
        if (activity != null) {
            if (msg.obj != null) {
                JsonModel response = (JsonModel) msg.obj;
                if (response instanceof SuccessMessage) {
                    EpisodeInfo episodeInfo = GetFromActivity.refreshDiskUsage().buildShareInfo(null, item, "watch-tv");
                    AnalyticsTracker.getInstance().track2(episodeInfo);
                    // Falls back to the collection title when the offer has no title.
                    String name = item.hasTitle() ? item.getTitle() : item.getCollectionTitle();
                    activity.showThankYouDialog(name);
                } else if (response instanceof Error) {
                    Error error = (Error) response;
                    UiUtils2.showErrorDialog(error, activity);
                }
            }

        }
    }
}

/*
 * Handles the "what's on" reply for the home screen and picks the next step from its first entry.
 * An empty list, or a first entry with no content, collection or recording id, restarts the
 * countdown timer. A content or collection id sets the loading flag, caches the reply under
 * "WHATS_ONLY" and applies the entry. A recording id marks a recording as pending and starts the
 * what's-on timer. A refresh tagged "WHATS_ONLY" follows every message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.home.HomeActivity;

public class WhatsOnlyHandler extends Handler {
    final HomeActivity activity;

    public WhatsOnlyHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (!(msg == null || msg.what == 1000)) {
            JsonModel result = (JsonModel) msg.obj;
            if (result instanceof WhatsOnList) {
                // The loading flag is cleared first and set again only on the
                // content-or-collection path.
                HomeActivity.setLoadingFlag(this.activity, Boolean.valueOf(false));
                WhatsOnList contentOrCollection = (WhatsOnList) result;
                if (contentOrCollection.getWhatsOn().isEmpty()) {
                    // Calling cancel and then start restarts the countdown from its full length.
                    HomeActivity.getCountdownTimer(this.activity).cancel();
                    HomeActivity.getCountdownTimer(this.activity).start();
                } else {
                    // Only the first entry is examined; a content or collection id takes
                    // precedence over a recording id.
                    WhatsOn whatsOn = (WhatsOn) contentOrCollection.getWhatsOn().get(0);
                    if (whatsOn.hasContentId() || whatsOn.hasCollectionId()) {
                        HomeActivity.setLoadingFlag(this.activity, Boolean.valueOf(true));
                        if (HomeActivity.getCache(this.activity) != null) {
                            HomeActivity.getCache(this.activity).putValue("WHATS_ONLY", result);
                        }
                        HomeActivity.applyWhatsOn(this.activity, whatsOn);
                    } else if (whatsOn.hasRecordingId()) {
                        HomeActivity.setRecordingPending(this.activity, true);
                        HomeActivity.startWhatsOnTimer(this.activity);
                    } else {
                        HomeActivity.getCountdownTimer(this.activity).cancel();
                        HomeActivity.getCountdownTimer(this.activity).start();
                    }
                }
            }
        }
        HomeActivity.requestRefresh(this.activity, "WHATS_ONLY");
    }
}

/*
 * Handles the cast lookup response on the main thread. It takes the credits from the first content
 * entry of a ContentList and either shows them on the cast screen or shows the no-data state.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.info.CastActivity;

public class CastMessageHandler extends Handler {

    final CastActivity activity;

    public CastMessageHandler(CastActivity activity) {
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        // Progress is hidden for every message, before any check.
        activity.setProgressVisible(false);
        // A message with no payload or with what equal to 1000 stops here, and the screen is left
        // as it was.
        if (msg.obj != null && msg.what != 1000) {
            // Any other payload must be a JsonModel or the cast throws. A JsonModel that is not a
            // ContentList is ignored.
            JsonModel req = (JsonModel) msg.obj;

            if (req instanceof ContentList) {
                ContentList contentList = (ContentList) req;

                if (contentList.getContent() != null && !contentList.getContent().isEmpty()) {
                    // Only the first content entry is read; later entries are not used.
                    Content content = (Content) contentList.getContent().get(0);
                    if (content.getCredits() != null && !content.getCredits().isEmpty()) {
                        // The credits are stored on the activity before displayCredits runs, so
                        // the display reads the new list.
                        CastActivity.setCredits(activity, content.getCredits());
                        CastActivity.displayCredits(activity);
                    } else {
                        CastActivity.displayNoData(activity);
                    }
                } else {
                    CastActivity.displayNoData(activity);
                }
            }
        }
    }

}

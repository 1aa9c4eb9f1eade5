/*
 * Hands a loaded MixList to BrowseActivity.handleSummary, or hides the progress indicator when the
 * list has no mixes.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.browse.BrowseActivity;

public class BrowseResultHandler extends Handler {

    final BrowseActivity activity;

    public BrowseResultHandler(BrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        // Null objects, what equal to 1000 and non-MixList models fall through with no UI change,
        // so the progress indicator stays as it was.
        if (msg.obj != null && !(msg.what == 1000)) {

            JsonModel model = (JsonModel) msg.obj;

            if (model instanceof MixList) {

                if (!((MixList) model).getMixes().isEmpty()) {
                    BrowseActivity.handleSummary(activity, (MixList) model);
                } else {
                    activity.setProgressVisible(false);
                }
            }
        }
    }
}

/*
 * Handles replies to the explore screen's content-group request. Each reply drops one pending
 * request and shows or hides the episode controls depending on how many groups came back. Every
 * message, usable or not, then refreshes the popup state and the navigation.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.jaltetec.android.view.info.ExploreActivity;

public class ExploreHandler extends Handler {

    final ExploreActivity activity;

    public ExploreHandler(ExploreActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.os.Handler#handleMessage(android.os.Message)
     */
    @Override
    public void handleMessage(Message msg) {

        // The first pending entry is removed for every message, even one that is then skipped, so
        // the list shrinks by one per reply.
        if (!ExploreActivity.getPendingRequests(activity).isEmpty()) {
            ExploreActivity.getPendingRequests(activity).remove(0);
        }

        if (msg.obj != null && msg.what != 1000) {

            final JsonModel jsonModel = (JsonModel) msg.obj;

            if (jsonModel instanceof ContentGroupList) {

                ContentGroupList contentGroupList = (ContentGroupList)jsonModel;

                // Episode controls appear only when more than one group comes back, e.g. two
                // seasons show them and one season hides them.
                if (contentGroupList.getContentGroups().size() > 1) {
                    ExploreActivity.getEpisodeLayout(activity).setVisibility(View.VISIBLE);
                    // The cast image is only ever set visible here; the other branches leave it
                    // unchanged.
                    ExploreActivity.getCastImage(activity).setVisibility(View.VISIBLE);
                    ExploreActivity.getEpisodeImage(activity).setVisibility(View.VISIBLE);
                } else {
                    ExploreActivity.getEpisodeLayout(activity).setVisibility(View.GONE);
                    ExploreActivity.getEpisodeImage(activity).setVisibility(View.GONE);
                }
            } else {
                ExploreActivity.getEpisodeLayout(activity).setVisibility(View.GONE);
                ExploreActivity.getEpisodeImage(activity).setVisibility(View.GONE);
            }

        }

        // Runs for every message, including skipped ones, so the screen is refreshed even without
        // usable data.
        ExploreActivity.refreshPopupState(activity);
        activity.refreshNavigation();
    }

}

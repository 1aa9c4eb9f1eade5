/*
 * Processes one reply to a collection lookup. It first drops the oldest pending request. For a
 * collection result, it stores the first item as the activity's content, picks a caption holder,
 * applies any detail and offers queued before the content arrived, and starts loading by the
 * item's token. An error reply hides the content view and shows a placeholder message. All state
 * lives on the ExploreActivity and is reached through its static accessors, so the handler keeps
 * only the activity reference.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.jaltetec.android.view.info.ExploreActivity;

import java.util.List;

/**
 * Handles the reply to a content lookup for an ExploreActivity. It runs on the looper of the
 * thread that created the handler.
 */
public class ExploreCollectionHandler extends Handler {
    /**
     * The activity whose state every message reads and changes; it is set once and never replaced.
     */
    final ExploreActivity activity;

    public ExploreCollectionHandler(ExploreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Every reply removes one entry from the front of the pending-request list. An empty list
        // is left as it is, so an extra or late reply does not throw.
        if (!ExploreActivity.getPendingRequests(activity).isEmpty()) {
            ExploreActivity.getPendingRequests(activity).remove(0);
        }
        // When the object is null or the what code is 1000, parsing is skipped, but the display is
        // still refreshed at the end.
        if (msg.obj != null && msg.what != 1000) {
            // The message object must be a JsonModel; any other type makes this cast throw
            // ClassCastException.
            JsonModel response = (JsonModel) msg.obj;
            // Other JsonModel types match neither branch, so they get only the pending-request
            // removal and the final refresh.
            if (response instanceof CollectionList) {
                CollectionList sGroup = (CollectionList) response;
                if (sGroup == null || sGroup.getCollection() == null || sGroup.getCollection().isEmpty()) {

                    // An empty or absent collection is reported to the activity instead of setting
                    // content, and the queued detail and deferred offers stay in place for a later
                    // reply.
                    ExploreActivity.onContentMissing(activity);
                } else {
                    // Only the first item of the collection is used.
                    Collection2 content = sGroup.getCollection().get(0);
                    ExploreActivity.setContent(activity, content);
                    // The movie holder is used only when the item is complete and its context is
                    // MOVIE. Every other item gets the program holder, including an incomplete
                    // movie.
                    if (content.isComplete() && CollectionType.MOVIE == content.getContext()) {
                        ExploreActivity.setInfoHolder(activity, new MovieCaptionItem(new RecordingBuilder(content), activity.isLocalMode()));
                    } else {
                        ExploreActivity.setInfoHolder(activity, new SeriesGroupItem(new SeriesDetails(content), activity.isLocalMode()));
                    }
                    // A detail queued earlier is stored in the detail model now. It is then
                    // cleared so that it is applied only once.
                    if (ExploreActivity.getQueuedDetail(activity) != null) {
                        ExploreActivity.getDataProvider(activity).setSource(ExploreActivity.getQueuedKey(activity), ExploreActivity.getQueuedDetail(activity));
                        ExploreActivity.clearQueuedDetail(activity);
                    }
                    // Loading is keyed by the item's token and runs only after the detail model
                    // has received any queued detail.
                    ExploreActivity.loadContent(activity, content.getToken(), true);
                    // Offers that came before the content are applied now. The list is then
                    // emptied and its reference set to null, so they are never applied twice.
                    if (ExploreActivity.getDeferredOffers(activity) != null && !ExploreActivity.getDeferredOffers(activity).isEmpty()) {
                        ExploreActivity.applyOffers(activity, ExploreActivity.getDeferredOffers(activity));
                        ExploreActivity.refreshDisplay(activity);
                        ExploreActivity.getDeferredOffers(activity).clear();
                        ExploreActivity.setDeferredOffers(activity, (List) null);
                    }
                    ExploreActivity.onContentLoaded(activity);
                }
            } else if (response instanceof Error) {
                // An Error reply stops the progress indicator and hides the content, leaving the
                // message view with the placeholder text.
                activity.setProgressVisible(false);
                ExploreActivity.getContentView(activity).setVisibility(View.GONE);

                ExploreActivity.getMessageView(activity).setText(activity.getString(ResourceIds.TO_BE_ANNOUNCED));
            }
        }
        // This refresh runs for every message, including ignored ones.
        ExploreActivity.refreshDisplay(activity);
    }
}

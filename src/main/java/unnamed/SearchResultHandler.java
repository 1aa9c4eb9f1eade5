/*
 * Handles a search reply for the query it was built with. A UnifiedItemList is cached under that
 * query and shown. An Error shows the not-found text, hides the recent text and divider, and stops
 * the progress indicator.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.jaltetec.android.view.SearchActivity;

public class SearchResultHandler extends Handler {

    final SearchActivity activity;
    final String query;

    public SearchResultHandler(SearchActivity searchactivity, String s) {
        activity = searchactivity;
        query = s;
    }

    public void handleMessage(Message message) {
        // A reply is dropped when it is null, when what is 1000, or when arg1 differs from the
        // activity's current request id, so replies to older searches are ignored.
        if (message.obj == null || message.what == 1000 || SearchActivity.getRequestId(activity) != message.arg1) {
            return;
        }

        JsonModel model = (JsonModel) message.obj;
        if (model instanceof UnifiedItemList) {
            SearchActivity.getSearchCache().put(query, model);

            UnifiedItemList searchResults = (UnifiedItemList) model;
            SearchActivity.showSearchResults(activity, searchResults);
        } else if (model instanceof Error) {
            SearchActivity.getNotFoundText(activity).setVisibility(View.VISIBLE);
            SearchActivity.getRecentText(activity).setVisibility(View.GONE);
            SearchActivity.getHrDivider(activity).setVisibility(View.GONE);
            activity.setProgressVisible(false);
        }
    }

}

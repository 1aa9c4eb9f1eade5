/*
 * Pages a browse list as the user scrolls: at the bottom it asks the activity for the next page of
 * the model, and it removes the footer once the list holds the known total. The loading flag
 * starts true. It clears only when the list's item count grows past the last recorded count, so a
 * new page is requested only after the previous one has arrived. setQuery and setAlternateQuery
 * choose which text the next collection page uses. Each scroll also reports the first visible row
 * to the activity.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.jaltetec.android.view.browse.BrowseSubContentActivity;

public class BrowseScrollLoader implements AbsListView.OnScrollListener {

    private boolean loading = true;
    private int lastTotalCount = 0;
    private ListView listView;
    private View footerView;
    private BrowseSubContentActivity activity;
    private JsonModel model;
    private String query;
    private String alternateQuery;
    private boolean useAlternateQuery = false;
    private int totalCount;
    private BrowseSubContentAdapter adapter;

    public BrowseScrollLoader(BrowseSubContentActivity activity, JsonModel collection, ListView listView, BrowseSubContentAdapter adapter, View footer, int totalCount) {
        this.model = collection;
        this.listView = listView;
        this.footerView = footer;
        this.activity = activity;
        this.totalCount = totalCount;
        this.adapter = adapter;
    }


    public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // a previously requested page has arrived
        if ((this.loading) &&
                (totalItemCount > this.lastTotalCount)) {

            this.loading = false;

            this.lastTotalCount = totalItemCount;
        }

        // The bottom is reached when the first visible row equals the total minus the visible
        // count; e.g. 20 rows with 5 visible gives a first visible row of 15.
        boolean shouldScroll = (this.loading != true) && (firstVisibleItem == totalItemCount - visibleItemCount);
        // A fetch happens only while the known total is above the rows already loaded; a total of
        // zero or less never fetches.
        boolean notFetchedFullCollection = (this.activity != null) && (this.totalCount > 0) && (this.totalCount > totalItemCount);

        if ((shouldScroll) && (notFetchedFullCollection)) {
            loadNextPage();
            this.loading = true;
        }

        if (this.totalCount <= totalItemCount) {
            this.listView.removeFooterView(this.footerView);
        }

        this.activity.setListSelection(firstVisibleItem);
    }

    public void setAlternateQuery(String alternateQuery) {
        this.alternateQuery = alternateQuery;
        this.useAlternateQuery = true;
    }

    public void setQuery(String query) {
        this.query = query;
        this.useAlternateQuery = false;
    }

    /**
     * Collections are paged by query text, with the flag telling the activity which query was
     * used; id sets ask for 25 items; any other model loads nothing.
     */
    private void loadNextPage() {
        if ((this.model instanceof IdSequence)) {
            String q = this.query;
            if (this.useAlternateQuery) {
                q = this.alternateQuery;
            }
            this.activity.loadCollectionPage((IdSequence) this.model, q, this.useAlternateQuery);
        } else if ((this.model instanceof IdSet)) {
            this.activity.loadIdSetPage((IdSet) this.model, 25);
        }
    }


    public void onScrollStateChanged(AbsListView listView, int scrollState) {
        switch (scrollState) {

            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:

                // Raw text is shown while the list moves; at rest it is switched off and rows are
                // redrawn, unless a page load is still pending.
                this.adapter.setRawText(false);
                if (this.loading != true)
                    this.adapter.notifyDataSetChanged();
                return;

            default:

                this.adapter.setRawText(true);
                return;
        }
    }
}

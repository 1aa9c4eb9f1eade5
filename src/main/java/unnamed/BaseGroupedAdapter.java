/*
 * Holds the request bookkeeping shared by the expandable show lists. Groups and children are
 * counted separately, so a child load can finish while group answers are still pending, and the
 * other way round. bindActivity must come first, because it stores the context the rows are built
 * in and sets running. The finish methods reset only the active and completed counts and leave the
 * expected counts as they were set.
 */
package unnamed;

import android.content.Context;
import android.widget.BaseExpandableListAdapter;

/**
 * Base of the expandable show lists. It keeps the counters of the folder requests in flight: the
 * subclass counts the requests it sends, the query handlers count the answers, and once all
 * expected answers are in, finishLoading or finishChildLoading opens the way for new requests.
 */
public abstract class BaseGroupedAdapter extends BaseExpandableListAdapter {

    /** The context the rows are built in. */
    protected Context context;

    /** Group and child requests sent since the last finish. */
    int activeGroupRequests = 0;
    int activeChildRequests = 0;

    /** Answers expected and received; an expected count of 0 finishes on every answer. */
    int expectedGroupCount = 0;
    int completedGroupCount = 0;
    int expectedChildCount = 0;
    int completedChildCount = 0;

    /** True while the adapter is bound and its answers should refresh the list. */
    boolean running = false;

    /**
     * Binds the adapter to its screen; from here on, answers refresh the list.
     */
    protected void bindActivity(Context context, DataSetChangeListener listener) {
        this.context = context;
        this.running = true;
    }

    /**
     * All expected group answers are in: the counters start over.
     */
    void finishLoading() {
        activeGroupRequests = 0;
        completedGroupCount = 0;
    }

    /**
     * All expected child answers are in: the counters start over.
     */
    void finishChildLoading() {
        activeChildRequests = 0;
        completedChildCount = 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions: child ids repeat in every group, and an id changes when rows
        // move.
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }
}

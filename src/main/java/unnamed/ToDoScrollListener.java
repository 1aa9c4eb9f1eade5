package unnamed;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.jaltetec.android.view.more.ToDoListActivity;

/**
 * Listener for scroll events on the to-do list.
 * 
 */
public class ToDoScrollListener implements OnScrollListener {

	final ToDoListActivity mParent;

	/**
	 * Constructs the listener.
	 * 
	 * @param parent
	 *            the activity
	 */
	public ToDoScrollListener(ToDoListActivity parent) {

		mParent = parent;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		// the adapter may not be bound yet
		if (ToDoListActivity.getAdapter(mParent) != null) {
			// Loading is enabled once scrolling stops, with a redraw so the visible rows load. A
			// fling disables it, and touch scrolling leaves it unchanged.
			if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {// enable loading once the list is idle
				ToDoListActivity.getAdapter(mParent).setLoadEnabled(true);
				ToDoListActivity.getAdapter(mParent).notifyDataSetChanged();
			} else if (scrollState == OnScrollListener.SCROLL_STATE_FLING) {
				ToDoListActivity.getAdapter(mParent).setLoadEnabled(false);
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int fvi, int vic, int tic) {

		// The first visible position is stored even while no adapter is bound.
		ToDoListActivity.setListPosition(mParent, fvi);
		// the adapter may not be bound yet
		if (ToDoListActivity.getAdapter(mParent) != null) {
			// Loading stays on at the top or when the last row is in view, e.g. 50 items, 10
			// visible, first visible 40.
			if (fvi == 0 || fvi == tic - vic || fvi == fvi + vic) {
				ToDoListActivity.getAdapter(mParent).setLoadEnabled(true);
			} else {
				ToDoListActivity.getAdapter(mParent).setLoadEnabled(false);
			}
		}
	}
}

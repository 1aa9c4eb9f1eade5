package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;

import com.jaltetec.android.view.more.ToDoListActivity;

/**
 * Listener for a long tap on a to-do list item.
 * 
 */
public class ToDoItemLongClickListener implements OnItemLongClickListener {

	final ToDoListActivity mParent;

	/**
	 * Constructs the listener.
	 * 
	 * @param parent
	 *            the activity
	 */
	public ToDoItemLongClickListener(ToDoListActivity parent) {

		mParent = parent;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

		// Any exception from building the menu is swallowed, so a long tap on a row can't crash
		// the screen.
		try {
			mParent.showRecordingMenu(position);
		} catch (Exception e) {
			// ignore exceptions
		}
		// Returning true reports the long click as consumed.
		return true;
	}
}

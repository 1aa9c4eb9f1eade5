/*
 * Click listener for a row's selection checkbox. It reads the episode id from the checkbox tag,
 * adds or removes that id in the adapter according to the box's new checked state, then updates
 * the selection bar's visibility.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

/**
 * This class listens for selection related user actions
 *
 */
class SelectionClickListener implements View.OnClickListener {
		final ToDoListAdapter adapter;
		final String key;

		SelectionClickListener(ToDoListAdapter toDoListAdapter, String key) {
			this.adapter = toDoListAdapter; 
			this.key = key;
		}

		@Override
		public void onClick(View view) {
			CheckBox selectionBox = (CheckBox)view;
			// The tag must hold a Long. The adapter's bindCheckBox puts it there.
			Long id = (Long)selectionBox.getTag();
			adapter.toggleSelection(key, selectionBox, id);
			adapter.updateSelectionBar();
		}
	}

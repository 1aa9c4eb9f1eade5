/*
 * Records the long-clicked position on the activity, reads the item back at that stored position
 * and opens a detail dialog for it when one exists.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.jaltetec.android.view.browse.BrowseSubContentActivity;

public class BrowseItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final BrowseSubContentActivity activity;

	public BrowseItemLongClickListener(BrowseSubContentActivity activity) {
		this.activity = activity;
	}
	

	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		BrowseSubContentActivity.setListPosition(activity, position);
		Object selectedItem = parent.getItemAtPosition(BrowseSubContentActivity.getListPosition(activity));
		if (selectedItem != null){
			try {
				activity.showDetailDialog(selectedItem);
			} catch (Exception e) {
			}
		}
		// Returning false reports the long click as not consumed.
		return false;
	}

}

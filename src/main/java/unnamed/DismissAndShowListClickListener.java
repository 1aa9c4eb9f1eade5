/*
 * Discards pending list edits. It closes the discard dialog, hides the reorder views and shows the
 * normal season pass list again. It rebuilds that list from the activity's stored ids and clears
 * every edit, delete, reorder and unsaved-changes flag.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.R;
import com.jaltetec.android.view.more.DragNDropListView;
import com.jaltetec.android.view.more.SeasonPassActivity;

public class DismissAndShowListClickListener implements View.OnClickListener {

	final SeasonPassActivity activity;

	public DismissAndShowListClickListener(SeasonPassActivity activity) {
		this.activity = activity;

	}
	
	@Override
	public void onClick(View v) {
		activity.dispatchEvent(R.raw.select_2);
		SeasonPassActivity.getDiscardDialog(activity).dismiss();
		SeasonPassActivity.getReorderLayout(activity).setVisibility(View.GONE);
		// The list views are swapped only when the reorder list is a DragNDropListView; otherwise
		// only the reorder layout is hidden.
		if(SeasonPassActivity.getReorderListView(activity) instanceof DragNDropListView){
			SeasonPassActivity.getReorderListView(activity).setVisibility(View.GONE);
			SeasonPassActivity.getSeasonPassListView(activity).setVisibility(View.VISIBLE);
		}
		
		// The list is rebuilt from the stored ids, so any reordering or removals that were not
		// saved are dropped.
		SeasonPassActivity.invokeBuildSeasonPassList(activity, SeasonPassActivity.getSeasonPassIds(activity));
		
		SeasonPassActivity.setEditMode(activity, false);
		SeasonPassActivity.setDeleteMode(activity, false);
		SeasonPassActivity.setReorderMode(activity, false);
		SeasonPassActivity.setHasUnsavedChanges(activity, false);
		// The dialog reference is cleared so a later discard builds a new dialog.
		SeasonPassActivity.setDiscardDialog(activity, (CustomAlertDialog)null);
	}

}

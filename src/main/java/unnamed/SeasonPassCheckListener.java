/*
 * Handles clicks on a season pass row's checkbox. Rows whose cache entry is null can't be deleted
 * and raise an alert; other rows are added to or removed from the adapter's selection. The
 * selection container is shown only while something is selected.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;

class SeasonPassCheckListener implements OnClickListener
{
  final SeasonPassAdapter adapter;
  final int position;
  final String key;
  
  SeasonPassCheckListener(SeasonPassAdapter adapt, int idx, String key12)
  {
    adapter = adapt;
    position = idx;
    key = key12;
  }
  
  public void onClick(final View view)
  {
    // The cache key is the row's id as a decimal string, so id 42 gives "42". A row with no cache
    // entry at all does nothing.
    String key12 = ((Long)adapter.ids.get(position)).toString();
    if (SeasonPassAdapter.cache.containsKey(key12))
    {
      if (SeasonPassAdapter.cache.get(key12) == null)
      {
        CustomAlertDialog dialog = new CustomAlertDialog(
                adapter.activity, 
                adapter.activity.getString(ResourceIds.ALERT) + "!" , 
                adapter.activity.getString(ResourceIds.UNKNOWN_SEASON_PASS_CANT_BE_DELETED), 
                adapter.activity.getString(ResourceIds.OK), "");
        dialog.show();
        dialog.getLeftButton().setOnClickListener(new UncheckDialogListener(this, dialog));
        // Only the OK button stays visible, since 8 is View.GONE; its listener unchecks the box
        // again.
        dialog.getRightButton().setVisibility(8);
      }
      else
      {
        CheckBox cb  = (CheckBox)view;
        Long id = (Long)cb.getTag();
        // The checkbox has already toggled when onClick runs, so isChecked gives the new state;
        // the id comes from the box's tag.
        if (cb.isChecked()) {
          adapter.select(key, id);
        } else {
          adapter.deselect(key, id);
        }
        if (adapter.container != null) {
          // 0 is View.VISIBLE and 8 is View.GONE, so the container hides once the last id is
          // deselected.
          adapter.container.setVisibility(adapter.selectedIds.isEmpty() ? 8 : 0);
        }
      }
    }
  }
}

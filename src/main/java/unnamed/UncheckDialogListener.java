/*
 * OK-button handler for the undeletable season pass alert: it closes the dialog, unchecks the
 * adapter's view holder checkbox and redraws the list.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

class UncheckDialogListener implements OnClickListener
{
  final SeasonPassCheckListener parent;
  final CustomAlertDialog dialog;
  
  UncheckDialogListener(SeasonPassCheckListener p, CustomAlertDialog dia)
  {
    parent = p;
    dialog = dia;
  }
  
  public void onClick(View view)
  {
    dialog.dismiss();
    parent.adapter.viewHolder.checkBox.setChecked(false);
    parent.adapter.notifyDataSetChanged();
  }
}

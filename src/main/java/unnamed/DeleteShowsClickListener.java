/*
 * Builds and shows a confirmation dialog for deleting the keys currently selected in the
 * activity's shows adapter. It then wires the dialog's left button to a confirm listener and its
 * right button to a dismiss listener. The number of selected keys is stored on the activity before
 * the dialog is built.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.shows.TivoShowsActivity;

import java.util.List;

public class DeleteShowsClickListener
  implements View.OnClickListener
{
  final TivoShowsActivity outer;

  public DeleteShowsClickListener(TivoShowsActivity outer) {
    this.outer = outer;
  }

  @Override
  public void onClick(View v)
  {
    List<String> ids = TivoShowsActivity.getMyShowsAdapter(outer).selectedKeys;
    // The count is saved first and read back on the next line to choose the wording.
    TivoShowsActivity.setPendingDeleteCount(outer, ids.size());
    // Zero or one key gets the singular text; for example, three keys give the plural text with %d
    // replaced by 3.
    if ((ids.isEmpty()) || (TivoShowsActivity.getPendingDeleteCount(outer) <= 1)) {
      TivoShowsActivity.setUnableDeleteDialog(outer,
        new CustomAlertDialog(outer, outer.getString(ResourceIds.DELETE_MY_SHOWS), outer.getString(ResourceIds.DO_YOU_WANT_TO_DELETE_THIS_RECORDING), outer.getString(ResourceIds.OK), outer
        .getString(ResourceIds.CANCEL)));
    }
    else
    {
      TivoShowsActivity.setUnableDeleteDialog(outer, new CustomAlertDialog(outer, outer.getString(ResourceIds.DELETE_MY_SHOWS),
        outer.getString(ResourceIds.DO_YOU_WANT_TO_DELETE_THESE_RECORDINGS).replace("%d", "" + TivoShowsActivity.getPendingDeleteCount(outer)), outer.getString(ResourceIds.OK), outer.getString(ResourceIds.CANCEL)));
    }
    TivoShowsActivity.getUnableDeleteDialog(outer).getWindow();
    TivoShowsActivity.getUnableDeleteDialog(outer).requestWindowFeature(1);
    TivoShowsActivity.getUnableDeleteDialog(outer).show();
    // Listeners are attached after show(), and both receive this listener, not the activity.
    TivoShowsActivity.getUnableDeleteDialog(outer).getLeftButton().setOnClickListener(new
      ShowsConfirmDeleteClickListener(this));
    TivoShowsActivity.getUnableDeleteDialog(outer).getRightButton().setOnClickListener(new
      ShowsDismissListener(this));
  }
}

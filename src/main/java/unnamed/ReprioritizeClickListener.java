/*
 * Click handler that submits a reordered season pass list. It shows a progress dialog, sends the
 * titles, hides the reorder layout and leaves edit and reorder modes. It also clears the unsaved
 * flag and sets skip reload until SeasonPassReorderHandler clears it on the reply.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import com.jaltetec.android.view.more.SeasonPassActivity;

import java.util.List;

public class ReprioritizeClickListener implements View.OnClickListener {

   final SeasonPassActivity activity;
   final List titles;
   
   public ReprioritizeClickListener(SeasonPassActivity activity, List titles) {
      this.activity = activity;
      this.titles = titles;
   }
   
   @Override
   public void onClick(View v) {
      try {
         // The dialog is indeterminate and cannot be cancelled; its key listener comes from the
         // activity.
         SeasonPassActivity.setProgressDialog(activity, ProgressDialog.show(activity, "", activity
               .getString(ResourceIds.REPRIORITIZING_SEASON_PASS), true, false));
         SeasonPassActivity.getProgressDialog(activity).setOnKeyListener(SeasonPassActivity.getDialogKeyListener(activity));
      }
      catch (Exception e) {
         // The dialog could not be shown; continue without it.
      }
      // The request is sent even when the dialog could not be shown, and in that case the stored
      // dialog may be null.
      SeasonPassActivity.invokeRequestSeasonPassTitles(activity, titles);
      SeasonPassActivity.getReorderLayout(activity).setVisibility(View.GONE);
      SeasonPassActivity.setEditMode(activity, false);
      SeasonPassActivity.setReorderMode(activity, false);
      SeasonPassActivity.setHasUnsavedChanges(activity, false);
      SeasonPassActivity.setSkipReload(activity, true);
   }

}

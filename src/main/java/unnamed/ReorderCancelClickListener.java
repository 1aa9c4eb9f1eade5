/*
 * Cancel button for the season-pass reorder mode. It leaves the edit modes and unsaved-change
 * flags untouched and defers entirely to the activity's save-changes dialog.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.more.SeasonPassActivity;

public class ReorderCancelClickListener implements View.OnClickListener {

   final SeasonPassActivity activity;

   public ReorderCancelClickListener(SeasonPassActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      // Only opens the save-changes dialog and saves nothing itself.
      SeasonPassActivity.invokeShowSaveChangesDialog(activity);
   }

}

/*
 * Opens the keep-until choice dialog of WishListOptionActivity on each click, storing the dialog
 * on the activity before showing it.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.info.WishListOptionActivity;

public class WishListKeepUntilClickListener implements View.OnClickListener {

   final WishListOptionActivity activity;
   
   public WishListKeepUntilClickListener(WishListOptionActivity activity) {
      this.activity = activity;
   }
   
   @Override
   public void onClick(View v) {
      // A new dialog replaces the stored one on every click. The stored keep index is preselected,
      // and the dialog is kept on the activity for later access.
      WishListOptionActivity.setRecordingOptions(activity, new OptionDialog(activity, activity.getString(ResourceIds.KEEP_UNTIL), 
            3, null, WishListOptionActivity.getKeepIndex(activity)));
      // The dialog is read back through getRecordingOptions, so show() is called on the one stored
      // just before.
      WishListOptionActivity.getRecordingOptions(activity).show();
   }

}

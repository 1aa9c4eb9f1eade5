/*
 * Click handler that opens the start recording option dialog and keeps it on the activity so it
 * can be read back. The preselected entry is the one among the application's start offset options
 * that matches the start field's current text.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.application.TivoApplication;
import com.jaltetec.android.view.info.WishListOptionActivity;

public class StartRecordingClickListener implements View.OnClickListener {

   final WishListOptionActivity activity;
   
   public StartRecordingClickListener(WishListOptionActivity activity) {
      this.activity = activity;
   }
   
   @Override
   public void onClick(View v) {
      // getApplication must return the app's own application class or this cast throws.
      String[] options = ((TivoApplication)activity.getApplication()).getStartOffsetOptions();
      WishListOptionActivity.setRecordingOptions(activity, new OptionDialog(activity, activity.getString(ResourceIds.START_RECORDING),
            5, null, WishListOptionActivity.indexOf(activity, options, WishListOptionActivity.getStartFieldText(activity).getText().toString())));
      WishListOptionActivity.getRecordingOptions(activity).show();
   }

}

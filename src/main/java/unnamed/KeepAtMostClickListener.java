/*
 * Click handler that opens the keep-at-most option dialog and stores it on the activity. The
 * preselected entry is the one among the application's episode count options that matches the
 * field's current text.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.application.TivoApplication;
import com.jaltetec.android.view.info.WishListOptionActivity;

public class KeepAtMostClickListener implements View.OnClickListener {

   final WishListOptionActivity activity;
   
   public KeepAtMostClickListener(WishListOptionActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      // getApplication must return the app's own application class or this cast throws.
      String[] options = ((TivoApplication)activity.getApplication()).getEpisodeCountOptions();
      WishListOptionActivity.setRecordingOptions(activity, new OptionDialog(activity, activity.getString(ResourceIds.KEEP_AT_MOST),
            4, null, WishListOptionActivity.indexOf(activity, options, WishListOptionActivity.getKeepMostFieldText(activity).getText().toString())));
      WishListOptionActivity.getRecordingOptions(activity).show();
   }

}

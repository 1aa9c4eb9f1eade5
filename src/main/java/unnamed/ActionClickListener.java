/*
 * Toggles the activity's main menu whenever the attached view is clicked, ignoring which view it
 * was.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.AbstractActivity;

public class ActionClickListener implements View.OnClickListener {
   final AbstractActivity activity;

   public ActionClickListener(AbstractActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.toggleMainMenu();
   }
}

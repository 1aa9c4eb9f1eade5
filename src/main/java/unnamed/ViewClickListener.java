/*
 * Hides the search menu by calling toggleSearchMenu(false) when clicked; a null view does nothing.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.AbstractActivity;

public class ViewClickListener implements View.OnClickListener {
   final AbstractActivity activity;

   public ViewClickListener(AbstractActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      if (v != null) {
         activity.toggleSearchMenu(false);
      }
   }
}

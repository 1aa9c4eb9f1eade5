/*
 * Dialog key listener that consumes the search key when it is first pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.jaltetec.android.view.AbstractActivity;

public class SearchKeyListener implements DialogInterface.OnKeyListener {
   final AbstractActivity activity;

   public SearchKeyListener(AbstractActivity activity) {
      this.activity = activity;
   }

   @Override
   public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
      // Swallow the first press of the search key
      if ((keyCode == KeyEvent.KEYCODE_SEARCH) && (event.getRepeatCount() == 0)) {
         return true;
      }
      // Returning false lets the dialog handle every other key, and repeat events of a held search
      // key, in its usual way.
      return false;
   }
}

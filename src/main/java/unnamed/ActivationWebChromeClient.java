/*
 * Chrome client that mirrors page load progress into the activity's progress bar and switches the
 * view switcher to its second child once loading completes.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.jaltetec.android.view.more.ActivationStepActivity;

public class ActivationWebChromeClient extends WebChromeClient {
   final ActivationStepActivity activity;
   public ActivationWebChromeClient(ActivationStepActivity activity) {
      super();
      this.activity = activity;
   }
   
   @Override
   public void onProgressChanged(WebView view, int newProgress) {
      // WebView reports progress from 0 to 100, while the window progress scale runs to 10000, so
      // 45 becomes 4500 and 100 fills the bar.
      activity.setProgress(newProgress * 100);
      if (newProgress == 100) {
         // Child 1 is shown only at exactly 100; any lower value leaves the switcher as it is.
         ActivationStepActivity.getViewSwitcher(activity).setDisplayedChild(1);
      }
   }
}

/*
 * Mirrors the system info WebView's load progress onto the activity's progress bar, and at full
 * load shows the view switcher's second child.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.torvatro.android.view.setup.FullSystemInfoActivity;

public class FullSystemInfoChromeClient extends WebChromeClient
{
   final FullSystemInfoActivity activity;

   public FullSystemInfoChromeClient(FullSystemInfoActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public void onProgressChanged(WebView view, int progress)
   {
      // Scales the 0 to 100 WebView progress to setProgress's 0 to 10000, e.g. 10 becomes 1000.
      activity.setProgress(progress * 100);
      if (progress == 100)
      {
         FullSystemInfoActivity.getViewSwitcher(activity).setDisplayedChild(1);
      }
   }

}

/*
 * Mirrors the device registration WebView's load progress onto the activity's progress bar, and at
 * full load switches the activity's view switcher to its second child.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.torvatro.android.view.setup.DeviceRegistrationActivity;

public class DeviceRegistrationChromeClient extends WebChromeClient
{
   final DeviceRegistrationActivity activity;

   public DeviceRegistrationChromeClient(DeviceRegistrationActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public void onProgressChanged(WebView view, int progress)
   {
      // WebView reports 0 to 100 and Activity.setProgress takes 0 to 10000, so 42 becomes 4200.
      activity.setProgress(progress * 100);
      if (progress == 100)
      {
         DeviceRegistrationActivity.getViewSwitcher(activity).setDisplayedChild(1);
      }
   }

}

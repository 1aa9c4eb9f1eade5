/*
 * Routes link loads inside the device registration WebView, closing the activity when the page
 * asks for the app's videoplayer intent.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torvatro.android.view.setup.DeviceRegistrationActivity;

public class DeviceRegistrationWebViewClient extends WebViewClient
{
   final DeviceRegistrationActivity activity;

   public DeviceRegistrationWebViewClient(DeviceRegistrationActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public boolean shouldOverrideUrlLoading(WebView view, String url)
   {
      // Only URLs with this intent prefix finish the activity, and every other URL is loaded into
      // the same WebView.
      if (url.startsWith("intent://videoplayer#Intent;scheme=tivoandroidapp"))
      {
         activity.finish();
      }
      else
      {
         view.loadUrl(url);
      }
      // Returns false in both branches.
      return false;
   }
}

/*
 * Web client that lets the WebView load every page itself and logs each URL at error level. When a
 * request matching the confirmation page passes through, it posts ActivationReloadTask to the UI
 * thread so the activated dialog appears.
 */
package unnamed;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jaltetec.android.view.more.ActivationStepActivity;

/**
 * Web client that watches for the activation confirmation page.
 *
 */
public class ActivationWebViewClient extends WebViewClient {
   final ActivationStepActivity activity;
   
   public ActivationWebViewClient(ActivationStepActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public boolean shouldOverrideUrlLoading(WebView view, String url) {
      AppLogger.logError("ActivationStepActivity", 
            "Inside shouldOverrideUrlLoading url = " + url);
      
      // Returning false keeps navigation inside this WebView instead of handing the URL to another
      // app.
      return false;
   }

   @Override
   public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
      AppLogger.logError("ActivationStepActivity",
            "Inside shoudlInterceptRequest >>> url: " + url);
      if (url.contains("=www.vendor.example/vendor-mma/ssshowconfirmation.do")) {
         // shouldInterceptRequest runs off the UI thread, so the dialog work is posted with
         // runOnUiThread; a plain substring test means any request URL containing the fragment
         // triggers it.
         activity.runOnUiThread(new ActivationReloadTask(this));
      }
      // Delegating to the superclass leaves the request as it is, so the matched page still loads.
      return super.shouldInterceptRequest(view, url);
   }
}

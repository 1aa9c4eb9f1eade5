/*
 * Watches the forgot-password WebView's navigation and closes the activity once the flow leaves
 * the password pages.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torvatro.android.view.setup.ForgotPasswordActivity;

public class ForgotPasswordWebViewClient extends WebViewClient
{
   final ForgotPasswordActivity activity;

   public ForgotPasswordWebViewClient(ForgotPasswordActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public boolean shouldOverrideUrlLoading(WebView view, String url)
   {
      if (url.startsWith("tivo://"))
      {
         AppLogger.logError(ForgotPasswordActivity.getTag(), "reached the end");
         activity.finish();
      }
      else if (url.startsWith("https://www.vendor.example/account/login/show.do"))
      {
         AppLogger.logError(ForgotPasswordActivity.getTag(), "reached the end");
         activity.finish();
      }
      else
      {
         // Any other URL is logged with its address and loaded into the same WebView.
         AppLogger.logError(ForgotPasswordActivity.getTag(), "normal use case loading url " + url);
         view.loadUrl(url);
      }
      return false;
   }
}

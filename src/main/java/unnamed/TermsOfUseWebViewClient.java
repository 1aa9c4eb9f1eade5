/*
 * Keeps every link of the terms of use page inside the same WebView by loading it there and
 * returning false.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torvatro.android.view.setup.TermsOfUseActivity;

public class TermsOfUseWebViewClient extends WebViewClient
{
   final TermsOfUseActivity activity;

   public TermsOfUseWebViewClient(TermsOfUseActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public boolean shouldOverrideUrlLoading(WebView view, String url)
   {
      view.loadUrl(url);
      return false;
   }
}

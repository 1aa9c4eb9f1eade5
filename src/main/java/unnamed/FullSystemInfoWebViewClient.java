/*
 * Loads the system info page in a WebView and shows a stream communication issue dialog when
 * loading fails. A load error or SSL error sets a flag and shows the dialog at once. When a page
 * finishes without that flag, the same URL is fetched again on a background thread, and a 404
 * answer shows the dialog on the UI thread.
 */
package unnamed;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torvatro.android.view.setup.FullSystemInfoActivity;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class FullSystemInfoWebViewClient extends WebViewClient
{

   final FullSystemInfoActivity activity;

   /**
    * Set by either error callback and checked in onPageFinished. Nothing in this class clears it,
    * so after one failure no later page is rechecked.
    */
   private boolean loadFailed;

   public FullSystemInfoWebViewClient(FullSystemInfoActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
   {
      super.onReceivedError(view, errorCode, description, failingUrl);
      // The flag is set before the dialog is shown, so a following onPageFinished skips the second
      // request.
      loadFailed = true;
      StreamingDialogs.showStreamCommunicationIssue(activity, null, null);
   }

   @Override
   public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError e)
   {
      // WebViewClient's default handling cancels the load on an SSL error, so the page does not
      // proceed.
      super.onReceivedSslError(view, handler, e);
      loadFailed = true;
      StreamingDialogs.showStreamCommunicationIssue(activity, null, null);
   }

   @Override
   public void onPageFinished(WebView view, final String url)
   {
      super.onPageFinished(view, url);
      // After a reported failure the dialog has already been shown, and returning here keeps it
      // from being shown a second time.
      if (loadFailed)
      {
         return;
      }
      // Requests the finished URL a second time, on its own thread (the UI thread may not use the
      // network), only to read its HTTP status. An IOException leaves response null and shows
      // nothing.
      new Thread(new Runnable()
      {
         @Override
         public void run()
         {
            // url is final so the anonymous Runnable can capture it.
            HttpGet request = new HttpGet(url);

            HttpClient httpClient = new DefaultHttpClient();
            HttpResponse response;
            try
            {
               response = httpClient.execute(request);
            }
            catch (IOException e)
            {
               e.printStackTrace();
               response = null;
            }

            // Both a null response and a missing status line skip the check.
            if (response != null && response.getStatusLine() != null)
            {
               int status = response.getStatusLine().getStatusCode();
               // Only a 404 shows the issue dialog, on the UI thread. Other statuses are ignored.
               if (status == HttpStatus.SC_NOT_FOUND)
               {
                  activity.runOnUiThread(new Runnable()
                  {
                     @Override
                     public void run()
                     {
                        StreamingDialogs.showStreamCommunicationIssue(activity, null, null);
                     }
                  });
               }
            }
         }
      }).start();
   }

   @Override
   public boolean shouldOverrideUrlLoading(WebView view, String url)
   {
      // Every link is loaded into this same WebView, and false is returned.
      view.loadUrl(url);
      return false;
   }

}

/*
 * Sends every link a help page tries to open to WebLauncher, and hides the activity's progress
 * indicator when a page finishes.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jaltetec.android.view.HelpActivity;

public class HelpWebViewClient extends WebViewClient {
    final HelpActivity activity;

    public HelpWebViewClient(HelpActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        WebLauncher.launch(activity, url);
        // Returning true stops the WebView from loading the URL itself.
        return true;
    }
    
    @Override
    public void onPageFinished(final WebView view, final String url) {
        super.onPageFinished(view, url);
        activity.setProgressVisible(false);
    }
}

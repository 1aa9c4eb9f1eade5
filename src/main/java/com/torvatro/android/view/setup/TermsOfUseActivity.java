/*
 * Shows the terms-of-use page, whose URL comes from global settings, in a zoomable,
 * JavaScript-enabled WebView. A URL that fails the blank check is logged and finish() is called.
 * The static getter exposes the view switcher to other classes.
 */
package com.torvatro.android.view.setup;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import unnamed.StringHelper;
import unnamed.AppGlobals;
import unnamed.AppLogger;
import unnamed.ViewResourceIds;
import unnamed.LayoutRes;
import unnamed.ResourceIds;
import unnamed.TermsOfUseChromeClient;
import unnamed.TermsOfUseWebViewClient;

public class TermsOfUseActivity extends Activity {
	private ViewSwitcher  	viewSwitcher;
	private TextView  		headerText;
	private String      	webUrl   = "";

	public static ViewSwitcher getViewSwitcher(TermsOfUseActivity activity) {
		return activity.viewSwitcher;
	}
	
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(LayoutRes.webview_layout);
	
		// getSettings() is dereferenced without a null check, so settings must be available when
		// this screen starts.
		webUrl = AppGlobals.getSettings().getTermsUrl();

		if (!StringHelper.isNotBlank(webUrl)) {
			AppLogger.logInfo("TermsOfUseActivity", "Empty URL string ...");
			// The remaining setup still runs after this call, because finish() only schedules the
			// close.
			finish();
		}
		
		headerText = (TextView) findViewById(ViewResourceIds.textViewHeader);
		headerText.setText(ResourceIds.TERMS_OF_USE);

		viewSwitcher = (ViewSwitcher) findViewById(ViewResourceIds.viewSwitcher);
		viewSwitcher.setDisplayedChild(0);

		WebView showBrowser = (WebView) this.findViewById(ViewResourceIds.webView);

		// Activate JavaScript
		showBrowser.getSettings().setJavaScriptEnabled(true);

		showBrowser.getSettings().setSupportZoom(true);
		showBrowser.getSettings().setBuiltInZoomControls(true);

		showBrowser.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

		showBrowser.setWebChromeClient(new TermsOfUseChromeClient(this));
		showBrowser.setWebViewClient(new TermsOfUseWebViewClient(this));
		
		showBrowser.loadUrl(webUrl);	
		
	}
}

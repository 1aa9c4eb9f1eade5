/*
 * Loads the page address passed in the "sysInfoUrl" intent extra into a zoomable,
 * JavaScript-enabled WebView under a full-system-information header. When the extra fails the
 * blank check, the activity logs and calls finish(). The static getter exposes the view switcher
 * to other classes.
 */
package com.torvatro.android.view.setup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import unnamed.StringHelper;
import unnamed.AppLogger;
import unnamed.ViewResourceIds;
import unnamed.LayoutRes;
import unnamed.ResourceIds;
import unnamed.FullSystemInfoChromeClient;
import unnamed.FullSystemInfoWebViewClient;

public class FullSystemInfoActivity extends Activity {
	private ViewSwitcher  	viewSwitcher;
	private TextView  		headerText;
	private String      	webUrl   = "";

	public static ViewSwitcher getViewSwitcher(FullSystemInfoActivity activity) {
		return activity.viewSwitcher;
	}

	@Override
	protected void onCreate(Bundle icicle) {

		super.onCreate(icicle);
		setContentView(LayoutRes.webview_layout);

		Intent intent = getIntent();
		// The caller must supply this extra; the field's initial empty string is replaced by
		// whatever the extra holds.
		webUrl = intent.getStringExtra("sysInfoUrl");

		if (!StringHelper.isNotBlank(webUrl)) {
			AppLogger.logInfo("FullSystemInfo", "Empty URL string ...");
			// finish() does not end onCreate, so the views are still set up and loadUrl still
			// runs.
			finish();
		}

		headerText = (TextView) findViewById(ViewResourceIds.textViewHeader);
		headerText.setText(ResourceIds.FULL_SYSTEM_INFORMATION);

		viewSwitcher = (ViewSwitcher) findViewById(ViewResourceIds.viewSwitcher);
		viewSwitcher.setDisplayedChild(0);

		WebView showBrowser = (WebView) this.findViewById(ViewResourceIds.webView);

		// Activate JavaScript
		showBrowser.getSettings().setJavaScriptEnabled(true);

		showBrowser.getSettings().setSupportZoom(true);
		showBrowser.getSettings().setBuiltInZoomControls(true);

		showBrowser.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		// Unlike the registration and password screens, this one adds no touch listener or focus
		// request.
		showBrowser.setWebViewClient(new FullSystemInfoWebViewClient(this));
		showBrowser.setWebChromeClient(new FullSystemInfoChromeClient(this));

		showBrowser.loadUrl(webUrl);
	}
}

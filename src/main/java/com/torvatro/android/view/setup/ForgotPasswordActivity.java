/*
 * Opens the login URL from global settings in a WebView with JavaScript and zoom enabled. The URL
 * variant depends on UiUtils.isSmallScreen. When settings are null or the URL fails the blank
 * check, the activity logs and calls finish(). The static getters expose the view switcher and the
 * log tag to other classes, such as the clients built with this activity.
 */
package com.torvatro.android.view.setup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import unnamed.AndroidCompat;
import unnamed.StringHelper;
import unnamed.AppGlobals;
import unnamed.AppLogger;
import unnamed.UiUtils;
import unnamed.ViewResourceIds;
import unnamed.LayoutRes;
import unnamed.ResourceIds;
import unnamed.ForgotPasswordChromeClient;
import unnamed.ForgotPasswordWebViewClient;
import unnamed.ForgotPasswordTouchListener;

@SuppressLint("SetJavaScriptEnabled")
public class ForgotPasswordActivity extends Activity {
	private static String TAG = "ForgotPasswordActivity";
	private ViewSwitcher  	viewSwitcher;
	private TextView  		headerText;

	private String      	webUrl   = null;

	public static ViewSwitcher getViewSwitcher(ForgotPasswordActivity activity) {
		return activity.viewSwitcher;
	}
	
	public static String getTag() {
	    return TAG;
	}
	
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		
		super.onCreate(icicle);
		
		setContentView(LayoutRes.webview_layout);
	
		// When settings are null, webUrl keeps its initial null and the blank check below handles
		// it.
		if(AppGlobals.getSettings() != null)
		{
			webUrl = AppGlobals.getSettings().getLoginUrl(UiUtils.isSmallScreen(this));
		}
		if (!StringHelper.isNotBlank(webUrl)) {
			AppLogger.logInfo(TAG, "Empty URL string ...");
			// finish() only schedules the close; the remaining setup lines in onCreate still run.
			finish();
		}
		
		headerText = (TextView) findViewById(ViewResourceIds.textViewHeader);
		headerText.setText(ResourceIds.FORGOT_PASSWORD);

		viewSwitcher = (ViewSwitcher) findViewById(ViewResourceIds.viewSwitcher);
		viewSwitcher.setDisplayedChild(0);

		WebView showBrowser = (WebView) this.findViewById(ViewResourceIds.webView);

		// Activate JavaScript
		showBrowser.getSettings().setJavaScriptEnabled(true);

		showBrowser.getSettings().setSupportZoom(true);
		showBrowser.getSettings().setBuiltInZoomControls(true);

		showBrowser.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

		showBrowser.setWebChromeClient(new ForgotPasswordChromeClient(this));
		showBrowser.setWebViewClient(new ForgotPasswordWebViewClient(this));
		
		// Focus and the touch listener are set only when this compatibility check is true.
		if (AndroidCompat.isGingerbread()) {
			showBrowser.requestFocus(View.FOCUS_DOWN);
			showBrowser.setOnTouchListener(new ForgotPasswordTouchListener(this));
		}
		

		showBrowser.loadUrl(webUrl);
	}
}

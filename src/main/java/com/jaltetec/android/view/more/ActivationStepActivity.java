/*
 * Shows an activation web page in a WebView. The page address comes from the "ssActivationUrl"
 * intent extra, and the screen closes when that address is blank. onCreate sets the header text,
 * finds the view switcher and WebView, turns on JavaScript and zoom, attaches chrome and page
 * clients that each receive this activity, and then loads the page. Two static accessors give
 * outside code the view switcher and a way to raise the "activated" dialog.
 */
package com.jaltetec.android.view.more;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import unnamed.ActivationDismissListener;
import unnamed.ActivationWebChromeClient;
import unnamed.ActivationWebViewClient;
import unnamed.AppLogger;
import unnamed.LayoutRes;
import unnamed.ResourceIds;
import unnamed.StringHelper;
import unnamed.ViewResourceIds;

public class ActivationStepActivity extends Activity {
	
	private String url;
	private WebView webView;
	private TextView headerText;
	private ViewSwitcher viewSwitcher;
	
	/**
	 * Starts empty, so a missing extra leaves a blank string that the check in onCreate rejects.
	 */
	public ActivationStepActivity() {
		url = "";
	}
	
	public static ViewSwitcher getViewSwitcher(ActivationStepActivity activity) {
		return activity.viewSwitcher;
	}
	
	public static void callShowActivatedDialog(ActivationStepActivity activity) {
		activity.showActivatedDialog();
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(LayoutRes.webview_layout);
		
		if(getIntent().hasExtra("ssActivationUrl")) {
			
			url = getIntent().getStringExtra("ssActivationUrl");
		}
		
		// A missing extra and a blank value both end here; finish() only requests the close, and
		// onCreate carries on with the remaining steps.
		if(!StringHelper.isNotBlank((CharSequence) url)) {
			
			AppLogger.logInfo("ActivationStepActivity", "Empty URL string ...");
			
			finish();
		}
		
		headerText = (TextView) findViewById(ViewResourceIds.textViewHeader);
		headerText.setText(ResourceIds.ACTIVATE_DEVICE);
		
		viewSwitcher = (ViewSwitcher) findViewById(ViewResourceIds.viewSwitcher);
		
		webView = (WebView) findViewById(ViewResourceIds.webView);
		
		WebSettings settings = webView.getSettings();
		
		// The settings are applied before the clients are attached and the page is requested, so
		// the first load already runs with JavaScript and zoom on.
		enableWebBrowserSettings(settings);
		
		webView.setWebChromeClient(new ActivationWebChromeClient(this));
		webView.setWebViewClient(new ActivationWebViewClient(this));
		webView.loadUrl(url);
	}
	
	private void enableWebBrowserSettings(WebSettings settings) {
				
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
	}
	
	private void showActivatedDialog() {
		
		// Title and message come from resource IDs; the neutral OK button hands dismissal to a
		// listener that holds this activity.
		new AlertDialog.Builder(this).setMessage(ResourceIds.MSG_STREAM_ACTIVATED).setTitle(ResourceIds.TITLE_STREAM_ACTIVATED).setNeutralButton(ResourceIds.OK, new ActivationDismissListener(this)).show();
	}

}

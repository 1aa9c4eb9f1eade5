/*
 * Shows the device registration page in a WebView on a CoreActivity screen. The constructor reads
 * the account state, and onCreate loads its session id as the URL, or the activation URL from
 * global settings when that state is null. The static getter lets other classes, such as the
 * WebView clients given this activity, reach the view switcher.
 */
package com.torvatro.android.view.setup;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.torvatro.android.view.CoreActivity;

import unnamed.StreamingCallback;
import unnamed.AndroidCompat;
import unnamed.AppGlobals;
import unnamed.ViewResourceIds;
import unnamed.LayoutRes;
import unnamed.ResourceIds;
import unnamed.DeviceRegistrationChromeClient;
import unnamed.DeviceRegistrationWebViewClient;
import unnamed.DeviceRegistrationTouchListener;

public class DeviceRegistrationActivity extends CoreActivity {
	
	private ViewSwitcher  	viewSwitcher;
	private TextView  		headerText;
	
	private StreamingCallback 	registration;
	
	private String      	 	webUrl   = null;

	
	public DeviceRegistrationActivity() {
	    super();
	    
	    // Read when the instance is constructed, before onCreate, so the state at that moment
	    // decides which URL loads.
	    registration = AppGlobals.getGlobalManager().getAccountState();
	}
	
	public static ViewSwitcher getViewSwitcher(DeviceRegistrationActivity activity) {
		return activity.viewSwitcher;
	}
	
	@Override
	public void onCreate(Bundle icicle) {
		
		super.onCreate(icicle);
		
		setContentView(LayoutRes.webview_layout);
		
		// The session id is used directly as the page address.
		if(registration != null) webUrl = registration.getSessionId();
		else webUrl = AppGlobals.getSettings().getActivationUrl();

		headerText = (TextView) findViewById(ViewResourceIds.textViewHeader);
		headerText.setText(ResourceIds.DEVICE_REGISTRATION);

		viewSwitcher = (ViewSwitcher) findViewById(ViewResourceIds.viewSwitcher);
		// Starts on the first child of the switcher.
		viewSwitcher.setDisplayedChild(0);

		WebView showBrowser = (WebView) this.findViewById(ViewResourceIds.webView);

		// Activate JavaScript
		showBrowser.getSettings().setJavaScriptEnabled(true);

		showBrowser.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

		showBrowser.setWebChromeClient(new DeviceRegistrationChromeClient(this));
		showBrowser.setWebViewClient(new DeviceRegistrationWebViewClient(this));
		
		// Focus and the touch listener are applied only when this compatibility check is true.
		if (AndroidCompat.isGingerbread()) {
			showBrowser.requestFocus(View.FOCUS_DOWN);
			showBrowser.setOnTouchListener(new DeviceRegistrationTouchListener(this));
		}

		showBrowser.loadUrl(webUrl);
	}
	
    @Override
    public boolean isReconnectAllowed() {
        // Reports to CoreActivity that this screen does not allow reconnecting.
        return false;
    }
    
    @Override
    public String getScreenName() {
        return "deviceRegistration";
    }
    
    @Override
	public String getSubtitle() {
    	// No subtitle is supplied for this screen.
    	return null;
    }
}

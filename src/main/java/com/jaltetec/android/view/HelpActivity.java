/*
 * Shows the help page in a web view, inside the shared navigation and sliding menu. initContent
 * restores the selected tab from preferences and builds the navigation. It then turns on progress
 * and sets up the web view with JavaScript, zoom controls and overlaid scrollbars. Finally it
 * inflates the help content into the view, attaches a HelpWebViewClient and loads the help URL
 * from the global settings.
 */
package com.jaltetec.android.view;

import android.view.View;
import android.webkit.WebView;

import com.jaltetec.android.R;

import unnamed.HelpWebViewClient;
import unnamed.LayoutRes;
import unnamed.PreferenceStore;
import unnamed.ResourceIds;
import unnamed.AppGlobals;
import unnamed.ViewResourceIds;

/**
 * Shows the help page in a web view.
 */
public class HelpActivity extends AbstractActivity {

    @Override
    protected String getTitleText() {
        return getString(ResourceIds.HELP);
    }

    @Override
    public String getScreenName() {
        return "help";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.phone_help_view;
    }

    @Override
    protected void initContent() {
        selectedTab = PreferenceStore.getInt(this, "tabSelected");
        initNavigation();
        setupSlidingMenu();
        setProgressVisible(true);
        WebView webView = (WebView) findViewById(ViewResourceIds.help_menu);
        webView.setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        WebView.inflate(this, LayoutRes.help_content, webView);
        webView.setWebViewClient(new HelpWebViewClient(this));
        webView.loadUrl(AppGlobals.getSettings().getHelpUrl());
    }

    @Override
    public void onBackPressed() {
        // A missing drawer counts as closed. A back press either closes an open drawer or runs the
        // exit action, never both.
        if (null != slidingDrawer) {
            if (slidingDrawer.isOpened()) {
                slidingDrawer.close();
            } else {
                handleExitAction();
            }
        } else {
            handleExitAction();
        }
    }
}

/*
 * Screen shown when there is no network, built on a plain Activity. On creation and on every
 * configuration change it sets the subclass's layout and rebinds the buttons. Try Again gets a
 * NoNetworkRetryListener. The optional shows-on-device button gets its label and visibility from
 * the streak and session checks.
 */
package com.torvatro.android.view.setup;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import unnamed.NoNetworkRetryListener;
import unnamed.NoNetworkSetupListener;
import unnamed.ProgramUtils;
import unnamed.ResourceIds;
import unnamed.AppGlobals;
import unnamed.TranscoderUtils;
import unnamed.ViewResourceIds;

public abstract class AbstractNoNetworkActivity extends Activity
{
    private Button tryAgainButton;

    private Button showsOnDeviceButton;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        bindViews();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        setContentView(getLayoutId());
        bindViews();
    }

    private void bindViews()
    {
        tryAgainButton = (Button) this.findViewById(ViewResourceIds.buttonTryAgain);
        tryAgainButton.setOnClickListener(new NoNetworkRetryListener(this));

        showsOnDeviceButton = (Button) this.findViewById(ViewResourceIds.buttonShowsOnDevice);
        final boolean streaksEnabled = TranscoderUtils.isSilverStreakEnabled2();
        // The button is relabeled and made visible only when it exists, streaks are enabled and
        // the session allows shows on device.
        if (streaksEnabled && showsOnDeviceButton != null && AppGlobals.getSessionManager().isShowsOnDeviceEnabled())
        {
            showsOnDeviceButton.setText(getString(ResourceIds.SHOWS_ON_DEVICE, ProgramUtils.getDeviceTypeText(this)));
            showsOnDeviceButton.setVisibility(View.VISIBLE);
        }

        // The click listener is attached whenever the button exists in the layout, whether or not
        // the check above made it visible.
        if(showsOnDeviceButton != null) 
        {
        	showsOnDeviceButton.setOnClickListener(new NoNetworkSetupListener(this));
        }
    }

    protected abstract int getLayoutId();

    public abstract void onTryAgain();
}

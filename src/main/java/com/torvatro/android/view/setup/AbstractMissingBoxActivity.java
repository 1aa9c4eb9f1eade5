/*
 * Screen shown when no box is found, built on a plain Activity. refreshLayout runs on creation and
 * on every configuration change: it sets the subclass's layout, binds the three controls and
 * attaches a listener to each, and each listener is built with this activity. The presenter is
 * fetched from AppGlobals.getUiContext() only on the first refresh and then kept. Listener classes
 * reach it through the static getPresenter.
 */
package com.torvatro.android.view.setup;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import unnamed.ActivityCallbacks;
import unnamed.MissingBoxContinueClickListener;
import unnamed.MissingBoxHelpClickListener;
import unnamed.MissingBoxRetryClickListener;
import unnamed.AppGlobals;
import unnamed.ViewResourceIds;

public abstract class AbstractMissingBoxActivity extends Activity
{
    private Button okButton;

    private Button signOutButton;

    private TextView troubleshootLink;

    private ActivityCallbacks presenter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        refreshLayout();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        refreshLayout();
    }

    private void refreshLayout()
    {
        setContentView(getLayoutId());
        bindViews();
        bindListeners();

        // The null check keeps a rotation from replacing the presenter that was fetched first.
        if (presenter == null)
        {
            presenter = AppGlobals.getUiContext();
        }
    }

    protected void bindViews()
    {
        okButton = (Button) this.findViewById(ViewResourceIds.buttonOk);
        signOutButton = (Button) this.findViewById(ViewResourceIds.buttonSignOut);
        troubleshootLink = (TextView) this.findViewById(ViewResourceIds.textViewTroubleShootingLink);
    }

    private void bindListeners()
    {
        okButton.setOnClickListener(new MissingBoxRetryClickListener(this));

        signOutButton.setOnClickListener(new MissingBoxContinueClickListener(this));

        troubleshootLink.setOnClickListener(new MissingBoxHelpClickListener(this));
    }

    public abstract void onOkPressed();

    public abstract void onSignOutPressed();

    protected abstract int getLayoutId();

    public static ActivityCallbacks getPresenter(AbstractMissingBoxActivity activity)
    {
        return activity.presenter;
    }
}

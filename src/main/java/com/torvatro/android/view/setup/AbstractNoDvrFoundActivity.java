/*
 * Minimal screen shown when no DVR is found. On creation and on every configuration change it sets
 * the subclass's layout, makes the links in the message clickable and wires the OK button to a
 * NoDvrFoundClickListener. Inherited navigation, setup, list and connection callbacks are
 * overridden as no-ops, so this screen ignores those events. Both static accessors return the same
 * inherited connectionManager.
 */
package com.torvatro.android.view.setup;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.TextView;

import com.torvatro.android.view.AbstractBasicActivity;

import unnamed.ActivityCallbacks;
import unnamed.NoDvrFoundClickListener;
import unnamed.SignInResult;
import unnamed.UiUtils;
import unnamed.ViewResourceIds;

public abstract class AbstractNoDvrFoundActivity extends AbstractBasicActivity
{
    private Button okButton;

    private TextView messageView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        initView();
    }

    @Override
    public String getScreenName()
    {
        return "noDvrFound";
    }

    private void initView()
    {
        setContentView(getLayoutId());
        bindViews();
        bindListeners();
    }

    protected abstract int getLayoutId();

    protected void bindViews()
    {
        okButton = (Button) this.findViewById(ViewResourceIds.buttonOk);
        messageView = (TextView) this.findViewById(ViewResourceIds.textViewMessageOne);
        // LinkMovementMethod lets taps reach the link spans. The cast requires the layout's
        // message text to be a Spannable, otherwise a ClassCastException is thrown. The URL spans
        // are then rewritten by UiUtils.replaceUrlSpans.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        Spannable spannable = (Spannable) messageView.getText();
        messageView.setText(UiUtils.replaceUrlSpans(spannable));
    }

    private void bindListeners()
    {
        okButton.setOnClickListener(new NoDvrFoundClickListener(this));
    }

    public abstract void onOkPressed();

    public static ActivityCallbacks getPresenter(AbstractNoDvrFoundActivity activity)
    {
        return activity.connectionManager;
    }

    @Override
    protected void navigateWanHome()
    {
        // nothing to do
    }

    @Override
    public void onItemChanged(SignInResult result)
    {
        // nothing to do
    }

    @Override
    public void onListCleared()
    {
        // nothing to do
    }

    @Override
    protected void navigateLanHome()
    {
        // nothing to do
    }

    @Override
    public void ensureAppReady()
    {
        // nothing to do
    }

    @Override
    protected void showSetupScreen()
    {
        // nothing to do
    }

    @Override
    protected void handleNoBox()
    {
        // nothing to do
    }

    @Override
    public void onConnectionChanged(boolean isConnected)
    {
        // nothing to do
    }

    /**
     * Returns the same object as getPresenter.
     */
    public static ActivityCallbacks getDvrPresenter(AbstractNoDvrFoundActivity activity)
    {
        return activity.connectionManager;
    }
}

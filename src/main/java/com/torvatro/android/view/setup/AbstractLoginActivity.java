/*
 * Base sign-in screen. onCreate reads the login configuration from AppGlobals, sets the layout,
 * binds the views and listeners, and fills any unset entitlements. If the screen was started with
 * a failed sign-in extra, it shows a failure at once. When an email and a password are both
 * stored, bindListeners fills them in and starts a sign-in through startLockout. Results come back
 * through the list callbacks: onItemAdded and onItemRemoved handle success, and onItemChanged
 * handles failure. The inherited ensureAppReady, requestReconnect, showAppRating and
 * startConnectionTask are overridden so this screen never restarts, reconnects or prompts for a
 * rating.
 */
package com.torvatro.android.view.setup;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.torvatro.android.view.AbstractBasicActivity;

import unnamed.AppLogger;
import unnamed.ApplicationPreferences;
import unnamed.ApplicationRatingHelper;
import unnamed.DeviceCapabilities;
import unnamed.DeviceManager;
import unnamed.DismissDialogListener;
import unnamed.ForgotPasswordClickListener;
import unnamed.LoginButtonClickListener;
import unnamed.LoginResult;
import unnamed.LoginRetryDialogListener;
import unnamed.LoginRetryListener;
import unnamed.LoginSuccessListener;
import unnamed.LoginTimeoutTimer;
import unnamed.NextStepClickListener;
import unnamed.PasswordEditorActionListener;
import unnamed.PasswordTextWatcher;
import unnamed.PreferenceStore;
import unnamed.ProgramUtils;
import unnamed.ProgressDialogHelper;
import unnamed.RememberMeCheckListener;
import unnamed.ResourceIds;
import unnamed.ServiceEntry;
import unnamed.SignInResult;
import unnamed.StringHelper;
import unnamed.AppGlobals;
import unnamed.TranscoderUtils;
import unnamed.UiUtils;
import unnamed.UsernameTextWatcher;
import unnamed.ViewResourceIds;

abstract public class AbstractLoginActivity extends AbstractBasicActivity
{
    public EditText usernameField;

    public EditText passwordField;

    public Button signInButton;

    protected Button forgotPasswordButton;

    protected TextView forgotPasswordLink;
    
    protected TextView signInInfoView;

    protected TextView errorView;

    public ScrollView scrollView;

    private RelativeLayout termsContainer;

    private CheckBox termsCheckBox;

    private TextView termsTextView;

    /**
     * Non-null only while an automatic sign-in started by startLockout is pending. cancelLockout
     * clears it on any result.
     */
    private CountDownTimer lockoutTimer;

    /**
     * Set true in onCreate and false in both onPause and onStop.
     */
    protected boolean resumed;
    
    /**
     * Set in onCreate from AppGlobals.getNetworkManager() before bindViews reads it. Calling
     * bindViews earlier would fail on a null reference.
     */
    protected DeviceCapabilities loginConfig = null;

    private Button myShowsButton;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        loginConfig = AppGlobals.getNetworkManager();

        setContentView(getLayoutId());

        resumed = true;
        bindViews();
        applyDefaults();

        // Any activity that starts this screen with this boolean extra gets the generic failure
        // message shown right away.
        if (getIntent().getBooleanExtra("SignIn Failed", false))
        {
            SignInResult result = createFailedResultInstance();
            handleSignInError(result);
        }
    }

    protected abstract void onCredentialsFailed();

    @Override
    public void onPause()
    {
        super.onPause();
        resumed = false;
    }
    
    @Override
    public void onStop() {
    	super.onStop();
    	   // Besides clearing resumed, stopping also pauses the inherited connectionManager when
    	   // it exists.
    	   resumed = false;
           if (connectionManager != null) {
           	connectionManager.pause();
           }
           System.gc();
    }

    @Override
    public void onBackPressed()
    {
        onBack();
    }

    @Override
    protected ProgressDialogHelper createProgressDialog()
    {
        LoginSuccessListener dialogDismissFactory = new LoginSuccessListener(this);
        return new ProgressDialogHelper(this, ResourceIds.SIGNING_IN, dialogDismissFactory);
    }

    @Override
    public void onItemAdded(SignInResult result)
    {
        // Sets the shared static restarting flag before anything else. The sign-in is recorded for
        // the rating helper, and stream-setup auto-launch is switched on.
        restarting = true;
        cancelLockout();

        ApplicationRatingHelper.recordAuthentication();

        String currentDeviceName = PreferenceStore.getString(this, "DeviceName");

        // The device is looked up by the name saved under "DeviceName". With no match, the
        // progress dialog is dismissed and the subclass runs its setup step; otherwise that device
        // becomes current.
        ServiceEntry device = DeviceManager.getInstance().getDeviceByName(currentDeviceName);

        ApplicationPreferences.setAutoLaunchStreamSetup(true);

        if (device == null)
        {
            if (progressHandler != null)
            {
                progressHandler.dismissIfShowing();
            }

            onSetupRequired();
        }
        else
        {
            setCurrentDevice(device);
        }
    }

    private void cancelLockout()
    {
        if(lockoutTimer != null)
        {
            lockoutTimer.cancel();
        }
        // Nulled even when no timer was set, so repeated calls leave the same state.
        lockoutTimer = null;
    }

    @Override
    public void onItemRemoved(SignInResult item)
    {
        // A removed result is handled exactly like an added one.
        onItemAdded(item);
    }

    @Override
    public void onItemChanged(SignInResult item)
    {
        // A changed result is treated as a failed sign-in.
        cancelLockout();
        handleSignInError(item);
    }
    
    @Override
    public void onListCleared()
    {
        if (progressHandler != null)
        {
        	progressHandler.dismissIfShowing();
        }

        showSetupScreen();
    }

    protected abstract int getLayoutId();

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // there are no menu items to add
        return false;
    }

    protected abstract void onSetupRequired();

    protected void bindViews()
    {
        ViewSwitcher buttonSwitcher = (ViewSwitcher) findViewById(ViewResourceIds.buttonSwitcher);

        signInButton = (Button) findViewById(ViewResourceIds.buttonSignIn);
        forgotPasswordButton = (Button) findViewById(ViewResourceIds.buttonForgotPassword);
        forgotPasswordLink = (TextView) findViewById(ViewResourceIds.textForgotPassword);
        usernameField = (EditText) findViewById(ViewResourceIds.editTextUsername);
        passwordField = (EditText) findViewById(ViewResourceIds.editTextPassword);
        errorView = (TextView) findViewById(ViewResourceIds.textError);
        signInInfoView = (TextView) findViewById(ViewResourceIds.textSignInInfo);
        termsContainer = (RelativeLayout) findViewById(ViewResourceIds.termsOfUseContainer);
        termsCheckBox = (CheckBox) findViewById(ViewResourceIds.checkBoxTermsOfUse);
        termsTextView = (TextView) findViewById(ViewResourceIds.textViewTermsOfUse);

        LoginRetryListener termsListener = new LoginRetryListener(this);
        String termsOfUse = getString(ResourceIds.CLICKABLE_AGREE_TO);
        UiUtils.linkifyText(termsTextView, termsOfUse, termsListener, false);
        // The input type of the username field comes from loginConfig.getMaxStreams(), and the
        // switcher's shown child comes from loginConfig.getMaxRecordings(). Both values are used
        // as they stand.
        final int maxStreams = loginConfig.getMaxStreams();
        usernameField.setInputType(maxStreams);

        final int childIndex = loginConfig.getMaxRecordings();
        buttonSwitcher.setDisplayedChild(childIndex);

        // The terms row shows only when the session manager requires terms of use. The box then
        // starts checked only if the stored terms preference is true.
        if (AppGlobals.getSessionManager().isTermsOfUseRequired())
        {
            termsContainer.setVisibility(View.VISIBLE);
            if (ApplicationPreferences.getTermsOfUse())
            {
                termsCheckBox.setChecked(true);
            }
            else
            {
                termsCheckBox.setChecked(false);
            }
        }
        else
        {
            termsContainer.setVisibility(View.GONE);
        }

        boolean forcedSignOut = getIntent().getBooleanExtra("forceSignout", false);
        // A forceSignout extra clears every pending request on the inherited connectionManager
        // before the listeners, and any automatic sign-in, are bound.
        if (forcedSignOut)
        {
            connectionManager.clearAll();
        }

        // Shows on device button
        myShowsButton = (Button) findViewById(ViewResourceIds.buttonMyShows);
        final boolean streaksEnabled = TranscoderUtils.isSilverStreakEnabled2();
        // The button is optional in the layout. It is shown and wired only when it exists, streaks
        // are enabled and the session allows shows on device.
        if (streaksEnabled && myShowsButton != null && AppGlobals.getSessionManager().isShowsOnDeviceEnabled())
        {
            myShowsButton.setVisibility(View.VISIBLE);
            myShowsButton.setText(getString(ResourceIds.SHOWS_ON_DEVICE, ProgramUtils.getDeviceTypeText(this)));
            myShowsButton.setOnClickListener(new NextStepClickListener(this));
        }

        bindListeners();
    }

    private void handleSignInError(SignInResult result)
    {
        boolean showProgressDialog = true;

        LoginResult failure = result.getStatus();
        // CREDENTIALS_FAILED shares its branch with default, so any status not listed, including
        // the FAILED status from createFailedResultInstance, clears the password and shows the
        // invalid-credentials message.
        switch (failure)
        {
            case SAVED_SSO_TOKEN_LOGIN_FAILED:
                clearPassword();
                errorView.setText(ResourceIds.MSG_TOKEN_EXPIRED);
                break;
            case CREDENTIALS_FAILED:
            default:
                clearPassword();
                errorView.setText(ResourceIds.EMAIL_ADDRESS_OR_PASSWORD_WAS_INVALID);
                break;
            case LOCAL_MODE_NETWORK_CONNECT_ERROR:
            case MAK_AUTHENTICATE_FAILED:
            {
                // tivoconnect - set status of local device to offline
                DeviceManager.getInstance().setLocalDeviceOffline(this.selectedDevice.getTranscoderName());
                signOut(true);
                showProgressDialog = false;
                break;
            }
            case NETWORK_CONNECTION_ERROR:
                errorView.setText(ResourceIds.NETWORK_ERROR);
                break;
            case SERVER_ERROR:
                // When a developer message is present, the user message is appended after the
                // server-error text. Otherwise only the server-error text is shown.
                if (result.getDevMessage() != null)
                {
                    String actualErrorMessage = getString(ResourceIds.SERVER_ERROR) + " " + result.getUserMessage();
                    errorView.setText(actualErrorMessage);
                }
                else
                {
                    errorView.setText(getString(ResourceIds.SERVER_ERROR));
                }
                break;
        }

        if (showProgressDialog)
        {
            // The error text becomes visible, replacing the info text, only if a progress dialog
            // was on screen and the activity is not finishing. Otherwise the text is set but its
            // visibility is unchanged.
            if (progressHandler != null && progressHandler.isShowing() && !isFinishing())
            {
                progressHandler.dismissIfShowing();
                errorView.setVisibility(View.VISIBLE);
                signInInfoView.setVisibility(View.GONE);
            }

            // Only the exact CREDENTIALS_FAILED status, and only when the network manager supports
            // pip, reaches the subclass hook. A FAILED status from the intent extra does not.
            if (failure == LoginResult.CREDENTIALS_FAILED)
            {
                if (AppGlobals.getNetworkManager().supportsPip())
                {
                    onCredentialsFailed();
                }
            }
        }
    }
    
    public void showSignInInfo()
    {
    	errorView.setVisibility(View.GONE);
    	signInInfoView.setVisibility(View.VISIBLE);
    }

    protected abstract void onBack();

    protected void bindListeners()
    {
        UsernameTextWatcher usernameWatcher = new UsernameTextWatcher(this);
        PasswordTextWatcher passwordWatcher = new PasswordTextWatcher(this);

        usernameField.addTextChangedListener(usernameWatcher);
        passwordField.addTextChangedListener(passwordWatcher);
        signInButton.setOnClickListener(new LoginButtonClickListener(this));
        // forgotClickListener is a field initializer, so it already exists when this runs.
        forgotPasswordButton.setOnClickListener(forgotClickListener);
        forgotPasswordLink.setOnClickListener(forgotClickListener);
        passwordField.setOnEditorActionListener(new PasswordEditorActionListener(this));

        // Init the text in the fields if they have been previously saved
        String previousUser = PreferenceStore.getString(this, "tivoEmail");
        String previousPass = ApplicationPreferences.getPassword();

        if (StringHelper.isNotBlank(previousUser))
        {
            usernameField.setText(previousUser);

            // A sign-in starts automatically only when both the stored email and the stored
            // password are non-blank. A blank password leaves just the email filled in.
            if (StringHelper.isNotBlank(previousPass))
            {
                passwordField.setText(previousPass);

                startLockout();
            }
        }

        termsCheckBox.setOnCheckedChangeListener(new RememberMeCheckListener(this));
    }

    private void startLockout()
    {
        // Both the total time and the tick interval are 60000 ms. The request is then queued on
        // the inherited connectionManager, the progress dialog is shown if present, and signOut
        // runs with false.
        lockoutTimer = new LoginTimeoutTimer(this, 60000, 60000);
        lockoutTimer.start();

        connectionManager.addRequest(this);
        if (progressHandler != null)
        {
        	progressHandler.show();
        }
        signOut(false);
    }

    private View.OnClickListener forgotClickListener = new ForgotPasswordClickListener(this);

    public void showTermsDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(ResourceIds.TERMS_OF_USE);
        builder.setMessage(ResourceIds.TERMS_OF_USE_MSG).setCancelable(false).setPositiveButton(ResourceIds.SEE_TERMS, new LoginRetryDialogListener(this))
                .setNegativeButton(ResourceIds.OK, new DismissDialogListener(this));

        AlertDialog alert = builder.create();
        alert.show();
    }

    private void applyDefaults()
    {
        // Each entitlement is set true only when it has never been stored, so a stored false is
        // kept.
        if (!ApplicationPreferences.hasStreamingEntitlementSet())
        {
            ApplicationPreferences.setStreamingEntitled(true);
        }

        if (!ApplicationPreferences.hasAdultContentEntitlementSet())
        {
            ApplicationPreferences.setAdultContentEntitled(true);
        }

        if (!ApplicationPreferences.hasTransactionEntitlementSet())
        {
            ApplicationPreferences.setTransactionEntitled(true);
        }
    }

    @Override
    public void ensureAppReady()
    {
        // nothing to check on the login screen
    }

    protected void clearPassword()
    {
        String pwdVal = passwordField.getText().toString();
        // An empty field is left untouched. Otherwise the text is reset to empty.
        if (pwdVal.length() != 0)
        {
            passwordField.setText(null);
        }
    }

    /** Builds a generic failed sign-in result. */
    private SignInResult createFailedResultInstance() {
        // Carries the FAILED status with empty messages. handleSignInError sends it through the
        // default branch.
        return new SignInResult(LoginResult.FAILED, "", "");
    }

    @Override
    public void requestReconnect()
    {
    	AppLogger.logWarning("AbstractLoginActivity", "do not allow goToReconnectActivity on login activity");
    }
    @Override
    public void showAppRating()
    {
    	AppLogger.logWarning("AbstractLoginActivity", "do not show application rating on login activity");
    }
	
	@Override
	protected void startConnectionTask()
	{
		// no connection task on the login screen
	}
}

/*
 * Runs a streaming setup sequence on screen: a software version check, an activation check, device
 * linking and, for remote streaming only, an out-of-home step layout. startSetup builds a
 * SetupController with this activity as its SetupListener. Step results become Messages, each
 * carrying a SetupState and a success flag, posted to a StreamSetupStepHandler, while in-progress
 * reports update progress bars directly. The static handle methods expose the private per-outcome
 * callbacks, which switch each step's state flipper, reveal the next step and, on fatal codes,
 * open StreamSetupErrorActivity and finish. Views for later steps are bound only as earlier steps
 * succeed, so callbacks must arrive in step order; currentStep, progressBar and stateSwitcher are
 * shared and repointed as setup moves on.
 */
package com.jaltetec.android.view.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torvatro.android.widget.TivoTextView;
import com.torvatro.android.widget.TivoViewFlipper;
import com.jaltetec.android.view.AbstractActivity;
import com.torvatro.android.widget.TivoButton;

import unnamed.SetupStepSkipListener;
import unnamed.SetupStepNextListener;
import unnamed.ActivationCheckStep;
import unnamed.AppLogger;
import unnamed.ApplicationPreferences;
import unnamed.BrandingUtils;
import unnamed.SetupController;
import unnamed.BackNavigationListener;
import unnamed.CompleteSetupListener;
import unnamed.OpenStreamHelpWithTsnListener;
import unnamed.ActivationDoneListener;
import unnamed.LinkDeviceStep;
import unnamed.SetupExitListener;
import unnamed.SetupStepRetryListener;
import unnamed.AppGlobals;
import unnamed.SetupStartTask;
import unnamed.SetupStep;
import unnamed.SetupStepType;
import unnamed.CheckSoftwareVersionStep;
import unnamed.StreamSetupStepHandler;
import unnamed.SetupListener;
import unnamed.SetupControl;
import unnamed.SetupState;
import unnamed.StreamingDialogs;
import unnamed.ResourceIds;
import unnamed.TaskExecutor;
import unnamed.TivoSeriesUtils;
import unnamed.TranscoderType;
import unnamed.SetupCompleteResetListener;
import unnamed.SetupFinishListener;
import unnamed.OpenSupportLinkListener;

/**
 * Walks the user through the streaming setup steps: software check, activation,
 * linking and (for remote streaming) out-of-home setup.
 */
public class StreamSetupStepsActivity extends AbstractActivity implements SetupListener
{
    /**
     * Repointed on every transition to the flipper inside whichever step container is being
     * updated, so it only ever holds the most recently touched step's flipper.
     */
    private TivoViewFlipper stateSwitcher;
    private TivoTextView streamingTip;
    private Button doneButton;
    private Handler handler;
    private LinearLayout step4Layout;
    private Button tutorialButton;
    private LinearLayout setupReadyLayout;
    private LinearLayout setupButtonsLayout;
    private LinearLayout step1Layout;
    private LinearLayout step2Layout;
    private LinearLayout step3Layout;
    private TivoButton helpButton;
    private LinearLayout step2FailLayout;
    private LinearLayout step3FailLayout;
    private SetupControl setupManager;
    private LinearLayout step1SwUpdateLayout;
    /**
     * Last step reported through onStepInProgress; its retry count selects the branch in the
     * success, failure and progress callbacks, and its timer is cancelled in onDestroy. It stays
     * null until the first progress report.
     */
    private SetupStep currentStep;
    /**
     * Starts null and stays null until showSoftwareUpdateProgress or showActivationStep binds it;
     * onStepInProgress uses that null as a signal for the software check.
     */
    private ProgressBar progressBar;
    private boolean isRemoteStreaming;
    private String bodyId;
    private LinearLayout step2RetryLayout;
    private LinearLayout step2FinalRetryLayout;
    private LinearLayout step2ErrorLayout;
    private TivoTextView errorHeaderText;
    private TivoTextView errorTitleText;
    private LinearLayout step3InProgressLayout;
    /**
     * Body id with its prefix stripped; it is used for transcoder detection and is appended to the
     * activation URL.
     */
    private String tsn = null;
    /**
     * Defaults to NotATranscoder until startSetup derives it from the tsn. It selects the linking
     * failure texts and the transcoder name shown in activation messages.
     */
    private TranscoderType transcoderType = TranscoderType.NotATranscoder;
    /**
     * Set once the first linking failure arrives and never cleared, so later linking progress
     * updates the bar without showing the in-progress layout again.
     */
    private boolean linkingFailed = false;
    /**
     * Built at field initialisation with this activity, so each listener holds a reference to it
     * for the activity's whole lifetime.
     */
    private final View.OnClickListener doneClickListener = new BackNavigationListener(this);
    private final View.OnClickListener tutorialClickListener = new OpenSupportLinkListener(this);
    private final View.OnClickListener helpClickListener = new OpenStreamHelpWithTsnListener(this);

    // accessors used by the listeners and the handler
    public static ProgressBar setProgressBar(StreamSetupStepsActivity activity, ProgressBar progressBar)
    {
        // Returns the bar it stores, so a caller can assign and use it in one expression.
        activity.progressBar = progressBar;
        return progressBar;
    }

    public static SetupControl getSetupManager(StreamSetupStepsActivity activity)
    {
        return activity.setupManager;
    }

    /**
     * Each handle method forwards to a private callback that changes views, so callers must invoke
     * them on the UI thread.
     */
    public static void handleSoftwareCheckSucceeded(StreamSetupStepsActivity activity)
    {
        activity.onSoftwareCheckSucceeded();
    }

    public static void handleSoftwareCheckFailed(StreamSetupStepsActivity activity)
    {
        activity.onSoftwareCheckFailed();
    }

    public static void handleActivationSucceeded(StreamSetupStepsActivity activity)
    {
        activity.onActivationSucceeded();
    }

    public static void handleActivationFailed(StreamSetupStepsActivity activity)
    {
        activity.onActivationFailed();
    }

    public static void handleLinkingSucceeded(StreamSetupStepsActivity activity)
    {
        activity.onLinkingSucceeded();
    }

    public static void handleLinkingFailed(StreamSetupStepsActivity activity)
    {
        activity.onLinkingFailed();
    }

    public static void handleSetupComplete(StreamSetupStepsActivity activity)
    {
        activity.showSetupComplete();
    }

    public static void handleOohSetupFailed(StreamSetupStepsActivity activity)
    {
        activity.onOohSetupFailed();
    }

    public static void handleOpenActivationPage(StreamSetupStepsActivity activity)
    {
        activity.openActivationPage();
    }

    public static SetupStep getCurrentStep(StreamSetupStepsActivity activity)
    {
        return activity.currentStep;
    }

    public static LinearLayout getStep2ErrorLayout(StreamSetupStepsActivity activity)
    {
        return activity.step2ErrorLayout;
    }

    public static LinearLayout getStep2FinalRetryLayout(StreamSetupStepsActivity activity)
    {
        return activity.step2FinalRetryLayout;
    }

    public static TivoViewFlipper getStateSwitcher(StreamSetupStepsActivity activity)
    {
        return activity.stateSwitcher;
    }

    public static LinearLayout getStep2FailLayout(StreamSetupStepsActivity activity)
    {
        return activity.step2FailLayout;
    }

    public static LinearLayout getStep2RetryLayout(StreamSetupStepsActivity activity)
    {
        return activity.step2RetryLayout;
    }

    public static ProgressBar getProgressBar(StreamSetupStepsActivity activity)
    {
        return activity.progressBar;
    }

    public static String getTsn(StreamSetupStepsActivity activity)
    {
        return activity.tsn;
    }

    @Override
    protected String getTitleText()
    {
        return getString(ResourceIds.STREAMING_SETUP);
    }

    @Override
    public String getScreenName()
    {
        return "streamingSetup";
    }

    @Override
    protected int getLayoutId()
    {
        return com.jaltetec.android.R.layout.streaming_setup_result;
    }

    @Override
    protected void initContent()
    {
        initHeaderButtons();
        initNavigation();
        // A missing extra yields false, so setup defaults to the local, non-remote path.
        isRemoteStreaming = getIntent().hasExtra("isRemoteStreaming") && getIntent().getBooleanExtra("isRemoteStreaming", false);
        step1Layout = (LinearLayout) findViewById(com.jaltetec.android.R.id.step1_layout);
        step1SwUpdateLayout = (LinearLayout) findViewById(com.jaltetec.android.R.id.step1_sw_update_layout);
        step2Layout = (LinearLayout) findViewById(com.jaltetec.android.R.id.step2_layout);
        step2FailLayout = (LinearLayout) findViewById(com.jaltetec.android.R.id.step2_fail_layout);
        step3FailLayout = (LinearLayout) findViewById(com.jaltetec.android.R.id.step3_fail_layout);
        step3Layout = (LinearLayout) findViewById(com.jaltetec.android.R.id.step3_layout);
        step4Layout = (LinearLayout) findViewById(com.jaltetec.android.R.id.step4_layout);
        setupReadyLayout = (LinearLayout) findViewById(com.jaltetec.android.R.id.setup_ready_layout);
        streamingTip = (TivoTextView) findViewById(com.jaltetec.android.R.id.streaming_tip);
        // The tip string is a format string filled with the product name and device name from
        // BrandingUtils, in that order.
        streamingTip.setText(getResources().getString(com.jaltetec.android.R.string.STREAMING_TIP,
                BrandingUtils.getProductName(this), BrandingUtils.getDeviceName(this)));
        setupButtonsLayout = (LinearLayout) findViewById(com.jaltetec.android.R.id.stream_setup_buttons);
        tutorialButton = (Button) findViewById(com.jaltetec.android.R.id.tutorial);
        tutorialButton.setOnClickListener(tutorialClickListener);
        doneButton = (Button) findViewById(com.jaltetec.android.R.id.done);
        doneButton.setOnClickListener(doneClickListener);
        // Runs last because it needs step1Layout bound and isRemoteStreaming already read, since
        // the flag is passed to the SetupController.
        startSetup();
    }

    private void startSetup()
    {
        step1Layout.setVisibility(View.VISIBLE);
        // bodyId is read only here; showSetupError and onSetupComplete later reuse it, so it must
        // be set before any step callback.
        bodyId = getIntent().getStringExtra("bodyId");
        tsn = TivoSeriesUtils.removeTsnPrefix(bodyId);
        transcoderType = TivoSeriesUtils.getTranscoderType(tsn);
        setupManager = new SetupController(bodyId, this, isRemoteStreaming, this);
        // The handler is assigned before the start task runs. sendStateMessage dereferences it, so
        // no listener callback may arrive before this line.
        handler = new StreamSetupStepHandler(this);
        // The start task receives the handler and this activity, and runs through TaskExecutor
        // rather than inline in initContent.
        TaskExecutor.execute(new SetupStartTask(handler, this));
    }

    private void showSetupComplete()
    {
        // Every step container holds a flipper with the same id, so the lookup is scoped under the
        // step4 container to reach that step's flipper.
        stateSwitcher = (TivoViewFlipper) ((LinearLayout) findViewById(com.jaltetec.android.R.id.step4))
                .findViewById(com.jaltetec.android.R.id.setup_stream_state_switcher);
        stateSwitcher.destroyDrawingCache();
        stateSwitcher.clearAnimation();
        // Child 1 is the success view in every step flipper used here.
        stateSwitcher.setDisplayedChild(1);
        setupReadyLayout.setVisibility(View.VISIBLE);
        setupButtonsLayout.setVisibility(View.VISIBLE);
    }

    private void onOohSetupFailed()
    {
    }

    private void onLinkingSucceeded()
    {
        // step3InProgressLayout is bound only in onActivationSucceeded, so this assumes activation
        // succeeded first.
        step3InProgressLayout.setVisibility(View.GONE);
        stateSwitcher = (TivoViewFlipper) ((LinearLayout) findViewById(com.jaltetec.android.R.id.step3))
                .findViewById(com.jaltetec.android.R.id.setup_stream_state_switcher);
        stateSwitcher.destroyDrawingCache();
        stateSwitcher.clearAnimation();
        // Reaching here always shows linking as succeeded; the branch below then decides whether
        // setup is ready now or waits for the out-of-home step.
        stateSwitcher.setDisplayedChild(1);
        // remote streaming still needs the out-of-home step
        if (isRemoteStreaming)
        {
            step4Layout.setVisibility(View.VISIBLE);
        }
        else
        {
            setupReadyLayout.setVisibility(View.VISIBLE);
            setupButtonsLayout.setVisibility(View.VISIBLE);
        }
    }

    private void onLinkingFailed()
    {
        // Set before the null check, so even a failure with no current step suppresses the
        // in-progress layout on later linking progress.
        linkingFailed = true;
        if (currentStep != null)
        {
            // A null current step leaves the screen unchanged apart from the flag.
            switch (currentStep.getRetryCount())
            {
                // Retry count 1 is treated as the DVR not being found on the network;
                // showSetupError then finishes this activity.
                case 1:
                    AppLogger.logError("StreamSetupStepsActivity", "Selected DVR is not connected to network, DvrIP = null");
                    showSetupError(getString(com.jaltetec.android.R.string.STREAM_STEP_1_FAILED_TITLE),
                            getString(com.jaltetec.android.R.string.OOH_SETUP_DVR_NOT_FOUND));
                    break;
                default:
                {
                    // Every other retry count shows the inline step 3 failure, child 2 of the
                    // step3 flipper, and keeps the activity open.
                    step3InProgressLayout.setVisibility(View.GONE);
                    stateSwitcher = (TivoViewFlipper) ((LinearLayout) findViewById(com.jaltetec.android.R.id.step3))
                            .findViewById(com.jaltetec.android.R.id.setup_stream_state_switcher);
                    stateSwitcher.destroyDrawingCache();
                    stateSwitcher.clearAnimation();
                    stateSwitcher.setDisplayedChild(2);
                    step3FailLayout.setVisibility(View.VISIBLE);
                    TextView failText = (TextView) findViewById(com.jaltetec.android.R.id.stream_step_3_fail);
                    TextView tipTitleText = (TextView) findViewById(com.jaltetec.android.R.id.stream_step_3_tip_title);
                    TextView tip1Text = (TextView) findViewById(com.jaltetec.android.R.id.stream_step_3_fail_tip_1);
                    TextView tip2Text = (TextView) findViewById(com.jaltetec.android.R.id.stream_step_3_fail_tip_2);
                    // Failure text and tips depend on the transcoder type. For example, an
                    // EmbeddedTranscoder gets the alternate fail text and tip title with both tip
                    // lines hidden.
                    switch (transcoderType)
                    {
                        case ExternalTranscoder:
                            failText.setText(com.jaltetec.android.R.string.STREAM_STEP_3_FAIL);
                            tipTitleText.setText(com.jaltetec.android.R.string.STREAM_STEP_3_FAIL_TIP_TITLE);
                            tip1Text.setVisibility(View.VISIBLE);
                            tip2Text.setVisibility(View.VISIBLE);
                            break;
                        case EmbeddedTranscoder:
                            failText.setText(com.jaltetec.android.R.string.ROAMIO_STEP_3_FAIL);
                            tipTitleText.setText(com.jaltetec.android.R.string.ROAMIO_STEP_3_FAIL_TIP_TITLE);
                            tip1Text.setVisibility(View.GONE);
                            tip2Text.setVisibility(View.GONE);
                            break;
                        // NotATranscoder only logs, leaving the fail texts and tip visibility as
                        // the layout defines them.
                        case NotATranscoder:
                            AppLogger.logError("StreamSetupStepsActivity", "Not a transcoder error");
                            break;
                        default:
                            break;
                    }
                    break;
                }
            }
        }
    }

    private void onActivationSucceeded()
    {
        stateSwitcher = (TivoViewFlipper) ((LinearLayout) findViewById(com.jaltetec.android.R.id.step2))
                .findViewById(com.jaltetec.android.R.id.setup_stream_state_switcher);
        stateSwitcher.destroyDrawingCache();
        stateSwitcher.clearAnimation();
        stateSwitcher.setDisplayedChild(1);
        // Reveals the linking step. The step 2 failure variants are hidden next because an earlier
        // failed attempt may have left any one of them visible.
        step3Layout.setVisibility(View.VISIBLE);
        // These four layouts are bound in showActivationStep, so that method must have run before
        // activation succeeds.
        step2FailLayout.setVisibility(View.GONE);
        step2RetryLayout.setVisibility(View.GONE);
        step2FinalRetryLayout.setVisibility(View.GONE);
        step2ErrorLayout.setVisibility(View.GONE);
        // The linking views are bound only once activation succeeds. onLinkingSucceeded,
        // onLinkingFailed and linking updates in onStepInProgress all use them, so linking callbacks
        // must not arrive before this runs.
        step3InProgressLayout = (LinearLayout) findViewById(com.jaltetec.android.R.id.step3_inprogress);
        progressBar = (ProgressBar) findViewById(com.jaltetec.android.R.id.progress_linking);
        progressBar.setMax(100);
    }

    private void onActivationFailed()
    {
        stateSwitcher = (TivoViewFlipper) ((LinearLayout) findViewById(com.jaltetec.android.R.id.step2))
                .findViewById(com.jaltetec.android.R.id.setup_stream_state_switcher);
        stateSwitcher.destroyDrawingCache();
        stateSwitcher.clearAnimation();
        // Child 2 is the failure view; the generic fail layout is shown first, and the retry-count
        // cases below may replace it.
        stateSwitcher.setDisplayedChild(2);
        step2FailLayout.setVisibility(View.VISIBLE);
        ((TextView) findViewById(com.jaltetec.android.R.id.stream_step2_fail_text))
                .setText(getResources().getString(com.jaltetec.android.R.string.STREAM_STEP_2_FAIL,
                        BrandingUtils.getTranscoderName(this, transcoderType)));
        // The activate button defaults to SetupStepNextListener; the retry count 100 case swaps in
        // a retry listener on the same button.
        TivoButton button = (TivoButton) findViewById(com.jaltetec.android.R.id.activate_btn);
        button.setText(getResources().getString(com.jaltetec.android.R.string.ACTIVATE_TIVO_STREAM,
                BrandingUtils.getTranscoderName(this, transcoderType)));
        button.setOnClickListener(new SetupStepNextListener(this));
        // With no current step, the generic fail layout and Next listener stay as set above.
        if (currentStep != null)
        {
            switch (currentStep.getRetryCount())
            {
                // Retry count 0 reuses the error layout for a reboot-required message, and its OK
                // button exits setup through SetupExitListener.
                case 0:
                    step2ErrorLayout.setVisibility(View.VISIBLE);
                    errorHeaderText.setText(getString(ResourceIds.STREAM_STEP_1_DVR_REBOOT_REQUIRED_TITLE));
                    errorTitleText.setText(getString(ResourceIds.STREAM_STEP_1_DVR_REBOOT_REQUIRED_MSG));
                    step2FinalRetryLayout.setVisibility(View.GONE);
                    step2FailLayout.setVisibility(View.GONE);
                    ((Button) step2ErrorLayout.findViewById(com.jaltetec.android.R.id.activate_ok_btn))
                            .setOnClickListener(new SetupExitListener(this));
                    break;
                // Retry count 100 keeps the generic fail layout but rebinds the activate button to
                // retry. It also fills the retry message view while the retry layout itself stays
                // hidden.
                case 100:
                    ((TextView) findViewById(com.jaltetec.android.R.id.stream_step_2_retry_msg))
                            .setText(getString(com.jaltetec.android.R.string.STREAM_STEP_2_FAIL,
                                    BrandingUtils.getTranscoderName(this, transcoderType)));
                    button.setText(getString(com.jaltetec.android.R.string.ACTIVATE_TIVO_STREAM,
                            BrandingUtils.getTranscoderName(this, transcoderType)));
                    button.setOnClickListener(new SetupStepRetryListener(this));
                    step2RetryLayout.setVisibility(View.GONE);
                    step2FinalRetryLayout.setVisibility(View.GONE);
                    step2ErrorLayout.setVisibility(View.GONE);
                    break;
                // Retry count 102 only wires the done-this button; the generic fail layout shown
                // above stays visible and no other layout is toggled.
                case 102:
                {
                    Button doneThisButton = (Button) findViewById(com.jaltetec.android.R.id.i_have_done_this_btn);
                    doneThisButton.setText(com.jaltetec.android.R.string.I_HAVE_DONE_THIS);
                    doneThisButton.setOnClickListener(new ActivationDoneListener(this));
                    break;
                }
                // Retry count 104 replaces every other variant with the final retry layout.
                // Activate-again skips through SetupStepSkipListener, and try-again resets through
                // SetupCompleteResetListener.
                case 104:
                {
                    Button activateAgainButton = (Button) findViewById(com.jaltetec.android.R.id.activate_again_btn);
                    activateAgainButton.setText(getString(com.jaltetec.android.R.string.ACTIVATE_TIVO_STREAM,
                            BrandingUtils.getTranscoderName(this, transcoderType)));
                    Button tryAgainButton = (Button) findViewById(com.jaltetec.android.R.id.try_again_btn);
                    step2FailLayout.setVisibility(View.GONE);
                    step2RetryLayout.setVisibility(View.GONE);
                    step2FinalRetryLayout.setVisibility(View.VISIBLE);
                    step2ErrorLayout.setVisibility(View.GONE);
                    activateAgainButton.setOnClickListener(new SetupStepSkipListener(this));
                    tryAgainButton.setOnClickListener(new SetupCompleteResetListener(this));
                    break;
                }
                // Retry count 107 reports a TSN mismatch in the shared error layout, and OK
                // finishes setup through SetupFinishListener.
                case 107:
                    step2ErrorLayout.setVisibility(View.VISIBLE);
                    errorHeaderText.setText(getString(ResourceIds.EMBEDDED_STREAM_TSN_MISMATCH_TITLE));
                    errorTitleText.setText(getString(ResourceIds.EMBEDDED_STREAM_TSN_MISMATCH));
                    step2FinalRetryLayout.setVisibility(View.GONE);
                    step2FailLayout.setVisibility(View.GONE);
                    step2RetryLayout.setVisibility(View.GONE);
                    ((Button) step2ErrorLayout.findViewById(com.jaltetec.android.R.id.activate_ok_btn))
                            .setOnClickListener(new SetupFinishListener(this));
                    break;
                // Any other count shows the generic transcoder error in the same error layout,
                // with OK handled by CompleteSetupListener.
                default:
                    step2ErrorLayout.setVisibility(View.VISIBLE);
                    errorHeaderText.setText(getString(ResourceIds.EMBEDDED_STREAM_ERROR_TITLE));
                    errorTitleText.setText(getString(ResourceIds.EMBEDDED_STREAM_ERROR));
                    step2FinalRetryLayout.setVisibility(View.GONE);
                    step2FailLayout.setVisibility(View.GONE);
                    step2RetryLayout.setVisibility(View.GONE);
                    ((Button) step2ErrorLayout.findViewById(com.jaltetec.android.R.id.activate_ok_btn))
                            .setOnClickListener(new CompleteSetupListener(this));
                    break;
            }
        }
    }

    private void openActivationPage()
    {
        Intent intent = new Intent(this, ActivationStepActivity.class);
        // The tsn is appended with no separator, so the configured activation URL must already end
        // where the serial belongs.
        intent.putExtra("ssActivationUrl", AppGlobals.getSettings().getActivationUrl() + tsn);
        startActivity(intent);
    }

    @Override
    public void onBackPressed()
    {
        // The superclass handles back first; popup tasks are then cancelled only when the current
        // step is an activation check.
        super.onBackPressed();
        if (currentStep != null && currentStep instanceof ActivationCheckStep)
        {
            ((ActivationCheckStep) currentStep).cancelPopupTasks();
        }
    }

    private void onSoftwareCheckSucceeded()
    {
        if (currentStep != null)
        {
            // Calls the step timer's finish callback directly instead of waiting for it to expire.
            currentStep.createTimer().onFinish();
        }
        step1SwUpdateLayout.setVisibility(View.GONE);
        stateSwitcher = (TivoViewFlipper) ((LinearLayout) findViewById(com.jaltetec.android.R.id.step1))
                .findViewById(com.jaltetec.android.R.id.setup_stream_state_switcher);
        stateSwitcher.destroyDrawingCache();
        stateSwitcher.clearAnimation();
        stateSwitcher.setDisplayedChild(1);
        // Transcoder type is derived again from the same tsn before the activation step uses it in
        // its messages.
        transcoderType = TivoSeriesUtils.getTranscoderType(tsn);
        // Binds the step 2 views and progress bar that the activation callbacks depend on.
        showActivationStep();
    }

    private void onSoftwareCheckFailed()
    {
        if (currentStep != null)
        {
            // The timer is cancelled before the retry count is inspected, so no timer callback
            // competes with the error screen.
            currentStep.createTimer().cancel();
            switch (currentStep.getRetryCount())
            {
                // Retry counts 3 to 5 each map to a specific error screen, such as 5 giving the
                // reboot-required message, and showSetupError finishes this activity.
                case 3:
                    AppLogger.logError("StreamSetupStepsActivity", "This MSO device is not supporting streaming yet");
                    showSetupError(getString(com.jaltetec.android.R.string.STREAM_STEP_1_STREAMING_NOT_SUPPORTED_TITLE),
                            getString(com.jaltetec.android.R.string.STREAM_STEP_1_STREAMING_NOT_SUPPORTED_MSO_MSG));
                    break;
                case 4:
                    AppLogger.logError("StreamSetupStepsActivity",
                            "This device is not supporting streaming call TiVo Customer Service");
                    showSetupError(getString(com.jaltetec.android.R.string.STREAM_STEP_1_STREAMING_NOT_SUPPORTED_TITLE),
                            getString(com.jaltetec.android.R.string.STREAM_STEP_1_STREAMING_NOT_SUPPORTED_MSG));
                    break;
                case 5:
                    showSetupError(getString(com.jaltetec.android.R.string.STREAM_STEP_1_DVR_REBOOT_REQUIRED_TITLE),
                            getString(com.jaltetec.android.R.string.STREAM_STEP_1_DVR_REBOOT_REQUIRED_MSG));
                    break;
                // Count 6 shows a network error dialog instead and leaves this activity open,
                // matching the same code in onStepInProgress.
                case 6:
                    StreamingDialogs.showNetworkErrorDialog((Activity) this, null);
                    break;
                // Any other count falls back to the generic step 1 failure screen.
                default:
                    showSetupError(getString(com.jaltetec.android.R.string.STREAM_STEP_1_FAILED_TITLE),
                            getString(com.jaltetec.android.R.string.STREAM_STEP_1_FAILED_MSG));
                    break;
            }
            if (currentStep.createTimer() != null)
            {
                currentStep.createTimer().cancel();
            }
        }
        else
        {
            // A failure reported before any step progress also gets the generic failure screen.
            showSetupError(getString(com.jaltetec.android.R.string.STREAM_STEP_1_FAILED_TITLE),
                    getString(com.jaltetec.android.R.string.STREAM_STEP_1_FAILED_MSG));
        }
    }

    public void showSetupError(String title, String message)
    {
        // The error screen receives the title, the message and the original bodyId.
        Intent intent = new Intent(this, StreamSetupErrorActivity.class);
        intent.putExtra("streamSetupErrorTitle", title);
        intent.putExtra("streamSetupErrorMsg", message);
        intent.putExtra("bodyId", bodyId);
        startActivity(intent);
        // The activity finishes right after launching the error screen, so back navigation does
        // not return to the failed setup. Code after a caller's showSetupError call still runs on
        // a finishing activity.
        finish();
    }

    public void showActivationStep()
    {
        // The activation callbacks use these bindings, so this method must run before any
        // activation result is handled.
        step2RetryLayout = (LinearLayout) findViewById(com.jaltetec.android.R.id.step2_retry_layout);
        step2FinalRetryLayout = (LinearLayout) findViewById(com.jaltetec.android.R.id.step2_final_retry_layout);
        // This layout is reused for every step 2 error variant (retry counts 0, 107 and others);
        // only the header and title texts change.
        step2ErrorLayout = (LinearLayout) findViewById(com.jaltetec.android.R.id.step2_error_embedded_stream_tsn_mismatch);
        errorHeaderText = (TivoTextView) step2ErrorLayout.findViewById(com.jaltetec.android.R.id.stream_step_2_error_mismatch_hdr);
        errorTitleText = (TivoTextView) step2ErrorLayout.findViewById(com.jaltetec.android.R.id.stream_step_2_error_mismatch_title);
        // The single progressBar field is repointed as setup moves on: to the software update bar,
        // then to the activation bar here, then to the linking bar in onActivationSucceeded.
        // onStepInProgress writes to whichever bar the field holds at that moment.
        progressBar = (ProgressBar) findViewById(com.jaltetec.android.R.id.progress_activation);
        // A max of 100 makes the step timeout values used as progress read as percentages.
        progressBar.setMax(100);
        AppLogger.logInfo("StreamSetupStepsActivity", "Step 2: Checking Activation status");
        step2Layout.setVisibility(View.VISIBLE);
    }

    /**
     * Posts the state of a setup step to the UI handler.
     */
    private void sendStateMessage(SetupState state, boolean status)
    {
        if (!state.equals(null) && !state.equals(""))
        {
            // obtainMessage takes a pooled Message already targeted at this handler.
            Message message = handler.obtainMessage();
            Bundle bundle = new Bundle();
            // The payload travels only in the data bundle: the state under streamSetupState and
            // the outcome under stateStatus. No what code is set.
            bundle.putSerializable("streamSetupState", state);
            bundle.putBoolean("stateStatus", status);
            message.setData(bundle);
            handler.sendMessage(message);
        }
    }

    protected void initHeaderButtons()
    {
        // The inherited targetActivityClass is set to this class before the header buttons are
        // wired.
        targetActivityClass = StreamSetupStepsActivity.class;
        // The help button is looked up inside the header bar container, so it resolves to the
        // header's own help_btn.
        helpButton = (TivoButton) ((LinearLayout) findViewById(com.jaltetec.android.R.id.layout_headerbar))
                .findViewById(com.jaltetec.android.R.id.help_btn);
        helpButton.setOnClickListener(helpClickListener);
    }

    @Override
    public void onStepSucceeded(SetupStepType stepType)
    {
        // Each step type maps to the SetupState of the same name with status true. For example,
        // LINKING_STREAMING_DEVICE becomes a LINKING_STREAMING_DEVICE message with true.
        switch (stepType)
        {
            case CHECKING_SOFTWARE_VERSION:
                sendStateMessage(SetupState.CHECKING_SOFTWARE_VERSION, true);
                break;
            case CHECKING_ACTIVATION_STATUS:
                sendStateMessage(SetupState.CHECKING_ACTIVATION_STATUS, true);
                break;
            case LINKING_STREAMING_DEVICE:
                sendStateMessage(SetupState.LINKING_STREAMING_DEVICE, true);
                break;
            case SETTING_UP_OOH_STREAMING:
                sendStateMessage(SetupState.SETTING_UP_OOH_STREAMING, true);
                break;
            // An unrecognised step type only logs; no message is posted, so the UI does not
            // advance.
            default:
                AppLogger.logError("StreamSetupStepsActivity", "Bad setup step encountered: %s", stepType);
                break;
        }
    }

    @Override
    public void onStepFailed(SetupStepType stepType)
    {
        // Mirrors onStepSucceeded with status false, so the handler tells the outcome apart from
        // the flag alone.
        switch (stepType)
        {
            case CHECKING_SOFTWARE_VERSION:
                sendStateMessage(SetupState.CHECKING_SOFTWARE_VERSION, false);
                break;
            case CHECKING_ACTIVATION_STATUS:
                sendStateMessage(SetupState.CHECKING_ACTIVATION_STATUS, false);
                break;
            case LINKING_STREAMING_DEVICE:
                sendStateMessage(SetupState.LINKING_STREAMING_DEVICE, false);
                break;
            case SETTING_UP_OOH_STREAMING:
                sendStateMessage(SetupState.SETTING_UP_OOH_STREAMING, false);
                break;
            default:
                AppLogger.logError("StreamSetupStepsActivity", "Bad setup step encountered: %s", stepType);
                break;
        }
    }

    @Override
    public void onSetupComplete()
    {
        AppLogger.logInfo("StreamSetupStepsActivity", "setup is completed");
        // Stores the prefix-stripped body id, the same value as tsn, as the selected device and
        // stops setup from auto-launching again. No view is touched here.
        ApplicationPreferences.setSelectedStreamingDevice(TivoSeriesUtils.removeTsnPrefix(bodyId));
        ApplicationPreferences.setAutoLaunchStreamSetup(false);
    }

    @Override
    public void onSetupStopped()
    {
        // Stopping setup closes this screen without showing an error.
        finish();
    }

    @Override
    public void onStepInProgress(SetupStep step)
    {
        // The three step kinds are told apart by runtime type. Each branch first records the step
        // as currentStep, and other step types are ignored.
        if (step instanceof CheckSoftwareVersionStep)
        {
            currentStep = (CheckSoftwareVersionStep) step;
            // Retry count 6 means a network error, and the dialog takes priority over any progress
            // display.
            if (currentStep.getRetryCount() == 6)
            {
                StreamingDialogs.showNetworkErrorDialog((Activity) this, null);
            }
            else if (progressBar != null)
            {
                // Once the bar exists, the step timeout is used as progress. For example, reports
                // of 0, 40 and then 100 move the bar to 40, and at 100 the update layout is hidden
                // and flipper child 0 is shown.
                progressBar.setProgress(currentStep.getTimeout());
                if (currentStep.getTimeout() == 100)
                {
                    step1SwUpdateLayout.setVisibility(View.GONE);
                    stateSwitcher = (TivoViewFlipper) ((LinearLayout) findViewById(com.jaltetec.android.R.id.step1))
                            .findViewById(com.jaltetec.android.R.id.setup_stream_state_switcher);
                    stateSwitcher.destroyDrawingCache();
                    stateSwitcher.clearAnimation();
                    stateSwitcher.setDisplayedChild(0);
                }
            }
            else if (progressBar == null && currentStep.getTimeout() == 0)
            {
                // The first report with no bar and a timeout of 0 builds the update progress bar,
                // so later reports take the branch above. A null bar with a nonzero timeout is
                // ignored.
                showSoftwareUpdateProgress();
            }
        }
        else if (step instanceof ActivationCheckStep)
        {
            currentStep = (ActivationCheckStep) step;
            // Retry count 100 only logs. Counts 102, 104, 107 and any other post a
            // CHECKING_ACTIVATION_STATUS failure, the same message onStepFailed posts, and 103
            // just advances the activation bar.
            switch (step.getRetryCount())
            {
                case 100:
                    AppLogger.logError("StreamSetupStepsActivity", "ACTIVATION_STATE_NONE for Check activation status");
                    break;
                case 102:
                    AppLogger.logError("StreamSetupStepsActivity", "First service call state for Check activation status");
                    sendStateMessage(SetupState.CHECKING_ACTIVATION_STATUS, false);
                    break;
                case 103:
                    AppLogger.logError("StreamSetupStepsActivity",
                            "Second service call state for Check activation status, show progress bar for max 15 minutes");
                    if (progressBar != null)
                    {
                        // At count 103 the bar set up in showActivationStep tracks the step
                        // timeout.
                        progressBar.setProgress(((ActivationCheckStep) currentStep).getTimeout());
                    }
                    break;
                case 104:
                    AppLogger.logError("StreamSetupStepsActivity",
                            "Third and subsequent service call state, show final failure message");
                    sendStateMessage(SetupState.CHECKING_ACTIVATION_STATUS, false);
                    break;
                case 107:
                    AppLogger.logError("StreamSetupStepsActivity", "current device's TSN and Embedded Transcoder's TSN donn't match");
                    sendStateMessage(SetupState.CHECKING_ACTIVATION_STATUS, false);
                    break;
                default:
                    AppLogger.logError("StreamSetupStepsActivity", "Transcoder error!!");
                    sendStateMessage(SetupState.CHECKING_ACTIVATION_STATUS, false);
                    break;
            }
        }
        else if (step instanceof LinkDeviceStep)
        {
            currentStep = (LinkDeviceStep) step;
            // Only retry count 0 updates the UI. There is no null check, so the linking bar from
            // onActivationSucceeded must already be bound.
            if (currentStep.getRetryCount() == 0)
            {
                // After a linking failure the bar still moves, but the in-progress layout is not
                // shown again.
                if (!linkingFailed)
                {
                    step3InProgressLayout.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(((LinkDeviceStep) step).getTimeout());
            }
        }
    }

    private void showSoftwareUpdateProgress()
    {
        stateSwitcher = (TivoViewFlipper) ((LinearLayout) findViewById(com.jaltetec.android.R.id.step1))
                .findViewById(com.jaltetec.android.R.id.setup_stream_state_switcher);
        stateSwitcher.destroyDrawingCache();
        stateSwitcher.clearAnimation();
        // For step 1, child 2 is the software update view rather than a failure view.
        stateSwitcher.setDisplayedChild(2);
        step1SwUpdateLayout.setVisibility(View.VISIBLE);
        // The shared progress bar is pointed at the update bar, which is what turns the null check
        // in onStepInProgress false from then on.
        progressBar = (ProgressBar) step1SwUpdateLayout.findViewById(com.jaltetec.android.R.id.progress_sw_update);
        progressBar.setMax(100);
        progressBar.setProgress(0);
    }

    @Override
    public void onDestroy()
    {
        // The superclass is destroyed first; the setup controller is then cancelled so it stops
        // reporting to this activity.
        super.onDestroy();
        if (setupManager != null)
        {
            setupManager.cancel();
        }
        if (currentStep != null)
        {
            // The current step's timer is also cancelled, whichever kind of step was last active.
            currentStep.createTimer().cancel();
        }
    }

    @Override
    public void onStepCancelled()
    {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(com.jaltetec.android.R.menu.exit_menu, menu);
        // The exit menu is reused with its new-device item hidden; returning true makes the menu
        // show.
        menu.findItem(com.jaltetec.android.R.id.new_tivo_menu).setVisible(false);
        return true;
    }
}

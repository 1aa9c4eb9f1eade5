/*
 * Drives the streaming-setup screen: initContent reads a bodyId from the launching intent, builds
 * a TranscoderClient for it, looks up the screen's views and then starts a
 * StreamCompatibilityChecker whose result goes to a StreamSetupSelectionLoadedCallback. The
 * listener and callback classes get at the private fields and methods through the public static
 * accessors, sharing the layouts, checkboxes and the agreementShown and selectionLoaded flags. The
 * two setup buttons get their click listeners only when initButtonListeners is called, and the
 * terms dialog appears only through showTermsOfUse. The header help button and the options menu
 * are set up separately, in updateNavSelection and onCreateOptionsMenu.
 */
package com.jaltetec.android.view.more;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;
import com.torvatro.android.widget.TivoButton;

import unnamed.DeviceManager;
import unnamed.StreamSetupSelectionLoadedCallback;
import unnamed.StreamSetupSelectionRetryCallback;
import unnamed.StreamSetupBackListener;
import unnamed.StreamSetupNextListener;
import unnamed.TermsOfUseDismissListener;
import unnamed.SetupSelectionDoneListener;
import unnamed.OpenStreamHelpListener;
import unnamed.StreamCompatibilityChecker;
import unnamed.TranscoderClient;
import unnamed.TivoSeriesUtils;
import unnamed.PreferenceStore;
import unnamed.ResourceIds;
import unnamed.LinkActionListener;

public class StreamSetupSelectionActivity extends AbstractActivity {


    /**
     * Built once in initContent and handed to the compatibility checker, so both talk to the same
     * device.
     */
    private TranscoderClient transcoderClient;

    /**
     * Assigned in initContent; the callbacks reach them only through the static getters below.
     */
    private LinearLayout spinnerLayout;
    private LinearLayout selectionLayout;
    private LinearLayout buttonsLayout;

    /**
     * These buttons do nothing from this class until setButtonListeners runs via
     * initButtonListeners.
     */
    private Button notNowButton;
    private Button startSetupButton;
    /**
     * initContent never assigns this field; it stays null until setCheckBox stores a box.
     */
    private CheckBox checkBox;

    private LinearLayout remoteStreamingLayout;
    private CheckBox remoteStreamingCheckBox;
    private TextView userAgreementText;

    /**
     * Both flags start false and are written and read only through the static accessors.
     */
    private boolean agreementShown;
    private boolean selectionLoaded;


    private StreamCompatibilityChecker compatibilityChecker;
    /**
     * Taken from the "bodyId" intent extra; getStringExtra gives null when the extra is absent.
     */
    private String bodyId;

    private TivoButton helpButton;

    /**
     * Created with the activity but attached to the help button only in updateNavSelection.
     */
    private final View.OnClickListener helpClickListener = new OpenStreamHelpListener(this);

    /**
     * Public, so outside code can hand this retry callback to link actions.
     */
    public LinkActionListener linkListener = new StreamSetupSelectionRetryCallback(this);

    // Accessors used by the listener and callback classes.
    public static CheckBox setCheckBox(StreamSetupSelectionActivity activity, CheckBox box) {
        activity.checkBox = box;
        return box;
    }

    public static String getBodyId(StreamSetupSelectionActivity activity) {
        return activity.bodyId;
    }

    /**
     * Like the other setters here, returns the value it stored.
     */
    public static boolean setAgreementShown(StreamSetupSelectionActivity activity, boolean agreementShown) {
        activity.agreementShown = agreementShown;
        return agreementShown;
    }

    public static LinearLayout getSpinnerLayout(StreamSetupSelectionActivity activity) {
        return activity.spinnerLayout;
    }

    public static boolean setSelectionLoaded(StreamSetupSelectionActivity activity, boolean selectionLoaded) {
        activity.selectionLoaded = selectionLoaded;
        return selectionLoaded;
    }

    public static LinearLayout getSelectionLayout(StreamSetupSelectionActivity activity) {
        return activity.selectionLayout;
    }

    public static LinearLayout getButtonsLayout(StreamSetupSelectionActivity activity) {
        return activity.buttonsLayout;
    }

    public static StreamCompatibilityChecker getCompatibilityChecker(StreamSetupSelectionActivity activity) {
        return activity.compatibilityChecker;
    }

    public static boolean isAgreementShown(StreamSetupSelectionActivity activity) {
        return activity.agreementShown;
    }

    public static boolean isSelectionLoaded(StreamSetupSelectionActivity activity) {
        return activity.selectionLoaded;
    }

    public static CheckBox getRemoteStreamingCheckBox(StreamSetupSelectionActivity activity) {
        return activity.remoteStreamingCheckBox;
    }

    public static LinearLayout getRemoteStreamingLayout(StreamSetupSelectionActivity activity) {
        return activity.remoteStreamingLayout;
    }

    public static TextView getUserAgreementText(StreamSetupSelectionActivity activity) {
        return activity.userAgreementText;
    }

    /**
     * Lets outside classes trigger the private listener setup once the selection is ready.
     */
    public static void initButtonListeners(StreamSetupSelectionActivity activity) {
        activity.setButtonListeners();
    }

    public static CheckBox getCheckBox(StreamSetupSelectionActivity activity) {
        return activity.checkBox;
    }

    /**
     * Exposes the private dialog method to the listener and callback classes.
     */
    public static void showTermsOfUse(StreamSetupSelectionActivity activity) {
        activity.showTermsOfUseDialog();
    }

    @Override
    public String getScreenName() {
        // Fixed name that identifies this screen.
        return "streamingSetup";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.streaming_setup;
    }

    @Override
    protected void initContent() {
        initNavigation();
        setupSlidingMenu();

        final Intent calledIntent = getIntent();
        // A null bodyId is not checked here and is passed as is to the device lookup or to
        // removeTsnPrefix.
        bodyId = calledIntent.getStringExtra("bodyId");
        // A local device gets a client built from the transcoder device registered under bodyId;
        // otherwise the client uses the stored secure address and port, with bodyId passed through
        // TivoSeriesUtils.removeTsnPrefix.
        if (DeviceManager.getInstance().getCurrentSelectedDevice().isSelectionLocked()) {
            transcoderClient = new TranscoderClient(DeviceManager.getInstance().getTranscoderDeviceById(bodyId), this);
        } else {
            transcoderClient = new TranscoderClient(PreferenceStore.getString(this, "secureAddress"),
                    PreferenceStore.getInt(this, "securePort"), TivoSeriesUtils.removeTsnPrefix(bodyId), this);
        }

        // Each cast assumes the layout declares that id with this view type; a mismatch throws
        // ClassCastException.
        spinnerLayout = (LinearLayout) findViewById(R.id.stream_setup_selection_spinner_layout);
        selectionLayout = (LinearLayout) findViewById(R.id.stream_setup_selection_layout);
        buttonsLayout = (LinearLayout) findViewById(R.id.stream_setup_buttons_layout);
        notNowButton = ((Button) findViewById(R.id.not_now));
        startSetupButton = (Button) findViewById(R.id.start_setup);
        remoteStreamingLayout = (LinearLayout) findViewById(R.id.remote_streaming_layout);
        remoteStreamingCheckBox = (CheckBox) findViewById(R.id.remote_streaming);
        userAgreementText = (TextView) findViewById(R.id.user_agreement_text);

        // The checker takes transcoderClient, so the client must be built first. The check runs
        // last so the layouts and checkboxes that its callback can reach through the static
        // accessors are already assigned.
        compatibilityChecker = new StreamCompatibilityChecker(transcoderClient, new StreamSetupSelectionLoadedCallback(this));
        compatibilityChecker.checkStreamingWhileAway();
    }

    @Override
    protected String getTitleText() {
        return getString(ResourceIds.STREAMING_SETUP);
    }


    /**
     * Runs only through initButtonListeners; calling it before initContent would fail because the
     * buttons would still be null.
     */
    private void setButtonListeners() {
        notNowButton.setOnClickListener(new StreamSetupBackListener(this));
        startSetupButton.setOnClickListener(new StreamSetupNextListener(this));
    }

    private void showTermsOfUseDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(ResourceIds.TERMS_OF_USE));
        // With setCancelable(false), back and outside taps do not close the dialog, so the user
        // has to pick one of the two buttons and one of the two listeners always runs.
        builder.setMessage(getString(ResourceIds.TERMS_OF_USE_MSG))
                .setCancelable(false)
                .setPositiveButton(getString(ResourceIds.SEE_TERMS), new SetupSelectionDoneListener(this))
                .setNegativeButton(getString(ResourceIds.OK), new TermsOfUseDismissListener(this));
        final AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    protected void updateNavSelection() {
        // Marks this screen as the current navigation target in the inherited field.
        targetActivityClass = StreamSetupSelectionActivity.class;
        LinearLayout headerBar = (LinearLayout) findViewById(R.id.layout_headerbar);
        // The help button is looked up inside the header bar layout, not across the whole window.
        helpButton = (TivoButton) headerBar.findViewById(R.id.help_btn);
        helpButton.setOnClickListener(helpClickListener);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.exit_menu, menu);
        // The shared exit menu is reused, but its new_tivo_menu item is hidden on this screen;
        // returning true makes the menu show.
        menu.findItem(R.id.new_tivo_menu).setVisible(false);
        return true;
    }


}

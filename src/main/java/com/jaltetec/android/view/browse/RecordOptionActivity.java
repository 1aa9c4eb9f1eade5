package com.jaltetec.android.view.browse;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;
import com.jaltetec.android.view.NotificationActivity;

import java.util.ArrayList;

import unnamed.MrpcService;
import unnamed.Channel;
import unnamed.UiUtils;
import unnamed.DeviceCapabilities;
import unnamed.PreferenceStore;
import unnamed.NotificationItem;
import unnamed.OptionDialog;
import unnamed.RecordActivityClickListener;
import unnamed.RecordKeepUntilClickListener;
import unnamed.RecordOptionCloseClickListener;
import unnamed.RecordOptionHandler;
import unnamed.RecordOptionSaveClickListener;
import unnamed.RecordStartOptionClickListener;
import unnamed.RecordStopOptionClickListener;
import unnamed.RecordingDeletePolicy;
import unnamed.RequestBuilder;
import unnamed.JsonModel;
import unnamed.ResourceIds;
import unnamed.AppGlobals;

/**
 * The Record Option Activity is presented when a user has chosen to record a program. It shows a reduced options
 * page when "Record and Watch Now" is clicked. This activity calls the Notification activity with the chosen
 * recording options. The user can select the quality of the video, start and end time, as well as their choice for
 * keeping the recording or deleting it when space is needed.
 */
public class RecordOptionActivity extends AbstractActivity {

    private static final String NAME = "recordOption";

    private boolean digitalOnly = false; // if default setting is digital

    private int state = 0;
    private DeviceCapabilities timeLabels = AppGlobals.getNetworkManager(); // supplies the default start and stop
    // labels
    private String contentId; // content id of the item to record
    private String offerId; // stores the id of the offer

    private TextView contentName; // title text field
    private TextView subtitleText; // text field for subtitle content
    private NotificationItem notifObject; // content object for the media item
    private String recordingId; // holds the recording id, if any
    private boolean fromToDo; // true when opened from the toDo page
    private boolean recordAndWatchNow = false;

    private Channel channel;

    private ImageView qualityListIcon;
    private TextView qualityText; // text field for quality selection
    private TextView keepText; // text field for keep selection
    private TextView startText; // text field for start selection
    private TextView stopText; // text field for stop selection
    private LinearLayout qualityLayout;
    private LinearLayout keepLayout;
    private LinearLayout startLayout;
    private LinearLayout stopLayout;
    private Button okButton;
    private Button cancelButton; // the button responsible for the cancel option
    private String className;

    private String quality;
    private String keepUntil;
    private String startRec;
    private String endRec;

    private int qualityLevel; // stored quality level
    private int keepLevel; // stored keep level
    private int startOffset; // stored start offset
    private int stopOffset; // stored stop offset

    /**
     * Static accessors let the click listeners and handlers read and write this activity's private
     * option state.
     */
    public static int getQuality(final RecordOptionActivity activity) {
        return activity.qualityLevel;
    }

    private OptionDialog options; // display of options selectable by the user

    public static String setQuality(final RecordOptionActivity activity, final String quality2) {// quality field for
        // option string
        activity.quality = quality2;
        return activity.quality;
    }

    public static OptionDialog setOptions(final RecordOptionActivity activity, // display of options for user to
                                          // select
                                          final OptionDialog options2) {
        activity.options = options2;
        return activity.options;
    }

    public static void updateLabels(final RecordOptionActivity activity, final int start, final int stop,
                                    final String keep) {
        activity.updateLabels(start, stop, keep);
    }

    public static String setKeepUntil(final RecordOptionActivity activity, final String keepUntil2) {
        activity.keepUntil = keepUntil2;
        return activity.keepUntil;
    }

    public static OptionDialog getOptions(final RecordOptionActivity activity) {
        return activity.options;
    }

    public static TextView getKeepText(final RecordOptionActivity activity) {
        return activity.keepText;
    }

    public static String setStartRec(final RecordOptionActivity activity, final String startRec2) {
        activity.startRec = startRec2;
        return activity.startRec;
    }

    public static int getKeep(final RecordOptionActivity activity) {
        return activity.keepLevel;
    }

    public static String setEndRec(final RecordOptionActivity activity, final String endRec2) {
        activity.endRec = endRec2;
        return activity.endRec;
    }

    public static TextView getStartText(final RecordOptionActivity activity) {
        return activity.startText;
    }

    public static int getStart(final RecordOptionActivity activity) {
        return activity.startOffset;
    }

    public static TextView getStopText(final RecordOptionActivity activity) {
        return activity.stopText;
    }

    public static int getStop(final RecordOptionActivity activity) {
        return activity.stopOffset;
    }

    public static TextView getQualityText(final RecordOptionActivity activity) {
        return activity.qualityText;
    }

    /**
     * Entry point for outside listeners to start NotificationActivity with the current options.
     */
    public static void launchNotification(final RecordOptionActivity activity) {
        activity.isRingerNormal();
    }

    // screen name of the record option screen
    @Override
    public String getScreenName() {
        return NAME;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.record;
    }

    @Override
    protected void initContent() {
        // The launching intent must carry extras, since getExtras() is dereferenced directly;
        // "channel" and "notifObject", if present, must be a Channel and a NotificationItem or the
        // casts throw.
        initNavigation();
        setupSlidingMenu();

        final Intent intent = getIntent();
        recordAndWatchNow = intent.hasExtra("recordAndWatchNow");

        selectedTab = PreferenceStore.getInt(this, "tabSelected");
        className = getIntent().getExtras().getString("className");
        contentId = intent.getExtras().getString("contentId");
        offerId = intent.getExtras().getString("offerId");

        channel = (Channel) intent.getExtras().get("channel");

        notifObject = (NotificationItem) intent.getExtras().get("notifObject");
        recordingId = intent.getStringExtra("recordingId");
        fromToDo = intent.getBooleanExtra("fromToDo", false);

        // A terrestrial or a digital channel fixes quality to digital and leaves the quality
        // line without a click listener.
        if (channel != null && channel.hasSourceType()
                && (channel.getSourceType().equals("terrestrial") || channel.getIsDigital())) {
            digitalOnly = true;
        }

        // Default quality level until the user picks one through setOption.
        qualityLevel = 3;
        // Must run before updateDeviceName and the title text below, because refreshDiskUsage
        // binds the buttons and text fields they write to; digitalOnly must already be set so the
        // quality listener is skipped.
        resetNavIcons();
        updateDeviceName();

        if (recordAndWatchNow) {
            contentName.setText(R.string.RECORD_AND_WATCH_OPTIONS);
        } else if (notifObject != null) {
            contentName.setText(UiUtils.decodeHtmlText(notifObject.getTitle()));
            if (notifObject.getDetail() != null) {
                subtitleText.setText("\"" + notifObject.getDetail() + "\"");
                subtitleText.setVisibility(View.VISIBLE);
            }
        }
    }

    private void refreshDiskUsage() {
        qualityLayout = (LinearLayout) findViewById(R.id.rec_quality); // quality layout in xml
        qualityListIcon = (ImageView) findViewById(R.id.rec_quality_list);

        keepLayout = (LinearLayout) findViewById(R.id.rec_keep); // keep layout in xml
        startLayout = (LinearLayout) findViewById(R.id.rec_start); // start layout in xml
        stopLayout = (LinearLayout) findViewById(R.id.rec_stop); // stop layout in xml
        contentName = (TextView) findViewById(R.id.rec_title_text);

        okButton = (Button) findViewById(R.id.rec_ok); // ok button in xml
        cancelButton = (Button) findViewById(R.id.rec_cancel); // cancel button in xml

        qualityText = (TextView) findViewById(R.id.rec_quality_field_text);
        keepText = (TextView) findViewById(R.id.rec_keep_field_text);
        startText = (TextView) findViewById(R.id.rec_start_field_text);
        stopText = (TextView) findViewById(R.id.rec_stop_field_text);

        subtitleText = (TextView) findViewById(R.id.rec_subtitle_text);

        // show the quality line when the session allows it, except for record and watch now
        if (AppGlobals.getSessionManager().isQualityEnabled() && !recordAndWatchNow) {
            qualityLayout.setVisibility(View.VISIBLE);
            ((ImageView) findViewById(R.id.icon_line_quality)).setVisibility(View.VISIBLE);
        }

        // Record and watch now starts immediately, so the start offset row is hidden.
        if (recordAndWatchNow) {
            startLayout.setVisibility(View.GONE);
            ((ImageView) findViewById(R.id.icon_line_rec_start)).setVisibility(View.GONE);
        }
    }

    private void resetNavIcons() {
        refreshDiskUsage();

        if (!digitalOnly)
            qualityLayout.setOnClickListener(new RecordActivityClickListener(this)); // quality button listener
        keepLayout.setOnClickListener(new RecordKeepUntilClickListener(this)); // keep button listener
        startLayout.setOnClickListener(new RecordStartOptionClickListener(this)); // start button listener
        stopLayout.setOnClickListener(new RecordStopOptionClickListener(this)); // end button listener
        okButton.setOnClickListener(new RecordOptionSaveClickListener(this)); // save button listener
        cancelButton.setOnClickListener(new RecordOptionCloseClickListener(this)); // cancel button with listener
    }

    private void isRingerNormal() {
        // start the Notification Activity with the chosen options
        final Intent intent = new Intent(this, NotificationActivity.class);
        intent.putExtra("record", "record");
        intent.putExtra("quality", quality);
        intent.putExtra("keepUntil", keepUntil);
        intent.putExtra("startRec", startRec);
        intent.putExtra("endRec", endRec);
        intent.putExtra("notifObject", notifObject); // the returned object for the media item
        intent.putExtra("contentId", contentId);
        intent.putExtra("offerId", offerId);
        intent.putExtra("channel", channel);

        // Image and type extras are copied only when the launching intent had them, so
        // NotificationActivity sees the same presence or absence.
        if (getIntent().hasExtra("imageUrl"))
            intent.putExtra("imageUrl", (ArrayList<String>) getIntent()
                    .getSerializableExtra("imageUrl"));
        if (getIntent().hasExtra("imageBitmap"))
            intent.putExtra("imageBitmap", getIntent().getByteArrayExtra("imageBitmap"));
        if (getIntent().hasExtra("typeObject"))
            intent.putExtra("typeObject", getIntent().getExtras().getString("typeObject"));
        intent.putExtra("className", className);

        intent.putExtra("recordAndWatchNow", recordAndWatchNow);

        // forward the result for record and watch now
        if (recordAndWatchNow) {
            // FLAG_ACTIVITY_FORWARD_RESULT passes NotificationActivity's result back to whoever
            // started this activity, so it must go with startActivity; Android rejects it with
            // startActivityForResult.
            intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            startActivity(intent);
        } else {
            // Request code 10 identifies this launch in onActivityResult.
            startActivityForResult(intent, 10);
        }

        // The activity closes right after launching, on both paths.
        finish();
    }

    // stores an option chosen for quality, keep, start or stop
    public void setOption(final int optionState, final String optionText, final int optionVal) {
        // Views are looked up again before each write, so the fields always point at the current
        // layout.
        refreshDiskUsage(); // re-binds the views every time an option is made

        // Option states are 0 quality, 1 keep, 2 start, 3 stop; any other value changes nothing
        // beyond re-binding the views.
        switch (optionState) {
            case 0:
                qualityLevel = optionVal;
                qualityText.setText(optionText);
                break;
            case 1:
                keepLevel = optionVal;
                keepText.setText(optionText);
                break;
            case 2:
                startOffset = optionVal;
                startText.setText(optionText);
                break;
            case 3:
                stopOffset = optionVal;
                stopText.setText(optionText);
                break;
        }
    }

    // turn off built-in search
    @Override
    public boolean onSearchRequested() {
        // Returning false stops the built-in search from opening.
        return false;
    }

    // disables the search key
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // The search key is reported unhandled without reaching the superclass, so its default
        // search behaviour never starts.
        if (event.getKeyCode() == KeyEvent.KEYCODE_SEARCH) {
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void updateDeviceName() {
        if (recordAndWatchNow) {
            okButton.setText(getString(ResourceIds.RECORD_AND_WATCH_NOW));
            cancelButton.setText(getString(ResourceIds.CANCEL));
        } else {
            okButton.setText(getString(ResourceIds.RECORD_WITH_OPTIONS));
            if (fromToDo) { // if item came from todo page text will change
                cancelButton.setText(getString(ResourceIds.DONT_MODIFY_RECORD));
            } else {
                cancelButton.setText(getString(ResourceIds.DO_NOT_RECORD_THIS));
            }
        }
        keepText.setText(getString(ResourceIds.SPACE_NEEDED));
        startText.setText(getString(timeLabels.getSdCount()));
        stopText.setText(getString(timeLabels.getHdCount()));

        // An existing recording id means its current options are fetched from the server.
        if (recordingId != null)
            registerRingerReceiver();

        // Quality labels are only filled in when the quality line can be shown; record and watch
        // now never shows it.
        if (!recordAndWatchNow) {
            ((TextView) findViewById(R.id.rec_title_text_option)).setText(getString(ResourceIds.RECORD_OPTIONS));
            ((TextView) findViewById(R.id.rec_quality_text)).setText(getString(ResourceIds.RECORD_QUALITY));
            if (digitalOnly) {
                qualityText.setText(getString(ResourceIds.DIGITAL_QUALITY));
                // Digital-only channels offer no quality choice, so the list arrow is hidden.
                qualityListIcon.setVisibility(View.INVISIBLE);
            } else {
                qualityText.setText(getString(ResourceIds.BEST_QUALITY));
            }
        }
        ((TextView) findViewById(R.id.rec_keep_text)).setText(getString(ResourceIds.KEEP_UNTIL));
        ((TextView) findViewById(R.id.rec_start_text)).setText(getString(ResourceIds.START_RECORDING));
        ((TextView) findViewById(R.id.rec_stop_text)).setText(getString(ResourceIds.STOP_RECORDING_TWO));

    }

    /**
     * Offsets are in seconds, e.g. start 600 shows "ten minutes early" and stop 5400 shows one and
     * a half hours; any unlisted value falls back to the default label. keep must not be null,
     * since equals is called on it.
     */
    private void updateLabels(final int start, final int stop, final String keep) {
        // update start label from the start offset in seconds
        switch (start) {
            case 60:
                startText.setText(getString(ResourceIds.ONE_MINUTE_EARLY));
                break;

            case 120:
                startText.setText(getString(ResourceIds.TWO_MINUTES_EARLY));
                break;

            case 180:
                startText.setText(getString(ResourceIds.THREE_MINUTES_EARLY));
                break;

            case 240:
                startText.setText(getString(ResourceIds.FOUR_MINUTES_EARLY));
                break;

            case 300:
                startText.setText(getString(ResourceIds.FIVE_MINUTES_EARLY));
                break;

            case 600:
                startText.setText(getString(ResourceIds.TEN_MINUTES_EARLY));
                break;
            // Same default start label that updateDeviceName shows initially.
            default:
                startText.setText(getString(timeLabels.getSdCount()));
                break;
        }

        // update stop label from the stop offset in seconds
        switch (stop) {
            case 60:
                stopText.setText(getString(ResourceIds.ONE_MINUTE_LONGER));
                break;

            case 120:
                stopText.setText(getString(ResourceIds.TWO_MINUTES_LONGER));
                break;

            case 180:
                stopText.setText(getString(ResourceIds.THREE_MINUTES_LONGER));
                break;

            case 240:
                stopText.setText(getString(ResourceIds.FOUR_MINUTES_LONGER));
                break;

            case 300:
                stopText.setText(getString(ResourceIds.FIVE_MINUTES_LONGER));
                break;

            case 600:
                stopText.setText(getString(ResourceIds.TEN_MINUTES_LONGER));
                break;

            case 900:
                stopText.setText(getString(ResourceIds.FIFTEEN_MINUTES_LONGER));
                break;

            case 1800:
                stopText.setText(getString(ResourceIds.THIRTY_MINUTES_LONGER));
                break;

            case 3600:
                stopText.setText(getString(ResourceIds.SIXTY_MINUTES_LONGER));
                break;

            case 5400:
                stopText.setText(getString(ResourceIds.ONE_HALF_HOURS));
                break;

            case 10800:
                stopText.setText(getString(ResourceIds.THREE_HOURS_LONGER));
                break;

            default:
                stopText.setText(getString(timeLabels.getHdCount()));
                break;
        }

        if (keep.equals(RecordingDeletePolicy.NEVER_DELETE.toString())) {
            keepText.setText(getString(ResourceIds.UNTIL_I_DELETE));
        } else {
            keepText.setText(getString(ResourceIds.SPACE_NEEDED));
        }
    }

    /**
     * Returns the step stored by setState; 0 until set.
     */
    public int onStepCancelled() {
        return state;
    }

    public void setState(final int newState) {
        state = newState;
    }

    @Override
    protected String getTitleText() {
        return getString(ResourceIds.INFO);
    }

    // requests the existing recording so its options can be shown
    private void registerRingerReceiver() {
        // The response is handled by RecordOptionHandler; 10002 identifies this request to the
        // runner.
        final JsonModel getRecordingID = RequestBuilder.recordingIdRequest(recordingId, bodyId);
        final MrpcService runner = new MrpcService(new RecordOptionHandler(this), this);
        runner.sendRequest(getRecordingID, 10002, getSubtitle());
    }
}

/*
 * Confirms a recording, season pass or wishlist request and shows any scheduling conflicts it
 * causes. initContent reads the launching intent's extras, builds one request from them, shows a
 * progress dialog and sends the request through an MrpcService that reports to a
 * NotificationResultHandler. refreshDiskUsage then fills the conflict screen from hasConflicts and
 * conflictResult. The build*Confirmation methods switch notif_switcher to its second page and show
 * the finished confirmation with a title, details and a poster. The static methods at the end give
 * other classes, such as the handler and the click listeners created here, access to this
 * activity's private state and steps.
 */
package com.jaltetec.android.view;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.jaltetec.android.R;
import com.jaltetec.android.view.home.HomeActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.ApplicationPreferences;
import unnamed.Channel;
import unnamed.Conflict;
import unnamed.ConnectionType;
import unnamed.CustomAlertDialog;
import unnamed.DateTimeUtils;
import unnamed.DrawableIds;
import unnamed.EpisodeInfo;
import unnamed.JsonModel;
import unnamed.ListViewHeightHelper;
import unnamed.MrpcService;
import unnamed.NetworkUtils;
import unnamed.NotificationDismissAndExitClickListener;
import unnamed.NotificationDismissClickListener;
import unnamed.NotificationListAdapter;
import unnamed.NotificationItem;
import unnamed.NotificationCancelClickListener;
import unnamed.NotificationOpenClickListener;
import unnamed.NotificationRefreshClickListener;
import unnamed.NotificationResultHandler;
import unnamed.NotificationRetryClickListener;
import unnamed.NotificationSaveClickListener;
import unnamed.NotificationSendClickListener;
import unnamed.Offer;
import unnamed.FormatUtils;
import unnamed.PosterLoader;
import unnamed.PreferenceStore;
import unnamed.RequestBuilder;
import unnamed.ResourceIds;
import unnamed.StringHelper;
import unnamed.SubscriptionConflicts;
import unnamed.WishListSource;

/**
 * Which request mode the screen runs in depends only on which extras the launching intent carries.
 * Most methods here branch on the flags set from those extras in initContent.
 */
public class NotificationActivity extends AbstractActivity {
    private TextView notif_title;
    private TextView notif_description_1;
    private TextView notif_description_2;
    private TextView notif_description_3;
    private TextView notif_group_list1;
    private TextView notif_group_list2;
    private TextView notif_group_list3;
    private TextView notif_group_list4;
    private Button buttonOne;
    private Button buttonTwo;
    private Button buttonThree;
    private TextView recording_confirmation;
    private ListView listview_1;
    private ListView listview_2;
    private ListView listview_3;
    private ListView listview_4;
    private LinearLayout frame_list_clipped;
    private LinearLayout frame_list_not_record;
    private LinearLayout frame_list_record_2;
    private LinearLayout frame_list_not_get;
    private LinearLayout frame_email_confirmation;
    private ScrollView frame_scroll;
    private ImageView separatingLine_1;
    private ImageView separatingLine_2;
    private ImageView separatingLine_3;
    private ImageView separatingLine_4;
    /**
     * Each build*Confirmation method switches this to its second child, then looks up the finish_*
     * views by id.
     */
    private ViewSwitcher notif_switcher;

    /**
     * Built once in initContent by unregisterReceivers or registerRingerReceiver, then sent.
     * setRecordRequest can replace it later.
     */
    private JsonModel recordRequest;
    private MrpcService dataLoader;
    /**
     * Created and shown in initContent. hideProgressDialog is the only place here that dismisses
     * it.
     */
    private ProgressDialog progressDialog;
    /**
     * Holds the latest dialog from createConfirmDialog. Each call replaces the previous one.
     */
    private CustomAlertDialog confirmDialog;

    //Check for large screen
    private boolean isLargeScreen;
    /**
     * Read from the intent only when the request is not a wishlist, so it stays null for
     * wishlists. Every method here that reads it checks for null first.
     */
    private NotificationItem notifData;
    /**
     * Also read only for non-wishlist requests. The lineup request builders take it as their first
     * argument.
     */
    private Channel channel;

    /**
     * quality, keepUntil, startRec and endRec are read in every mode and passed to whichever
     * request builder runs.
     */
    private String quality;
    /**
     * Set only in single-recording mode, from the "contentId" extra.
     */
    private String contentId2;
    /**
     * Set only for non-wishlist requests that are not single recordings.
     */
    private String collectionId;
    private String keepUntil;
    private String startRec;
    private String endRec;
    private String offerId;
    /**
     * keyword, getHd and wishlistSource are read only in wishlist mode.
     */
    private String keyword;
    private String className;
    private String getHd;
    private WishListSource wishlistSource;
    /**
     * paramRecord and keepAtMost are read only when isRecord is false.
     */
    private String paramRecord;
    private String keepAtMost;
    /**
     * Stays null unless the intent has a "subscriptionId" extra. In that case null is passed to
     * the request builder.
     */
    private String subscriptionId;
    /**
     * The mode flags come from whether each extra is present, not from its value, so a "record"
     * extra holding false still sets isRecord.
     */
    private boolean isRecord;
    private boolean isWishlist;
    private boolean isSeasonPass;
    private boolean isModifySeasonPass;
    /**
     * Wishlist only. Bundle.getBoolean returns false when the extra is missing.
     */
    private boolean autoRecord;

    /**
     * Title of the first row in the will-record list, set by resetNavIcons. applyConflictInfo uses
     * it to pick the matching winning offer.
     */
    private String targetOfferName;

    /**
     * Starts as an empty SubscriptionConflicts so the list checks have an object to read.
     * setConflictResult replaces it with the server's result.
     */
    private SubscriptionConflicts conflictResult;

    /**
     * False until setHasConflicts changes it. It selects the conflict layout or the plain
     * confirmation layout in refreshDiskUsage.
     */
    private boolean hasConflicts;

    /**
     * Copied into the analytics event only when it is non-null.
     */
    private String extraInfo = null;

    private Intent intent;
    /**
     * Decoded from the "imageBitmap" extra. When it is null, the confirmation pages fall back to
     * placeholder images and poster loading.
     */
    private Bitmap imageBitmap;
    private EpisodeInfo analyticsEvent;
    /**
     * When true, buildRecordConfirmation starts the recording at once instead of waiting for the
     * OK button.
     */
    private boolean recordAndWatchNow = false;
    /**
     * Set by resetNavIcons when there is nothing to list. showConflictState reads it to hide the
     * will-record section.
     */
    private boolean listEmptyFlag = false;

    //Whether the e-mail confirmation is shown
    private boolean emailEnabled;

    // saving the recordTimeout.
    private int recordTimeoutMs = 5000;

    @Override
    public String getScreenName() {
        // Also used as the id of every analytics event built in setupAnalytics.
        return "notification";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.general_notif;
    }

    @Override
    protected void initContent() {

        isLargeScreen = false;

        // Fills the displayMetrics field with the current display's metrics. Only its densityDpi
        // is read here.
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Only an exact 600x1024 screen at 160 dpi counts. For example, 600x1024 at 240 dpi gives
        // false. The flag is passed to every list adapter.
        isLargeScreen = ( screenWidth == 600 &&  screenHeight == 1024 && displayMetrics.densityDpi == 160);
        // Restores the saved tab before initNavigation builds the navigation.
        selectedTab = PreferenceStore.getInt(this , "tabSelected");
        initNavigation();
        setupSlidingMenu();
        // Binds every view field. It must run before setLabels, which writes into those views and
        // would throw NullPointerException on unbound fields.
        onStepCancelled();
        setLabels();

        // Cleared here. The conflict state only arrives later through setHasConflicts.
        hasConflicts = false;
        // Every getExtras() read below assumes the intent carries an extras bundle. getExtras()
        // returns null when it carries none.
        intent = getIntent();
        this.quality = this.intent.getExtras().getString("quality");
        this.keepUntil = this.intent.getExtras().getString("keepUntil");
        this.startRec = this.intent.getExtras().getString("startRec");
        this.endRec = this.intent.getExtras().getString("endRec");
        this.className = this.intent.getExtras().getString("className");
        offerId = this.intent.getExtras().getString("offerId");

        imageBitmap = null;

        if (intent.hasExtra("imageBitmap")) {
            // BitmapFactory.decodeByteArray returns null for bytes it cannot decode. The bitmap
            // then stays null and the placeholder paths are used.
            imageBitmap = BitmapFactory.decodeByteArray(intent.getByteArrayExtra("imageBitmap"), 0, intent.getByteArrayExtra("imageBitmap").length);
        }
        if (intent.hasExtra("recordAndWatchNow")) {
            recordAndWatchNow = intent.getBooleanExtra("recordAndWatchNow", false);
        }

        // Gives clearGuideState and showConflictLists an empty result to test until the real one
        // is stored.
        this.conflictResult = new SubscriptionConflicts();

        this.isRecord = intent.hasExtra("record");
        this.isWishlist = intent.hasExtra("wishlist");
        this.isSeasonPass = intent.hasExtra("season");
        this.isModifySeasonPass = intent.hasExtra("isModifySeasonPass");
        // Must come before the request is built, because both lineup builders take channel.
        if (!this.isWishlist) {
            this.channel = (Channel) this.intent.getExtras().get("channel");
            this.notifData = (NotificationItem) this.intent.getExtras().get("notifObject");
        }

        // Computed before the request builders run, since they include the e-mail flag in the
        // request.
        this.emailEnabled= checkEmailEnabled();

        //Build the request for a single recording, or for a season pass / wishlist
        if (this.isRecord) {

            // Single-recording mode builds a lineupScheduleRequest from the content and offer ids.
            this.unregisterReceivers();

        } else {

            // Season pass and wishlist modes build their requests here.
            this.registerRingerReceiver();
        }

        /** display progress */
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(ResourceIds.LOADING));
        progressDialog.show();

        // The handler is built with a null second argument. The request goes out only after
        // recordRequest has been set by one of the two branches above.
        this.dataLoader = new MrpcService(new NotificationResultHandler(this, null), this);
        this.dataLoader.sendRequest(this.recordRequest, getSubtitle());
    }

    /**
     * Builds a lineupRecordingRequest for a season pass, or a scheduleRequest for a wishlist,
     * storing each extra it reads in a field for later use by the accessors.
     */
    private void registerRingerReceiver() {

        this.keepAtMost = this.intent.getExtras().getString("keepAtMost");
        this.paramRecord = this.intent.getExtras().getString("paramRecord");

        // Init request - for record
        if (!this.isWishlist) {
            this.collectionId = this.intent.getExtras().getString("collectionId");
            // Only read when present, so a missing extra leaves subscriptionId null instead of
            // overwriting a value.
            if(intent.hasExtra("subscriptionId")) {
            	this.subscriptionId = this.intent.getExtras().getString("subscriptionId");
            }
            // emailEnabled is passed twice, filling two separate parameters of the builder.
            this.recordRequest = RequestBuilder.lineupRecordingRequest(this.channel, this.collectionId, this.subscriptionId,
                                                                this.quality, this.startRec, this.endRec, this.keepUntil, this.keepAtMost,
                                                                this.paramRecord, this.bodyId, emailEnabled, emailEnabled);
        }
        // Init request - for Wishlist
        else {
            this.autoRecord = this.intent.getExtras().getBoolean("autoRecord");
            this.getHd = this.intent.getExtras().getString("getHd");

            this.keyword = this.intent.getExtras().getString("keyword");
            this.wishlistSource = (WishListSource) this.intent.getExtras().get("wishlistsource");

            // The final argument is a fixed false for wishlist requests.
            this.recordRequest = RequestBuilder.scheduleRequest(this.bodyId, this.autoRecord, this.wishlistSource, this.getHd, this.quality,
                                                                this.paramRecord, this.keepAtMost, this.keepUntil, this.startRec, this.endRec, false);
        }
    }

    /**
     * Builds the single-recording request from channel, the "contentId" extra, offerId and the
     * timing and quality fields already read in initContent.
     */
    private void unregisterReceivers() {

        this.contentId2 = this.intent.getExtras().getString("contentId");

        // Init request - for record
        this.recordRequest = RequestBuilder.lineupScheduleRequest(this.channel, this.contentId2, this.offerId,
                                                                this.quality, this.startRec, this.endRec, this.keepUntil, this.bodyId, emailEnabled);
    }

    /**
     * Looks up every view this screen uses by id. It needs the layout from getLayoutId to be in
     * place already, and must run before any method here touches a view field.
     */
    public void onStepCancelled() {
        this.notif_title = (TextView) findViewById(R.id.notif_title);
        this.notif_description_1 = (TextView) findViewById(R.id.notif_description1);
        this.notif_description_2 = (TextView) findViewById(R.id.notif_description2);
        this.notif_description_3 = (TextView) findViewById(R.id.notif_description3);

        this.notif_group_list1 = (TextView) findViewById(R.id.notif_group_list1);
        this.notif_group_list2 = (TextView) findViewById(R.id.notif_group_list2);
        this.notif_group_list3 = (TextView) findViewById(R.id.notif_group_list3);
        this.notif_group_list4 = (TextView) findViewById(R.id.notif_group_list4);

        this.recording_confirmation = (TextView) findViewById(R.id.record_confirmation);

        this.buttonOne = (Button) findViewById(R.id.notif_button_1);
        this.buttonTwo = (Button) findViewById(R.id.notif_button_2);
        this.buttonThree = (Button) findViewById(R.id.notif_button_3);

        this.listview_1 = (ListView) findViewById(R.id.notif_listview1);
        this.listview_2 = (ListView) findViewById(R.id.notif_listview2);
        this.listview_3 = (ListView) findViewById(R.id.notif_listview3);
        this.listview_4 = (ListView) findViewById(R.id.notif_listview4);

        this.frame_list_clipped = (LinearLayout) findViewById(R.id.frame_list_clipped);
        this.frame_list_not_record = (LinearLayout) findViewById(R.id.frame_list_not_record);
        this.frame_list_record_2 = (LinearLayout) findViewById(R.id.frame_list_record);
        this.frame_list_not_get = (LinearLayout) findViewById(R.id.frame_list_not_get);
        this.frame_scroll = (ScrollView) findViewById(R.id.frame_scroll);

        this.separatingLine_1 = (ImageView) findViewById(R.id.hr_group_list1);
        this.separatingLine_2 = (ImageView) findViewById(R.id.hr_group_list2);
        this.separatingLine_3 = (ImageView) findViewById(R.id.hr_group_list3);
        this.separatingLine_4 = (ImageView) findViewById(R.id.hr_group_list4);

        this.frame_email_confirmation = (LinearLayout) findViewById(R.id.frame_email_confirmation);
        this.notif_switcher = (ViewSwitcher) findViewById(R.id.notif_switcher);
    }

    /**
     * notif_group_list1 and notif_group_list4 get the same label, although they head different
     * conflict lists.
     */
    private void setLabels() {
        this.notif_description_1.setText(ResourceIds.THIS_PROGRAM_HAS_BEEN_ADDED_TO_THE_TO_DO_LIST);
        this.notif_description_2.setText(ResourceIds.TWO_SHOWS_ALREADY_SCHEDULED_TO_RECORD_THIS_NEW_SHOW_PREVIOUSLY_SCHEDULED_WILL_CANCELLED);
        this.notif_group_list2.setText(ResourceIds.WILL_RECORD);
        this.notif_group_list3.setText(ResourceIds.WILL_BE_CLIPPED);
        this.notif_group_list1.setText(ResourceIds.WILL_NOT_RECORD);
        this.notif_group_list4.setText(ResourceIds.WILL_NOT_RECORD);
        this.recording_confirmation.setText(ResourceIds.A_RECORDING_CONFIRMATION);
    }

    /**
     * Leaves notif_group_list2, notif_description_3 and frame_list_record_2 as they are.
     * showOfflineNav and showConflictState set those explicitly.
     */
    private void hideAllViews() {
        this.notif_title.setVisibility(View.GONE);
        this.notif_description_1.setVisibility(View.GONE);
        this.notif_description_2.setVisibility(View.GONE);
        this.notif_group_list1.setVisibility(View.GONE);
        this.notif_group_list3.setVisibility(View.GONE);
        this.notif_group_list4.setVisibility(View.GONE);
        this.buttonOne.setVisibility(View.GONE);
        this.buttonTwo.setVisibility(View.GONE);
        this.buttonThree.setVisibility(View.GONE);
        this.frame_list_clipped.setVisibility(View.GONE);
        this.frame_list_not_record.setVisibility(View.GONE);
        this.frame_list_not_get.setVisibility(View.GONE);
        this.frame_scroll.setVisibility(View.GONE);
        this.separatingLine_1.setVisibility(View.GONE);
        this.separatingLine_2.setVisibility(View.GONE);
        this.separatingLine_3.setVisibility(View.GONE);
        this.separatingLine_4.setVisibility(View.GONE);
    }

    /**
     * Shows the confirmation or conflict screen for the loaded request.
     */
    public void refreshDiskUsage() {

        hideAllViews();

        // Reset before resetNavIcons may set it again, so a value from an earlier refresh does not
        // hide the will-record section.
        listEmptyFlag = false;

        this.frame_scroll.setVisibility(View.VISIBLE);
        // Both calls are made so a refresh always starts at the top of the scroll view.
        this.frame_scroll.fullScroll(ScrollView.FOCUS_UP);
        this.frame_scroll.scrollTo(0, 0);
        // Picks the title by mode. A single recording takes precedence, then a season pass, and
        // anything else is treated as a wishlist.
        if (this.isRecord) {
            this.notif_title.setText(this.hasConflicts ? ResourceIds.RECORD_CONFLICTS : ResourceIds.RECORD_CONFIRM);
        } else if (this.isSeasonPass) {
            this.clearGuideState();
        } else {
            this.createWatchNowItem();
        }

        // Runs for recordings and season passes always, and for wishlists only when there are
        // conflicts. It sets listEmptyFlag and targetOfferName, which showConflictState and the
        // conflict list builders read below, so it must stay ahead of them.
        if (!this.isWishlist || this.hasConflicts) {
            this.resetNavIcons();
        }

        // A request without conflicts gets the plain confirmation. Otherwise the conflict header
        // is set up first and then each non-empty conflict list is filled.
        if (!this.hasConflicts) {
        	this.showOfflineNav();
        } else {
            this.showConflictState();
            this.showConflictLists();
        }

        if (!this.emailEnabled) {
            this.frame_email_confirmation.setVisibility(View.GONE);
        } else {
            this.frame_email_confirmation.setVisibility(View.VISIBLE);
        }

        // New listeners are attached on every refresh, replacing the previous ones.
        this.buttonOne.setOnClickListener(new NotificationSaveClickListener(this));
        this.buttonTwo.setOnClickListener(new NotificationSendClickListener(this));
        this.buttonThree.setOnClickListener(new NotificationRefreshClickListener(this));

    }

    /**
     * Sets the wishlist texts. The title depends on whether there are conflicts.
     */
    private void createWatchNowItem() {
        this.notif_title.setText(this.hasConflicts ? ResourceIds.WISHLIST_CONFLICTS : ResourceIds.WISHLIST_CREATED);
        this.notif_description_1.setText(ResourceIds.WISHLIST_CONFIRMED);
        this.notif_description_2.setText(ResourceIds.WISHLIST_CONFLICT);
    }

    /**
     * Lays out the season pass variant. All conflict sections are hidden here, and
     * showConflictLists, which runs later in refreshDiskUsage, shows again the ones that have
     * rows.
     */
    private void clearGuideState() {

        this.notif_title.setText(this.hasConflicts ? ResourceIds.SEASON_PASS_CONFLICTS : ResourceIds.SEASON_PASS_CONFIRM);
        // A modified season pass always gets the modify title, whatever the conflict state.
        if(this.isModifySeasonPass) {
            this.notif_title.setText(ResourceIds.SEASON_PASS_MODIFY);
        }
        this.notif_description_1.setText(ResourceIds.SEASON_PASS_CONFIRM);
        this.notif_description_2.setText(ResourceIds.SEASON_PASS_CONFLICTS);

        // Button labels are set even while a button is hidden, so a later visibility change shows
        // the right text.
        this.buttonOne.setVisibility(View.VISIBLE);
        this.buttonTwo.setVisibility(View.GONE);
        this.buttonOne.setText(ResourceIds.GET_SEASON_PASS_AS_SHOWN);
        this.buttonTwo.setText(ResourceIds.GET_ALL_EPISODES);
        this.buttonThree.setText(ResourceIds.OK);

        this.notif_group_list1.setVisibility(View.GONE);
        this.frame_list_not_record.setVisibility(View.GONE);
        this.notif_group_list3.setVisibility(View.GONE);
        this.frame_list_clipped.setVisibility(View.GONE);
        this.notif_group_list4.setVisibility(View.GONE);
        this.frame_list_not_get.setVisibility(View.GONE);
        this.separatingLine_1.setVisibility(View.GONE);
        this.separatingLine_3.setVisibility(View.GONE);
        this.separatingLine_4.setVisibility(View.GONE);

        // Any won't-get conflict shows the second button and relabels the third as declining the
        // season pass.
        if (!this.conflictResult.getWontGet().isEmpty()) {
            this.buttonTwo.setVisibility(View.VISIBLE);
            this.buttonThree.setText(ResourceIds.DO_NOT_RECORD_THIS_SP);
        }

        // Cancelled or clipped recordings also relabel the third button. buttonOne is already
        // visible from the steps above.
        if (!this.conflictResult.getWillCancel().isEmpty() || !this.conflictResult.getWillClip().isEmpty()) {
            this.buttonOne.setVisibility(View.VISIBLE);
            this.buttonThree.setText(ResourceIds.DO_NOT_RECORD_THIS_SP);
        }
    }

    /**
     * Shows the plain confirmation. notif_description_3 carries the modify message only when an
     * existing season pass is being changed.
     */
    private void showOfflineNav() {
        this.notif_title.setVisibility(View.VISIBLE);
        this.buttonOne.setVisibility(View.VISIBLE);
        this.buttonOne.setText(ResourceIds.OK);
        this.notif_description_1.setVisibility(View.VISIBLE);
        this.notif_description_3.setText(ResourceIds.SEASON_PASS_MODIFY);
        this.notif_description_3.setVisibility(this.isModifySeasonPass ? View.VISIBLE : View.GONE);
        this.frame_list_record_2.setVisibility(View.VISIBLE);
        this.separatingLine_2.setVisibility(View.VISIBLE);

        // Wishlists hide the will-record header even though the list frame is shown.
        if (this.isWishlist) {
            this.notif_group_list2.setVisibility(View.GONE);
        }
    }

    /**
     * The second button is shown only for recordings and wishlists. Season passes keep
     * clearGuideState's choice for it.
     */
    private void showConflictState() {
        this.buttonThree.setVisibility(View.VISIBLE);
        if (this.isRecord || this.isWishlist) {
            this.buttonTwo.setVisibility(View.VISIBLE);
            if (this.isWishlist) {
                this.buttonTwo.setText(ResourceIds.GET_WISHLIST_AS_SHOWN);
                this.buttonThree.setText(ResourceIds.DO_NOT_SAVE_WL);
            }
        }
        this.notif_description_2.setVisibility(View.VISIBLE);
        // notif_description_2 is hidden only when the result carries the conflicts-unknown field
        // and that field is true. A missing field keeps the text visible.
        if (this.conflictResult != null) {
            if (this.conflictResult.hasConflictsUnknown()) {
                if (this.conflictResult.getConflictsUnknown()) {
                    this.notif_description_2.setVisibility(View.GONE);
                }
            }
        }

        // With an empty will-record list from resetNavIcons, its header, list and separator are
        // all hidden.
        if (!listEmptyFlag) {
            this.frame_list_record_2.setVisibility(View.VISIBLE);
            this.notif_group_list2.setVisibility(View.VISIBLE);
            this.separatingLine_2.setVisibility(View.VISIBLE);
        } else {
            this.frame_list_record_2.setVisibility(View.GONE);
            this.notif_group_list2.setVisibility(View.GONE);
            this.separatingLine_2.setVisibility(View.GONE);
        }

        this.notif_title.setVisibility(View.VISIBLE);
    }

    /**
     * Each non-empty conflict group shows its header, frame and separator, then fills its list
     * view: willCancel goes to listview_1, willClip to listview_3 and wontGet to listview_4.
     */
    private void showConflictLists() {
        if(!this.conflictResult.getWillCancel().isEmpty()) {
            this.notif_group_list1.setVisibility(View.VISIBLE);
            this.frame_list_not_record.setVisibility(View.VISIBLE);
            this.separatingLine_1.setVisibility(View.VISIBLE);
            this.isRingerNormal();
        }

        if (!this.conflictResult.getWillClip().isEmpty()) {
            this.notif_group_list3.setVisibility(View.VISIBLE);
            this.frame_list_clipped.setVisibility(View.VISIBLE);
            this.separatingLine_3.setVisibility(View.VISIBLE);
            this.updateDeviceName();
        }

        if (!this.conflictResult.getWontGet().isEmpty()) {
            this.notif_group_list4.setVisibility(View.VISIBLE);
            this.frame_list_not_get.setVisibility(View.VISIBLE);
            this.separatingLine_4.setVisibility(View.VISIBLE);
            this.buildNotRecordConflicts();
        }
    }

    private void applyConflictInfo(List<Offer> winningOffersList, NotificationItem rlItem, Offer losingOffer) {
        // Defaults to the first winner. For example, with winners titled "News" and "Movie" and
        // targetOfferName "movie", the case-insensitive match gives index 1. With a null target or
        // no match, index 0 is used. Callers pass only non-empty lists.
        int winningIndex = 0;
        for(int x = 0; x < winningOffersList.size(); x++) {
            Offer winOffer = winningOffersList.get(x);
            if(winOffer.hasTitle()) {
                if(winOffer.getTitle().equalsIgnoreCase(targetOfferName)) {
                    winningIndex = x;
                    break;
                }
            }
        }
        //conflictTitle
        if(winningOffersList.get(winningIndex).hasTitle()) {
            rlItem.setConflictTitle(winningOffersList.get(winningIndex).getTitle());
        }
        
        //conflictTime
        if(winningOffersList.get(winningIndex).hasDuration()) {
            long t;
            if(losingOffer.hasStartTime()) {
                Date myDate = losingOffer.getStartTime();
                t = myDate.getTime();
            } else {
                // Without a start time, the losing offer's duration in seconds is read as
                // milliseconds since the epoch. For example, 3600 gives 01:00 UTC on the epoch day
                // before formatting.
                t = losingOffer.getDuration() * 1000;
            }
            Date myDate = new Date(t);
            String dateString = DateTimeUtils.formatTime(myDate);
            
            rlItem.setConflictTime(dateString);
        }
    }

    public void resetNavIcons() {
        // Builds the will-record list for listview_2. With conflicts it lists every offer the
        // server says will be recorded. Otherwise, or when that list is empty, it uses the one
        // item passed in as notifData.
        List<NotificationItem> mConflictList = new ArrayList<NotificationItem>();

        if (this.hasConflicts) {
            if (this.conflictResult.getWillGet().size() != 0) {
                for(int w = 0; w < this.conflictResult.getWillGet().size(); w++) {
                    NotificationItem recWillGetItem = new NotificationItem();
                    Offer myOffer = this.conflictResult.getWillGet().get(w);
                    int offerTime;
                    Date myDate;
                    // An offer without a start time is shown at the epoch, Date(0), since the
                    // expression here evaluates to 0.
                    if (myOffer.hasStartTime() ) {
                        myDate = myOffer.getStartTime();
                    } else {
                        offerTime = (0)*1000;
                        myDate = new Date(offerTime);
                    }
                    recWillGetItem.setStatusIcon(R.drawable.single_offer_icon);
                    recWillGetItem.setTitle(myOffer.getTitle());
                    recWillGetItem.setDay(DateTimeUtils.formatWeekdayShort(myDate));
                    recWillGetItem.setDate(DateTimeUtils.formatDayMonth(myDate));
                    recWillGetItem.setTime(DateTimeUtils.formatTime(myDate));
                    // The channel text is the channel number and call sign joined by
                    // FormatUtils.joinNonEmpty.
                    recWillGetItem.setChannel(FormatUtils.joinNonEmpty(myOffer.getChannel().getChannelNumber(), myOffer.getChannel().getCallSign()));
                    mConflictList.add(recWillGetItem);
                }
            } else if (this.notifData != null) {
                NotificationItem recWillGetItem = new NotificationItem();
                recWillGetItem.setChannel(this.notifData.getChannel());
                recWillGetItem.setDay(this.notifData.getDay());
                recWillGetItem.setDate(this.notifData.getDate());
                recWillGetItem.setTitle(this.notifData.getTitle());
                recWillGetItem.setTime(this.notifData.getTime());
                recWillGetItem.setStatusIcon(R.drawable.single_offer_icon);
                mConflictList.add(recWillGetItem);
            }
        } else {
            // Without conflicts, null day, date or time fields are skipped, leaving the new item's
            // defaults in place.
            if (this.notifData != null) {
                NotificationItem rlItem = new NotificationItem();
                rlItem.setChannel(this.notifData.getChannel());
                if (this.notifData.getDay() != null)
                    rlItem.setDay(this.notifData.getDay());
                if (this.notifData.getDate() != null)
                    rlItem.setDate(this.notifData.getDate());
                rlItem.setTitle(this.notifData.getTitle());
                if (this.notifData.getTime() != null)
                    rlItem.setTime(this.notifData.getTime());
                rlItem.setStatusIcon(R.drawable.single_offer_icon);
                mConflictList.add(rlItem);
            }
        }
        // With no rows, only the flag is set and listview_2 keeps its previous adapter.
        if (mConflictList.isEmpty()) {
            listEmptyFlag = true;
        } else {
            // The first row's title becomes the name that applyConflictInfo matches winning offers
            // against.
            targetOfferName = mConflictList.get(0).getTitle();
            this.showOfferList(mConflictList);
        }
    }

    public void showOfferList(List<NotificationItem> mRecordList) {
        // This list passes false as the adapter's third argument. The three conflict lists pass
        // true.
        NotificationListAdapter notifList = new NotificationListAdapter(this, mRecordList, false, isLargeScreen);
        listview_2.setSelector(R.drawable.highlight);
        listview_2.setAdapter(notifList);

        // Called after setAdapter so the helper works on the new rows.
        ListViewHeightHelper.setHeightToContent(listview_2);
    }

    /**
     * Returns the offer's end time. For example, a start of 20:00 with a duration of 1800 seconds
     * gives 20:30. With a start but no duration it returns the start, and with no start it returns
     * the epoch.
     */
    private Date isRecordingExpired(Offer myOffer) {
        Date recExDate;
        if(myOffer.hasStartTime() && myOffer.hasDuration()) {
            //End time is the start time plus the duration
            long time = myOffer.getStartTime().getTime();
            time += (myOffer.getDuration()*1000);
            recExDate = new Date(time);
        } else if (myOffer.hasStartTime()) {
            recExDate = myOffer.getStartTime();
        } else {
            recExDate = new Date(0);
        }
        return recExDate;
    }

    public void isRingerNormal() {
        // Builds the willCancel list for listview_1 with one row per losing offer of each
        // conflict. For example, two conflicts with 2 and 1 losing offers give 3 rows, each marked
        // with the red X icon.
        List<NotificationItem> mRecordList = new ArrayList<NotificationItem>();
        int size = this.conflictResult.getWillCancel().size();
        for(int i = 0; i < size; i++) {
            Conflict ringerOffer = this.conflictResult.getWillCancel().get(i);
            List<Offer> losingList = ringerOffer.getLosingOffers();
            for (int x = 0; x < losingList.size(); x++) {
                NotificationItem rlItem = new NotificationItem();
                Offer myOffer = losingList.get(x);
                Date myDate;
                if (myOffer.hasStartTime()) {
                    myDate = myOffer.getStartTime();
                } else {
                    int offerTime = (0)*1000;
                    myDate = new Date(offerTime);
                }

                Date recExDate = isRecordingExpired(myOffer);
                rlItem.setStatusIcon(R.drawable.icon_red_x);
                rlItem.setTitle(myOffer.getTitle());
                rlItem.setDay(DateTimeUtils.formatWeekdayShort(myDate));
                rlItem.setDate(DateTimeUtils.formatDayMonth(myDate));
                rlItem.setTime(DateTimeUtils.formatTime(myDate));
                rlItem.setEndTime(DateTimeUtils.formatTime(recExDate));
                rlItem.setChannel(FormatUtils.joinNonEmpty(myOffer.getChannel().getChannelNumber(), myOffer.getChannel().getCallSign()));

                // Winner details are added only when the conflict has winning offers, which
                // applyConflictInfo requires.
                List<Offer> winList = ringerOffer.getWinningOffers();
                if (!winList.isEmpty()) {
                    this.applyConflictInfo(winList, rlItem, myOffer);
                }

                mRecordList.add(rlItem);
            }
        }
        // For season passes only the label changes. The visibility branch below applies only when
        // hasConflicts is false.
        if (this.isSeasonPass) {
            this.buttonTwo.setText(ResourceIds.GET_ALL_EPISODES);
        } else {
            if (!this.hasConflicts) {
                if (this.isRecord || this.isWishlist) {
                    this.buttonTwo.setVisibility(View.VISIBLE);
                    if (this.isWishlist) {
                        this.buttonTwo.setText(ResourceIds.GET_WISHLIST_AS_SHOWN);
                    }
                }
            }
        }
        this.bindRecordList(mRecordList);
    }

    /**
     * Binds the willCancel rows to listview_1 with the highlight selector and sizes the list after
     * the adapter is set.
     */
    public void bindRecordList(List<NotificationItem> mRecordList) {
        NotificationListAdapter notifList = new NotificationListAdapter(this, mRecordList, true, isLargeScreen);
        listview_1.setSelector(R.drawable.highlight);
        listview_1.setAdapter(notifList);

        ListViewHeightHelper.setHeightToContent(listview_1);
    }

    private void buildNotRecordConflicts() {
        // Same construction as isRingerNormal, but over the wontGet conflicts, and the rows go to
        // listview_4.
        List<NotificationItem> mRecordList = new ArrayList<NotificationItem>();
        int size = this.conflictResult.getWontGet().size();
        for(int i = 0; i < size; i++) {
            Conflict ringerOffer = this.conflictResult.getWontGet().get(i);
            List<Offer> losingList = ringerOffer.getLosingOffers();
            for (int x = 0; x < losingList.size(); x++) {
                NotificationItem rlItem = new NotificationItem();
                Offer myOffer = losingList.get(x);
                Date myDate;

                if (myOffer.hasStartTime()) {
                    myDate = myOffer.getStartTime();
                } else {
                    int offerTime = (0)*1000;
                    myDate = new Date(offerTime);
                }

                Date recExDate = isRecordingExpired(myOffer);
                rlItem.setStatusIcon(R.drawable.icon_red_x);
                rlItem.setTitle(myOffer.getTitle());
                rlItem.setDay(DateTimeUtils.formatWeekdayShort(myDate));
                rlItem.setDate(DateTimeUtils.formatDayMonth(myDate));
                rlItem.setTime(DateTimeUtils.formatTime(myDate));
                rlItem.setEndTime(DateTimeUtils.formatTime(recExDate));
                rlItem.setChannel(FormatUtils.joinNonEmpty(myOffer.getChannel().getChannelNumber(), myOffer.getChannel().getCallSign()));

                List<Offer> winList = ringerOffer.getWinningOffers();
                if (!winList.isEmpty()) {
                    this.applyConflictInfo(winList, rlItem, myOffer);
                }

                mRecordList.add(rlItem);
            }
        }

        if (this.isSeasonPass) {
            this.buttonTwo.setText(ResourceIds.GET_ALL_EPISODES);
        } else {
            if (!this.hasConflicts) {
                if (this.isRecord || this.isWishlist) {
                    this.buttonTwo.setVisibility(View.VISIBLE);
                    if (this.isWishlist) {
                        this.buttonTwo.setText(ResourceIds.GET_WISHLIST_AS_SHOWN);
                    }
                }
            }
        }
        this.bindNotRecordList(mRecordList);
    }

    /**
     * Binds the wontGet rows to listview_4, the same way bindRecordList binds listview_1.
     */
    public void bindNotRecordList(List<NotificationItem> mRecordList) {
        NotificationListAdapter notifList = new NotificationListAdapter(this, mRecordList, true, isLargeScreen);
        listview_4.setSelector(R.drawable.highlight);
        listview_4.setAdapter(notifList);
        ListViewHeightHelper.setHeightToContent(listview_4);
    }

    public void updateDeviceName() {
        // Same construction as isRingerNormal, but over the willClip conflicts, with the single
        // offer icon instead of the red X. The rows go to listview_3.
        List<NotificationItem> mWillClipList = new ArrayList<NotificationItem>();
        int size = this.conflictResult.getWillClip().size();
        for (int i = 0; i < size; i++) {
            Conflict ringerOffer = this.conflictResult.getWillClip().get(i);
            List<Offer> losingList = ringerOffer.getLosingOffers();
            for (int x = 0; x < losingList.size(); x++) {
                NotificationItem rlItem = new NotificationItem();
                Offer myOffer = losingList.get(x);
                Date myDate;

                if (myOffer.hasStartTime()) {
                    myDate = myOffer.getStartTime();
                } else {
                    int offerTime = (0)*1000;
                    myDate = new Date(offerTime);
                }

                Date recExDate = isRecordingExpired(myOffer);
                rlItem.setStatusIcon(R.drawable.single_offer_icon);
                rlItem.setTitle(myOffer.getTitle());
                rlItem.setDay(DateTimeUtils.formatWeekdayShort(myDate));
                rlItem.setDate(DateTimeUtils.formatDayMonth(myDate));
                rlItem.setTime(DateTimeUtils.formatTime(myDate));
                rlItem.setEndTime(DateTimeUtils.formatTime(recExDate));
                rlItem.setChannel(FormatUtils.joinNonEmpty(myOffer.getChannel().getChannelNumber(), myOffer.getChannel().getCallSign()));

                List<Offer> winList = ringerOffer.getWinningOffers();
                if (!winList.isEmpty()) {
                    this.applyConflictInfo(winList, rlItem, myOffer);
                }

                mWillClipList.add(rlItem);
            }
        }
        if (this.isSeasonPass) {
            this.buttonTwo.setText(ResourceIds.GET_ALL_EPISODES);
        } else {
            if (!this.hasConflicts) {
                if (this.isRecord || this.isWishlist) {
                    this.buttonTwo.setVisibility(View.VISIBLE);
                    if (this.isWishlist) {
                        this.buttonTwo.setText(ResourceIds.GET_WISHLIST_AS_SHOWN);
                    }
                }
            }
        }
        this.bindClippedList(mWillClipList);
    }

    /**
     * Binds the willClip rows to listview_3.
     */
    public void bindClippedList(List<NotificationItem> mWillClipList) {
        NotificationListAdapter notifList = new NotificationListAdapter(this, mWillClipList, true, isLargeScreen);
        listview_3.setSelector(R.drawable.highlight);
        listview_3.setAdapter(notifList);
        ListViewHeightHelper.setHeightToContent(listview_3);
    }

    /*
     * Open the class name.
     */
    private void navigateToClassName() {
        // Strips a "class " prefix in the form Class.toString produces, so "class
        // a.b.HomeActivity" becomes "a.b.HomeActivity". It requires the "className" extra to have
        // been present.
        String className = this.className.replace("class ", "");

        Class<?> openClassName = null;

        try {
            // An unknown class name is rethrown unchecked, so this screen crashes rather than
            // navigating.
            openClassName = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }

        // Only HomeActivity is started again, with FLAG_ACTIVITY_CLEAR_TOP and request code 10.
        // For any other class this screen just finishes, returning to whatever lies under it.
        if (openClassName.equals(HomeActivity.class)) {

            // go back home and set backstack cleared.
            Intent intent = new Intent(this, openClassName);

            // set the navigational flags to go all the way back using the className provided
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, 10);

        }
        // Runs in every case that gets past the lookup.
        this.finish();
    }

    /**
     * Creates and shows the confirmation dialog.
     */
    private Dialog createConfirmDialog(String message, String custom1, String custom2, String custom3) {
        // The parameters map to the dialog's constructor in order. The result is not cancelable,
        // has search off and has no title bar.
        this.confirmDialog = new CustomAlertDialog(this, message, custom1, custom2, custom3);
        this.confirmDialog.getWindow();
        this.confirmDialog.setCancelable(false);
        this.confirmDialog.setSearchEnabled(false);
        this.confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Shown first, and only then are its buttons looked up and given listeners.
        this.confirmDialog.show();
        this.confirmDialog.getLeftButton().setOnClickListener(new NotificationDismissAndExitClickListener(this));

        // A null fourth text hides the right button, but it still receives a listener below.
        if (custom3 == null) {
            this.confirmDialog.getRightButton().setVisibility(View.GONE);
        }

        this.confirmDialog.getRightButton().setOnClickListener(new NotificationDismissClickListener(this));

        return this.confirmDialog;
    }

    /**
     * Shows the confirmation screen for a created wishlist.
     */
    private void buildWishlistConfirmation() {

        // Records the wishlist analytics event before the page is built.
        this.setupAnalytics("add-wishlist");
        AnalyticsTracker.getInstance().track2(this.analyticsEvent);

        //Create Image List String
        List<String> imageList = new ArrayList<String>();

        if(this.intent.hasExtra("imageUrl")) {
            // Unchecked cast. A present but null extra leaves imageList null, which is why the
            // checks below test for null.
            imageList = (List<String>)intent.getSerializableExtra("imageUrl");
        }

        // Switches to the confirmation page. The finish_* views are then looked up by id.
        this.notif_switcher.setDisplayedChild(1);

        TextView finishNotifTitle =  (TextView) findViewById(R.id.finish_notif_title);
        TextView finish_title = (TextView) findViewById(R.id.finish_title);
        TextView finishSubtitle = (TextView) findViewById(R.id.finish_subtitle);
        finishSubtitle.setVisibility(View.GONE);
        ImageView finish_image = (ImageView) findViewById(R.id.finish_image);
        TextView content_channel = (TextView) findViewById(R.id.finish_content_channel);
        TextView confirmation = (TextView) findViewById(R.id.recording_confirmation);
        confirmation.setText(ResourceIds.A_RECORDING_CONFIRMATION);
        Button okButton = (Button) findViewById(R.id.finish_button_ok);
        LinearLayout emailConfirmation = (LinearLayout) findViewById(R.id.frame_email_confirmation_two);
        TextView content_date = (TextView) findViewById(R.id.finish_content_date);
        TextView content_time = (TextView) findViewById(R.id.finish_content_time);
        content_date.setVisibility(View.GONE);
        content_time.setVisibility(View.GONE);

        finishNotifTitle.setText(ResourceIds.WISHLIST_CREATED);
        // Wishlists have no channel, so the channel text is cleared and the keyword is used as the
        // title.
        content_channel.setText("");
        finish_title.setText(this.intent.getExtras().getString("keyword"));


        String currentObjectType = this.intent.getStringExtra("currentObjectType");

        // Person wishlists ignore imageBitmap and always start from the person placeholder. Movie
        // and other types use imageBitmap when present, otherwise a placeholder plus poster
        // loading.
        if("person".equals(currentObjectType)) {
            finish_image.setImageResource(R.drawable.default_person_78x104);
            if(imageList != null && !imageList.isEmpty()) {
                loadPosters(imageList, "person", finish_image);
            }
        } else if("movie".equals(currentObjectType)) {
            if (this.imageBitmap == null) {
                finish_image.setImageResource(R.drawable.default_movie_87x130_70);
                if(imageList != null && !imageList.isEmpty()) {
                    loadPosters(imageList,"movie",finish_image);
                }
            } else {
                finish_image.setImageBitmap(this.imageBitmap);
            }
        } else {
            if (this.imageBitmap == null) {
                finish_image.setImageResource(R.drawable.default_tv_200x150_70);
                if(imageList != null && !imageList.isEmpty()) {
                    loadPosters(imageList,"episode",finish_image);
                }
            } else {
                finish_image.setImageBitmap(this.imageBitmap);
            }
        }

        // The layout may not contain this frame, so it is checked for null.
        if (emailConfirmation != null) {
            if(!this.emailEnabled) {
                emailConfirmation.setVisibility(View.GONE);
            } else {
                emailConfirmation.setVisibility(View.VISIBLE);
            }
        }
        okButton.setOnClickListener(new NotificationRetryClickListener(this));
    }

    private void buildSeriesConfirmation() {

        // The analytics description tells a modified season pass from a new one.
        if (this.isModifySeasonPass){
            this.setupAnalytics("mod_series");
        } else{
            this.setupAnalytics("set_series");
        }
        AnalyticsTracker.getInstance().track2(this.analyticsEvent);

        //Create Image List String
        List<String> imageList = new ArrayList<String>();
        String type = null;

        if(this.intent.hasExtra("imageUrl")) {
            imageList = (List<String>)intent.getSerializableExtra("imageUrl");
        }

        // Without a "typeObject" extra no posters are loaded and the default TV image stays.
        if(this.intent.hasExtra("typeObject")) {
            type = intent.getExtras().getString("typeObject");
        }

        this.notif_switcher.setDisplayedChild(1);

        TextView finishNotifTitle =  (TextView) findViewById(R.id.finish_notif_title);
        TextView finish_title = (TextView) findViewById(R.id.finish_title);
        TextView finishSubtitle = (TextView) findViewById(R.id.finish_subtitle);
        finishSubtitle.setVisibility(View.GONE);
        ImageView finish_image = (ImageView) findViewById(R.id.finish_image);
        TextView content_channel = (TextView) findViewById(R.id.finish_content_channel);
        TextView confirmation = (TextView) findViewById(R.id.recording_confirmation);
        confirmation.setText(ResourceIds.A_RECORDING_CONFIRMATION);
        Button okButton = (Button) findViewById(R.id.finish_button_ok);
        LinearLayout emailConfirmation = (LinearLayout) findViewById(R.id.frame_email_confirmation_two);
        TextView content_date = (TextView) findViewById(R.id.finish_content_date);
        TextView content_time = (TextView) findViewById(R.id.finish_content_time);
        content_date.setVisibility(View.GONE);
        content_time.setVisibility(View.GONE);

        // The finish title also depends on whether an existing season pass is being modified.
        finishNotifTitle.setText(this.isModifySeasonPass? ResourceIds.SEASON_PASS_MODIFY : ResourceIds.SEASON_PASS_CONFIRM);
        if (this.notifData != null) {
            content_channel.setText(this.notifData.getChannel());
            finish_title.setText(this.notifData.getTitle());
        }

        if(this.imageBitmap == null) {
            finish_image.setImageResource(DrawableIds.default_tv_200x150_70);
            if(type!=null)
                loadPosterOrDefault(imageList, type, finish_image);
        } else {
            finish_image.setImageBitmap(this.imageBitmap);
        }

        if (emailConfirmation != null) {
            if(!this.emailEnabled) {
                emailConfirmation.setVisibility(View.GONE);
            } else {
                emailConfirmation.setVisibility(View.VISIBLE);
            }
        }

        okButton.setOnClickListener(new NotificationOpenClickListener(this));
    }

    /**
     * Loads posters when there are URLs. Without them, only the movie type swaps the placeholder
     * for the movie default, and other types keep the image already set.
     */
    private void loadPosterOrDefault(List<String> imgUrl, String type, ImageView img){
        if (imgUrl != null && !imgUrl.isEmpty()) {
            this.loadPosters(imgUrl, type, img);
        } else{
            if("movie".equals(type)) {
                img.setImageResource(DrawableIds.default_movie_87x130_70);
            }
        }
    }

    private void buildRecordConfirmation() {
        this.setupAnalytics("set_rec");
        AnalyticsTracker.getInstance().track2(this.analyticsEvent);

        //Create Image List String
        List<String> imageList = new ArrayList<String>();
        String type = null;

        if(this.intent.hasExtra("imageUrl")) {
            // This cast is to ArrayList, which loadPosters also needs at runtime.
            imageList = (ArrayList<String>)intent.getSerializableExtra("imageUrl");
        }

        if(this.intent.hasExtra("typeObject")) {
            type = intent.getExtras().getString("typeObject");
        }

        this.notif_switcher.setDisplayedChild(1);

        TextView finishNotifTitle =  (TextView) findViewById(R.id.finish_notif_title);
        TextView finishTitle = (TextView) findViewById(R.id.finish_title);
        TextView finishSubtitle = (TextView) findViewById(R.id.finish_subtitle);
        ImageView finishImage = (ImageView) findViewById(R.id.finish_image);
        TextView contentDate = (TextView) findViewById(R.id.finish_content_date);
        TextView contentTime = (TextView) findViewById(R.id.finish_content_time);
        TextView contentChannel = (TextView) findViewById(R.id.finish_content_channel);
        TextView confirmation = (TextView) findViewById(R.id.recording_confirmation);
        confirmation.setText(ResourceIds.A_RECORDING_CONFIRMATION);
        Button okButton = (Button) findViewById(R.id.finish_button_ok);
        LinearLayout emailConfirmation = (LinearLayout) findViewById(R.id.frame_email_confirmation_two);

        // Title, date, time and channel are filled only when a notification item was passed in.
        // Otherwise the layout's own text stays.
        if (this.notifData != null) {
            this.fillRecordDetails(finishTitle, finishSubtitle, contentDate, contentTime, contentChannel);
        }

        if(this.imageBitmap == null) {
            finishImage.setImageResource(DrawableIds.default_tv_200x150_70);
            if(type!=null)
                loadPosterOrDefault(imageList, type, finishImage);
        } else {
            finishImage.setImageBitmap(this.imageBitmap);
        }

        if (emailConfirmation != null) {
            if(!this.emailEnabled) {
                emailConfirmation.setVisibility(View.GONE);
            } else {
                emailConfirmation.setVisibility(View.VISIBLE);
            }
        }


        // Record-and-watch-now hides OK and starts the recording at once instead of waiting for a
        // tap.
        if(this.recordAndWatchNow == true) {

            okButton.setVisibility(View.GONE);
            finishNotifTitle.setText(ResourceIds.STARTING_RECORDING);

            // on WAN without cellular streaming allowed, ask first
            if(NetworkUtils.getActiveNetworkType(this).equals(ConnectionType.WAN)
                && !ApplicationPreferences.getCellularStreamingSettings()) {
                this.showDialog(5);
            }
            else {
                // Sends the request for offerId, passing true and the current recordTimeoutMs.
                sendSchemaRequest(offerId, true, recordTimeoutMs);
            }
        } else {
            // The normal path waits for OK, whose listener is a NotificationCancelClickListener.
            finishNotifTitle.setText(this.isModifySeasonPass? ResourceIds.RECORD_MODIFY : ResourceIds.RECORD_CONFIRM);
            okButton.setOnClickListener(new NotificationCancelClickListener(this));
        }
    }

    /*
     * Fill out details about the offer based on notification data present.
     * @param finishTitle (TextView) : The textview that will display title.
     * @param finishSubtitle (TextView) : The textview that will display subtitle
     * @param contentDate (TextView) : The textview that will display day & date.
     * @param contentTime (TextView) : The textview that will display time.
     * @param contentChannel (TextView) : The textview that will display channel.
     */
    private void fillRecordDetails(TextView finishTitle, TextView finishSubtitle, TextView contentDate, TextView contentTime, TextView contentChannel) {
        // we need to fill in the details
        contentChannel.setText(this.notifData.getChannel());
        finishTitle.setText(this.notifData.getTitle());

        // day & date
        contentDate.setVisibility(View.GONE);
        // Shown when either part exists, as day, comma, date. For example, "Tue" and "5/14" give
        // "Tue, 5/14".
        if (this.notifData.getDay() != null || this.notifData.getDate() != null) {
            String finalDate = this.notifData.getDay() + ", " + this.notifData.getDate();
            contentDate.setText(finalDate);
            contentDate.setVisibility(View.VISIBLE);
        }

        // hide the time if it is not present
        contentTime.setVisibility(View.GONE);
        // Each optional field is hidden first and shown only when its value is non-null.
        if (this.notifData.getTime() != null) {
            contentTime.setText(this.notifData.getTime());
            contentTime.setVisibility(View.VISIBLE);
        }

        // subtitle
        finishSubtitle.setVisibility(View.GONE);
        if (this.notifData.getDetail() != null) {
            finishSubtitle.setText(this.notifData.getDetail());
            finishSubtitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Load Posters
     */
    private void loadPosters(List<String> imgUrl, String type, ImageView img) {
        // The loader gets the application context, not the activity. imgUrl must be an ArrayList
        // at runtime, or the cast throws ClassCastException.
        PosterLoader posterLoader =  new PosterLoader(this.getApplicationContext(), (ArrayList<String>)imgUrl, type, img);
        posterLoader.load();
    }


    //Disable the search option on this screen
    @Override
    public boolean onSearchRequested() {
        // Returning false means no search starts from this screen.
        return false;
    }

    //Ignore the search key on this screen
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The search key returns false without reaching super.onKeyDown, so the activity's default
        // key handling never sees it.
        if (event.getKeyCode() == KeyEvent.KEYCODE_SEARCH) {
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected String getTitleText() {
        return this.getString(ResourceIds.INFO);
    }

    //Handling Analytics Data Population
    private void setupAnalytics(String description) {
        // Builds a fresh event on each call. The caller passes it to AnalyticsTracker.track2 right
        // after.
        this.analyticsEvent = new EpisodeInfo();
        this.analyticsEvent.setId(this.getScreenName());

        this.analyticsEvent.setDescription(description);

        // Wishlists report the keyword, when not blank, and the optional "categoryLabel" extra.
        // Other modes copy fields from notifData when it exists.
        if (this.isWishlist) {
            if (StringHelper.isNotBlank(this.keyword))
                this.analyticsEvent.setTitle(keyword);

            if (this.intent.hasExtra("categoryLabel")) {
                String categoryName = this.intent.getStringExtra("categoryLabel");
                this.analyticsEvent.setCategory(categoryName);
            }
        } else {
            if (this.notifData != null) {
                this.analyticsEvent.setUrl(this.notifData.getChannel());
                this.analyticsEvent.setTitle(this.notifData.getTitle());
                this.analyticsEvent.setEpisodeTitle(this.notifData.getDetail());
                this.analyticsEvent.setEpisode(this.notifData.getExtra());
                this.analyticsEvent.setSeason(this.notifData.getNote());
                this.analyticsEvent.setCategory(this.notifData.getDescription());

                if (this.extraInfo != null) {
                    this.analyticsEvent.setImageUrl(this.extraInfo);
                }
            }
        }
    }

    @Override
    public void onPause(){
        // Finishes on every pause, so this screen never resumes. Because onBackPressed does
        // nothing, the screen is left only through its buttons, its dialogs or a pause.
        this.finish();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // doesn't do anything when back button is pressed
    }

    /**
     * Hide Progress Dialog
     */
    private void hideProgressDialog() {
        // Dismisses only a showing dialog, and skips it once the activity is finishing, which
        // onPause causes on any pause.
        if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
            progressDialog.dismiss();
        }
    }

    // Accessors for the listeners and the result handler of this screen.

    public static boolean hasConflicts(NotificationActivity activity) {
        return activity.hasConflicts;
    }

    public static boolean isRecord(NotificationActivity activity) {
        return activity.isRecord;
    }

    public static boolean isWishlist(NotificationActivity activity) {
        return activity.isWishlist;
    }

    public static boolean isSeasonPass(NotificationActivity activity) {
        return activity.isSeasonPass;
    }

    public static boolean isAutoRecord(NotificationActivity activity) {
        return activity.autoRecord;
    }

    public static Channel getChannel(NotificationActivity activity) {
        return activity.channel;
    }

    public static String getContentId(NotificationActivity activity) {
        return activity.contentId2;
    }

    public static String getOfferId(NotificationActivity activity) {
        return activity.offerId;
    }

    public static String getCollectionId(NotificationActivity activity) {
        return activity.collectionId;
    }

    public static String getSubscriptionId(NotificationActivity activity) {
        return activity.subscriptionId;
    }

    public static String getQuality(NotificationActivity activity) {
        return activity.quality;
    }

    public static String getStartRec(NotificationActivity activity) {
        return activity.startRec;
    }

    public static String getEndRec(NotificationActivity activity) {
        return activity.endRec;
    }

    public static String getKeepUntil(NotificationActivity activity) {
        return activity.keepUntil;
    }

    public static String getKeepAtMost(NotificationActivity activity) {
        return activity.keepAtMost;
    }

    public static String getParamRecord(NotificationActivity activity) {
        return activity.paramRecord;
    }

    public static String getHdFlag(NotificationActivity activity) {
        return activity.getHd;
    }

    public static WishListSource getWishlistSource(NotificationActivity activity) {
        return activity.wishlistSource;
    }



    public static String getSourceId(NotificationActivity activity) {
        return activity.bodyId;
    }


    public static ProgressDialog getProgressDialog(NotificationActivity activity) {
        return activity.progressDialog;
    }

    public static MrpcService getDataLoader(NotificationActivity activity) {
        return activity.dataLoader;
    }

    public static JsonModel getRecordRequest(NotificationActivity activity) {
        return activity.recordRequest;
    }

    public static CustomAlertDialog getConfirmDialog(NotificationActivity activity) {
        return activity.confirmDialog;
    }

    /**
     * refreshDiskUsage and the list builders read hasConflicts and conflictResult, so set both
     * before it runs.
     */
    public static void setHasConflicts(NotificationActivity activity, boolean value) {
        activity.hasConflicts = value;
    }

    public static void setConflictResult(NotificationActivity activity, SubscriptionConflicts value) {
        activity.conflictResult = value;
    }

    public static void setRecordRequest(NotificationActivity activity, JsonModel value) {
        activity.recordRequest = value;
    }

    public static void setDataLoader(NotificationActivity activity, MrpcService value) {
        activity.dataLoader = value;
    }

    /**
     * Takes effect only if set before showRecordConfirmation reaches sendSchemaRequest.
     */
    public static void setRecordTimeoutMs(NotificationActivity activity, int value) {
        activity.recordTimeoutMs = value;
    }

    public static void dismissProgress(NotificationActivity activity) {
        activity.hideProgressDialog();
    }

    /**
     * Resolves the "className" extra and finishes this screen, relaunching HomeActivity first when
     * that is the target.
     */
    public static void returnToCaller(NotificationActivity activity) {
        activity.navigateToClassName();
    }

    public static void showSeriesConfirmation(NotificationActivity activity) {
        activity.buildSeriesConfirmation();
    }

    public static void showRecordConfirmation(NotificationActivity activity) {
        activity.buildRecordConfirmation();
    }

    public static void showWishlistConfirmation(NotificationActivity activity) {
        activity.buildWishlistConfirmation();
    }

    /**
     * Shows the confirmation dialog; without a right button text only the left button shows.
     */
    public static Dialog showConfirmDialog(NotificationActivity activity, String title, String message,
            String leftText, String rightText) {
        // The arguments shift by one name: title becomes the dialog's message, message becomes
        // custom1, leftText custom2 and rightText custom3.
        return activity.createConfirmDialog(title, message, leftText, rightText);
    }

    /**
     * Confirmation e-mails can be asked for only when the signed-in account's e-mail is known.
     */
    private boolean checkEmailEnabled() {
        // A missing or blank stored address gives false. The value is read once in initContent.
        return StringHelper.isNotBlank(PreferenceStore.getString(this, "tivoEmail"));
    }
}

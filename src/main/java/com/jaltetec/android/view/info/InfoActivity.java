/*
 * Shows the details of one airing or series and the buttons that act on it. initContent reads the
 * launch extras and sends requests through MrpcService for the recording, the offers, the content
 * and the collection. The handler of each reply writes back through the static accessors, such as
 * applyOfferList, applyContentList and applyRecordingStatic. Each request adds one entry to
 * pendingRequests, and refreshButtonList does nothing until that list is empty. currentOffer
 * drives the channel line, the record status and which of Record, Stop Recording or Do Not Record
 * appear. onResume reruns initContent when prepareRecordData or setRefreshFlag has marked the
 * screen stale.
 */
package com.jaltetec.android.view.info;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltetec.android.R;
import com.jaltetec.android.view.browse.SeasonPassOptionActivity;
import com.jaltetec.android.view.shows.AbstractPhoneDetailActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.PreferenceStore;
import unnamed.AbstractActivityDataProvider;
import unnamed.ActionItem;
import unnamed.Channel;
import unnamed.ChannelMatchHandler;
import unnamed.Collection2;
import unnamed.CollectionList;
import unnamed.CollectionType;
import unnamed.ContentInfoBuilder;
import unnamed.ContentRequestFactory;
import unnamed.InfoResponseHandler;
import unnamed.MovieItem;
import unnamed.RecordingBuilder;
import unnamed.SeriesDisplayItem;
import unnamed.ContentList;
import unnamed.CustomAlertDialog;
import unnamed.DateTimeUtils;
import unnamed.DiskCache;
import unnamed.FormatUtils;
import unnamed.InfoButtonAdapter;
import unnamed.InfoEpisodeHandler;
import unnamed.InfoRefreshHandler;
import unnamed.InfoReloadHandler;
import unnamed.MediaItem;
import unnamed.MovieOrShowHandler;
import unnamed.MrpcService;
import unnamed.NotificationItem;
import unnamed.Offer;
import unnamed.ProgramEntry;
import unnamed.RecordingStatus;
import unnamed.RequestBuilder;
import unnamed.ResourceIds;
import unnamed.SearchPopupDialog;
import unnamed.UiNavigate;
import unnamed.Subscription;

/**
 * Details of one episode or series: channel and airing, record status, and the action buttons
 * (record, season pass, watch now, explore, upcoming, get from, delete, download). Movies go to
 * ExploreActivity instead. The replies to its requests come back through InfoReloadHandler,
 * InfoEpisodeHandler, MovieOrShowHandler, ChannelMatchHandler and the other Info handlers, which
 * reach the screen state through the static accessors below.
 */
public class InfoActivity extends AbstractPhoneDetailActivity {

    /**
     * The screen that opened the info screen last; set by the item click listeners before they
     * start it.
     */
    public static Class<?> activityClass;

    /**
     * Set in initContent only from whether the extra is present. fromMyShows adds Watch Now and,
     * together with a recording id, Delete.
     */
    public boolean fromMyShows = false;
    /**
     * Keeps Record in the list even while the current offer is recording or scheduled.
     */
    public boolean fromTodoList = false;

    private Intent launchIntent;
    /**
     * Holds one entry per request sent by requestOffers; refreshButtonList builds labels only when
     * this list is empty.
     */
    private List<String> pendingRequests = new ArrayList<String>();
    private AbstractActivityDataProvider dataProvider;
    /**
     * Chosen by applyOfferList. It drives the Record button, the channel line and the channel name
     * of the record popup, and it supplies the share link when there is no collection id.
     */
    private Offer currentOffer;
    /**
     * The first offer in the list that has a channel; the channel line shows it only when the
     * current offer cannot supply a channel and the caller asks for it.
     */
    private Offer channelOffer;
    private Subscription menuHelper;
    private String collectionId;
    private String contentId;
    private String subscriptionId;
    private String recordingId;
    private String channelNumber;
    /**
     * The channel passed in the extras; the channel line uses it when the offer itself has no
     * channel.
     */
    private Channel launchChannel;
    private boolean isIpVod = false;
    /**
     * Read and written only through getWatchNowFlag and applyFlagStatic.
     */
    private boolean watchNowFlag = false;
    private boolean isFromOfferList = false;
    /**
     * Set from the recording's state in applyRecordingStatic. The two flags test different states,
     * so at most one is true; together they pick the status text and the stop button that is
     * listed.
     */
    private boolean isRecording = false;
    private boolean isScheduled = false;
    private boolean isSeasonPass = false;
    /**
     * Either of these two flags makes the next onResume rerun initContent once, then both are
     * cleared.
     */
    private boolean isRecordPending = false;
    private boolean refreshFlag = false;

    private TextView titleText;
    private TextView episodeTitleText;
    private TextView channelInfoText;
    private TextView descriptionText;
    private TextView recordStatusText;
    private ImageView recordStatusLogo;
    private ImageView hdIcon;
    private GridView gridMenu;
    private Button keepUntilButton;
    private InfoButtonAdapter buttonAdapter;
    private List<String> buttonLabels = new ArrayList<String>();
    private List<ActionItem> menuButtons = new ArrayList<ActionItem>();
    private SearchPopupDialog seasonPassPopup;
    private CustomAlertDialog selectedOfferItem;
    private DisplayMetrics displayMetrics;

    @Override
    public String getScreenName() {
        return "info";
    }

    @Override
    protected String getTitleText() {
        return getString(ResourceIds.INFO);
    }

    @Override
    protected String getLogTag() {
        return "InfoActivity";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.global_info;
    }

    @Override
    public MediaItem getMediaItem() {
        return dataProvider;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public void onSelectionChanged(String selection) {
    }

    @Override
    public void refreshContent() {
        updateDataProvider();
    }

    /**
     * Reads the extras and sends the requests for the recording, the offers and the season pass.
     * Runs again when a subscribe result asks for a reload.
     */
    @Override
    public void initContent() {
        displayMetrics = getResources().getDisplayMetrics();
        launchIntent = getIntent();
        // A fresh list, so a rerun from onResume waits only on the requests it sends itself.
        pendingRequests = new ArrayList<String>();
        seasonPassPopup = new SearchPopupDialog(this, 0, 0);
        // The tab selection is kept in preferences across screens.
        selectedTab = PreferenceStore.getInt(this, "tabSelected");
        initNavigation();
        setupSlidingMenu();

        titleText = (TextView) findViewById(R.id.info_title);
        episodeTitleText = (TextView) findViewById(R.id.info_title_episode);
        channelInfoText = (TextView) findViewById(R.id.channel_info);
        descriptionText = (TextView) findViewById(R.id.info_description);
        recordStatusText = (TextView) findViewById(R.id.record_status_text);
        recordStatusLogo = (ImageView) findViewById(R.id.record_status_logo);
        hdIcon = (ImageView) findViewById(R.id.info_iconhd);
        gridMenu = (GridView) findViewById(R.id.grid_menu);

        // hasExtra makes these flags true whenever the key is present, even when the stored value
        // is false.
        fromMyShows = launchIntent.hasExtra("fromMyShowToInfo");
        fromTodoList = launchIntent.hasExtra("fromTodolistToInfo");
        isIpVod = launchIntent.getBooleanExtra("isIpVod", false);
        // An offerId extra marks the screen as opened for one airing; applyOfferList prefers the
        // offer with that id over the first one that has not ended.
        isFromOfferList = launchIntent.hasExtra("offerId");
        launchChannel = (Channel) launchIntent.getSerializableExtra("channelobject");
        collectionId = launchIntent.getStringExtra("collectionId");
        contentId = launchIntent.getStringExtra("contentId");
        // These two are overwritten only when the extra is present, so a rerun keeps ids set
        // meanwhile through setPersonId and setRecordingId; collectionId and contentId above are
        // reassigned on every run.
        if (launchIntent.hasExtra("subscriptionId")) {
            subscriptionId = launchIntent.getStringExtra("subscriptionId");
        }
        if (launchIntent.hasExtra("recordingId")) {
            recordingId = launchIntent.getStringExtra("recordingId");
        }
        if (launchIntent.hasExtra("title") && titleText != null) {
            titleText.setText(launchIntent.getStringExtra("title"));
        }

        // A new adapter is on the grid before any reply arrives.
        bindButtons();
        // The progress indicator stays until refreshButtonList finds no pending requests.
        setProgressVisible(true);
        // A refresh asks again for the recording; until a reply brings it, none is shown.
        isRecording = false;
        isScheduled = false;
        showRecordStatus(null);

        if (recordingId != null) {
            requestRecording(recordingId);
        }
        if (isFromOfferList) {
            // the airing the screen was opened for, with its recording on the DVR
            requestOffers(new InfoRefreshHandler(this), RequestBuilder.contentRequest(launchIntent.getStringExtra("offerId"), bodyId));
        }
        // With a content id, its offer list and the content itself are requested; the collection's
        // episode offers are asked for only when there is no content id.
        if (contentId != null) {
            requestOffers(new InfoReloadHandler(this),
                    RequestBuilder.offerListRequest(bodyId, contentId, null));
            requestOffers(new InfoResponseHandler(this, contentId),
                    ContentRequestFactory.buildContentSearchRequest(bodyId, contentId, new ArrayList<String>()));
        } else if (collectionId != null) {
            requestCollection();
        }
        // A collection id, whether or not a content id is present, also brings the channel match
        // search and the collection.
        if (collectionId != null) {
            requestOffers(new ChannelMatchHandler(this),
                    RequestBuilder.searchListRequest(collectionId, null, bodyId));
            // the series, which Explore is opened with
            requestOffers(new InfoResponseHandler(this, collectionId),
                    ContentRequestFactory.buildCollectionListRequest(bodyId, collectionId, new ArrayList<String>()));
        }
        // With any request sent above this returns at once, so labels are built here only when the
        // launch passed no ids at all.
        refreshButtonList();
    }

    /**
     * Back from recording (or after a refresh), the screen asks again for the airing and its
     * recording.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isRecordPending || refreshFlag) {
            // Both flags are cleared before reloading, so a later resume does not reload again
            // unless one of them is set anew.
            isRecordPending = false;
            refreshFlag = false;
            initContent();
        }
    }

    /**
     * Each call builds a new InfoButtonAdapter. When the layout has no grid, the adapter is kept
     * but nothing shows it.
     */
    private void bindButtons() {
        buttonAdapter = new InfoButtonAdapter(this, this);
        if (gridMenu != null) {
            gridMenu.setAdapter(buttonAdapter);
        }
    }

    /**
     * Every request counts one pending entry, whichever handler answers it. A new MrpcService is
     * made per request, bound to the handler that gets the reply.
     */
    private void requestOffers(android.os.Handler handler, unnamed.JsonModel request) {
        pendingRequests.add("request");
        new MrpcService(handler, this).sendRequest(request, bodyId);
    }

    private void requestCollection() {
        // Asks for the collection's offers, which InfoEpisodeHandler answers.
        requestOffers(new InfoEpisodeHandler(this), RequestBuilder.offerRequest(bodyId, collectionId, null));
    }

    private void requestRecording(String id) {
        requestOffers(new MovieOrShowHandler(this), RequestBuilder.recordingIdRequest(id, bodyId));
    }

    /**
     * Rebuilds the button labels once every request is answered.
     */
    private void refreshButtonList() {
        if (!pendingRequests.isEmpty()) {
            return;
        }
        // Example: a screen opened from My Shows, with a recording id, a current offer, a
        // recording in progress and a collection id, lists Watch Now, Stop Recording, Season Pass,
        // Explore, Upcoming, Delete and More, in that order; Record is left out because the screen
        // was not opened from the To Do list.
        setProgressVisible(false);
        buttonLabels = new ArrayList<String>();
        // Watch Now appears when the screen came from My Shows or when menuButtons already holds
        // items.
        if (fromMyShows || !menuButtons.isEmpty()) {
            buttonLabels.add(getString(ResourceIds.WATCH_NOW));
        }
        // With a recording or a scheduled one, only the To Do list's Record has something to offer
        // (the recording's options)
        if (currentOffer != null && (fromTodoList || !(isRecording || isScheduled))) {
            buttonLabels.add(getString(ResourceIds.RECORD));
        }
        if (isRecording) {
            buttonLabels.add(getString(ResourceIds.STOP_RECORDING));
        } else if (isScheduled) {
            buttonLabels.add(getString(ResourceIds.DO_NOT_RECORD));
        }
        if (collectionId != null) {
            buttonLabels.add(getString(ResourceIds.SEASON_PASS));
            buttonLabels.add(getString(ResourceIds.EXPLORE));
            buttonLabels.add(getString(ResourceIds.UPCOMING));
        }
        if (fromMyShows && recordingId != null) {
            buttonLabels.add(getString(ResourceIds.DELETE));
        }
        // More is listed in every case and always comes last.
        buttonLabels.add(getString(ResourceIds.MORE));
        if (buttonAdapter != null) {
            // a new adapter, as the adapter keeps a recycled button's first label
            bindButtons();
        }
    }

    /**
     * Shows the channel and airing of the given offer in the channel info line; without a channel
     * on the offer, the channel the guide passed.
     */
    private void showChannelInfo(Offer offer) {
        // The guide's channel is used only when the offer exists but carries no channel; otherwise
        // channelLabel gives the label, which is null for a null offer.
        String label = offer != null && offer.getChannel() == null && launchChannel != null
                ? FormatUtils.joinNonEmpty(launchChannel.getChannelNumber(), launchChannel.getCallSign()) : channelLabel(offer);
        // With a start time, two spaces, the short weekday, the day and month, and the time are
        // appended to the channel label.
        if (label != null && offer != null && offer.hasStartTime()) {
            Date start = offer.getStartTime();
            label = label + "  " + DateTimeUtils.formatWeekdayShort(start) + " " + DateTimeUtils.formatDayMonth(start)
                    + " " + DateTimeUtils.formatTime(start);
        }
        // A null label leaves the line as it was, including hidden.
        if (channelInfoText != null && label != null) {
            channelInfoText.setText(label);
            channelInfoText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Example: number 702 with call sign KABC gives "702 KABC". A missing number gives the call
     * sign alone, and a missing call sign gives the number alone. With neither, the result is
     * null.
     */
    private static String channelLabel(Offer offer) {
        if (offer == null || offer.getChannel() == null) {
            return null;
        }
        Channel channel = offer.getChannel();
        String number = channel.getChannelNumber();
        String callSign = channel.getCallSign();
        if (number == null) {
            return callSign;
        }
        return callSign == null ? number : number + " " + callSign;
    }

    private void showRecordStatus(ProgramEntry recording) {
        // When the layout lacks either view, this does nothing.
        if (recordStatusText == null || recordStatusLogo == null) {
            return;
        }
        // The status is hidden for a null recording and also when neither flag is set, so the
        // reset in initContent always hides it. When both could apply, isRecording decides the
        // text.
        if (recording == null || !(isRecording || isScheduled)) {
            recordStatusText.setVisibility(View.GONE);
            recordStatusLogo.setVisibility(View.GONE);
        } else {
            recordStatusText.setText(getString(isRecording ? ResourceIds.CURRENTLY_RECORDING_SHOW
                    : ResourceIds.SHOW_WILL_BE_RECORDED));
            recordStatusText.setVisibility(View.VISIBLE);
            recordStatusLogo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The provider's category, id and url go to the title, episode title and description; each
     * view keeps its text when its value is null, and the buttons are rebuilt afterwards.
     */
    private void updateDataProvider() {
        if (dataProvider != null && titleText != null && dataProvider.getCategory() != null) {
            titleText.setText(dataProvider.getCategory());
        }
        if (dataProvider != null && episodeTitleText != null && dataProvider.getId() != null) {
            episodeTitleText.setText(dataProvider.getId());
        }
        if (dataProvider != null && descriptionText != null && dataProvider.getUrl() != null) {
            descriptionText.setText(dataProvider.getUrl());
        }
        refreshButtonList();
    }

    /**
     * Closes the watch-now popup of this screen.
     */
    public void dismissInfo() {
        dismissDialog();
    }

    /**
     * The More button: shares the show with its title and description; the link is built from
     * the show's collection id.
     */
    public void updateDeviceName() {
        // Title and description default to empty strings when there is no provider or a field is
        // null.
        String title = "";
        String description = "";
        if (dataProvider != null) {
            title = dataProvider.getCategory() == null ? "" : dataProvider.getCategory();
            description = dataProvider.getUrl() == null ? "" : dataProvider.getUrl();
        }
        // The collection id when present, otherwise the current offer's token; null when neither
        // exists.
        String link = collectionId == null && currentOffer != null ? currentOffer.getToken() : collectionId;
        showSharePopup(contentId, link, title, description, "", getFirstTitle());
    }

    /**
     * Passed to the MovieItem or SeriesDisplayItem that applyContentList builds.
     */
    public boolean getDisplayOptions() {
        return isLocalMode();
    }

    // Accessors for the handlers and listeners of this screen.

    public static List<String> getPendingRequests(InfoActivity activity) {
        // Returns the list itself, not a copy, so entries changed through it decide whether
        // refreshButtonList proceeds.
        return activity.pendingRequests;
    }

    public static DiskCache getCacheManager(InfoActivity activity) {
        return activity.diskCache;
    }

    public static Intent getLaunchIntent(InfoActivity activity) {
        return activity.launchIntent;
    }

    public static AbstractActivityDataProvider getDataProvider(InfoActivity activity) {
        return activity.dataProvider;
    }

    public static void setDataProvider(InfoActivity activity, AbstractActivityDataProvider dataProvider) {
        activity.dataProvider = dataProvider;
    }


    public static Collection2 getCollection(InfoActivity activity) {
        return activity.collection;
    }

    public static Offer getCurrentOffer(InfoActivity activity) {
        return activity.currentOffer;
    }

    public static void setCurrentOffer(InfoActivity activity, Offer offer) {
        activity.currentOffer = offer;
    }

    public static Offer getChannelOffer(InfoActivity activity) {
        return activity.channelOffer;
    }

    public static Subscription getMenuHelper(InfoActivity activity) {
        return activity.menuHelper;
    }

    public static void setMenuHelper(InfoActivity activity, Subscription subscription) {
        activity.menuHelper = subscription;
    }

    public static String getPersonId(InfoActivity activity) {
        return activity.subscriptionId;
    }

    public static void setPersonId(InfoActivity activity, String subscriptionId) {
        activity.subscriptionId = subscriptionId;
    }

    public static String getRecordingId(InfoActivity activity) {
        return activity.recordingId;
    }

    public static void setRecordingId(InfoActivity activity, String recordingId) {
        activity.recordingId = recordingId;
    }

    public static String getCollectionId(InfoActivity activity) {
        return activity.collectionId;
    }

    public static String getContentId(InfoActivity activity) {
        return activity.contentId;
    }

    public static String getBodyId(InfoActivity activity) {
        return activity.bodyId;
    }




    /**
     * Built afresh from the current offer's channel on each call; null without an offer or a
     * channel.
     */
    public static String getChannelName(InfoActivity activity) {
        return channelLabel(activity.currentOffer);
    }

    /**
     * The "number name" channel label of the record popup; filled once, then kept.
     */
    public static String getChannelNumber(InfoActivity activity) {
        return activity.channelNumber;
    }

    public static void setChannelNumber(InfoActivity activity, String channelNumber) {
        activity.channelNumber = channelNumber;
    }

    public static TextView getChannelInfoText(InfoActivity activity) {
        return activity.channelInfoText;
    }

    public static ImageView getHdIcon(InfoActivity activity) {
        return activity.hdIcon;
    }

    public static SearchPopupDialog getSeasonPassPopup(InfoActivity activity) {
        return activity.seasonPassPopup;
    }


    public static CustomAlertDialog getSelectedOfferItem(InfoActivity activity) {
        return activity.selectedOfferItem;
    }

    public static void setOfferItem(InfoActivity activity, CustomAlertDialog dialog) {
        activity.selectedOfferItem = dialog;
    }

    public static InfoButtonAdapter getButtonAdapter(InfoActivity activity) {
        return activity.buttonAdapter;
    }

    /**
     * refreshButtonList replaces this list rather than clearing it, so a reference taken earlier
     * keeps the old labels.
     */
    public static List<String> getButtonLabels(InfoActivity activity) {
        return activity.buttonLabels;
    }

    public static Button getKeepUntilButton(InfoActivity activity) {
        return activity.keepUntilButton;
    }

    public static void setKeepUntilButton(InfoActivity activity, Button button) {
        activity.keepUntilButton = button;
    }

    /**
     * The same list object for the life of the screen; any item in it makes refreshButtonList list
     * Watch Now.
     */
    public static List<ActionItem> getMenuButtons(InfoActivity activity) {
        return activity.menuButtons;
    }

    public static DisplayMetrics getDisplayMetrics3(InfoActivity activity) {
        return activity.displayMetrics;
    }

    // The record, season pass and upcoming screens all get the art bitmap of this screen.



    public static Bitmap getPosterBitmap(InfoActivity activity) {
        return activity.artBitmap;
    }



    public static boolean getWatchNowFlag(InfoActivity activity) {
        return activity.watchNowFlag;
    }

    public static void applyFlagStatic(InfoActivity activity, boolean value) {
        activity.watchNowFlag = value;
    }

    /**
     * Passed straight to setRecordOptionsEnabled of the base screen.
     */
    public static void applyBoolState(InfoActivity activity, boolean value) {
        activity.setRecordOptionsEnabled(value);
    }

    /**
     * Takes effect on the next onResume, which then reruns initContent.
     */
    public static void setRefreshFlag(InfoActivity activity, boolean value) {
        activity.refreshFlag = value;
    }

    public static boolean isIpVod(InfoActivity activity) {
        return activity.isIpVod;
    }

    public static boolean isFromOfferList(InfoActivity activity) {
        return activity.isFromOfferList;
    }

    public static boolean isRecording(InfoActivity activity) {
        return activity.isRecording;
    }

    public static boolean isScheduled(InfoActivity activity) {
        return activity.isScheduled;
    }

    public static boolean isSeasonPassFlag(InfoActivity activity) {
        return activity.isSeasonPass;
    }

    /**
     * A season pass for this show was found in the subscription list.
     */
    public static void markRecordingRequested(InfoActivity activity) {
        activity.isSeasonPass = true;
    }

    /**
     * Takes the offer the screen was opened for (else the first offer that has not ended yet) as
     * the current offer, and the first offer with a channel as the channel offer. The channel line
     * shows the current offer's channel and time (when asked, the channel offer's), the record
     * status its recording on the DVR.
     */
    public static void applyOfferList(InfoActivity activity, ArrayList<Offer> offers, boolean showChannel) {
        // Every offer is compared against this single instant.
        long now = System.currentTimeMillis();
        activity.currentOffer = null;
        activity.channelOffer = null;
        for (Offer offer : offers) {
            if (offer == null) {
                continue;
            }
            if (activity.channelOffer == null && offer.getChannel() != null) {
                activity.channelOffer = offer;
            }
            // An offer without a start time counts as ending now and so passes the not-ended test.
            // The duration is taken as seconds: a start at 20:00 with duration 1800 ends at 20:30.
            long end = offer.hasStartTime() ? offer.getStartTime().getTime()
                    + (offer.hasDuration() ? offer.getDuration().intValue() * 1000L : 0L) : now;
            // The first offer that has not ended is taken only while none is chosen. An offer
            // matching the launch offerId replaces it at any position, and a later match replaces
            // an earlier one.
            if (activity.currentOffer == null && end >= now
                    || offer.hasOfferId() && offer.getOfferId().equals(activity.launchIntent.getStringExtra("offerId"))) {
                activity.currentOffer = offer;
            }
        }
        // When every offer has ended and none matches the launch id, the first element of the list
        // is used.
        if (activity.currentOffer == null && !offers.isEmpty()) {
            activity.currentOffer = offers.get(0);
        }
        // The provider gets the whole list, not only the chosen offer.
        if (activity.dataProvider != null) {
            activity.dataProvider.setItems(offers);
        }
        // The current offer's line wins when it or the launch channel supplies a channel;
        // otherwise, and only when showChannel is set, the channel offer's line is shown.
        if (activity.currentOffer != null && (activity.currentOffer.getChannel() != null || activity.launchChannel != null)) {
            activity.showChannelInfo(activity.currentOffer);
        } else if (showChannel && activity.channelOffer != null) {
            activity.showChannelInfo(activity.channelOffer);
        }
        // Only the first recording of the current offer sets the status; without one, isRecording
        // and isScheduled keep their earlier values.
        if (activity.currentOffer != null && !activity.currentOffer.getRecordingsForOffer().isEmpty()) {
            applyRecordingStatic(activity, activity.currentOffer.getRecordingsForOffer().get(0));
        }
    }

    public static void applyChannelInfo(InfoActivity activity, Offer offer) {
        activity.showChannelInfo(offer);
    }

    public static void applyContentList(InfoActivity activity, ContentList contents) {
        // Only the first content counts, and an empty list changes nothing.
        if (!contents.getContent().isEmpty()) {
            activity.content = contents.getContent().get(0);
            if (activity.dataProvider == null) {
                // built from the content as MovieOrShowHandler builds it from a recording
                activity.dataProvider = activity.content.isComplete() && activity.content.getContext() == CollectionType.MOVIE
                        ? new MovieItem(new RecordingBuilder(activity.content), activity.fromMyShows, activity.getDisplayOptions())
                        : new SeriesDisplayItem(new ContentInfoBuilder(activity.content), activity.fromMyShows, activity.getDisplayOptions());
            }
            if (activity.dataProvider != null) {
                // Uses currentOffer as it stands at this moment, which is null if no offer list
                // has been applied yet.
                activity.dataProvider.setSourceFor(activity.content, activity.currentOffer);
            }
        }
    }

    public static void handleResultStatic(InfoActivity activity, ContentList contents) {
        applyContentList(activity, contents);
    }

    /**
     * Keeps the series of the screen (Explore is opened with it); the episode's details stay.
     */
    public static void handleResultStatic(InfoActivity activity, CollectionList collections) {
        // Only the first collection is kept, and an empty list leaves the previous one in place.
        if (!collections.getCollection().isEmpty()) {
            activity.collection = collections.getCollection().get(0);
        }
    }

    /**
     * Keeps the id and state of the recording and shows its status.
     */
    public static void applyRecordingStatic(InfoActivity activity, ProgramEntry recording) {
        // A recording without an id keeps the id already held.
        if (recording.getRecordingId() != null) {
            activity.recordingId = recording.getRecordingId();
        }
        // Any state other than these two clears both flags, which hides the status.
        activity.isRecording = recording.getState() == RecordingStatus.IN_PROGRESS;
        activity.isScheduled = recording.getState() == RecordingStatus.SCHEDULED;
        loadStatus(activity, recording);
    }

    /**
     * Redraws the status from the current flags without changing them.
     */
    public static void loadStatus(InfoActivity activity, ProgramEntry recording) {
        activity.showRecordStatus(recording);
    }

    /**
     * Does nothing without a collection id; otherwise it adds one pending request.
     */
    public static void requestCollectionById(InfoActivity activity) {
        if (activity.collectionId != null) {
            activity.requestCollection();
        }
    }

    public static void requestContentById(InfoActivity activity) {
        if (activity.contentId != null) {
            // This content offer list is answered by InfoEpisodeHandler, whereas initContent sends
            // the same request to InfoReloadHandler.
            activity.requestOffers(new InfoEpisodeHandler(activity),
                    RequestBuilder.offerListRequest(activity.bodyId, activity.contentId, null));
        }
    }

    public static void requestRecordingStatic(InfoActivity activity, String recordingId) {
        activity.requestRecording(recordingId);
    }

    /**
     * Does nothing until a recording id is known.
     */
    public static void loadRecordingDetails(InfoActivity activity) {
        if (activity.recordingId != null) {
            activity.requestRecording(activity.recordingId);
        }
    }

    public static void refreshButtons(InfoActivity activity) {
        activity.refreshButtonList();
    }

    public static void refreshDisplay(InfoActivity activity) {
        activity.updateDataProvider();
    }

    public static void updateDataProviderFor(InfoActivity activity) {
        activity.updateDataProvider();
    }

    public static void bindButtonListenersFor(InfoActivity activity) {
        activity.bindButtons();
    }

    /**
     * Both this and refreshFromRecording rerun the whole of initContent, which resets the record
     * flags and sends every request again.
     */
    public static void readIntentExtrasFor(InfoActivity activity) {
        activity.initContent();
    }

    public static void refreshFromRecording(InfoActivity activity) {
        activity.initContent();
    }

    public static void prepareRecordData(InfoActivity activity) {
        // The next onResume then reloads the screen.
        activity.isRecordPending = true;
    }

    /**
     * Starts the download of the recording shown on this screen.
     */
    public static void populateDetailsFor(InfoActivity activity) {
        // Needs a data provider, set by applyContentList or setDataProvider, before it is called.
        activity.playStream(activity.dataProvider.createTaskSimple(activity.bodyId, null, null));
    }

    /**
     * Sends the navigation request to the DVR, which then opens the given screen on the TV.
     */
    public static void launchUiNavigate(InfoActivity activity, UiNavigate request) {
        // A plain Handler gets the reply, so nothing acts on it here, and as it bypasses
        // requestOffers no pending entry is counted.
        new MrpcService(new android.os.Handler(), activity).sendRequest(request, activity.bodyId);
    }

    public static void applyProviderContext(InfoActivity activity, Context context, MediaItem dataProvider) {
        activity.showGetFromPopup(context, dataProvider);
    }

    public static void applyList(InfoActivity activity, List<ActionItem> buttons) {
        activity.showWatchNowPopup(buttons);
    }

    /**
     * Adds the art bitmap to an intent before another screen is started with it.
     */
    public static void applyIntentBitmap(InfoActivity activity, Intent intent, Bitmap bitmap) {
        activity.attachBitmap(intent, bitmap);
    }

    public static void applyOfferPoster(InfoActivity activity, Offer offer, NotificationItem item, Bitmap bitmap) {
        activity.openRecordOptions(offer, item, bitmap);
    }

    // The watch-now popup items close the popup after their action.

    public static void afterDismissClick(InfoActivity activity) {
        activity.dismissDialog();
    }

    public static void afterNavigateClick(InfoActivity activity) {
        activity.dismissDialog();
    }

    public static void afterRecordingOfferClick(InfoActivity activity) {
        activity.dismissDialog();
    }

    public static void afterRefreshClick(InfoActivity activity) {
        activity.dismissDialog();
    }

    public static void afterSetupClick(InfoActivity activity) {
        activity.dismissDialog();
    }

    public static void afterShareClick(InfoActivity activity) {
        activity.dismissDialog();
    }

    public static void afterWatchClick(InfoActivity activity) {
        activity.dismissDialog();
    }

    public static void afterWatchSsClick(InfoActivity activity) {
        activity.dismissDialog();
    }

    /**
     * Opens the season pass options for this show, with the settings of its season pass; without
     * one, the options of a new pass (as the record popup's Get a Season Pass opens them).
     */
    public static void showSeasonPassDialog(InfoActivity activity, Context context, String collectionId,
            NotificationItem notifObject, String subscriptionId, Channel channel, Bitmap bitmap,
            CollectionType collectionType) {
        Intent intent = SeasonPassOptionActivity.modifyIntent(context, collectionId, notifObject, subscriptionId,
                channel, activity.currentOffer, activity.menuHelper);
        if (!activity.isSeasonPass) {
            intent.removeExtra("isModifySeason");
        }
        // The art bitmap goes to the options screen with the intent.
        activity.attachBitmap(intent, bitmap);
        // Without a collection type, the type extra is left out.
        if (collectionType != null) {
            intent.putExtra("typeObject", collectionType.toString());
        }
        // Started for a result under request code 10.
        activity.startActivityForResult(intent, 10);
    }

    /**
     * Shows a two-button dialog with texts from the string table; the left button gets the first
     * listener. Cancel and dismiss listeners are set when given.
     */
    public static Dialog showInfoPopup(InfoActivity activity, int title, int message, int leftText,
            int rightText, View.OnClickListener leftListener, View.OnClickListener rightListener,
            DialogInterface.OnCancelListener cancelListener, DialogInterface.OnDismissListener dismissListener) {
        // The int arguments are string resource ids, resolved before the dialog is built. The
        // dialog is returned without being shown here.
        Dialog dialog = activity.createDialog(activity.getString(title), activity.getString(message),
                activity.getString(leftText), activity.getString(rightText), leftListener, rightListener);
        if (cancelListener != null) {
            dialog.setOnCancelListener(cancelListener);
        }
        if (dismissListener != null) {
            dialog.setOnDismissListener(dismissListener);
        }
        return dialog;
    }
}

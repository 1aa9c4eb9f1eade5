/*
 * Drives the info screen for a show, movie or collection. initContent reads the intent's extras
 * and picks one entry path: a season pass or wishlist to cancel, a passed collection, a collection
 * id, a content id or an unknown show. It then sends asynchronous requests whose handlers call
 * back through the static accessors at the end. Every request adds an entry to pendingRequests,
 * and refreshMenu builds the action grid only once that list is empty: updateDeviceName lists the
 * actions and a fixed sequence of rules prunes them using the flags the replies set.
 * refreshNavigation decides whether watch on TV applies and buildWatchButtons turns that into the
 * watch-now options; both end in refreshMenu, so the order in which replies arrive changes what is
 * shown.
 */
package com.jaltetec.android.view.info;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaltetec.android.R;
import com.jaltetec.android.application.TivoApplication;
import com.jaltetec.android.utils.AutoSetText;
import com.jaltetec.android.view.browse.SeasonPassOptionActivity;
import com.jaltetec.android.view.more.SeasonPassActivity;
import com.jaltetec.android.view.shows.AbstractPhoneDetailActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ExploreItemClickListener;
import unnamed.ActionItem;
import unnamed.AnalyticsTracker;
import unnamed.AppLogger;
import unnamed.ArtworkItem;
import unnamed.OfferSearch;
import unnamed.ExploreRecordingResponseHandler;
import unnamed.BrowseRequests;
import unnamed.ButtonEvent;
import unnamed.CancelSeasonPassClickListener;
import unnamed.CastClickListener;
import unnamed.Channel;
import unnamed.ChannelFilters;
import unnamed.Collection2;
import unnamed.CollectionType;
import unnamed.Collection2;
import unnamed.Content;
import unnamed.ContentInfoBuilder;
import unnamed.ContentList;
import unnamed.CustomAlertDialog;
import unnamed.DateTimeUtils;
import unnamed.ConnectionType;
import unnamed.DeviceManager;
import unnamed.ClientDeviceType;
import unnamed.DiskCache;
import unnamed.DismissAndFinishHandler;
import unnamed.DismissAndRefreshClickListener;
import unnamed.DismissClickListener;
import unnamed.DrawableIds;
import unnamed.EpisodesClickListener;
import unnamed.ExploreActionsClickListener;
import unnamed.ExploreButtonAdapter;
import unnamed.ExploreChannelHandler;
import unnamed.ExploreDataHandler;
import unnamed.ExploreHandler;
import unnamed.ExploreListResponseHandler;
import unnamed.ExploreCollectionHandler;
import unnamed.ExploreMetaResponseHandler;
import unnamed.ExploreRecordingHandler;
import unnamed.ExploreRecordingUpdateHandler;
import unnamed.ExploreRefreshClickListener;
import unnamed.ExploreRefreshHandler;
import unnamed.ExploreRefreshTimer;
import unnamed.ExploreResponseHandler;
import unnamed.ExploreUpdateClickListener;
import unnamed.UiUtils;
import unnamed.UiUtils2;
import unnamed.IdleCountDownTimer;
import unnamed.LikeThisClickListener;
import unnamed.MediaItem;
import unnamed.MovieCaptionItem;
import unnamed.ExploreListResponseHandler;
import unnamed.MrpcService;
import unnamed.NetworkUtils;
import unnamed.NotificationItem;
import unnamed.Offer;
import unnamed.Member;
import unnamed.PartnerInfo;
import unnamed.ExploreOfferListHandler;
import unnamed.PreferenceStore;
import unnamed.ProgramUtils;
import unnamed.ProgramEntry;
import unnamed.RecordingBuilder;
import unnamed.RecordingOfferClickListener;
import unnamed.RecordingStatus;
import unnamed.RequestBuilder;
import unnamed.ResourceIds;
import unnamed.SearchPopupDialog;
import unnamed.SeasonPassClickListener;
import unnamed.SeasonPassOptionClickListener;
import unnamed.SeasonPassSource;
import unnamed.SeriesDetails;
import unnamed.SeriesGroupItem;
import unnamed.SeriesMediaItem;
import unnamed.SeriesTitleInfo;
import unnamed.JsonModel;
import unnamed.StopRecordingClickListener;
import unnamed.StreamClickListener;
import unnamed.StreamMetadata;
import unnamed.StreamRunnable;
import unnamed.StreamSetupDialogClickListener;
import unnamed.StreamableStatus;
import unnamed.FormatUtils;
import unnamed.Subscription;
import unnamed.SubscriptionIdentifier;
import unnamed.SubscriptionKind;
import unnamed.AppGlobals;
import unnamed.TranscoderUtils;
import unnamed.UiNavigate;
import unnamed.UiUtils;
import unnamed.UpcomingNavigationClickListener;
import unnamed.WatchOnDeviceClickListener;
import unnamed.WatchOnDeviceRunnable;
import unnamed.WatchOnDeviceSsClickListener;
import unnamed.WatchOnDeviceSsRunnable;
import unnamed.WatchOnTvDisabledClickListener;
import unnamed.WatchOnTvDisabledRunnable;
import unnamed.WatchOnTvCallback;
import unnamed.WhatsOn;
import unnamed.WhatsOnList;
import unnamed.WishListSource;

public class ExploreActivity extends AbstractPhoneDetailActivity {

    /**
     * Disk-backed cache of replies keyed by content id; loadContentDetails answers from it without
     * a network request when the id is already present.
     */
    public DiskCache responseCache;
    private Button seasonPassButton;
    private Button upcomingButton;
    private Button wishlistButton;
    private Button moreButton;
    private LinearLayout exploreButtonLayout;
    /**
     * The offer the actions work on. selectOffer and isOfferActive pick it from the loaded offers,
     * and registerRingerReceiver falls back to firstOffer. It stays null when no offer has
     * arrived, and refreshMenu then removes Record.
     */
    private Offer currentOffer;
    /**
     * Offer id from the intent; loadOffer uses it and the cast screen receives it.
     */
    private String offerId;
    /**
     * Subscription id from the intent, or from the first identifier of a recording in
     * applySeasonPassList; the search-list request and the cancel request both send it.
     */
    private String subscriptionId;
    /**
     * Last Subscription reply; findSeasonPassId prefers it, and the season pass options screen
     * receives it.
     */
    private Subscription seasonPassRecord;
    private String recordingId;
    private TextView channelText;
    private LinearLayout posterArtLayout;
    private SearchPopupDialog popupDialog;
    private TextView primaryTitleText;
    private TextView episodeTitleText;
    private TextView lastEpisodeTitleText;
    private TextView durationText;
    private LinearLayout recordStatusLayout;
    private TextView noDataText;
    private ImageView recordStatusLogo;
    private ImageView newIcon;
    private ImageView hdIcon;
    private ImageView thumbsIcon;
    private ImageView tvIcon;
    private ImageView streamableIcon;
    private ImageView iconLine;
    private ImageView episodeImage;
    private ImageView castImage;
    private LinearLayout exploreButtonLine2;
    private LinearLayout episodeLayout;
    private LinearLayout castLayout;
    private LinearLayout crewLayout;
    private LinearLayout likeThisLayout;
    private FrameLayout infoFrameLayout;
    private Intent intent;
    /**
     * Detail model for the show, built from the passed collection, the collection id or the
     * content reply. It is null until one of these arrives, which is why most readers test it
     * first.
     */
    private SeriesMediaItem dataProvider;
    /**
     * Offer taken from the cast or director list in applyCastSelection; used when currentOffer is
     * missing or has no channel, and for the catch-up and transcoder checks.
     */
    private Offer firstOffer;
    private ImageView crewImage;
    private ImageView likeThisImage;
    private ImageView descriptionImage;
    private RatingBar ratingBar;
    private RelativeLayout ratingLayout;
    private ExploreButtonAdapter menuAdapter;
    private GridView menuGrid;
    private Button actionButton;
    /**
     * One entry per outstanding request. Each load method adds "request", and refreshMenu rebuilds
     * the menu only while the list is empty, so the progress indicator stays up until every entry
     * has gone.
     */
    private List<String> pendingRequests;
    private CustomAlertDialog confirmDialog;
    private boolean isManualRecording;
    private DisplayMetrics displayMetrics;
    private boolean isFromSeasonPassWishlist = false;
    private boolean isFromSeasonPassToExplore = false;
    private boolean isFromTodoList = false;
    /**
     * Labels of the action grid, built in full by updateDeviceName and then pruned by refreshMenu;
     * entries are matched by their localized strings.
     */
    private List<String> menuItems = new ArrayList<String>();
    /**
     * Latest what's-on reply, taken from the cache at start and from onResponse later;
     * refreshNavigation compares its first entry with the current offer.
     */
    private WhatsOnList offerResponse = new WhatsOnList();
    /**
     * Set once refreshMenu starts ExploreRefreshTimer for a movie, so later rebuilds do not start
     * another; it also exempts Record from one pruning rule. setRecordPending clears it.
     */
    private boolean isRecordPending = false;
    private boolean hasSeasonPass = false;
    private boolean isWatchOnTvEnabled = false;
    private boolean isRecordingInProgress = false;
    private boolean isScheduled = false;
    private boolean hasWishlist = false;
    private boolean isUnknownShow = false;
    /**
     * Lets onResume skip initContent on the first resume and re-run it on every later one.
     */
    private boolean isFirstResume = true;
    private boolean isLikeThisEnabled = false;
    /**
     * Set by the no-data and title-only views; refreshMenu and applyCollectionDetails do nothing
     * while it is true, and nothing in this class sets it back to false.
     */
    boolean isNoDataState = false;
    /**
     * True between loadMovieOffer and the next collection-offer load; it stops
     * applyCollectionDetails from asking for the movie offers a second time.
     */
    private boolean isOfferSearchPending = false;
    private boolean isIpVod = false;
    private Channel channel = null;
    private boolean isFromGuide = false;
    private boolean isCatchup = false;
    /**
     * Options shown by the watch-now popup; buildWatchButtons rebuilds the list, and its size
     * decides isWatchOnTvEnabled.
     */
    private List<ActionItem> watchNowButtons = new ArrayList<ActionItem>();
    /**
     * Offer matching the offerId extra on a walled-garden entry; it is attached to the provider
     * when the content arrives after the offer.
     */
    private Offer walledGardenOffer = null;
    /**
     * Offer list that the handlers keep through the accessors; it is cleared at the start of the
     * collection-id and content-id loads.
     */
    private List<Offer> offers = null;
    private TextView recordStatusText;
    private TextView descriptionText;
    private ImageView posterArtView;
    private ImageView amazonIcon;
    private ImageView netflixIcon;
    private ImageView bbIcon;
    private Content contentItem;
    private ArtworkItem posterThumb;
    private float ratingValue;
    /**
     * Width basis for the title: screenWidth minus 267, and the title is ellipsized to twice this
     * value. On a 720-pixel-wide screen that gives 453, so the limit is 906.
     */
    private float displayScale;
    private boolean isWalledGarden = false;

    /**
     * {@inheritDoc}
     */
    @Override
    public String getScreenName() {
        return "explore";
    }

    protected String onStepCancelled() {
        return "ExploreActivity";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.info_explore;
    }

    @Override
    protected String getLogTag() {
        return "ExploreActivity";
    }

    /**
     * Like the resetNavIcons rule, only the series title item counts as supported.
     */
    @Override
    public boolean isSupported() {
        return dataProvider instanceof SeriesTitleInfo;
    }

    @Override
    public void refreshContent() {
    }

    @Override
    public void initContent() {
        // Display metrics are read once here and handed out through getDisplayMetrics2.
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Clears the season pass, wishlist and recording flags, so a re-run from onResume starts
        // from a blank record state.
        requestBackgroundUpdates();

        selectedTab = PreferenceStore.getInt(this, "tabSelected");
        initNavigation();

        setupSlidingMenu();

        // A new list on every run, so pending entries from an earlier run are dropped. The
        // progress stays on until refreshMenu finds this list empty.
        pendingRequests = new ArrayList<String>();
        setProgressVisible(true);

        responseCache = DiskCache.getInstance(getCacheDir());

        intent = getIntent();

        isIpVod = intent.getBooleanExtra("isIpVod", false);
        isWalledGarden = intent.getBooleanExtra("isWalledGarden", false);

        // The extra is read as a serializable Boolean and only when present; otherwise the field
        // keeps its earlier value.
        if (intent.hasExtra("fromSeasonPassWishlist")) {
            isFromSeasonPassWishlist = (Boolean) intent.getSerializableExtra("fromSeasonPassWishlist");
        }

        // Only the presence of the key matters, not its value.
        if (intent.hasExtra("fromSeasonPassToExplore")) {
            isFromSeasonPassToExplore = true;
        }
        else {
            isFromSeasonPassToExplore = false;
        }

        // The key's presence alone marks an entry from the to-do list; once built, the menu then
        // always ends with Record.
        isFromTodoList = intent.hasExtra("fromTodolistToInfo");

        if (intent.hasExtra("channelobject")) {
            channel = (Channel) intent.getSerializableExtra("channelobject");
        }

        // Set only when the key is present and never reset here, so a re-run of initContent keeps
        // it.
        if (intent.hasExtra("fromGuideToInfo")) {
            isFromGuide = true;
        }

        if (intent.hasExtra("isCatchup")) {
            isCatchup = intent.getBooleanExtra("isCatchup", false);
        }

        if (getIntent().hasExtra("subscriptionId")) {
            subscriptionId = (String) intent.getSerializableExtra("subscriptionId");
        }

        // An unknown show is shown by its title only, and only when a subscription id came with
        // it.
        if (getIntent().hasExtra("isUnknown")) {
            isUnknownShow = (Boolean) intent.getSerializableExtra("isUnknown");
        }

        if (getIntent().hasExtra("manualRecording")) {
            isManualRecording = true;
        }
        else {
            isManualRecording = false;
        }

        // bindViews must run before bindTextLabels, which writes to the buttons and to the no-data
        // text found there.
        bindViews();
        bindTextLabels();
        createImageLoader();
        // Only the cancel view and the title-only view use the title extra.
        String title = (String)intent.getSerializableExtra("title");

        // Cancel view for a season pass or wishlist. refreshMenu runs first so menuItems exists.
        // With this entry flag, updateDeviceName lists just Cancel, or Watch Now and More when
        // isIpVod is set. The three loops then drop the first Upcoming, Wishlist and More label if
        // present.
        if (isFromSeasonPassWishlist && !isUnknownShow) {

            refreshMenu();
            posterArtLayout.setVisibility(View.GONE);
            primaryTitleText.setVisibility(View.VISIBLE);
            primaryTitleText.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
            descriptionText.setVisibility(View.GONE);
            infoFrameLayout.setVisibility(View.VISIBLE);
            exploreButtonLayout.setVisibility(View.GONE);
            menuGrid.setVisibility(View.VISIBLE);
            // Replaces the Season Pass label that bindTextLabels set a few steps earlier.
            seasonPassButton.setText(getString(ResourceIds.CANCEL));
            upcomingButton.setVisibility(View.GONE);
            wishlistButton.setVisibility(View.GONE);
            moreButton.setVisibility(View.GONE);
            iconLine.setVisibility(View.GONE);

            // Each loop removes only the first matching label and stops at once, which keeps the
            // index valid after the removal.
            for (int i = 0; i < menuItems.size(); i++) {

                if (menuItems.get(i).equals(getString(ResourceIds.UPCOMING))) {

                    menuItems.remove(i);
                    break;

                }
            }

            for (int i = 0; i < menuItems.size(); i++) {

                if (menuItems.get(i).equals(getString(ResourceIds.WISHLIST))) {

                    menuItems.remove(i);
                    break;

                }
            }

            for (int i = 0; i < menuItems.size(); i++) {

                if (menuItems.get(i).equals(getString(ResourceIds.MORE))) {

                    menuItems.remove(i);
                    break;

                }
            }

            primaryTitleText.setText(UiUtils.decodeHtmlText(title));
            setProgressVisible(false);
            setupClickListeners();
        }
        else {

            // Only the detail paths need displayScale; the cancel view never ellipsizes the title.
            displayScale = screenWidth - 267;
            // Seeds offerResponse from the cached what's-on reply before any branch loads, so
            // refreshNavigation has something to compare against.
            loadCachedResponse();

            // Entry paths are tried in order: a passed collection, a collection id, a content id,
            // then an unknown show. Only the first that matches runs; an intent with none of them
            // loads nothing more.
            if (intent.hasExtra("currentCollection")) {

                Collection2 collection = (Collection2) intent.getSerializableExtra("currentCollection");

                if (collection != null) {

                    // The lineup is requested only for a collection with an id, but the collection
                    // is stored and drawn either way.
                    if (collection.hasCollectionId()) {
                        loadCollection(collection.getToken());
                    }

                    this.collection = collection;

                    // Only a complete movie collection becomes a MovieCaptionItem; an incomplete
                    // movie and every other type become a SeriesGroupItem.
                    if (collection.isComplete() && CollectionType.MOVIE == collection.getContext()) {

                        dataProvider = new MovieCaptionItem(new RecordingBuilder(collection), isLocalMode());
                    }
                    else {

                        dataProvider = new SeriesGroupItem(new SeriesDetails(collection), isLocalMode());
                    }

                    // Draws at once from the passed collection; replies that arrive later redraw
                    // through the accessors.
                    refreshAllViews();
                }
                else {

                    showNoDataView();
                }

            }
            else if (intent.hasExtra("collectionId")) {

                // The lineup request is sent for the extra as it stands. The check below only
                // decides whether a provider is built and the other loads run.
                String collectionIdValue = (String) intent.getSerializableExtra("collectionId");

                loadCollection(collectionIdValue);

                if (collectionIdValue != null && !collectionIdValue.equalsIgnoreCase("")) {

                    Collection2 newCollection = new Collection2();
                    newCollection.setCollectionId(collectionIdValue);
                    dataProvider = new SeriesGroupItem(new SeriesDetails(newCollection), isLocalMode());

                    // Drops offers kept from an earlier run before new ones arrive.
                    offers = null;

                    loadOfferInfo(collectionIdValue);
                    loadRecordingRequest();

                    // A non-empty offerId loads that single offer; a missing or empty one falls
                    // back to the season pass offers for the collection.
                    if (intent.hasExtra("offerId")) {

                        offerId = (String) intent.getSerializableExtra("offerId");

                        if (offerId != null && offerId.length() != 0) {

                            loadOffer(offerId);
                        }
                        else {

                            loadSeasonPass();
                        }
                    }
                    else {

                        loadSeasonPass();
                    }

                    setupClickListeners();
                }
                else {

                    showNoDataView();
                }

            }
            else if (intent.hasExtra("contentId")) {

                // loadContentDetails may answer from the disk cache at once, which builds the
                // provider before the checks below run.
                String contentIdValue = (String) intent.getSerializableExtra("contentId");

                if (contentIdValue != null) {

                    offers = null;
                    loadContentDetails(contentIdValue);

                    if (getIntent().hasExtra("recordingId")) {
                        loadRecordingDetails((String) getIntent().getExtras().get("recordingId"));
                    }

                    // Unlike the collection-id path, a missing offerId means no season pass load
                    // here.
                    if (intent.hasExtra("offerId")) {

                        offerId = (String) intent.getSerializableExtra("offerId");

                        if (offerId != null && offerId.length() != 0) {
                            loadOffer(offerId);
                        }
                        else {
                            loadSeasonPass();
                        }
                    }

                }
                else {

                    showNoDataView();
                }

            }
            else if (isUnknownShow) {

                // Without a subscription id there is nothing to cancel, so the no-data view is
                // shown instead of the title.
                if (subscriptionId != null) {

                    showTitleOnly(title);
                }
                else {

                    showNoDataView();
                }
            }
        }

        // Runs after every path but only acts when a provider with an id was already built above,
        // for example from a passed collection or a cache hit. setSplitTitle splits the
        // season-episode text over the two title lines.
        if (dataProvider != null && dataProvider.getId() != null) {

            episodeTitleText.setVisibility(View.VISIBLE);
            lastEpisodeTitleText.setVisibility(View.VISIBLE);

            String seasonText = dataProvider.formatName(getString(ResourceIds.SEASON_NUMBER_EPISODE));
            episodeTitleText.setText(seasonText);
            String[] words = episodeTitleText.getText().toString().split(" ");
            UiUtils2.setSplitTitle(episodeTitleText.getText().toString(), words,
                    lastEpisodeTitleText, episodeTitleText);
        }
    }

    /**
     * Asks for the body's lineup of one collection and adds a pending entry, so the menu waits for
     * the reply; ExploreHandler receives it.
     */
    private void loadCollection(String collectionId) {

        pendingRequests.add("request");
        setProgressVisible(true);

        ExploreHandler handler = new ExploreHandler(this);

        BrowseRequests.sendBodyLineupByContent(bodyId, handler, this, collectionId);
    }

    /**
     * Resets the five flags that refreshMenu uses for the record status; it sends nothing.
     */
    private void requestBackgroundUpdates() {
        hasWishlist = false;
        isRecordPending = false;
        hasSeasonPass = false;
        isRecordingInProgress = false;
        isScheduled = false;
    }

    /**
     * Loads one offer by id with the service's own schema version; ExploreDataHandler receives the
     * reply.
     */
    private void loadOffer(String offerIdValue) {

        pendingRequests.add("request");
        setProgressVisible(true);

        ExploreDataHandler handler = new ExploreDataHandler(this);
        MrpcService service = new MrpcService(handler, this);

        JsonModel request = RequestBuilder.brandedOfferRequest(bodyId, offerIdValue, service.getSchemaVersion());

        service.sendRequest(request, getSubtitle());
    }

    /**
     * The collection id comes from the provider's name when a provider exists, else from the
     * collectionId extra. With neither, the method returns before adding a pending entry or
     * sending anything.
     */
    private void loadSeasonPass() {

        String collectionIdValue = null;

        if (dataProvider == null) {

            if (!intent.hasExtra("collectionId")) {
                return;
            }

            collectionIdValue = (String) intent.getSerializableExtra("collectionId");
        } else {

            collectionIdValue = dataProvider.getName();
        }

        pendingRequests.add("request");
        setProgressVisible(true);

        MrpcService service = new MrpcService(new ExploreResponseHandler(this), this);

        // ExploreResponseHandler receives the collection's offers.
        JsonModel request = RequestBuilder.offerRequest(bodyId, collectionIdValue, service.getSchemaVersion());

        service.sendRequest(request, getSubtitle());
    }

    /**
     * Chooses currentOffer. The loop stops at the first active offer that also matches the offerId
     * extra, or the channelNumber extra when no offerId is given; an offer without a channel only
     * needs to be active. isOfferActive sets currentOffer as it checks. When nothing set it, the
     * first offer is used, so the list must not be empty.
     */
    private void selectOffer(List<Offer> offers) {

        String offerIdExtra = getIntent().getExtras().getString("offerId");
        for (int i = 0; i < offers.size(); i++) {

            if (offers.get(i) != null) {

                // Walled-garden entry: the offer with the requested id is kept and, if the content
                // or collection is already known, attached to the provider at once.
                if (offers.get(i) != null && isWalledGarden) {

                    if (offerIdExtra != null && offers.get(i).getOfferId().equals(offerIdExtra)) {

                        walledGardenOffer = offers.get(i);

                        if (contentItem != null) {
                            dataProvider.setSourceFor(contentItem, offers.get(i));
                        }
                        else if (collection != null) {
                            dataProvider.setSource(collection, offers.get(i));
                        }
                    }
                }

                // While the provider reports watched, each offer visited before the loop stops
                // sends another search-list request.
                if (dataProvider == null) {
                    AppLogger.logInfo("ExploreActivity", "mDataProvider is null. This should never happen(but it does)");
                }
                else if (dataProvider.isWatched()) {

                    loadRecordingRequest();
                }

                Channel channelObj = offers.get(i).getChannel();

                if (channelObj != null) {

                    if (getIntent().hasExtra("offerId")) {

                        String offerIdText = getIntent().getExtras().getString("offerId");
                        Offer offerItem = offers.get(i);

                        // hasOfferId is tested first and isOfferActive runs last, so isOfferActive
                        // only sets currentOffer for an offer whose id matched.
                        if (offerItem.hasOfferId() && offerItem.getOfferId().equals(offerIdText) && isOfferActive(offers.get(i))) {

                            break;
                        }
                    }
                    else if (getIntent().hasExtra("channelNumber")) {

                        String channelNumberText = getIntent().getExtras().getString("channelNumber");
                        if (channelObj.getChannelNumber() != null && channelObj.getChannelNumber().equals(channelNumberText)) {

                            if (isOfferActive(offers.get(i))) {

                                break;
                            }
                        }
                    }
                }
                else {

                    if (isOfferActive(offers.get(i))) {

                        break;
                    }
                }
            }
        }

        // Reached when no offer was checked at all, for example when the offerId extra matched
        // none of them.
        if (currentOffer == null) {
            currentOffer = offers.get(0);
        }

        if (currentOffer.hasDuration()) {

            int durationSeconds = currentOffer.getDuration().intValue();

            // The duration goes to its own view only while the star rating is showing; otherwise
            // updateChannelText adds it to the channel line.
            if (ratingLayout != null && ratingLayout.isShown()) {

                String durationLabel = DateTimeUtils.formatDurationHm(durationSeconds);

                if (durationLabel != null && durationText != null) {
                    durationText.setText(durationLabel);
                    durationText.setVisibility(View.VISIBLE);
                }
            }
        }

        refreshNavigation();

        // Only an entry without a collection id reaches these loads: a recording id loads that
        // recording, otherwise the chosen offer's scheduled recordings are loaded.
        if (!getIntent().hasExtra("collectionId")) {
            if (getIntent().hasExtra("recordingId")) {

                loadRecordingDetails((String)getIntent().getExtras().get("recordingId"));
            }
            else {

                loadShowOffer(currentOffer.getOfferId());
            }
        }
    }

    /**
     * Returns true for an offer that has not ended, meaning its start is at or after now minus its
     * duration. With now at 12:00 and a 1800-second duration the cut-off is 11:30, so an offer
     * that started at 11:45 counts and one from 11:20 does not. An offer without a start time
     * never counts; one without a duration counts only if it starts now or later.
     */
    private boolean isOfferActive(Offer offer) {

        // Side effect: the first offer checked becomes currentOffer even when inactive, and every
        // active one replaces it.
        if (this.currentOffer == null) {
            this.currentOffer = offer;
        }

        long currentTimeMillis = System.currentTimeMillis();
        long l = offer.hasDuration() ? (currentTimeMillis - (offer.getDuration().intValue() * 1000)) : currentTimeMillis;

        if (offer.hasStartTime() && offer.getStartTime().getTime() >= l) {

            this.currentOffer = offer;
            return true;
        }

        return false;
    }

    /**
     * Asks for the scheduled recordings of one offer; ExploreRecordingHandler handles the reply.
     */
    private void loadShowOffer(String s) {

        pendingRequests.add("request");
        setProgressVisible(true);

        JsonModel request = RequestBuilder.scheduledRecordingsRequest(s, bodyId);

        MrpcService recordingService = new MrpcService(new ExploreRecordingHandler(this), this);
        recordingService.sendRequest(request, 10002, getSubtitle());
    }

    /**
     * Loads one recording by id; ExploreRecordingUpdateHandler handles the reply.
     */
    private void loadRecordingDetails(String s) {
        pendingRequests.add("request");
        setProgressVisible(true);

        JsonModel request = RequestBuilder.recordingIdRequest(s, bodyId);

        MrpcService recordingService = new MrpcService(new ExploreRecordingUpdateHandler(this), this);
        recordingService.sendRequest(request, 10002, getSubtitle());
    }

    /**
     * Applies a recording reply. It keeps the recording id, fills the channel line from the
     * recording if the line is still hidden, and marks an in-progress recording. For any state
     * other than cancelled it reads the subscriptions. The menu is rebuilt at the end, even for a
     * null recording.
     */
    private void processRecordingStatus(ProgramEntry recording) {

        if (recording != null) {

            recordingId = recording.getRecordingId();
            RecordingStatus status = recording.getState();

            if (channelText != null && !channelText.isShown()) {

                // A temporary Offer carries the recording's channel and duration so
                // updateChannelText can be reused; without a channel the line stays hidden.
                Offer offerInfo = new Offer();

                if (recording.hasChannel()) {

                    offerInfo.setChannel(recording.getChannel());

                    if (recording.hasDuration()) {
                        offerInfo.setDuration(recording.getDuration());
                    }

                    updateChannelText(offerInfo);
                }
            }

            if (status == RecordingStatus.IN_PROGRESS) {

                isRecordingInProgress = true;
                refreshNavigation();
                refreshMenu();
                refreshNavigation();
            }
            else if (status != RecordingStatus.CANCELLED) {

                ArrayList<SubscriptionIdentifier> list = recording.getSubscriptionIdentifiers();
                if (list != null && !list.isEmpty()) {
                    applySeasonPassList(list, recording);
                }
            }
        }

        refreshMenu();
    }

    /**
     * Only the first subscription identifier is used. Its id replaces subscriptionId, and its kind
     * sets hasSeasonPass or hasWishlist along with the matching icon and text; other kinds set
     * neither.
     */
    private void applySeasonPassList(List<SubscriptionIdentifier> list, ProgramEntry recording) {

        subscriptionId = list.get(0).getSubscriptionId();

        // The state is compared by its text form, the same way updateRecordingFlags checks
        // "scheduled".
        boolean equals = recording.getState().toString().equals("inProgress");

        if (equals) {

            isRecordingInProgress = true;
            refreshNavigation();
        }

        SubscriptionKind subscriptionType = list.get(0).getSubscriptionType();

        if (subscriptionType == SubscriptionKind.SEASON_PASS) {

            hasSeasonPass = true;

            if (recordStatusLogo != null && recordStatusText != null) {

                recordStatusLogo.setVisibility(View.VISIBLE);
                recordStatusText.setVisibility(View.VISIBLE);
                recordStatusLogo.setImageResource(R.drawable.season_pass_icon);
            }

            setRecordStatusText(getString(ResourceIds.HAVE_A_SEASON_PASS));
        }
        else if (subscriptionType == SubscriptionKind.WISH_LIST) {

            hasWishlist = true;

            if (recordStatusLogo != null && recordStatusText != null) {

                recordStatusLogo.setVisibility(View.VISIBLE);
                recordStatusText.setVisibility(View.VISIBLE);
                recordStatusLogo.setImageResource(R.drawable.wishlist_icon);
            }

            setRecordStatusText(getString(ResourceIds.HAVE_WISHLIST));
        }

        updateRecordingFlags(equals, recording);
        refreshMenu();
        refreshNavigation();
    }

    /**
     * In-progress wins and clears the scheduled and pending flags. A "scheduled" state sets
     * scheduled and clears the other two. Any other state leaves all three flags as they were.
     */
    private void updateRecordingFlags(boolean z, ProgramEntry recording) {

        if (z) {

            isRecordingInProgress = true;
            isScheduled = false;
            isRecordPending = false;
        }
        else if (recording.getState().toString().equals("scheduled")) {

            isScheduled = true;
            isRecordingInProgress = false;
            isRecordPending = false;
        }
    }

    /**
     * Returns the id of a season pass covering this show, or null. A stored season pass reply
     * wins. Otherwise the first subscription of the matching recording counts, but only when it is
     * a season pass. updateDeviceName offers Record on a null result.
     */
    private String findSeasonPassId() {

        String result;

        if (seasonPassRecord != null && seasonPassRecord.hasIdSetSource() && seasonPassRecord.getIdSetSource() instanceof SeasonPassSource) {

            result = seasonPassRecord.getSubscriptionId();
        }
        else {

            ProgramEntry recording = findRecordingStatus();

            if (recording != null && !recording.getSubscriptionIdentifiers().isEmpty()) {

                SubscriptionIdentifier identifier = recording.getSubscriptionIdentifiers().get(0);
                if (identifier.getSubscriptionType() == SubscriptionKind.SEASON_PASS) {

                    return identifier.getSubscriptionId();
                }
            }

            result = null;
        }

        return result;
    }

    /**
     * refreshMenu treats only a favorite provider as an upcoming series when pruning Record.
     */
    private boolean isUpcomingShow() {

        return dataProvider != null && dataProvider.isFavorite();
    }

    /**
     * Picks the recordings to search: the current offer's recordings for the offer, else those for
     * the content; with no offer, the provider's children. The localized texts for "will be
     * recorded" and "currently recording" are the keys passed to findFirstMatchingItem. A null
     * list is passed on as it is.
     */
    private ProgramEntry findRecordingStatus() {

        List<String> list = new ArrayList<String>();
        list.add(getString(ResourceIds.SHOW_WILL_BE_RECORDED));
        list.add(getString(ResourceIds.CURRENTLY_RECORDING_SHOW));

        List list1 = null;

        if (currentOffer != null) {

            if (currentOffer.getRecordingsForOffer() != null) {

                list1 = currentOffer.getRecordingsForOffer();
            }
            else if (currentOffer.getRecordingsForContent() != null) {

                list1 = currentOffer.getRecordingsForContent();
            }
        }
        else if (dataProvider != null) {

            list1 = dataProvider.getChildren();
        }

        return ProgramUtils.findFirstMatchingItem(list1, list);
    }

    /**
     * Searches for the show's recordings by provider name and subscription id, with the reply
     * going to ExploreChannelHandler. Without a provider nothing is sent and no pending entry is
     * added.
     */
    private void loadRecordingRequest() {

        if (dataProvider != null) {

            pendingRequests.add("request");
            setProgressVisible(true);

            JsonModel request = RequestBuilder.searchListRequest(dataProvider.getName(), subscriptionId, bodyId);

            MrpcService recordingService = new MrpcService(new ExploreChannelHandler(this), this);
            recordingService.sendRequest(request, getSubtitle());
        }
    }

    /**
     * Looks up every view of the layout. The no-data, title-only and detail views call it again,
     * which repeats the same lookups.
     */
    private void bindViews() {

        posterArtLayout = (LinearLayout) findViewById(R.id.layoutPosterArt);
        channelText = (TextView) findViewById(R.id.channel_explore);
        primaryTitleText = (TextView) findViewById(R.id.primary_title);
        episodeTitleText = (TextView) findViewById(R.id.explore_title_episode);
        lastEpisodeTitleText = (TextView) findViewById(R.id.explore_last_title_episode);
        // The base class's seasonEpisodeText and descriptionText refer to the same view.
        seasonEpisodeText = descriptionText = (TextView) findViewById(R.id.description);
        recordStatusLayout = (LinearLayout) findViewById(R.id.layout_record_status);
        recordStatusText = (TextView) findViewById(R.id.record_status_text);
        recordStatusLogo = (ImageView) findViewById(R.id.record_status_logo);
        creditsText = (TextView) findViewById(R.id.credits);
        durationText = (TextView) findViewById(R.id.duration_title);
        posterArtView = (ImageView) findViewById(R.id.posterart);

        // The base class's artImage is pointed at the poster view just before setupGestures runs.
        artImage = posterArtView;
        setupGestures();

        newIcon = (ImageView) findViewById(R.id.new_icon);
        hdIcon = (ImageView) findViewById(R.id.hd_icon);
        thumbsIcon = (ImageView) findViewById(R.id.thumbs_icon);
        tvIcon = (ImageView) findViewById(R.id.tv_icon);
        streamableIcon = (ImageView) findViewById(R.id.info_streamable_icon);
        amazonIcon = (ImageView) findViewById(R.id.amazon_icon);
        netflixIcon = (ImageView) findViewById(R.id.netflix_icon);
        bbIcon = (ImageView) findViewById(R.id.bb_icon);
        iconLine = (ImageView) findViewById(R.id.icon_line);
        ratingBar = (RatingBar) findViewById(R.id.ratingstar);
        ratingLayout = (RelativeLayout) findViewById(R.id.rating_layout);
        episodeImage = (ImageView) findViewById(R.id.listImage_episode);
        descriptionImage = (ImageView) findViewById(R.id.listImage_description);
        castImage = (ImageView) findViewById(R.id.listImage_cast);
        crewImage = (ImageView) findViewById(R.id.listImage_crew);
        likeThisImage = (ImageView) findViewById(R.id.listImage_ifULikeThis);
        seasonPassButton = (Button) findViewById(R.id.control_button_seasonpass);
        upcomingButton = (Button) findViewById(R.id.control_button_upcoming);
        wishlistButton = (Button) findViewById(R.id.control_button_wishlist);
        moreButton = (Button) findViewById(R.id.control_button_more);
        episodeLayout = (LinearLayout) findViewById(R.id.episode_layout);
        castLayout = (LinearLayout) findViewById(R.id.cast_layout);
        crewLayout = (LinearLayout) findViewById(R.id.crew_layout);
        likeThisLayout = (LinearLayout) findViewById(R.id.likethis_layout);
        exploreButtonLayout = (LinearLayout) findViewById(R.id.explore_button);
        exploreButtonLine2 = (LinearLayout) findViewById(R.id.explore_button_line_2);
        infoFrameLayout = (FrameLayout) findViewById(R.id.frameLayoutInfoExplore);
        menuGrid = (GridView) findViewById(R.id.grid_menu_explore);
        noDataText= (TextView) findViewById(R.id.no_data);
    }

    /**
     * Replaces the screen with a to-be-announced title, a no-information text and the default
     * poster, and hides every row and the menu. It also sets isNoDataState, so later replies
     * neither redraw the content nor rebuild the menu.
     */
    private void showNoDataView() {

        isNoDataState = true;
        bindViews();

        setProgressVisible(false);
        infoFrameLayout.setVisibility(View.VISIBLE);
        primaryTitleText.setVisibility(View.VISIBLE);
        primaryTitleText.setText(getString(ResourceIds.TO_BE_ANNOUNCED));
        episodeTitleText.setVisibility(View.GONE);
        lastEpisodeTitleText.setVisibility(View.GONE);
        channelText.setVisibility(View.GONE);
        descriptionText.setVisibility(View.VISIBLE);
        descriptionText.setText(getString(ResourceIds.NO_INFORMATION_AVAILABLE));
        creditsText.setVisibility(View.GONE);
        posterArtLayout.setVisibility(View.VISIBLE);
        posterArtView.setVisibility(View.VISIBLE);
        posterArtView.setImageResource(DrawableIds.default_tv_200x150_70);
        newIcon.setVisibility(View.GONE);
        hdIcon.setVisibility(View.GONE);
        streamableIcon.setVisibility(View.GONE);
        thumbsIcon.setVisibility(View.GONE);
        menuGrid.setVisibility(View.GONE);
        recordStatusLayout.setVisibility(View.GONE);
        recordStatusText.setVisibility(View.GONE);
        castLayout.setVisibility(View.GONE);
        crewLayout.setVisibility(View.GONE);
        likeThisLayout.setVisibility(View.GONE);
        episodeImage.setVisibility(View.GONE);
        castImage.setVisibility(View.GONE);
        crewImage.setVisibility(View.GONE);
        likeThisImage.setVisibility(View.GONE);
    }

    /**
     * For an unknown show that has a subscription to cancel: shows only the centred title and a
     * grid holding the single Cancel entry.
     */
    private void showTitleOnly(String s) {

        isNoDataState = true;
        bindViews();
        setProgressVisible(false);

        infoFrameLayout.setVisibility(View.VISIBLE);
        primaryTitleText.setVisibility(View.VISIBLE);
        primaryTitleText.setText(s);
        primaryTitleText.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        episodeTitleText.setVisibility(View.GONE);
        lastEpisodeTitleText.setVisibility(View.GONE);
        channelText.setVisibility(View.GONE);
        descriptionText.setVisibility(View.GONE);
        noDataText.setVisibility(View.GONE);
        creditsText.setVisibility(View.GONE);
        posterArtLayout.setVisibility(View.GONE);
        posterArtView.setVisibility(View.GONE);
        newIcon.setVisibility(View.GONE);
        hdIcon.setVisibility(View.GONE);
        streamableIcon.setVisibility(View.GONE);
        thumbsIcon.setVisibility(View.GONE);
        recordStatusLayout.setVisibility(View.GONE);
        recordStatusText.setVisibility(View.GONE);
        castLayout.setVisibility(View.GONE);
        crewLayout.setVisibility(View.GONE);
        likeThisLayout.setVisibility(View.GONE);
        episodeImage.setVisibility(View.GONE);
        castImage.setVisibility(View.GONE);
        crewImage.setVisibility(View.GONE);
        likeThisImage.setVisibility(View.GONE);
        iconLine.setVisibility(View.GONE);
        setupMenuGrid();
    }

    /**
     * Replaces menuItems with just Cancel and installs a fresh adapter; the transparent selector
     * keeps a tap from painting a highlight.
     */
    private void setupMenuGrid() {

        menuGrid.setVisibility(View.VISIBLE);
        menuItems = new ArrayList<String>();
        menuItems.add(getString(ResourceIds.CANCEL));
        menuAdapter = new ExploreButtonAdapter(this, this);

        menuGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        menuGrid.setAdapter(menuAdapter);
        menuGrid.setOnTouchListener(touchListener);
        menuGrid.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * setOnClickListener replaces any earlier listener, so calling this again from several paths
     * does not stack handlers.
     */
    private void setupClickListeners() {

        seasonPassButton.setOnClickListener(new StopRecordingClickListener(this));
        upcomingButton.setOnClickListener(new UpcomingNavigationClickListener(this));
        moreButton.setOnClickListener(new ExploreRefreshClickListener(this));
        episodeLayout.setOnClickListener(new EpisodesClickListener(this));
        castLayout.setOnClickListener(new ExploreUpdateClickListener(this));
        crewLayout.setOnClickListener(new CastClickListener(this));
        likeThisLayout.setOnClickListener(new LikeThisClickListener(this));
    }

    /**
     * Hides rows that have nothing behind them: cast when the provider's status is empty, crew
     * when the provider is not enabled, and the like-this row until setHasCorrelated turns it on.
     * With no provider, only the like-this rule applies.
     */
    private void updateVisibility() {

        if (dataProvider != null && (dataProvider.getStatus() == null || dataProvider.getStatus().length() == 0)) {
            castLayout.setVisibility(View.GONE);
            castImage.setVisibility(View.GONE);
        }

        if (dataProvider != null && !dataProvider.isEnabled()) {
            crewLayout.setVisibility(View.GONE);
            crewImage.setVisibility(View.GONE);
        }

        if (!isLikeThisEnabled) {
            likeThisLayout.setVisibility(View.GONE);
            likeThisImage.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for the collection's offers, which go to ExploreCollectionHandler. It clears
     * isOfferSearchPending, so a later content reply may search for movie offers again.
     */
    private void loadOfferInfo(String s) {

        ExploreCollectionHandler handler = new ExploreCollectionHandler(this);

        pendingRequests.add("request");

        isOfferSearchPending = false;
        setProgressVisible(true);

        BrowseRequests.sendCollectionOfferRequest(handler, this, null, s, bodyId);
    }

    /**
     * On a cache hit the stored ContentList is applied at once, with no pending entry, and any
     * other cached type is ignored. On a miss the offer-group request goes out with the provider's
     * name, or null when there is no provider yet.
     */
    private void loadContentDetails(String s) {

        isOfferSearchPending = false;

        if (!responseCache.containsKey(s)) {

            ExploreMetaResponseHandler handler = new ExploreMetaResponseHandler(this);

            pendingRequests.add("request");

            setProgressVisible(true);

            BrowseRequests.sendOfferGroupRequest(
                    dataProvider == null ? null : dataProvider.getName(), s, handler, this, bodyId, false);

        } else {
            JsonModel response = responseCache.getEntry(s);

            if (response instanceof ContentList) {

                applyCollectionDetails((ContentList) response);
            }
        }

    }

    /**
     * Builds the provider from the first content of the reply: a complete movie becomes a
     * MovieCaptionItem, anything else a SeriesTitleInfo. A walled-garden offer chosen earlier is
     * attached at once. An empty reply shows the not-found view; a null reply, or the no-data
     * state, does nothing.
     */
    private void applyCollectionDetails(ContentList contentList) {

        ArrayList<Content> arrayList;
        Content content;

        if (isNoDataState || contentList == null || contentList.getContent() == null) return;

        arrayList = contentList.getContent();

        if (!arrayList.isEmpty()) {

            content = arrayList.get(0);
            contentItem = content;

            if (content.isComplete() && CollectionType.MOVIE.equals(content.getContext())) {

                dataProvider = new MovieCaptionItem(new RecordingBuilder(content), isLocalMode());
            } else {

                dataProvider = new SeriesTitleInfo(new ContentInfoBuilder(content), isLocalMode());
            }

            if (walledGardenOffer != null) {

                dataProvider.setSourceFor(contentItem, walledGardenOffer);
                loadRecordingRequest();
            }

            // An empty cast list, as opposed to a null one, asks for the movie offers first.
            // loadMovieOffer sets isOfferSearchPending, so the next reply takes the detail loads
            // instead of asking again.
            if (dataProvider.getCastMembers() != null && dataProvider.getCastMembers().isEmpty() && !isOfferSearchPending) {

                loadMovieOffer(content.getContentId());
            } else {

                loadDataProviderDetails();
            }
        } else {
            showSearchNotFound();
        }
    }

    /**
     * Only a SeriesTitleInfo counts. Within this class only applyCollectionDetails builds one,
     * though setInfoHolder can install any provider.
     */
    protected boolean resetNavIcons() {
        return dataProvider instanceof SeriesTitleInfo;
    }

    /**
     * Starts the two detail loads for the provider's name, the refresh with a false flag and the
     * lineup, then wires the row listeners.
     */
    private void loadDataProviderDetails() {

        if (dataProvider != null) {

            loadDetailsAsync(dataProvider.getName(), false);
            loadCollection(dataProvider.getName());
            setupClickListeners();
        }
    }

    /**
     * Asks for the collection offers by the provider's name; ExploreListResponseHandler keeps the
     * content id for when the reply arrives.
     */
    private void loadMovieOffer(String s) {

        setProgressVisible(true);

        ExploreListResponseHandler handler = new ExploreListResponseHandler(this, s);

        pendingRequests.add("request");
        isOfferSearchPending = true;

        if (dataProvider != null) {
            BrowseRequests.sendCollectionOfferRequest(handler, this, null, dataProvider.getName(), bodyId);
        }
    }

    /**
     * Runs only for a series provider. It shows the detail layout and status and starts the record
     * search when the provider is watched. It then sets the episode title from the provider id,
     * shows the rows, hides the episodes row and rebuilds the menu.
     */
    private void applyDataProviderUpdate() {

        if (dataProvider != null && dataProvider.isSeries()) {

            showDetailLayout();
            applyStatusDetails();

            if (dataProvider.isWatched()) {

                // A walled-garden screen that has no offer yet skips the search;
                // applyCollectionDetails starts it once the offer is attached.
                if (isWalledGarden && walledGardenOffer == null) {

                    AppLogger.logWarning("ExploreActivity", "waiting for walled garden offer");
                }
                else {

                    loadRecordingRequest();
                }
            }

            if (dataProvider.getId() != null) {

                episodeTitleText.setVisibility(View.VISIBLE);
                episodeTitleText.setText(dataProvider.getId());

                String[] words = episodeTitleText.getText().toString().split(" ");
                UiUtils2.setSplitTitle(episodeTitleText.getText().toString(), words, lastEpisodeTitleText, episodeTitleText);
            }
            else {

                episodeTitleText.setVisibility(View.GONE);
                lastEpisodeTitleText.setVisibility(View.GONE);
            }

            showCastLayouts();
            episodeLayout.setVisibility(View.GONE);
            episodeImage.setVisibility(View.GONE);
            refreshMenu();
        }
    }

    /**
     * Fills the detail view from a series provider. It chooses firstOffer from the cast or
     * directors and swaps Upcoming and Wishlist by favorite state. It then sets the icons and
     * title, loads the poster, and shows the credits and star rating. A non-series provider
     * returns at once.
     */
    private void applyStatusDetails() {

        if (dataProvider == null || !dataProvider.isSeries()) {

            return;
        }

        List<Member> list = dataProvider.getCastMembers();
        List<Member> list1 = dataProvider.getDirectors();

        // The cast list wins; the director list is used only when there is no cast list at all.
        if (list != null) {

            applyCastSelection(list, true);
        }
        else if (list1 != null) {

            applyCastSelection(list1, false);
        }

        if (dataProvider.isWatched()) {

            exploreButtonLine2.setVisibility(View.GONE);
            loadRecordingRequest();
        }
        else {

            exploreButtonLine2.setVisibility(View.GONE);
        }

        // A non-favorite drops the first Upcoming label and shows the wishlist button; a favorite
        // drops Wishlist and shows the upcoming button. These list changes last only until
        // refreshMenu rebuilds the list.
        if (!dataProvider.isFavorite()) {

            for (int i = 0; i < menuItems.size(); i++) {

                if (menuItems.get(i).equals(getString(ResourceIds.UPCOMING))) {

                    menuItems.remove(i);
                    break;

                }
            }

            upcomingButton.setVisibility(View.GONE);
            wishlistButton.setVisibility(View.VISIBLE);
        }
        else {

            if (menuItems.contains(getString(ResourceIds.WISHLIST))) {

                menuItems.remove(getString(ResourceIds.WISHLIST));
            }

            upcomingButton.setVisibility(View.VISIBLE);
            wishlistButton.setVisibility(View.GONE);
        }

        // Hidden first, so that a re-run clears the icon when the provider is no longer ready.
        tvIcon.setVisibility(View.GONE);

        if (dataProvider.isReady()) {
            tvIcon.setVisibility(View.VISIBLE);
        }

        if (primaryTitleText != null && dataProvider.getCategory() != null) {

            primaryTitleText.setVisibility(View.VISIBLE);

            // Screens at least 480 wide ellipsize the title to twice displayScale; narrower
            // screens just cut the end.
            if (screenWidth >= 480) {

                UiUtils2.setEllipsizedText(primaryTitleText, primaryTitleText.getText().toString(), displayScale * 2.0f, "");
            }
            else {

                primaryTitleText.setEllipsize(TextUtils.TruncateAt.END);
            }

            // A paused movie gets its title with thumbs text through AutoSetText; everything else
            // shows the category as its title.
            if (CollectionType.MOVIE == dataProvider.getType() && dataProvider.isPaused()) {

                new AutoSetText().setThumbsText(primaryTitleText, dataProvider.getCategory(), dataProvider.getRating(), this);
            }
            else {

                primaryTitleText.setText(dataProvider.getCategory());
            }
        }

        showSeasonEpisode();
        // posterThumb and the base class's artwork share one item, and getPosterArtThumb reads its
        // bitmap.
        posterThumb = artwork = dataProvider.openFile(getCacheDir());
        loadArtwork();
        showCredits();

        // INVISIBLE rather than GONE keeps the thumbs icon's space, so the icons beside it do not
        // shift.
        if (dataProvider.getRating() != 0) {

            thumbsIcon.setVisibility(View.VISIBLE);
        }
        else {

            thumbsIcon.setVisibility(View.INVISIBLE);
        }

        if (dataProvider.isDeleted()) {

            hdIcon.setVisibility(View.VISIBLE);
        }

        if (dataProvider.getLabel() != null) {
            showRating();
        }
    }

    /**
     * Maps the chosen entry to a person id through the provider and opens the cast detail screen
     * with request code 10, the code every screen this class opens for a result uses.
     */
    @Override
    public void onSelectionChanged(String s) {

        if (dataProvider != null) {
            String personId = dataProvider.resolvePath(s);

            Intent intent = new Intent(this, CastDetailsActivity.class);
            intent.putExtra("personId", personId);
            startActivityForResult(intent, 10);
        }
    }

    /**
     * With an offerId extra, the member list is searched for that offer, and firstOffer is
     * overwritten even when nothing matches. If firstOffer is still null, the first member's
     * example is used, so the list must not be empty then. The flag tells setRecordingState
     * whether the list is cast (true) or directors (false).
     */
    private void applyCastSelection(List<Member> list, boolean z) {

        if (getIntent().hasExtra("offerId")) {

            firstOffer = ProgramUtils.findProgramByValue(list, (String) getIntent().getExtras().get("offerId"));
        }

        if (firstOffer == null) {
            firstOffer = list.get(0).getExample();
        }

        dataProvider.setRecordingState(firstOffer, z);
    }

    /**
     * Builds the channel line as number and name, plus the duration while the rating layout is not
     * showing. For channel 702 named News the text starts "702 News"; with no channel the line
     * starts with the space before the duration. The line ends up visible in every case.
     */
    private void updateChannelText(Offer offer) {

        StringBuilder builder = new StringBuilder();

        if (offer.hasChannel()) {
            Channel channelObj = offer.getChannel();
            builder.append(channelObj.getChannelNumber() + " " + channelObj.getName());
            channelText.setVisibility(View.VISIBLE);
        }

        if (offer.hasDuration()) {

            String durationLabel = DateTimeUtils.formatDurationHm(offer.getDuration().intValue());

            // With a star label the duration moves to its own view and the channel line is hidden,
            // but the last line of this method shows it again.
            if (ratingBar != null && dataProvider != null && dataProvider.getLabel() != null) {

                showRating();

                if (durationLabel != null && durationText != null) {
                    durationText.setText(durationLabel);
                    durationText.setVisibility(View.VISIBLE);
                }

                channelText.setVisibility(View.GONE);
            }

            if (!ratingLayout.isShown()) {
                builder.append(" " + durationLabel);
            }
        }

        channelText.setText(builder.toString());
        channelText.setVisibility(View.VISIBLE);
    }

    /**
     * A label that parses to zero stars changes nothing; otherwise the rating layout and bar are
     * shown and the channel and duration views are updated.
     */
    private void showRating() {

        ratingValue = ProgramUtils.parseStarRating(dataProvider.getLabel());

        if (ratingValue != 0.0f) {

            ratingLayout.setVisibility(View.VISIBLE);
            ratingBar.setRating(ratingValue);
            updateDurationText();
        }
    }

    /**
     * Keeps the channel line up to its first comma, so "702 News, HD" becomes "702 News". A line
     * made only of commas splits into no parts, and the length check guards against that. The
     * duration uses the provider's count, through the same formatter as offers, and only when the
     * count is positive.
     */
    private void updateDurationText() {

        if (channelText != null) {
            String channelString = channelText.getText().toString();

            if (channelString.contains(",")) {
                String[] parts = channelString.split(",");

                if (parts.length >= 1)
                    channelText.setText(parts[0]);
            }
        }

        if (dataProvider != null && dataProvider.getCount() > 0) {

            String durationLabel = DateTimeUtils.formatDurationHm(dataProvider.getCount());

            if (durationLabel != null && durationText != null) {
                durationText.setText(durationLabel);
                durationText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Full redraw in the order the steps depend on: layout and views first, then status, then
     * rows, and the menu last.
     */
    private void refreshAllViews() {
        showDetailLayout();
        applyStatusDetails();
        showCastLayouts();
        refreshMenu();
    }

    /**
     * Switches from the button row to the menu grid after rebinding the views.
     */
    private void showDetailLayout() {

        bindViews();

        exploreButtonLayout.setVisibility(View.GONE);
        menuGrid.setVisibility(View.VISIBLE);
        infoFrameLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows every row first and then lets updateVisibility hide the empty ones; doing the two in
     * the other order would leave empty rows visible.
     */
    private void showCastLayouts() {

        castLayout.setVisibility(View.VISIBLE);
        crewLayout.setVisibility(View.VISIBLE);
        castImage.setVisibility(View.VISIBLE);
        crewImage.setVisibility(View.VISIBLE);
        descriptionImage.setVisibility(View.VISIBLE);
        likeThisLayout.setVisibility(View.VISIBLE);
        likeThisImage.setVisibility(View.VISIBLE);
        updateVisibility();
    }

    /**
     * An empty name sends nothing; otherwise ExploreRefreshHandler is given the refresh flag along
     * with the request.
     */
    private void loadDetailsAsync(String s, boolean z) {
        if (!s.equalsIgnoreCase("")) {
            pendingRequests.add("request");

            setProgressVisible(true);
            BrowseRequests.sendBodyLineupUpdate(s, new ExploreRefreshHandler(this, z), this, bodyId);
        }
    }

    /**
     * With true (a refresh) the whole view is redrawn and season pass availability is checked;
     * with false the series detail is updated and playback availability is checked.
     */
    private void applyLoadResult(boolean z) {

        if (z) {
            refreshAllViews();
            loadSeasonPassAvailability();
        } else {
            applyDataProviderUpdate();
            loadAvailabilityForPlayback();
        }
    }

    /**
     * Builds and shows a confirmation dialog that cannot be cancelled by Back; the left button
     * dismisses and refreshes, and the right one only dismisses.
     */
    public Dialog createConfirmDialog(int n, String s, String s1, String str2, String str3) {

        CustomAlertDialog dialog = new CustomAlertDialog(this, s, s1, str2, str3);
        dialog.getWindow();
        dialog.setCancelable(false);
        dialog.show();

        dialog.getLeftButton().setOnClickListener(new DismissAndRefreshClickListener(this, dialog));
        dialog.getRightButton().setOnClickListener(new DismissClickListener(this, dialog));

        return dialog;
    }

    /**
     * Shows a blocking progress dialog whose text depends on the entry path (wishlist or season
     * pass), then sends the request for subscriptionId; DismissAndFinishHandler receives the
     * dialog to close.
     */
    private void cancelSeasonPassRequest() {
        ProgressDialog dialog = ProgressDialog.show(this, "",
                isFromSeasonPassWishlist ?
                        getString(ResourceIds.CANCELING_WISHLIST) :
                        getString(ResourceIds.CANCELING_SEASON_PASS),
                true, false);

        JsonModel request = RequestBuilder.setStringPairRequest(subscriptionId, bodyId);

        new MrpcService(new DismissAndFinishHandler(this, dialog), this)
                .sendRequest(request, getSubtitle());
    }

    /**
     * Appends the full action list for the entry path; callers clear menuItems first, and
     * refreshMenu prunes the result.
     */
    public void updateDeviceName() {

        if (isIpVod) {
            menuItems.add(getString(ResourceIds.WATCH_NOW));
            menuItems.add(getString(ResourceIds.MORE));
        }
        else if (isFromSeasonPassWishlist) {

            menuItems.add(getString(ResourceIds.CANCEL));
        }
        else {

            menuItems.add(getString(ResourceIds.WATCH_NOW));
            menuItems.add(getString(ResourceIds.SUBSCRIBE));
            menuItems.add(getString(ResourceIds.SEASON_PASS));

            // Record is a candidate only for new items and movies.
            boolean hasRecordingFlag = dataProvider != null && (dataProvider.isNew()
                    || CollectionType.MOVIE == dataProvider.getType());

            // && binds tighter than ||, so Record is added when an offer exists with no matching
            // recording, or when no season pass id is found. A movie with no offer and no season
            // pass still gets Record here, and refreshMenu later removes it because the offer is
            // missing.
            if (hasRecordingFlag && (currentOffer != null && findRecordingStatus() == null
                || findSeasonPassId() == null)) {

                menuItems.add(getString(ResourceIds.RECORD));
            }

            menuItems.add(getString(ResourceIds.DO_NOT_RECORD));
            menuItems.add(getString(ResourceIds.STOP_RECORDING));
            menuItems.add(getString(ResourceIds.UPCOMING));
            menuItems.add(getString(ResourceIds.WISHLIST));
            menuItems.add(getString(ResourceIds.GET_FROM));
            menuItems.add(getString(ResourceIds.MORE));
        }
    }

    @Override
    public MediaItem getMediaItem() {
        return dataProvider;
    }

    /**
     * Opened from My Shows, or with Stop Recording on the menu, it plays the recording, preferring
     * the recordingId extra; otherwise it tunes live TV to the offer's channel. If no navigation
     * could be built, nothing is sent or tracked.
     */
    private void watchNow() {
        UiNavigate uiNavigate = null;

        if (intent.hasExtra("fromMyShowToInfo") || menuItems.contains(getString(ResourceIds.STOP_RECORDING))) {

            if (getIntent().hasExtra("recordingId")) {
                recordingId = getIntent().getExtras().getString("recordingId");
            }

            uiNavigate = RequestBuilder.playbackPageRequest(recordingId);
        }
        else {

            uiNavigate = registerRingerReceiver();
        }

        if (uiNavigate != null) {
            MrpcService service = new MrpcService(new Handler(), this);
            registerReceivers();
            AnalyticsTracker.getInstance().track2(new ButtonEvent("watchnow"));
            service.sendRequest(uiNavigate, getSubtitle());
        }
    }

    /**
     * Returns a live TV request for the current offer's channel, or null when there is no channel.
     * A null currentOffer is replaced by firstOffer and stays replaced, and an offer without a
     * channel borrows firstOffer's. The local channel hides the field of the same name.
     */
    protected UiNavigate registerRingerReceiver() {

        Channel channel = null;
        UiNavigate uiNavigate = null;

        if (currentOffer == null) {
            currentOffer = firstOffer;
        }

        if (currentOffer != null) {
            channel = currentOffer.getChannel();
            if (channel == null && firstOffer != null) {
                channel = firstOffer.getChannel();
            }
        }

        if (channel != null) {
            uiNavigate = RequestBuilder.liveTvPageRequest(channel);
        }

        return uiNavigate;
    }

    /**
     * Reuses one popup: the header reads Season Pass, the middle button is hidden, and the other
     * two modify and cancel the season pass.
     */
    private void showSeasonPassPopup(Context context, String s, NotificationItem item,
                                     String str2, Channel channel, Bitmap bitmap, String s3) {
        if (popupDialog == null) {
            popupDialog = new SearchPopupDialog(this, 0, 0);
        }

        popupDialog.setContentLayoutId(R.layout.popup_button);

        // A BadTokenException from a window that is already gone is ignored, and the buttons are
        // still set up.
        try {
            popupDialog.showIfActive();
        } catch (WindowManager.BadTokenException e) {
        }

        Button button = (Button) popupDialog.findViewById(R.id.button2);
        Button button1 = (Button) popupDialog.findViewById(R.id.button1);
        TextView view = (TextView) popupDialog.findViewById(R.id.text_header_popup);

        button1.setVisibility(View.GONE);

        Button button2 = (Button) popupDialog.findViewById(R.id.button0);
        view.setText(getString(ResourceIds.SEASON_PASS));
        button2.setVisibility(View.VISIBLE);
        button2.setText(getString(ResourceIds.MODIFY_SEASON_PASS));
        button2.setClickable(true);

        button2.setOnClickListener(new SeasonPassOptionClickListener(this, context, s, channel, str2, bitmap, s3, item));

        button.setVisibility(View.VISIBLE);
        button.setText(getString(ResourceIds.CANCEL_SEASON_PASS));
        button.setClickable(true);

        button.setOnClickListener(new CancelSeasonPassClickListener(this, str2));
    }

    @Override
    public void onBackPressed() {

        // Coming from a season pass list, Back opens the season pass list with request code 10
        // instead of the default Back handling.
        if (isFromSeasonPassToExplore) {

            Intent intent = new Intent(this, SeasonPassActivity.class);
            startActivityForResult(intent, 10);
        }
        else {

            super.onBackPressed();
        }
    }

    /**
     * Rebuilds the action list once no request is pending and the screen is not in the no-data
     * state. The full list from updateDeviceName is pruned by the rules below, in order, and the
     * record status line is set. A later rule can undo an earlier one, so the order matters; the
     * to-do list rule runs last and restores Record.
     */
    private void refreshMenu() {

        // An idle timer of 2 seconds with 1-second ticks is started on every call, before the
        // pending check.
        CountDownTimer timer = new IdleCountDownTimer(this, 2000L, 1000L);

        timer.cancel();
        timer.start();

        if (pendingRequests != null && !isNoDataState && pendingRequests.isEmpty()) {

            setProgressVisible(false);
            menuItems = new ArrayList<String>();

            updateDeviceName();

            menuAdapter = new ExploreButtonAdapter(this, this);

            menuGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
            menuGrid.setAdapter(menuAdapter);
            menuGrid.setOnTouchListener(touchListener);
            menuGrid.setGravity(Gravity.CENTER_HORIZONTAL);

            // A movie with a current offer, outside the collection-id path, starts
            // ExploreRefreshTimer unless one is already pending and fills in the channel line;
            // other items hide the new icon.
            if (!intent.hasExtra("collectionId") && dataProvider != null &&
                    (CollectionType.MOVIE == dataProvider.getType() && currentOffer != null)
            ) {
                if (!isRecordPending) {

                    isRecordPending = true;

                    CountDownTimer timer2 = new ExploreRefreshTimer(this, 2000L, 1000L);
                    timer2.cancel();
                    timer2.start();
                }

                if (channelText != null && !channelText.isShown()) {

                    updateChannelText(currentOffer);
                }
            }
            else {

                newIcon.setVisibility(View.GONE);
            }

            // Watch Now stays only while watch on TV is enabled, as buildWatchButtons last set it.
            if (!isWatchOnTvEnabled && menuItems.contains(getString(ResourceIds.WATCH_NOW))) {

                menuItems.remove(getString(ResourceIds.WATCH_NOW));
            }

            List<PartnerInfo> list;

            if (dataProvider == null) {
                list = null;
            }
            else {
                list = ProgramUtils.collectPartners(dataProvider.getSnapshots(), getSubtitle());
            }

            if (menuItems.contains(getString(ResourceIds.GET_FROM))) {

                // Get From is kept for a locked provider, or when the provider's snapshots yield
                // at least one partner.
                if (dataProvider == null || (!dataProvider.isLocked() && (list == null || list.isEmpty()))) {

                    menuItems.remove(getString(ResourceIds.GET_FROM));
                }
            }

            // The test reads (provider favorite) || (no Upcoming): when it holds, Wishlist goes,
            // otherwise Upcoming goes, so the two labels never stay together.
            if (dataProvider != null && dataProvider.isFavorite() || !menuItems.contains(getString(ResourceIds.UPCOMING))) {
                if (menuItems.contains(getString(ResourceIds.WISHLIST))) {

                    menuItems.remove(getString(ResourceIds.WISHLIST));
                }
            }
            else {

                menuItems.remove(getString(ResourceIds.UPCOMING));
            }

            // Any season pass context drops Wishlist as well.
            if (isFromSeasonPassToExplore || isFromSeasonPassWishlist || hasSeasonPass) {
                if (menuItems.contains(getString(ResourceIds.WISHLIST))) {

                    menuItems.remove(getString(ResourceIds.WISHLIST));
                }
            }

            // This is an else-if. Without a season pass, Season Pass is dropped if present; in
            // every other case Record is dropped. So a season pass holder loses Record, and so
            // does a list where Season Pass is already absent.
            if (!hasSeasonPass && menuItems.contains(getString(ResourceIds.SEASON_PASS))) {

                menuItems.remove(getString(ResourceIds.SEASON_PASS));
            }
            else if (menuItems.contains(getString(ResourceIds.RECORD))) {

                menuItems.remove(getString(ResourceIds.RECORD));
            }

            // A wishlist drops Record unless the show is a known upcoming series and has no season
            // pass.
            if (hasWishlist &&
                (hasSeasonPass || dataProvider == null ||
                dataProvider.getName() == null || CollectionType.SERIES != dataProvider.getType()
                || !isUpcomingShow())) {

                if (menuItems.contains(getString(ResourceIds.RECORD))) {
                    menuItems.remove(getString(ResourceIds.RECORD));
                }
            }

            // Record needs an offer with a channel.
            if (currentOffer == null && menuItems.contains(getString(ResourceIds.RECORD))) {

                menuItems.remove(getString(ResourceIds.RECORD));
            }
            else if (currentOffer != null && !currentOffer.hasChannel()) {

                if (menuItems.contains(getString(ResourceIds.RECORD))) {
                    menuItems.remove(getString(ResourceIds.RECORD));
                }
            }

            // Beyond this point Record survives only for an upcoming series or while a record is
            // pending. The movie timer above sets isRecordPending, so a movie with an offer passes
            // this rule.
            if ((dataProvider == null ||
                    dataProvider.getName() == null || CollectionType.SERIES != dataProvider.getType()
                    || !isUpcomingShow()) && !isRecordPending && menuItems.contains(getString(ResourceIds.RECORD))) {

                menuItems.remove(getString(ResourceIds.RECORD));
            }

            // Do Not Record needs a scheduled recording. Without one the status line is hidden as
            // well, though the branches below may show it again.
            if (!isScheduled && menuItems.contains(getString(ResourceIds.DO_NOT_RECORD))) {

                menuItems.remove(getString(ResourceIds.DO_NOT_RECORD));
                hideRecordStatus();
            }

            // Outside the to-do list, Do Not Record and Record are not offered together.
            if (!isFromTodoList && menuItems.contains(getString(ResourceIds.DO_NOT_RECORD)) &&
                    menuItems.contains(getString(ResourceIds.RECORD))) {

                menuItems.remove(getString(ResourceIds.RECORD));
            }

            // Status line priority is season pass, then wishlist, then a scheduled recording. The
            // season pass branch keeps the text set when that flag was set.
            if (hasSeasonPass) {

                showRecordStatus();
                recordStatusLogo.setImageResource(R.drawable.season_pass_icon);
            }
            else if (hasWishlist) {

                showRecordStatus();
                recordStatusLogo.setImageResource(R.drawable.wishlist_icon);
                setRecordStatusText(getString(ResourceIds.HAVE_WISHLIST));
            }
            else if (menuItems.contains(getString(ResourceIds.DO_NOT_RECORD))) {

                showRecordStatus();
                recordStatusLogo.setImageResource(R.drawable.single_offer_icon);
                setRecordStatusText(getString(ResourceIds.SHOW_WILL_BE_RECORDED));

            } else {

                hideRecordStatus();
            }

            // Not recording with Stop Recording listed: the entry goes and the status stays.
            // Recording: the recording-now status replaces the one above and Record goes. Neither,
            // meaning Stop Recording was never listed (as in the IP VOD and cancel lists): the
            // status line is hidden.
            if (!isRecordingInProgress && menuItems.contains(getString(ResourceIds.STOP_RECORDING))) {

                menuItems.remove(getString(ResourceIds.STOP_RECORDING));

            } else if (isRecordingInProgress) {

                showRecordStatus();
                recordStatusLogo.setImageResource(R.drawable.recording_now_icon);
                setRecordStatusText(getString(ResourceIds.CURRENTLY_RECORDING_SHOW));

                if (menuItems.contains(getString(ResourceIds.RECORD))) {

                    menuItems.remove(getString(ResourceIds.RECORD));
                }
            } else {

                hideRecordStatus();
            }

            // A movie drops Record when scheduled or recording; any other item whose purchase has
            // not expired drops it when the offer has no channel.
            if (currentOffer != null) {

                if (CollectionType.MOVIE == dataProvider.getType()) {

                    if (isScheduled || isRecordingInProgress) {

                        menuItems.remove(getString(ResourceIds.RECORD));
                    }
                }
                else if (!isPurchaseExpired(currentOffer)) {

                    if (!currentOffer.hasChannel()) {

                        menuItems.remove(getString(ResourceIds.RECORD));
                    }
                }
            }

            // refreshMenu only ever shows the HD icon, so an icon shown earlier stays visible.
            if (currentOffer != null && currentOffer.hasHdtv() && currentOffer.getHdtv()) {
                hdIcon.setVisibility(View.VISIBLE);
            }

            // Subscribe survives only for an entry from the guide whose channel fails the filter
            // policy; such a channel also loses Record, watch on TV and both swipe actions.
            if (isFromGuide && channel != null) {

                AppLogger.logWarning("ExploreActivity",
                        "Trying to find out if the channel for the offer is subscribed or not");

                if (!ChannelFilters.passesFilterPolicy(channel, false)) {

                    AppLogger.logWarning("ExploreActivity", "Channel is not subscribed ....");
                    isWatchOnTvEnabled = false;
                    menuItems.remove(getString(ResourceIds.RECORD));
                    gestureNavigator.setSwipeUpAction(null);
                    gestureNavigator.setSwipeDownAction(null);
                }
                else {

                    AppLogger.logWarning("ExploreActivity", "Channel is subscribed ....");
                    menuItems.remove(getString(ResourceIds.SUBSCRIBE));
                }
            }
            else {

                AppLogger.logWarning("ExploreActivity", "Not from Guide or channel is null");
                menuItems.remove(getString(ResourceIds.SUBSCRIBE));
            }

            // Entries from the to-do list always end with Record, whatever the rules above
            // removed.
            if (isFromTodoList && !menuItems.contains(getString(ResourceIds.RECORD))){
                menuItems.add(getString(ResourceIds.RECORD));
            }
        }
    }

    private void setRecordStatusText(String text) {
        recordStatusText.setText(text);
    }

    private void showRecordStatus() {
        recordStatusLayout.setVisibility(View.VISIBLE);
        recordStatusLogo.setVisibility(View.VISIBLE);
        recordStatusText.setVisibility(View.VISIBLE);
    }

    private void hideRecordStatus() {
        recordStatusLogo.setVisibility(View.GONE);
        recordStatusText.setVisibility(View.GONE);
        recordStatusLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the record status for a Subscription or recording reply, then rebuilds the menu. A
     * season pass with a channel sets hasSeasonPass, and the "season pass on" text when the
     * provider formats the channelNumber extra. A season pass without a channel only shows the
     * logo and text views. A wishlist sets hasWishlist. A scheduled recording sets isScheduled and
     * keeps its id.
     */
    private void updateDiskUsageUi(JsonModel response) {

        recordStatusLogo.setVisibility(View.VISIBLE);
        recordStatusText.setVisibility(View.VISIBLE);

        if (response instanceof Subscription) {

            Subscription subscription = (Subscription) response;
            // Every Subscription reply is stored, whatever its source, for findSeasonPassId and
            // the season pass options.
            seasonPassRecord = subscription;

            String channelNumberLabel;

            if (subscription.getIdSetSource() instanceof SeasonPassSource) {

                if (((SeasonPassSource) seasonPassRecord.getIdSetSource()).getChannel() != null) {

                    hasSeasonPass = true;

                    recordStatusLogo.setVisibility(View.VISIBLE);
                    recordStatusText.setVisibility(View.VISIBLE);
                    recordStatusLogo.setImageResource(R.drawable.season_pass_icon);

                    if (dataProvider != null) {

                        channelNumberLabel = dataProvider.formatTitle(getIntent().getStringExtra("channelNumber"));

                        if (channelNumberLabel != null) {

                            setRecordStatusText(getString(ResourceIds.HAVE_A_SEASON_PASS_ON, channelNumberLabel));
                        }

                    }
                }

            }
            else if (subscription.getIdSetSource() instanceof WishListSource) {

                hasWishlist = true;

                recordStatusLogo.setVisibility(View.VISIBLE);
                recordStatusText.setVisibility(View.VISIBLE);
                recordStatusLogo.setImageResource(R.drawable.wishlist_icon);

                setRecordStatusText(getString(ResourceIds.HAVE_WISHLIST));
            }

        }

        else if (response instanceof ProgramEntry) {
            ProgramEntry recording = (ProgramEntry) response;

            if (recording.hasState()) {

                if (recording.getState() == RecordingStatus.SCHEDULED) {

                    recordStatusLogo.setImageResource(R.drawable.single_offer_icon);
                    setRecordStatusText(getString(ResourceIds.SHOW_WILL_BE_RECORDED));
                    recordingId = recording.getRecordingId();
                    isScheduled = true;
                }
            }
        }

        refreshMenu();
    }

    /**
     * Opens the cast list for a series. The provider's name goes as collectionId, its category as
     * the title and getTitleText as contentId, the same reading the watch-on-TV and share code
     * use.
     */
    private void openCastScreen() {

        Intent intent = new Intent(this, CastActivity.class);

        if (dataProvider != null && dataProvider.isSeries()) {

            if (dataProvider.getName() != null) {
                intent.putExtra("collectionId", dataProvider.getName());
            }

            if (dataProvider.getCategory() != null) {
                intent.putExtra("collectionTitle", dataProvider.getCategory());
            }

            if (dataProvider.getTitleText() != null) {
                intent.putExtra("contentId", dataProvider.getTitleText());
            }
        }

        intent.putExtra("role", "cast");
        intent.putExtra("offerId", offerId);

        startActivityForResult(intent, 10);
    }

    @Override
    public void onResume() {

        // The provider's current item is cleared before the base class resumes.
        if (dataProvider != null) {
            dataProvider.setItem((ProgramEntry)null);
        }

        super.onResume();

        // The first resume only clears the flag; every later one re-runs initContent and reloads
        // the whole screen.
        if (!isFirstResume) {
            initContent();
        }
        else {
            isFirstResume = false;
        }
    }

    /**
     * Records as the menu's record entry does, when the menu offers it.
     */
    public void record() {
        int position = menuItems.indexOf(getString(ResourceIds.RECORD));
        if (position >= 0) {
            new ExploreItemClickListener(this, position).onClick(null);
        }
    }

    /**
     * Credits are passed only when non-empty; a missing title or description becomes "". The
     * link is built from the show's collection id.
     */
    private void shareOfferInfo() {

        String s = null;
        if (creditsText != null && !creditsText.getText().toString().equalsIgnoreCase("")) {
            s = creditsText.getText().toString();
        }

        // Nothing is shared without a provider.
        if (dataProvider != null) {
            String title = dataProvider.getCategory() == null ? "" : dataProvider.getCategory();
            String description = dataProvider.getDescription() == null ? "" : dataProvider.getDescription();
            showSharePopup(dataProvider.getTitleText(), dataProvider.getName(), title, description, s, "");
        }
    }

    /**
     * Reads the cached what's-on reply; any other reply type leaves offerResponse as it was.
     */
    private void loadCachedResponse() {

        JsonModel response = tivoApplication.createRequest(10001, isRemoteOnly(), bodyId);

        if (response != null && response instanceof WhatsOnList) {

            offerResponse = (WhatsOnList) response;

            handleDeviceInfo(response);
        }
    }

    /**
     * Decides whether watch on TV applies, rebuilds the watch buttons and then the menu. In local
     * mode the entry path sets the flag, which is turned off when the TV already shows this offer
     * or, from My Shows, this very recording. buildWatchButtons then sets the flag again from
     * whether any watch button was built.
     */
    public void refreshNavigation() {

        boolean equals;
        boolean equals2 = false;
        ArrayList<WhatsOn> list;
        String str = null;

        if (isLocalMode()) {

            // From the guide, the isWatchNow extra decides; from My Shows, or with Stop Recording
            // listed, the flag is on; any other path keeps the previous value.
            if (intent.hasExtra("fromGuideToInfo")) {
                if (getIntent().getExtras().getBoolean("isWatchNow")) {
                    isWatchOnTvEnabled = true;
                }
                else {
                    isWatchOnTvEnabled = false;
                }
            }
            else if (intent.hasExtra("fromMyShowToInfo")) {
                isWatchOnTvEnabled = true;
            }
            else if (menuItems.contains(getString(ResourceIds.STOP_RECORDING))) {
                isWatchOnTvEnabled = true;
            }

            if (offerResponse != null && !(list = offerResponse.getWhatsOn()).isEmpty()) {

                WhatsOn whatsOn = list.get(0);
                str = whatsOn.getOfferId();
                if (!whatsOn.isRecordingPlayback()) {
                    equals = false;
                }
                else {
                    String recordingIdValue = whatsOn.getRecordingId();
                    if (getIntent().hasExtra("recordingId") && intent.hasExtra("fromMyShowToInfo")) {

                        equals = recordingIdValue.equals(getIntent().getExtras().getString("recordingId"));
                    }
                    else {
                        equals = false;
                    }

                }

            } else {
                equals = false;
            }

            // For example, a what's-on offer id equal to the current offer's id turns watch on TV
            // off, as the TV already shows that offer.
            if ((str != null && currentOffer != null && str.equals(currentOffer.getOfferId())) || equals) {
                equals2 = true;
            }

            if (equals2) {
                isWatchOnTvEnabled = false;
            }
        }

        if (dataProvider != null) {
            buildWatchButtons();
        }

        refreshMenu();
    }

    /**
     * A what's-on reply replaces offerResponse; any other reply keeps the previous one. Navigation
     * is rebuilt only for live TV with a channel identifier, and only while this window has focus.
     */
    @Override
    public void onResponse(int requestId, JsonModel response) {

        if (response instanceof WhatsOnList) {
            offerResponse = (WhatsOnList) response;
        }

        if (offerResponse != null && !offerResponse.getWhatsOn().isEmpty()) {
            WhatsOn whatsOn = offerResponse.getWhatsOn().get(0);

            handleDeviceInfo(offerResponse);
            if (whatsOn.isLiveTv() && whatsOn.hasChannelIdentifier() && hasWindowFocus()) {
                refreshNavigation();
            }
        }
    }

    /**
     * Sets the localized labels; the four row labels are looked up here and not kept.
     */
    private void bindTextLabels() {

        ((TextView) findViewById(R.id.episode_text)).setText(getString(ResourceIds.EPISODES));
        ((TextView) findViewById(R.id.cast_text)).setText(getString(ResourceIds.CAST));
        ((TextView) findViewById(R.id.crew_text)).setText(getString(ResourceIds.CREW));
        ((TextView) findViewById(R.id.likethis_text)).setText(getString(ResourceIds.IF_YOU_LIKE_THIS));
        seasonPassButton.setText(getString(ResourceIds.SEASON_PASS));
        upcomingButton.setText(getString(ResourceIds.UPCOMING));
        moreButton.setText(getString(ResourceIds.MORE));
        noDataText.setText(getString(ResourceIds.NO_DATA_AVAILABLE));
    }

    @Override
    protected String getTitleText() {
        return getString(ResourceIds.INFO);
    }

    /**
     * From the guide, a catch-up offer with a channel that has already started gets its details
     * fetched. With the availability check on, the IP VOD assets of the collection are searched;
     * with it off, the navigation is rebuilt at once.
     */
    private void loadSeasonPassAvailability() {

        if (isFromGuide) {

            if (firstOffer != null && isCatchup && firstOffer.hasChannel()
                    && firstOffer.hasStartTime() && firstOffer.getStartTime().getTime() <= System.currentTimeMillis()) {

                fetchOfferDetails(firstOffer);
            }
        }

        if (AppGlobals.getSessionManager().isAvailabilityCheckEnabled()) {

            OfferSearch request = RequestBuilder.ipVodAssetRequest(bodyId, dataProvider.getName(), null);
            ExploreRecordingResponseHandler handler = new ExploreRecordingResponseHandler(this);

            new MrpcService(handler, this).sendRequest(request, bodyId);

        }
        else {

            refreshNavigation();
        }
    }

    /**
     * Same steps as loadSeasonPassAvailability, except the asset search also names the content and
     * its reply goes to ExploreOfferListHandler.
     */
    private void loadAvailabilityForPlayback() {

        if (isFromGuide) {

            if (firstOffer != null && firstOffer.hasChannel() && isCatchup && firstOffer.hasStartTime() &&
                    firstOffer.getStartTime().getTime() <= System.currentTimeMillis()) {

                fetchOfferDetails(firstOffer);
            }
        }

        if (AppGlobals.getSessionManager().isAvailabilityCheckEnabled()) {

            OfferSearch request = RequestBuilder.ipVodAssetRequest(bodyId, dataProvider.getName(), dataProvider.getTitleText());
            ExploreOfferListHandler handler = new ExploreOfferListHandler(this);

            new MrpcService(handler, this).sendRequest(request, bodyId);

        }
        else {

            refreshNavigation();
        }
    }

    /**
     * Entries from the guide use createTaskSimple and others createOperation; a null result from
     * either falls back to createTask with the screen's channel. The channel's logo index is
     * copied into the result when the channel has one.
     */
    public StreamMetadata buildStreamMetadata() {

        ConnectionType connectionType;
        StreamMetadata metadata;
        ClientDeviceType deviceType;

        connectionType = NetworkUtils.getActiveNetworkType(this);
        deviceType = ((TivoApplication) getApplication()).getListener();

        if (isFromGuide) {

            metadata = dataProvider.createTaskSimple(bodyId, connectionType, deviceType);
        }
        else {

            metadata = dataProvider.createOperation(bodyId, connectionType, deviceType);
        }

        if (metadata == null) {

            metadata = dataProvider.createTask(bodyId, channel, connectionType, deviceType);
        }

        if (metadata != null && channel != null && channel.hasLogoIndex()) {
            metadata.setChannelLogoIndex(channel.getLogoIndex().intValue());
        }

        return metadata;
    }

    /**
     * Returns the cached what's-on list only when its first entry shows live TV, a channel,
     * playback or recording playback; otherwise it returns an empty list, never null.
     */
    private List<WhatsOn> getCachedRecordings() {

        TivoApplication application = (TivoApplication)getApplication();
        String bodyIdValue = PreferenceStore.getString(this, "bodyId");

        JsonModel response = application.createRequest(
                10001, isLocalMode() && !getTivoApplication().isInitialized(), bodyIdValue);

        if (response == null) {

            return new ArrayList<WhatsOn>();
        }

        if (response instanceof WhatsOnList) {

            WhatsOnList whatsOnList = (WhatsOnList) response;
            if (whatsOnList != null && whatsOnList.getWhatsOn() != null
                && !whatsOnList.getWhatsOn().isEmpty()) {

                WhatsOn whatsOn = whatsOnList.getWhatsOn().get(0);

                if (whatsOn.hasChannelIdentifier() || whatsOn.isLiveTv() || whatsOn.isPlaying() || whatsOn.isRecordingPlayback()) {
                    return whatsOnList.getWhatsOn();
                }
            }
        }

        return new ArrayList<WhatsOn>();
    }

    /**
     * Marks the content and sends the watch request. It then removes Watch on TV from the popup so
     * the option is not offered again, and flags the pending playback.
     */
    private void watchOnTv() {

        setContentId(dataProvider.getTitleText());
        watchNow();
        removeWatchButton(getString(ResourceIds.WATCH_ON_TV));
        playbackPending = true;
        showWatchingNowToast();
    }

    /**
     * Rebuilds the watch-now options from scratch, clearing both swipe actions first. Watch on TV
     * is added only when the provider builds a result from the cached what's-on list and the flag
     * is on: enabled, with swipe up, in local mode, and disabled in away mode. Movies with an
     * offer also get watch-on-device buttons based on streamability and transcoder state.
     */
    private void buildWatchButtons() {

        List<WhatsOn> list;

        gestureNavigator.setSwipeUpAction(null);
        gestureNavigator.setSwipeDownAction(null);

        watchNowButtons = new ArrayList<ActionItem>();
        list = getCachedRecordings();

        if (dataProvider.buildResult(list) == null) {

            AppLogger.logWarning("ExploreActivity", "uiNavigate is null");
        }
        else if (isWatchOnTvEnabled) {

            if (isLocalMode()) {

                AppLogger.logWarning("ExploreActivity", "Adding Watch on TV enabled button when in Local Mode");
                watchNowButtons.add(new ActionItem(
                        getString(ResourceIds.WATCH_ON_TV),
                        true,
                        new ExploreActionsClickListener(this)));
                gestureNavigator.setSwipeUpAction(new WatchOnTvCallback(this));
            }
            else {

                AppLogger.logWarning("ExploreActivity", "Adding Watch on TV disabled button when in Away Mode");
                watchNowButtons.add(new ActionItem(
                        getString(ResourceIds.WATCH_ON_TV),
                        false,
                        new WatchOnTvDisabledClickListener(this)));
                gestureNavigator.setSwipeUpAction(new WatchOnTvDisabledRunnable(this));
            }
        }

        if (currentOffer != null && CollectionType.MOVIE.equals(dataProvider.getType())) {

            boolean isStreamableForTranscoder = false;
            StreamMetadata streamMetadata = buildStreamMetadata();

            // STREAMABLE gives an enabled device button and swipe down. Any other status except
            // not-streamable-for-content gives a disabled button with StreamClickListener. A null
            // result adds nothing.
            if (streamMetadata != null && streamMetadata.getStreamability() !=
                    StreamableStatus.NOT_STREAMABLE_FOR_CONTENT) {

                if (streamMetadata.getStreamability() == StreamableStatus.STREAMABLE) {

                    streamableIcon.setVisibility(View.VISIBLE);

                    AppLogger.logWarning("ExploreActivity",
                            "Adding Watch on Device enabled button when streamble");

                    watchNowButtons.add(new ActionItem(
                            ProgramUtils.getWatchOnDeviceText(this), true,
                            new WatchOnDeviceClickListener(this, streamMetadata)));

                    gestureNavigator.setSwipeDownAction(new WatchOnDeviceRunnable(this, streamMetadata));
                }
                else {

                    streamableIcon.setVisibility(View.VISIBLE);

                    AppLogger.logWarning("ExploreActivity",
                            "Adding Watch on disabled watch on device button " +
                                    streamMetadata.getStreamability());

                    watchNowButtons.add(new ActionItem(
                            ProgramUtils.getWatchOnDeviceText(this), false,
                            new StreamClickListener(this, streamMetadata)));

                    gestureNavigator.setSwipeDownAction(new StreamRunnable(this, streamMetadata));
                }

            }
            else {

                AppLogger.logWarning("ExploreActivity", "No watch now on device...content not streamable" + streamMetadata);
            }

            boolean isAvailable = DeviceManager.getInstance().getTranscoderDevices() != null &&
                    !DeviceManager.getInstance().getTranscoderDevices().isEmpty();

            // The transcoder path applies when the screen was opened from My Shows or when
            // firstOffer's purchase has expired.
            if (!intent.hasExtra("fromMyShowToInfo") && !isPurchaseExpired(firstOffer)) {
                isStreamableForTranscoder = false;
            }
            else {
                isStreamableForTranscoder = true;
            }

            if (isAvailable && dataProvider != null && isStreamableForTranscoder) {

                // Without a chosen transcoder, a disabled button uses
                // StreamSetupDialogClickListener. With one, transcoder metadata from the current
                // recording decides: a recording its DRM allows gets a disabled button, others an
                // enabled one with swipe down. Missing metadata with an expired purchase gets an
                // enabled offer button.
                if (!isTranscoderSelected()) {

                    AppLogger.logWarning("ExploreActivity", "Adding Silver Streak Watch on Device disabled button");
                    watchNowButtons.add(new ActionItem(
                            ProgramUtils.getWatchOnDeviceText(this), false,
                            new StreamSetupDialogClickListener(this)));
                }
                else {

                    ProgramEntry recording = dataProvider.getCurrentItem();
                    StreamMetadata silverMetadata = TranscoderUtils.createSilverStreakMetaData(recording);

                    if (silverMetadata != null) {

                        if (recording != null &&
                                FormatUtils.isRecordingAllowed(recording.getDrm(), isLocalMode(), true)) {

                            AppLogger.logWarning("ExploreActivity", "Adding Silver Streak Watch on Device disabled button");
                            watchNowButtons.add(new ActionItem(
                                    ProgramUtils.getWatchOnDeviceText(this), false,
                                    new SeasonPassClickListener(this)));

                        }
                        else {

                            AppLogger.logWarning("ExploreActivity", "Adding Silver Streak Watch on Device enabled button");
                            watchNowButtons.add(new ActionItem(ProgramUtils.getWatchOnDeviceText(this), true,
                                    new WatchOnDeviceSsClickListener(this, silverMetadata)));
                            gestureNavigator.setSwipeDownAction(new WatchOnDeviceSsRunnable(this, silverMetadata));
                        }
                    }
                    else if (isPurchaseExpired(currentOffer)) {

                        AppLogger.logWarning("ExploreActivity", "Adding Silver Streak Watch on Device enabled button");
                        watchNowButtons.add(new ActionItem(
                                ProgramUtils.getWatchOnDeviceText(this), true,
                                new RecordingOfferClickListener(this)));
                    }
                }
            }

        }
        // The flag ends true exactly when at least one button was added above, whatever
        // refreshNavigation had set before.
        if (watchNowButtons == null || watchNowButtons.size() <= 0)
        {
            AppLogger.logWarning("ExploreActivity", "watch now button list is empty");
            isWatchOnTvEnabled = false;
        }
        else
        {
            AppLogger.logWarning("ExploreActivity", "watch now button list is not empty");
            isWatchOnTvEnabled = true;
        }
    }

    /**
     * Removes only the first option with that label.
     */
    private void removeWatchButton(String str) {

        if (watchNowButtons != null && !watchNowButtons.isEmpty()) {

            for (int i = 0; i < watchNowButtons.size(); i++) {

                if (watchNowButtons.get(i).getLabel().equals(str)) {

                    watchNowButtons.remove(i);
                    break;
                }
            }
        }
    }

    // Accessors for the handlers and listeners of this screen.

    public static SeriesMediaItem getDataProvider(ExploreActivity activity) {
        return activity.dataProvider;
    }

    /**
     * The detail model is the data provider; it is null until the content or collection arrives.
     */

    public static Offer getCurrentOffer(ExploreActivity activity) {
        // Null until selectOffer, isOfferActive, registerRingerReceiver or setCurrentOffer assigns
        // it.
        return activity.currentOffer;
    }

    public static void setCurrentOffer(ExploreActivity activity, Offer offer) {
        activity.currentOffer = offer;
    }

    public static Offer getFirstOffer(ExploreActivity activity) {
        return activity.firstOffer;
    }

    public static Subscription getSeasonPassRecord(ExploreActivity activity) {
        return activity.seasonPassRecord;
    }

    public static void setSeasonPassRecord(ExploreActivity activity, Subscription subscription) {
        activity.seasonPassRecord = subscription;
    }

    /**
     * refreshMenu builds the menu only while this list is empty, so each reply's entry has to
     * leave it.
     */
    public static List<String> getPendingRequests(ExploreActivity activity) {
        return activity.pendingRequests;
    }

    public static ExploreButtonAdapter getMenuAdapter(ExploreActivity activity) {
        return activity.menuAdapter;
    }

    public static List<String> getMenuItems(ExploreActivity activity) {
        return activity.menuItems;
    }

    public static Button getActionButton(ExploreActivity activity) {
        return activity.actionButton;
    }

    public static void setActionButton(ExploreActivity activity, Button button) {
        activity.actionButton = button;
    }

    public static DisplayMetrics getDisplayMetrics2(ExploreActivity activity) {
        return activity.displayMetrics;
    }

    public static CustomAlertDialog getConfirmDialog(ExploreActivity activity) {
        return activity.confirmDialog;
    }

    public static void setConfirmDialog(ExploreActivity activity, CustomAlertDialog dialog) {
        activity.confirmDialog = dialog;
    }

    public static SearchPopupDialog getPopupDialog(ExploreActivity activity) {
        return activity.popupDialog;
    }

    /**
     * Offers that arrive before the data provider exists are kept here until it does.
     */
    public static List<Offer> getDeferredOffers(ExploreActivity activity) {
        return activity.offers;
    }

    public static void setDeferredOffers(ExploreActivity activity, List<Offer> offers) {
        activity.offers = offers;
    }

    /**
     * Writes the same field as setDeferredOffers.
     */
    public static void setOffers(ExploreActivity activity, List<Offer> offers) {
        activity.offers = offers;
    }

    /**
     * Runs selectOffer, which needs a non-empty list.
     */
    public static void applyOffers(ExploreActivity activity, List<Offer> offers) {
        activity.selectOffer(offers);
    }

    /**
     * An offer lookup that found nothing falls back to the offers of the season pass.
     */
    public static void onNoOffers(ExploreActivity activity) {
        // loadSeasonPass does nothing without a provider or a collectionId extra.
        activity.loadSeasonPass();
    }

    public static String getOfferId(ExploreActivity activity) {
        return activity.offerId;
    }

    public static String getSubscriptionId(ExploreActivity activity) {
        return activity.subscriptionId;
    }

    public static void setSubscriptionId(ExploreActivity activity, String subscriptionId) {
        activity.subscriptionId = subscriptionId;
    }

    public static String getRecordingId(ExploreActivity activity) {
        return activity.recordingId;
    }

    public static void setRecordingId(ExploreActivity activity, String recordingId) {
        activity.recordingId = recordingId;
    }

    /**
     * Clearing it lets the next refreshMenu start the movie timer again, and Record then loses its
     * pending exception.
     */
    public static void setRecordPending(ExploreActivity activity, boolean pending) {
        activity.isRecordPending = pending;
    }

    public static Channel getChannel(ExploreActivity activity) {
        return activity.channel;
    }

    public static String getBodyId(ExploreActivity activity) {
        return activity.bodyId;
    }


    public static ImageView getHdIcon(ExploreActivity activity) {
        return activity.hdIcon;
    }

    public static LinearLayout getEpisodeLayout(ExploreActivity activity) {
        return activity.episodeLayout;
    }


    public static ImageView getEpisodeImage(ExploreActivity activity) {
        return activity.episodeImage;
    }

    public static ImageView getCastImage(ExploreActivity activity) {
        return activity.castImage;
    }

    public static FrameLayout getContentView(ExploreActivity activity) {
        return activity.infoFrameLayout;
    }

    public static TextView getMessageView(ExploreActivity activity) {
        return activity.noDataText;
    }

    /**
     * The season pass, record and upcoming screens all get the same art bitmap of this screen.
     */
    public static Bitmap getPosterArtBitmap(ExploreActivity activity) {
        return activity.artBitmap;
    }





    /**
     * Null until applyStatusDetails has opened the artwork.
     */
    public static Bitmap getPosterArtThumb(ExploreActivity activity) {
        return activity.posterThumb == null ? null : activity.posterThumb.getBitmap();
    }

    public static List<ActionItem> getWatchNowButtons(ExploreActivity activity) {
        return activity.watchNowButtons;
    }

    public static void showWatchNowButtons(ExploreActivity activity, List<ActionItem> buttons) {
        activity.showWatchNowPopup(buttons);
    }

    public static boolean isSeasonPass(ExploreActivity activity) {
        return activity.hasSeasonPass;
    }

    /**
     * Takes effect at the next refreshMenu.
     */
    public static void applyWishlistFlag(ExploreActivity activity, boolean value) {
        activity.hasWishlist = value;
    }

    public static boolean isRecordingInProgressOf(ExploreActivity activity) {
        return activity.isRecordingInProgress;
    }

    public static boolean isScheduledOf(ExploreActivity activity) {
        return activity.isScheduled;
    }

    public static boolean isFromTodoListOf(ExploreActivity activity) {
        return activity.isFromTodoList;
    }

    public static boolean isFromSeasonPassWishlistOf(ExploreActivity activity) {
        return activity.isFromSeasonPassWishlist;
    }

    public static boolean isFromSeasonPassToExploreOf(ExploreActivity activity) {
        return activity.isFromSeasonPassToExplore;
    }

    /**
     * updateVisibility reads this flag, so the like-this row changes at the next showCastLayouts.
     */
    public static void setHasCorrelated(ExploreActivity activity, boolean hasCorrelated) {
        activity.isLikeThisEnabled = hasCorrelated;
    }

    /**
     * Replaces the provider; isSupported and resetNavIcons answer by its class.
     */
    public static void setInfoHolder(ExploreActivity activity, SeriesMediaItem dataProvider) {
        activity.dataProvider = dataProvider;
    }

    /**
     * A walled-garden offer chosen before the data provider existed waits here, with the
     * collection it belongs to, until the provider is built.
     */
    public static Offer getQueuedDetail(ExploreActivity activity) {
        return activity.walledGardenOffer;
    }

    public static Collection2 getQueuedKey(ExploreActivity activity) {
        return activity.collection;
    }

    public static void clearQueuedDetail(ExploreActivity activity) {
        activity.walledGardenOffer = null;
    }

    public static void setContent(ExploreActivity activity, Collection2 collection) {
        activity.collection = collection;
    }

    /**
     * Applies a content reply; it is ignored in the no-data state.
     */
    public static void setEpisodeResult(ExploreActivity activity, ContentList contentList) {
        activity.applyCollectionDetails(contentList);
    }

    public static void applyRecordingStatus(ExploreActivity activity, ProgramEntry recording) {
        activity.processRecordingStatus(recording);
    }

    /**
     * Shows the record status of a recording or a season pass.
     */
    public static void applyResponse(ExploreActivity activity, JsonModel response) {
        activity.updateDiskUsageUi(response);
    }

    public static void loadRecordingById(ExploreActivity activity, String recordingId) {
        activity.loadRecordingDetails(recordingId);
    }

    /**
     * The refresh flag is handed to ExploreRefreshHandler with the request.
     */
    public static void loadContent(ExploreActivity activity, String collectionId, boolean refresh) {
        activity.loadDetailsAsync(collectionId, refresh);
    }

    /**
     * true redraws everything; false updates a series detail.
     */
    public static void finishRefresh(ExploreActivity activity, boolean refresh) {
        activity.applyLoadResult(refresh);
    }

    public static void updateDetails(ExploreActivity activity) {
        activity.applyDataProviderUpdate();
    }

    /**
     * A collection has loaded: all views are shown for it (the episodes row stays as the season
     * reply sets it).
     */
    public static void onContentLoaded(ExploreActivity activity) {
        activity.refreshAllViews();
    }

    public static void onContentMissing(ExploreActivity activity) {
        activity.showNoDataView();
    }

    /**
     * Rebuilds the menu once no request is pending.
     */
    public static void refreshDisplay(ExploreActivity activity) {
        activity.refreshMenu();
    }

    /**
     * Does the same as refreshDisplay.
     */
    public static void refreshPopupState(ExploreActivity activity) {
        activity.refreshMenu();
    }

    public static void refreshNavigation(ExploreActivity activity) {
        activity.refreshNavigation();
    }

    /**
     * refreshDetailContent and the six accessors after it differ only in name; each one calls
     * dismissDialog.
     */
    public static void refreshDetailContent(ExploreActivity activity) {
        activity.dismissDialog();
    }

    // The watch-now popup items close the popup after their action.

    public static void refreshDetailLayout(ExploreActivity activity) {
        activity.dismissDialog();
    }

    public static void refreshSeasonPassState(ExploreActivity activity) {
        activity.dismissDialog();
    }

    public static void refreshRecordingState(ExploreActivity activity) {
        activity.dismissDialog();
    }

    public static void refreshOfferState(ExploreActivity activity) {
        activity.dismissDialog();
    }

    public static void refreshActionButtons(ExploreActivity activity) {
        activity.dismissDialog();
    }

    public static void refreshStatusViews(ExploreActivity activity) {
        activity.dismissDialog();
    }

    /**
     * Starts watchNow, which plays the recording or tunes live TV.
     */
    public static void resetDetailView(ExploreActivity activity) {
        activity.watchNow();
    }

    public static void runWatchOnTv(ExploreActivity activity) {
        activity.watchOnTv();
    }

    public static void shareOffer(ExploreActivity activity) {
        activity.shareOfferInfo();
    }

    public static void openCastScreen(ExploreActivity activity) {
        activity.openCastScreen();
    }

    /**
     * Yes in the cancel confirmation: cancels the season pass or wishlist.
     */
    public static void reload(ExploreActivity activity) {
        activity.cancelSeasonPassRequest();
    }

    public static void showPopupForDataProvider(ExploreActivity activity, Context context, MediaItem dataProvider) {
        activity.showGetFromPopup(context, dataProvider);
    }

    /**
     * applyIntentBitmap and showIntentBitmap both attach the bitmap to the intent in the same way.
     */
    public static void applyIntentBitmap(ExploreActivity activity, Intent intent, Bitmap bitmap) {
        activity.attachBitmap(intent, bitmap);
    }

    public static void showIntentBitmap(ExploreActivity activity, Intent intent, Bitmap bitmap) {
        activity.attachBitmap(intent, bitmap);
    }

    /**
     * Opens the record options for the offer, with its notification item and bitmap.
     */
    public static void applyOfferImage(ExploreActivity activity, Offer offer, NotificationItem item, Bitmap bitmap) {
        activity.openRecordOptions(offer, item, bitmap);
    }

    /**
     * Opens the season pass options for an existing season pass, with the settings it has now.
     */
    public static void showSeasonPassPopup(ExploreActivity activity, Context context, String collectionId,
            NotificationItem notifObject, String subscriptionId, Channel channel, Bitmap bitmap, String typeObject) {
        // The modify intent carries the current offer and the stored season pass reply. The type
        // extra is added only when given, and the screen opens with request code 10.
        Intent intent = SeasonPassOptionActivity.modifyIntent(context, collectionId, notifObject, subscriptionId,
                channel, activity.currentOffer, activity.seasonPassRecord);
        activity.attachBitmap(intent, bitmap);
        if (typeObject != null) {
            intent.putExtra("typeObject", typeObject);
        }
        activity.startActivityForResult(intent, 10);
    }

    /**
     * Shows a two-button dialog with texts from the string table; the left button gets the first
     * listener. Cancel and dismiss listeners are set when given.
     */
    public static Dialog showTwoButtonPopup(ExploreActivity activity, int title, int message, int leftText,
            int rightText, View.OnClickListener leftListener, View.OnClickListener rightListener,
            DialogInterface.OnCancelListener cancelListener, DialogInterface.OnDismissListener dismissListener) {
        // createDialog returns the dialog before the optional cancel and dismiss listeners are
        // attached.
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

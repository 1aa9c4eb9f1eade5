/*
 * Shows details of whatever is currently playing, then keeps that view up to date. A What's On
 * answer supplies collection, content, offer and recording ids, and applyWhatsOn or
 * applyWatchOnDevice turns those ids into several asynchronous requests. Some of the answers are
 * cached in a DiskCache under keys built from an id plus a suffix. Handlers call back through the
 * static bridges, which fill contentModel, program and the recording flags. Each outstanding
 * request is tracked as a token in pendingRequests, and removeRequest starts a short timer once
 * the list empties. refreshMenu then trims a fixed list of menu labels according to the flags. A
 * 5-second refreshTimer and onTimeout re-poll What's On, falling back to cached tuner states.
 */
package com.jaltetec.android.view.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaltetec.android.R;
import com.jaltetec.android.application.TivoApplication;
import com.jaltetec.android.utils.AutoSetText;
import com.jaltetec.android.view.info.CastDetailsActivity;
import com.jaltetec.android.view.more.PhoneStreamDeviceSelectionActivity;
import com.jaltetec.android.view.shows.AbstractPhoneDetailActivity;
import com.jaltetec.android.widget.MultiDirectionSlidingDrawer;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceManager;
import unnamed.CustomAlertDialog;
import unnamed.DeviceRecord;
import unnamed.MrpcService;
import unnamed.BgManager;
import unnamed.StreamMetadata;
import unnamed.ProgramDetails;
import unnamed.RequestBuilder;
import unnamed.TranscoderUtils;
import unnamed.FormatUtils;
import unnamed.NetworkUtils;
import unnamed.ApplicationPreferences;
import unnamed.StreamableStatus;
import unnamed.PreferenceStore;
import unnamed.DateTimeUtils;
import unnamed.AppGlobals;
import unnamed.AppLogger;
import unnamed.DiskCache;
import unnamed.SeriesRowItem;
import unnamed.SeriesDetails;
import unnamed.ProgramUtils;
import unnamed.ShowInfo;
import unnamed.ContentInfoBuilder;
import unnamed.MediaItem;
import unnamed.PlayableMediaItem;
import unnamed.MovieCompactItem;
import unnamed.RecordingBuilder;
import unnamed.DrawableIds;
import unnamed.ResourceIds;
import unnamed.Collection2;
import unnamed.CollectionList;
import unnamed.CollectionType;
import unnamed.Channel;
import unnamed.Error;
import unnamed.Content;
import unnamed.ContentList;
import unnamed.Offer;
import unnamed.Member;
import unnamed.OfferList;
import unnamed.OfferSearch;
import unnamed.PartnerInfo;
import unnamed.ProgramEntry;
import unnamed.RecordingStatus;
import unnamed.RecordingList;
import unnamed.JsonModel;
import unnamed.TunerId;
import unnamed.TunerState;
import unnamed.TunerStateEvent;
import unnamed.ConnectionType;
import unnamed.ClientDeviceType;
import unnamed.Subscription;
import unnamed.SubscriptionIdentifier;
import unnamed.SubscriptionKind;
import unnamed.WhatsOn;
import unnamed.WhatsOnList;
import unnamed.MainDatabase;
import unnamed.UiUtils2;
import unnamed.NotificationItem;
import unnamed.ActionItem;
import unnamed.BrowseRequests;
import unnamed.SearchPopupDialog;
import unnamed.HomeExploreClickListener;
import unnamed.HomeMessageHandler;
import unnamed.CorrelatedCollectionHandler;
import unnamed.HomeTivoHandler;
import unnamed.HomeRefreshHandler;
import unnamed.HomeReloadHandler;
import unnamed.WhatsOnlyHandler;
import unnamed.HomeCountdownTimer;
import unnamed.CastRoleClickListener;
import unnamed.CrewRoleClickListener;
import unnamed.HomeLikeThisClickListener;
import unnamed.ShareClickListener;
import unnamed.BookingClickListener;
import unnamed.UpComingClickListener;
import unnamed.ButtonAdapter;
import unnamed.HomeSearchHandler;
import unnamed.HomeModifySeasonPassClickListener;
import unnamed.HomeCancelSeasonPassClickListener;
import unnamed.RecordOptionClickListener;
import unnamed.CancelSeasonPassConfirmListener;
import unnamed.HomeConfirmDismissClickListener;
import unnamed.HomeSubscriptionHandler;
import unnamed.HomeOfferHandler;
import unnamed.HomeOfferSimpleHandler;
import unnamed.HomeCountDownTimer;
import unnamed.AssetOfferSearchHandler;
import unnamed.AssetOfferSearchRetryHandler;
import unnamed.HomeWatchOnDeviceClickListener;
import unnamed.StreamReadyCallback;
import unnamed.CastOpenClickListener;
import unnamed.RecordClickListener;
import unnamed.RecordReadyCallback;
import unnamed.HomeStreamSetupClickListener;
import unnamed.HomeActionClickListener;
import unnamed.HomeWatchOnDeviceSsClickListener;
import unnamed.StreamSsReadyCallback;
import unnamed.HomeRecordingOfferClickListener;
import unnamed.HomeIntentTask;

/**
 * The activity's state is filled by asynchronous handlers through the static bridges below, so any
 * field they read may change between two calls on the UI thread; keep reads and writes of
 * pendingRequests, the flags and the ids on that thread.
 */
public class HomeActivity extends AbstractPhoneDetailActivity {

  // The last two selected devices
  private static final List<DeviceRecord> deviceHistory = new ArrayList<DeviceRecord>();

  /**
   * Launching intent, read in bindData; updateButtonVisibility reads its "fromGuideToInfo" extra.
   */
  private Intent intent;
  /**
   * Content id of the displayed item: "" at start and after showEmpty, null after resetIds, then
   * filled from What's On, tuner state or the content model.
   */
  private String contentId4 = "";
  private String assetId = "";
  private String offerId = "";
  private String collectionId = "";
  private String recordingId = "";
  /**
   * Set only through setLoadingFlag; when true, an empty What's On list restarts the refresh timer
   * instead of sending a new request.
   */
  private Boolean whatsOnEmpty = false;
  /**
   * True after showEmpty has been drawn for "nothing to show"; while set, cached channel info is
   * not re-shown, and onResponse retries tuner states on the next TunerStateEvent.
   */
  private boolean emptyPending = false;
  /**
   * Labels for the menu grid; refreshMenu replaces the list with a new full list and then removes
   * entries, so hold no reference to an older list.
   */
  private List<String> menuItems = new ArrayList<String>();
  /**
   * True until the first applyWhatsOn; while true, updateDiskUsageUi applies any What's On entry
   * without comparing ids.
   */
  private boolean firstLoad = true;
  /**
   * Reset by resetFlags; refreshMenu hides the record status whenever this or pendingFlagB is
   * true.
   */
  private boolean pendingFlagA = false;
  private boolean pendingFlagB = false;
  private boolean wishListFlag = false;
  private boolean seasonPassFlag = false;
  /**
   * Set by buildWatchButtons when at least one watch-on-device button was built; refreshMenu keeps
   * Watch Now only when this or loadedFlag is true.
   */
  private boolean watchNowAvailable = false;
  private boolean recordingNowFlag = false;
  private boolean scheduledFlag = false;
  private boolean deleteFlag = false;
  /**
   * True when the applied What's On entry carried a recording id; requestWhatsOn and
   * updateDiskUsageUi XOR it with hasRecordingId to detect a switch between a recording and live
   * content.
   */
  private boolean singleOfferFlag = false;
  private boolean completeFlag = false;
  /**
   * Lets the first onResume skip the refresh that bindData has just started.
   */
  private boolean firstResume = true;
  /**
   * Tokens of outstanding requests: offer ids, recording ids and fixed names such as "WHATS_ONLY"
   * or "requestContentOrCollection". Only "requestContentOrCollection" is guarded against
   * duplicates, and removeRequest drops one occurrence per call.
   */
  private List<String> pendingRequests = new ArrayList<String>();
  /**
   * Becomes true in applyWatchOnDevice and false in applyWhatsOn and requestWhatsOn; while false,
   * onTimeout falls back to cached tuner states.
   */
  private boolean loadedFlag = false;
  /**
   * True between onResume and onPause; cached answers are drawn, and their tokens removed, only
   * while it is true.
   */
  private boolean visibleFlag = false;
  private List<ActionItem> watchOnDeviceButtons = new ArrayList<ActionItem>();
  /**
   * Runs 5 seconds with 1-second ticks; requestWhatsOn restarts it when nothing changed.
   */
  private CountDownTimer refreshTimer = new HomeCountdownTimer(this, 5000L, 1000L);
  /**
   * Channel number of the item being shown; applyProgramList and applyPrograms prefer offers on
   * this channel.
   */
  private String stationId;
  private String channelExtra;
  /**
   * Recording id of the last recording applied by applyRecording, exposed through getRecordingKey.
   */
  private String selectedRecordingId;
  private GridView menuGrid;
  private RelativeLayout ratingLayout;
  private MultiDirectionSlidingDrawer drawer;
  private GestureDetector gestureDetector;
  private CustomAlertDialog confirmDialog;
  private CustomAlertDialog offerDialog;
  private Subscription collectionData;
  private TivoApplication application2;
  private PlayableMediaItem contentModel;
  private ButtonAdapter adapter;
  private TextView titleView;
  private TextView episodeTitleView;
  private TextView lastEpisodeTitleView;
  private TextView channelTitleView;
  private TextView channelInfoView;
  private ImageView recordStatusLogo;
  private Offer program;
  private Button watchNowButton;
  private Button exploreButton;
  private Button recOptionButton;
  private Button getFromButton;
  private Button moreButton;
  private Button recordButton;
  private Button upcomingButton;
  private LinearLayout buttonLine1;
  private LinearLayout buttonLine2;
  private LinearLayout posterArtLayout;
  private LinearLayout iconLayout;
  private LinearLayout channelLayout;
  private LinearLayout recordStatusLayout;
  private LinearLayout castLayout;
  private LinearLayout guestStarLayout;
  private LinearLayout crewLayout;
  private LinearLayout likeThisLayout;
  private ImageView newIcon;
  private ImageView streamableIcon;
  private ImageView thumbView;
  private ImageView tvIcon;
  private ImageView guestStarIcon;
  private ImageView guestStarUpIcon;
  private ImageView castIcon;
  private ImageView crewIcon;
  private ImageView likeThisIcon;
  private RatingBar ratingBar;
  /**
   * Offer chosen from the model's member groups in applyPrograms; used when program is null or to
   * supply a missing offer id.
   */
  private Offer fallbackProgram;
  private String pendingAssetId;
  /**
   * Season pass subscription id from a recording or set through setSubscriptionId; cleared on
   * pause and by resetState.
   */
  private String seasonPassId;
  private SearchPopupDialog popupDialog2;
  private ImageView suddenlinkIcon;
  private ImageView hdIcon;
  private DisplayMetrics displayMetrics2;
  private TextView recordStatusText;
  /** Width in px left for the title; set in initContent. */
  private float displayScale;
  private float ratingValue;
  /** When set, an unchanged What's On answer restarts the refresh countdown. */
  private boolean autoRefreshEnabled = true;
  /** Search text kept by the share and more actions. */
  private String searchKeyword;
  /** Set when a season pass was found on the requested channel. */
  private boolean channelMatched;

  /**
   * Static bridges for the handlers and listeners of this screen: they read or write private fields,
   * or call private methods, of the given activity.
   */
  public static ButtonAdapter getMenuAdapter(HomeActivity activity) {
    return activity.adapter;
  }
  public static List<String> getMenuItems(HomeActivity activity) {
    // Returns the live list, so a caller's changes show up in the grid on the next adapter
    // refresh.
    return activity.menuItems;
  }
  public static boolean isBusy(HomeActivity activity) {
    // Reads progressVisible, which is inherited and toggled by setProgressVisible.
    return activity.progressVisible;
  }
  public static String getCollectionId(HomeActivity activity) {
    return activity.collectionId;
  }
  /** The model's collection id, or the last requested one when there is no model. */
  public static String getCollectionIdFallback(HomeActivity activity) {
    return activity.contentModel != null && activity.contentModel.getName() != null ? activity.contentModel.getName() : activity.collectionId;
  }
  public static String getOfferId(HomeActivity activity) {
    return activity.offerId;
  }
  public static String getContentId(HomeActivity activity) {
    return activity.contentId4;
  }
  public static String getRecordingId(HomeActivity activity) {
    return activity.recordingId;
  }
  public static void setRecordingId(HomeActivity activity, String id) {
    activity.recordingId = id;
  }
  public static String getRecordingKey(HomeActivity activity) {
    return activity.selectedRecordingId;
  }
  public static void setSubscriptionId(HomeActivity activity, String id) {
    activity.seasonPassId = id;
  }
  public static String getSeasonPassId(HomeActivity activity) {
    return activity.seasonPassId;
  }
  public static Subscription getCurrentSubscription(HomeActivity activity) {
    return activity.collectionData;
  }
  public static void setSubscription(HomeActivity activity, Subscription subscription) {
    activity.collectionData = subscription;
  }
  public static PlayableMediaItem getProgram(HomeActivity activity) {
    return activity.contentModel;
  }
  /** Rebinds the buttons, watch buttons and menu once new offers reach the model. */
  public static void rebindButtons(HomeActivity activity) {
    // Order matters: bindButtons makes sure the views exist, and buildWatchButtons sets
    // watchNowAvailable, which refreshMenu reads when deciding whether to keep Watch Now.
    activity.bindButtons();
    activity.buildWatchButtons();
    activity.refreshMenu();
  }
  public static Offer getCurrentOffer(HomeActivity activity) {
    return activity.program;
  }
  public static Offer getPendingSchedule(HomeActivity activity) {
    return activity.fallbackProgram;
  }
  /** Makes the given offer the current program. */
  public static void startWatchNow(HomeActivity activity, Offer offer) {
    activity.program = offer;
  }
  /** Shows the Watch Now list with the given buttons. */
  public static void startWatchNow(HomeActivity activity, List<ActionItem> buttons) {
    activity.showWatchNowPopup(buttons);
  }
  public static List<ActionItem> getWatchNowTarget(HomeActivity activity) {
    return activity.watchOnDeviceButtons;
  }
  /** The channel text passed in by the caller, or set by the record action. */
  public static String getRecordingTitle(HomeActivity activity) {
    return activity.channelExtra;
  }
  public static void setRecordingTitle(HomeActivity activity, String title) {
    activity.channelExtra = title;
  }
  public static boolean isSeriesRecording(HomeActivity activity) {
    return activity.seasonPassFlag;
  }
  public static boolean isEpisodeRecording(HomeActivity activity) {
    return activity.scheduledFlag;
  }
  public static boolean isChannelRecording(HomeActivity activity) {
    return activity.recordingNowFlag;
  }
  public static boolean isSeasonPassAllowed(HomeActivity activity) {
    // True only when a model exists and its type is MOVIE; false when there is no model yet.
    return activity.contentModel != null && activity.contentModel.getType() == CollectionType.MOVIE;
  }
  public static void setSeasonPassFlag(HomeActivity activity, boolean flag) {
    activity.seasonPassFlag = flag;
  }
  public static Bitmap getPosterBitmap(HomeActivity activity) {
    return activity.artBitmap;
  }
  public static String getShareUrl(HomeActivity activity) {
    return activity.getFirstTitle();
  }
  public static Button getRecordButton(HomeActivity activity) {
    return activity.recordButton;
  }
  public static CustomAlertDialog getCancelDialog(HomeActivity activity) {
    return activity.offerDialog;
  }
  public static CustomAlertDialog setCancelDialog(HomeActivity activity, CustomAlertDialog dialog) {
    activity.offerDialog = dialog;
    return dialog;
  }
  public static CustomAlertDialog getPopupDialog(HomeActivity activity) {
    return activity.confirmDialog;
  }
  public static SearchPopupDialog getPopupHolder(HomeActivity activity) {
    return activity.popupDialog2;
  }
  public static EditText getSearchEditText(HomeActivity activity) {
    return activity.searchEditText;
  }
  public static void setSearchText(HomeActivity activity, String text) {
    activity.searchKeyword = text;
  }
  public static String getEntryKeyword(HomeActivity activity) {
    return activity.searchKeyword;
  }
  public static DiskCache getCache(HomeActivity activity) {
    return activity.diskCache;
  }
  public static boolean isActive(HomeActivity activity) {
    return activity.visibleFlag;
  }
  public static LinearLayout getCorrelatedView(HomeActivity activity) {
    return activity.likeThisLayout;
  }
  public static ImageView getCorrelatedDivider(HomeActivity activity) {
    return activity.likeThisIcon;
  }
  public static ImageView getHdOnlyBadge(HomeActivity activity) {
    return activity.hdIcon;
  }
  public static DisplayMetrics getDisplayMetrics(HomeActivity activity) {
    return activity.displayMetrics2;
  }
  public static CountDownTimer getCountdownTimer(HomeActivity activity) {
    return activity.refreshTimer;
  }
  public static List<String> getPendingRequests(HomeActivity activity) {
    return activity.pendingRequests;
  }
  public static String getRequestedChannelNumber(HomeActivity activity) {
    return activity.stationId;
  }
  public static boolean hasRequestedChannel(HomeActivity activity) {
    return activity.channelMatched;
  }
  public static void setChannelMatched(HomeActivity activity, boolean matched) {
    activity.channelMatched = matched;
  }
  public static TivoApplication getServiceBus(HomeActivity activity) {
    return activity.application2;
  }
  public static boolean getCountdownTarget(HomeActivity activity) {
    return activity.isRemoteOnly();
  }
  public static String getBodyIdForMenu(HomeActivity activity) {
    return activity.bodyId;
  }
  public static void refreshCountdown(HomeActivity activity) {
    // Runs the timeout fallback: when nothing has loaded, cached tuner states are applied or the
    // empty view is shown.
    activity.onTimeout();
  }
  public static void setLoadingFlag(HomeActivity activity, Boolean flag) {
    activity.whatsOnEmpty = flag;
  }
  public static void setRecordingPending(HomeActivity activity, boolean pending) {
    activity.emptyPending = pending;
  }
  public static void startWhatsOnTimer(HomeActivity activity) {
    // Cancels before starting, so the countdown always restarts from the full 5 seconds instead of
    // continuing an earlier run.
    activity.refreshTimer.cancel();
    activity.refreshTimer.start();
  }
  public static void applyWhatsOn(HomeActivity activity, WhatsOn whatsOn) {
    activity.applyWhatsOn(whatsOn);
  }
  public static void applyHomeResponse(HomeActivity activity, JsonModel response) {
    // Any response model goes to updateDiskUsageUi, which picks its behaviour by runtime type
    // (ContentList, CollectionList, WhatsOnList or anything else).
    activity.updateDiskUsageUi(response);
  }
  public static void applyResponseExtras(HomeActivity activity, JsonModel response) {
    // Reads genre and titles from the first content or collection entry into a ProgramDetails.
    activity.handleRecordingStatus(response);
  }
  public static void bindContentList(HomeActivity activity, ContentList list) {
    activity.handleRecordingStatus(list);
  }
  public static void applyContentList(HomeActivity activity, ContentList list) {
    activity.updateDiskUsageUi(list);
  }
  public static void applyOffers(HomeActivity activity, List<Offer> offers, boolean setInfo) {
    // Lets an offer handler pass in an offer list; it must not be empty, because applyProgramList
    // falls back to its first entry.
    activity.applyProgramList(offers, setInfo);
  }
  /** No offer for the content: asks again by collection. */
  public static void hideWatchNowButton(HomeActivity activity) {
    activity.requestOfferBySubscription();
  }
  public static void requestRefresh(HomeActivity activity, String token) {
    // Drops one occurrence of the token; if that empties the list a 2-second timer starts,
    // otherwise the progress indicator stays on.
    activity.removeRequest(token);
  }
  public static void refreshHome(HomeActivity activity) {
    // This bridge and the five like it below all rebuild the menu grid through refreshMenu.
    activity.refreshMenu();
  }
  public static void refreshActions(HomeActivity activity) {
    activity.refreshMenu();
  }
  public static void refreshRecordState(HomeActivity activity) {
    activity.refreshMenu();
  }
  public static void refreshStreamSetup(HomeActivity activity) {
    activity.refreshMenu();
  }
  public static void handleWatchOnDeviceClick(HomeActivity activity) {
    activity.refreshMenu();
  }
  public static void loadCorrelatedCollections(HomeActivity activity) {
    activity.refreshMenu();
  }
  public static void handleRefreshMessage(HomeActivity activity, Message msg) {
    // Recording-list answers from the refresh handler reach handleMessage through here.
    activity.handleMessage(msg);
  }
  public static void processIntent(HomeActivity activity, Intent intent) {
    activity.startActivity(intent);
  }
  public static void showTwoButtonPopup(HomeActivity activity, int titleId, int detailId, int messageId, int textId,
      View.OnClickListener neutralClickListener, View.OnClickListener positiveClickListener, String title, String detail) {
    // Passes the two listeners and texts straight to the inherited showDialogWithButtons.
    activity.showDialogWithButtons(titleId, detailId, messageId, textId, neutralClickListener, positiveClickListener, title, detail);
  }
  public static CustomAlertDialog showConfirmDialog(HomeActivity activity, String title, String text1, String text2, String assetId, Activity context) {
    return activity.showConfirmDialog(title, text1, text2, assetId, context);
  }
  public static void showSeasonPassDialog(HomeActivity activity, Context context, String assetId, NotificationItem msg, String title, Channel channel,
      Bitmap bitmap, String description) {
    // Opens the season pass popup with modify and cancel buttons.
    activity.showSeasonPassPopup(context, assetId, msg, title, channel, bitmap, description);
  }
  public static void showGetFromPopup(HomeActivity activity, Context context, MediaItem item) {
    activity.showGetFromPopup(context, item);
  }
  public static void showRecordingOptions(HomeActivity activity, Offer offer, NotificationItem item, Bitmap bitmap) {
    // Opens the inherited record-options popup for the given offer.
    activity.openRecordOptions(offer, item, bitmap);
  }
  public static void showShareDialog(HomeActivity activity, String contentId, String seriesTitle, String title, String detail, Bitmap bitmap,
      String url) {
    // Reorders the arguments for showSharePopup: title first and last, then detail, series title,
    // content id and url; the bitmap is not passed on.
    activity.showSharePopup(title, detail, seriesTitle, contentId, url, title);
  }
  public static void showShareAction(HomeActivity activity, String keyword, String collectionId, String title, String channel, String url,
      Bitmap bitmap) {
    // Same popup as above with a different order: title, keyword, collection id, channel, url,
    // then title again.
    activity.showSharePopup(title, keyword, collectionId, channel, url, title);
  }
  public static void showShareActionWithoutKeyword(HomeActivity activity, String keyword, String collectionId, String title, String channel,
      String url, Bitmap bitmap) {
    // Uses the short share popup, passing the channel twice as the last two arguments.
    activity.showSharePopupShort(title, url, keyword, collectionId, channel, channel);
  }

  @Override
  public String getScreenName() {
    return "home";
  }

  @Override
  protected String getLogTag() {
    return "HomeActivity";
  }

  @Override
  protected int getLayoutId() {
    return R.layout.global_info;
  }

  @Override
  protected void initContent() {
    // screenWidth comes from the base class; applyContentDetails doubles this value as the width
    // limit for the ellipsized title.
    displayScale = screenWidth - 267;

    displayMetrics2 = new DisplayMetrics();
    // Fills displayMetrics2 from the default display; the handlers read it through
    // getDisplayMetrics.
    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics2);
    // With the "isLegoIPAddress" extra present and reconnect allowed, the screen binds through
    // onConnectionChanged(true) only when that value appears in BgManager.seenTsns. Every other
    // case, including a null extra value, binds directly without a What's On list.
    if (getIntent().hasExtra("isLegoIPAddress") && isReconnectAllowed()) {
      Bundle extras = getIntent().getExtras();
      String legoIPAddress = (String) extras.get("isLegoIPAddress");
      boolean isDiscovered = false;
      if (legoIPAddress != null) {
        isDiscovered = BgManager.seenTsns.contains(legoIPAddress);
      }
      if (isDiscovered) {
        onConnectionChanged(true);
      } else {
        bindData(null, false);
      }
    } else {
      bindData(null, false);
    }
  }

  /**
   * Sets up the whole screen: resets the flags, records the selected device, binds views and
   * buttons, and asks for What's On. A null list sends a fresh request; otherwise the given list
   * is checked against the current ids, and forceRefresh re-applies it even when the offer id is
   * unchanged.
   */
  private void bindData(final WhatsOnList list, boolean forceRefresh) {
    drawer = (MultiDirectionSlidingDrawer) findViewById(R.id.drawer);
    selectedTab = R.id.layout_info;
    resetFlags();

    final MainDatabase tivoDatabase = MainDatabase.getInstance(this);

    // Keeps exactly two entries: the first call adds the selected device twice, and later calls
    // drop the oldest and append, e.g. [A, A] and then selecting B gives [A, B].
    if (deviceHistory.isEmpty()) {
      deviceHistory.add(tivoDatabase.getSelectedDevice());
      deviceHistory.add(tivoDatabase.getSelectedDevice());
    } else {
      deviceHistory.remove(0);
      deviceHistory.add(tivoDatabase.getSelectedDevice());
    }

    application2 = (TivoApplication) getApplication();
    intent = getIntent();
    bindViews();

    requestBackgroundUpdates();
    initNavigation();
    setupSlidingMenu();
    bindButtons();
    createImageLoader();

    // onResume later reads code 10001 back as a cached WhatsOnList, and onTimeout and onResponse
    // read 10004 back as a TunerStateEvent.
    application2.createRequest(10001, isRemoteOnly(), bodyId);
    application2.createRequest(10005, isRemoteOnly(), bodyId);
    application2.createRequest(10004, isRemoteOnly(), bodyId);

    drawer = (MultiDirectionSlidingDrawer) findViewById(R.id.drawer);

    // Runs last so that intent, application2, the views and the button listeners are all set
    // before any answer can arrive.
    requestWhatsOn(list, forceRefresh);
  }

  private void requestBackgroundUpdates() {
    // Only copies the "channel" extra into channelExtra; without that extra the previous value
    // stays.
    if (intent.hasExtra("channel")) {
      channelExtra = intent.getExtras().getString("channel");
    }
  }

  /**
   * Hides the title, description, art, partner logos and grid while a new item loads; it binds the
   * views first, so it can run before bindData.
   */
  private void hideContent() {
    bindViews();
    hideRecordStatus();
    titleView.setVisibility(View.INVISIBLE);
    channelTitleView.setVisibility(View.GONE);
    seasonEpisodeText.setVisibility(View.GONE);
    creditsText.setVisibility(View.GONE);
    artImage.setVisibility(View.INVISIBLE);
    thumbView.setVisibility(View.GONE);
    tvIcon.setVisibility(View.GONE);
    suddenlinkIcon.setVisibility(View.GONE);
    partnerLogo1.setVisibility(View.GONE);
    partnerLogo2.setVisibility(View.GONE);
    partnerLogo3.setVisibility(View.GONE);
    menuGrid.setVisibility(View.GONE);
  }

  private void showGrid() {
    bindViews();
    // The grid replaces the two fixed button rows; the poster area is shown with it.
    buttonLine1.setVisibility(View.GONE);
    buttonLine2.setVisibility(View.GONE);
    posterArtLayout.setVisibility(View.VISIBLE);
    menuGrid.setVisibility(View.VISIBLE);
  }

  private void resetViews() {
    // Clears each text and image back to its "to be announced" state and hides every optional
    // section, so nothing from the previous item stays on screen.
    titleView.setText(getString(ResourceIds.TO_BE_ANNOUNCED));
    episodeTitleView.setText("");
    lastEpisodeTitleView.setText("");
    channelTitleView.setText("");
    seasonEpisodeText.setText("");
    creditsText.setText("");
    recordStatusText.setText("");
    channelInfoView.setText("");
    recordStatusLogo.setImageDrawable(null);
    artImage.setImageDrawable(null);
    thumbView.setImageDrawable(null);
    guestStarLayout.setVisibility(View.GONE);
    guestStarIcon.setVisibility(View.GONE);
    guestStarUpIcon.setVisibility(View.GONE);
    ratingBar.setVisibility(View.GONE);
    ratingLayout.setVisibility(View.GONE);
    channelTitleView.setVisibility(View.GONE);
    posterArtLayout.setVisibility(View.INVISIBLE);
    castLayout.setVisibility(View.GONE);
    crewLayout.setVisibility(View.GONE);
    likeThisLayout.setVisibility(View.GONE);
    castIcon.setVisibility(View.GONE);
    crewIcon.setVisibility(View.GONE);
    likeThisIcon.setVisibility(View.GONE);
    newIcon.setVisibility(View.GONE);
    hdIcon.setVisibility(View.GONE);
    streamableIcon.setVisibility(View.GONE);
    channelInfoView.setVisibility(View.GONE);
    channelLayout.setVisibility(View.GONE);
    menuGrid.setVisibility(View.INVISIBLE);
  }

  /**
   * Looks every view up again on each call; many methods call this first, so the view fields are
   * non-null even when a handler fires before bindData has run. It also sets the fixed section
   * labels.
   */
  private void bindViews() {
    titleView = (TextView) findViewById(R.id.info_title);
    episodeTitleView = (TextView) findViewById(R.id.info_title_episode);
    lastEpisodeTitleView = (TextView) findViewById(R.id.info_last_title_episode);
    channelTitleView = (TextView) findViewById(R.id.info_title_channel);
    seasonEpisodeText = (TextView) findViewById(R.id.info_description);
    creditsText = (TextView) findViewById(R.id.info_credits);
    channelInfoView = (TextView) findViewById(R.id.channel_info);
    recordStatusText = (TextView) findViewById(R.id.record_status_text);
    recordStatusLogo = (ImageView) findViewById(R.id.record_status_logo);
    artImage = (ImageView) findViewById(R.id.info_posterart);
    setupGestures();
    ratingBar = (RatingBar) findViewById(R.id.ratingstar);
    ratingLayout = (RelativeLayout) findViewById(R.id.rating_layout);
    tvIcon = (ImageView) findViewById(R.id.info_tv_icon);
    suddenlinkIcon = (ImageView) findViewById(R.id.info_rcnSuddenlink_icon);
    partnerLogo1 = (ImageView) findViewById(R.id.info_netflix_icon);
    partnerLogo2 = (ImageView) findViewById(R.id.info_amazon_icon);
    partnerLogo3 = (ImageView) findViewById(R.id.info_bb_icon);
    newIcon = (ImageView) findViewById(R.id.info_iconnew);
    hdIcon = (ImageView) findViewById(R.id.info_iconhd);
    streamableIcon = (ImageView) findViewById(R.id.info_streamable_icon);
    thumbView = (ImageView) findViewById(R.id.info_thumb);
    watchNowButton = (Button) findViewById(R.id.control_button_watchnow);
    exploreButton = (Button) findViewById(R.id.control_button_explore);
    recordButton = (Button) findViewById(R.id.control_button_record);
    recOptionButton = (Button) findViewById(R.id.control_button_recoption);
    getFromButton = (Button) findViewById(R.id.button_getfrom);
    moreButton = (Button) findViewById(R.id.control_button_more);
    upcomingButton = (Button) findViewById(R.id.control_button_upcoming);
    guestStarLayout = (LinearLayout) findViewById(R.id.gueststar_layout);
    buttonLine1 = (LinearLayout) findViewById(R.id.info_button_line_1);
    buttonLine2 = (LinearLayout) findViewById(R.id.info_button_line_2);
    posterArtLayout = (LinearLayout) findViewById(R.id.layoutPosterArt);
    iconLayout = (LinearLayout) findViewById(R.id.layout_icon_icon);
    guestStarIcon = (ImageView) findViewById(R.id.list_gueststar);
    guestStarUpIcon = (ImageView) findViewById(R.id.list_gueststar_upline);
    channelLayout = (LinearLayout) findViewById(R.id.layoutChannel);
    recordStatusLayout = (LinearLayout) findViewById(R.id.record_status_layout);
    castLayout = (LinearLayout) findViewById(R.id.cast_layout);
    crewLayout = (LinearLayout) findViewById(R.id.crew_layout);
    likeThisLayout = (LinearLayout) findViewById(R.id.likethis_layout);
    castIcon = (ImageView) findViewById(R.id.list_cast);
    crewIcon = (ImageView) findViewById(R.id.list_crew);
    likeThisIcon = (ImageView) findViewById(R.id.list_likethis);
    TextView gueststarText = (TextView) findViewById(R.id.gueststar_text);
    TextView episodeText = (TextView) findViewById(R.id.episode_text);
    TextView castText = (TextView) findViewById(R.id.cast_text);
    TextView crewText = (TextView) findViewById(R.id.crew_text);
    TextView likethisText = (TextView) findViewById(R.id.likethis_text);
    gueststarText.setText(getString(ResourceIds.EPISODE_GUEST_STARS));
    episodeText.setText(getString(ResourceIds.EPISODES));
    castText.setText(getString(ResourceIds.CAST));
    crewText.setText(getString(ResourceIds.CREW));
    likethisText.setText(getString(ResourceIds.IF_YOU_LIKE_THIS));
    menuGrid = (GridView) findViewById(R.id.grid_menu);
  }

  /**
   * Draws the "no information" state and clears the ids to "" rather than null, so later "!= null"
   * checks still pass while length checks skip them.
   */
  private void showEmpty() {
    bindViews();
    collectionId = "";
    contentId4 = "";
    offerId = "";
    recordingId = "";
    setProgressVisible(false);
    menuGrid.setVisibility(View.GONE);
    posterArtLayout.setVisibility(View.VISIBLE);
    titleView.setVisibility(View.VISIBLE);
    titleView.setText(getString(ResourceIds.TO_BE_ANNOUNCED));
    episodeTitleView.setVisibility(View.GONE);
    lastEpisodeTitleView.setVisibility(View.GONE);
    channelTitleView.setVisibility(View.GONE);
    channelInfoView.setVisibility(View.GONE);
    seasonEpisodeText.setVisibility(View.VISIBLE);
    seasonEpisodeText.setText(getString(ResourceIds.NO_INFORMATION_AVAILABLE));
    creditsText.setVisibility(View.GONE);
    artImage.setVisibility(View.VISIBLE);
    // Uses the default TV artwork in place of missing poster art.
    artImage.setImageResource(DrawableIds.default_tv_200x150_70);
    newIcon.setVisibility(View.GONE);
    hdIcon.setVisibility(View.GONE);
    streamableIcon.setVisibility(View.GONE);
    thumbView.setVisibility(View.GONE);
    hideRecordStatus();
    ratingBar.setVisibility(View.GONE);
    ratingLayout.setVisibility(View.GONE);
    guestStarLayout.setVisibility(View.GONE);
    channelLayout.setVisibility(View.INVISIBLE);
    guestStarIcon.setVisibility(View.INVISIBLE);
    guestStarUpIcon.setVisibility(View.INVISIBLE);
    castLayout.setVisibility(View.GONE);
    crewLayout.setVisibility(View.GONE);
    likeThisLayout.setVisibility(View.GONE);
    castIcon.setVisibility(View.GONE);
    crewIcon.setVisibility(View.GONE);
    likeThisIcon.setVisibility(View.GONE);
    iconLayout.setVisibility(View.GONE);
  }

  /**
   * Re-attaches every listener on each call; the guest star row is shown only when the model has a
   * non-empty channel list.
   */
  private void bindButtons() {
    bindViews();

    exploreButton.setText(getString(ResourceIds.EXPLORE));
    exploreButton.setOnClickListener(new HomeExploreClickListener(this));
    recOptionButton.setOnClickListener(new RecordOptionClickListener(this));
    if (contentModel != null) {
      if (contentModel.getChannels() != null && !contentModel.getChannels().isEmpty()) {
        guestStarIcon.setVisibility(View.VISIBLE);
        guestStarUpIcon.setVisibility(View.VISIBLE);
        guestStarLayout.setVisibility(View.VISIBLE);
        guestStarLayout.setOnClickListener(new CastOpenClickListener(this));
      }
    }
    castLayout.setOnClickListener(new CastRoleClickListener(this));
    crewLayout.setOnClickListener(new CrewRoleClickListener(this));
    likeThisLayout.setOnClickListener(new HomeLikeThisClickListener(this));
    moreButton.setOnClickListener(new ShareClickListener(this));
    recordButton.setOnClickListener(new BookingClickListener(this));
    upcomingButton.setOnClickListener(new UpComingClickListener(this));
  }

  private void loadOffer(String assetID) {
    // 8 is View.GONE; the grid stays hidden until the collection answer is drawn.
    menuGrid.setVisibility(8);
    // Asks for collection credits by collection id; HomeMessageHandler receives the answer.
    BrowseRequests.sendCollectionCreditsRequest(assetID, new HomeMessageHandler(this), this, getSubtitle(), false);
  }

  /**
   * Sets the ids to null rather than "", so the later "!= null" checks in applyWhatsOn and
   * applyWatchOnDevice treat a missing id as absent.
   */
  private void resetIds() {
    offerId = null;
    contentId4 = null;
    collectionId = null;
  }

  /**
   * Resets the screen and fires every request the What's On entry allows. For example, an entry
   * with offer o1, collection c1 and content t1 and no recording id leaves pendingRequests as [o1,
   * requestSubscriptionId, requestContentOrCollection, requestCorrelatedCollection]. With a
   * recording id, that id is added first by loadProgram.
   */
  private void applyWhatsOn(WhatsOn whatsOn) {
    assetId = "";
    loadedFlag = false;
    setProgressVisible(true);
    resetState();
    resetIds();
    // After this, updateDiskUsageUi only re-applies What's On entries whose ids or recording
    // presence differ.
    firstLoad = false;
    collectionId = whatsOn.getCollectionId();
    offerId = whatsOn.getOfferId();
    contentId4 = whatsOn.getContentId();
    if (whatsOn.hasRecordingId()) {
      singleOfferFlag = true;
      recordingId = whatsOn.getRecordingId();
      loadProgram();
    } else if (program != null) {
      loadProgramById(program.getOfferId());
    } else {
      singleOfferFlag = false;
    }

    if (whatsOn.hasChannelIdentifier() && whatsOn.getChannelIdentifier().hasChannelNumber()) {
      selectedStreamId = (whatsOn.getChannelIdentifier().getChannelNumber());
    }
    // Copied even when the entry has no channel number, in which case the previous
    // selectedStreamId carries over.
    stationId = selectedStreamId;
    if (offerId != null && offerId.length() != 0) {
      pendingRequests.add(offerId);

      loadHomeOffer(offerId, diskCache, HomeActivity.this, getSubtitle());
    }
    if (collectionId != null && collectionId.length() != 0) {
      pendingRequests.add("requestSubscriptionId");
      requestSeasonPass(collectionId);
    }
    // Only one content-or-collection request runs at a time; a content id wins over a collection
    // id.
    if (contentId4 != null && !pendingRequests.contains("requestContentOrCollection")) {
      pendingRequests.add("requestContentOrCollection");
      loadHomeTivo(contentId4, diskCache, HomeActivity.this, getSubtitle());
    } else if (collectionId != null && !pendingRequests.contains("requestContentOrCollection")) {
      pendingRequests.add("requestContentOrCollection");
      loadOffer(collectionId);
    }

    if (collectionId != null) {
      // An absent content id is passed as "", so the cache key is then built from the collection
      // id alone.
      loadCorrelated(HomeActivity.this, collectionId, contentId4 != null ? contentId4 : "");
    }
  }

  /**
   * The cache key is firstKey + secondKey + "Correlated", e.g. "c1" + "t1" gives "c1t1Correlated".
   * A hit is drawn, and its token removed, only while the screen is visible, so a hit found in the
   * background leaves the token pending. A miss sends the request, and CorrelatedCollectionHandler
   * gets both keys.
   */
  private void loadCorrelated(Activity context, String firstKey, String secondKey) {
    pendingRequests.add("requestCorrelatedCollection");
    String correlatedKey = firstKey + secondKey + "Correlated";
    if (diskCache.containsKey(correlatedKey)) {
      if (visibleFlag) {
        JsonModel cached = diskCache.getEntry(correlatedKey);
        if (cached != null) {
          if (cached instanceof CollectionList) {
            CollectionList corrList = (CollectionList) cached;
            ArrayList<Collection2> likeList = corrList.getCollection();

            // The "If you like this" row appears only when the first collection has at least one
            // correlated collection.
            if (!likeList.isEmpty() && !likeList.get(0).getCorrelatedCollections().isEmpty()) {
              likeThisLayout.setVisibility(View.VISIBLE);
              likeThisIcon.setVisibility(View.VISIBLE);
            }
          }
        } else {
          likeThisLayout.setVisibility(View.GONE);
          likeThisIcon.setVisibility(View.GONE);
        }

        removeRequest("requestCorrelatedCollection");
        refreshMenu();
      }
    } else {
      BrowseRequests.sendBodyLineupUpdate(firstKey, new CorrelatedCollectionHandler(this, firstKey, secondKey), context, getSubtitle());
    }
  }

  /**
   * Picks the action by the answer's runtime type. A ContentList builds or updates the content
   * model, a CollectionList builds a series or movie model, and a WhatsOnList may restart the
   * load. Errors and any other type show the empty view. Every path ends by rebinding the buttons,
   * watch buttons and menu.
   */
  private void updateDiskUsageUi(JsonModel valueObj) {

    iconLayout.setVisibility(View.VISIBLE);
    if (valueObj instanceof ContentList) {
      ContentList cl = (ContentList) valueObj;
      ArrayList<Content> contentList = cl.getContent();
      if (!contentList.isEmpty()) {
        Content content = contentList.get(0);
        if (contentModel != null) {
          // While a recording is shown as a single offer, the existing model is kept and the
          // content is attached to it; otherwise the model is rebuilt from the content.
          if (recordingId != null && singleOfferFlag) {
            if (contentModel instanceof MovieCompactItem) {
              ((MovieCompactItem) contentModel).startPlayback(content);
            } else if (contentModel instanceof ShowInfo) {
              ((ShowInfo) contentModel).attachStream(content);
            }
          } else {

            // A complete MOVIE-context content becomes a MovieCompactItem; anything else becomes a
            // ShowInfo.
            if (content.isComplete() && content.getContext() == CollectionType.MOVIE) {
              contentModel = new MovieCompactItem(new RecordingBuilder(content));
            } else {
              contentModel = new ShowInfo(new ContentInfoBuilder(content));
            }

          }
        } else {
          if (content.isComplete() && content.getContext() == CollectionType.MOVIE) {
            contentModel = new MovieCompactItem(new RecordingBuilder(content));
          } else {
            contentModel = new ShowInfo(new ContentInfoBuilder(content));
          }
        }
        // The model's getName and getTitleText become the collection and content ids used by the
        // following offer search.
        collectionId = contentModel.getName();
        contentId4 = contentModel.getTitleText();

        applyMovie();
        requestOfferSearchByUrl();
      }
    } else if (valueObj instanceof CollectionList) {
      CollectionList cl = (CollectionList) valueObj;
      ArrayList<Collection2> cList = cl.getCollection();
      if (!cList.isEmpty()) {
        Collection2 coll = cList.get(0);

        // For collections, the non-movie case builds a SeriesRowItem instead of a ShowInfo.
        if (coll.isComplete() && coll.getContext() == CollectionType.MOVIE) {
          contentModel = new MovieCompactItem(new RecordingBuilder(coll));
        } else {
          contentModel = new SeriesRowItem(new SeriesDetails(coll));
        }
        collectionId = contentModel.getName();
        resetNavIcons2();
        requestOfferSearch();
      }
    } else if (valueObj instanceof WhatsOnList) {
      WhatsOnList wl = (WhatsOnList) valueObj;
      ArrayList<WhatsOn> whatsOnList = wl.getWhatsOn();

      if (!whatsOnList.isEmpty()) {
        WhatsOn whatsOn = whatsOnList.get(0);
        // Re-applies on first load, when recording presence flipped, e.g. hasRecordingId true
        // while singleOfferFlag is false, or when any of the three ids changed; TextUtils.equals
        // treats two nulls as equal.
        if (firstLoad) {
          applyWhatsOn(whatsOn);
        } else if (whatsOn.hasRecordingId() ^ singleOfferFlag) {
          applyWhatsOn(whatsOn);
        } else if (!TextUtils.equals(whatsOn.getCollectionId(), collectionId) || !TextUtils.equals(whatsOn.getContentId(), contentId4) || !TextUtils.equals(whatsOn.getOfferId(), offerId)) {
          applyWhatsOn(whatsOn);
        }

      }
    } else if (valueObj instanceof Error) {
      showEmpty();
    } else {
      showEmpty();
    }

    rebindButtons(this);
  }

  /**
   * Redraws the buttons and notifies the adapter, so refreshMenu must already have created it;
   * details and button visibility are updated only for models reporting isSeries.
   */
  private void resetNavIcons2() {
    resetButtons();
    adapter.notifyDataSetChanged();
    if (contentModel != null && contentModel.isSeries()) {
      applyContentDetails();
      updateButtonVisibility();
    }
  }

  @Override
  public void onSelectionChanged(String personId) {
    // The model must be set, since it maps the person id before CastDetailsActivity starts with
    // request code 10.
    String value = contentModel.resolvePath(personId);
    Intent intent = new Intent(this, CastDetailsActivity.class);
    intent.putExtra("personId", value);
    startActivityForResult(intent, 10);
  }

  /**
   * The cache key is contentId + "HomeTivo". While visible, the content is hidden first. A cached
   * ContentList is drawn, and its token removed, only while visible. A miss sends a content
   * request whose HomeTivoHandler gets the cache and id, so it can store the answer.
   */
  private void loadHomeTivo(String contentId, DiskCache cacheManager, Activity context, String bodyId) {
    if (visibleFlag) {
      hideContent();
      posterArtLayout.setVisibility(View.GONE);
      menuGrid.setVisibility(View.GONE);
    }
    String homeTivoKey = contentId + "HomeTivo";
    if (cacheManager.containsKey(homeTivoKey)) {
      if (visibleFlag) {
        JsonModel cached = cacheManager.getEntry(homeTivoKey);
        if (cached instanceof ContentList) {
          ContentList contentList = (ContentList) cached;
          handleRecordingStatus(contentList);
          updateDiskUsageUi(contentList);
        }
        removeRequest("requestContentOrCollection");
      }
    } else {
      BrowseRequests.sendContentOfferRequest(contentId, new HomeTivoHandler(this, cacheManager, contentId), context, bodyId, false);
    }
  }

  private void loadProgram() {
    if (recordingId != null) {
      // The recording id itself is the token; handleMessage removes it when the answer arrives.
      pendingRequests.add(recordingId);

      JsonModel jsonString = RequestBuilder.recordingIdRequest(recordingId, getSubtitle());
      MrpcService mgr = new MrpcService(new HomeRefreshHandler(this), this);
      int requestId = 10002;

      // 10002 is the same request id that loadProgramById uses.
      mgr.sendRequest(jsonString, requestId, getSubtitle());
    }
  }

  /**
   * Handles a recording-list answer. It removes the recording token, skips messages with a null
   * object or what 1000, and builds the model from the first recording only: the loop always
   * breaks after one pass.
   */
  private void handleMessage(Message msg) {
    removeRequest(recordingId);

    if (msg.obj != null && msg.what != 1000) {
      JsonModel valueObj = (JsonModel) msg.obj;
      if (valueObj instanceof RecordingList) {
        RecordingList rl = (RecordingList) valueObj;
        ArrayList<ProgramEntry> recordingList = rl.getRecordings();
        if (!recordingList.isEmpty()) {
          for (ProgramEntry recording : recordingList) {
            if (recording != null) {
              // Recordings typed MOVIE become a MovieCompactItem; all others become a ShowInfo.
              if (recording.hasCollectionType() && recording.getCollectionType() == CollectionType.MOVIE) {
                contentModel = new MovieCompactItem(new RecordingBuilder(recording));
              } else {
                contentModel = new ShowInfo(new ContentInfoBuilder(recording));
              }
            }
            applyRecording(recording);
            removeRequest(recordingId);
            // The token is removed before recordingId is replaced by the id the server returned.
            recordingId = recording.getRecordingId();
            break;
          }
        }
      }
    }
  }

  private void loadProgramById(String id) {
    // Tracks the request under the current recordingId token, the one handleMessage removes, not
    // under the id being searched.
    pendingRequests.add(recordingId);

    JsonModel jsonString = RequestBuilder.scheduledRecordingsRequest(id, getSubtitle());

    MrpcService mgr = new MrpcService(new HomeReloadHandler(this), this);
    int requestId = 10002;
    mgr.sendRequest(jsonString, requestId, getSubtitle());
  }

  /**
   * Reads the genre from the first item's label, plus the title and, for content only, the
   * subtitle, from the first entry of a content or collection list into a new ProgramDetails.
   */
  private void handleRecordingStatus(JsonModel valueObj) {

    ProgramDetails programDetails = new ProgramDetails();

    if (valueObj instanceof ContentList) {
      ContentList cl = (ContentList) valueObj;
      if (!cl.getContent().isEmpty()) {
        Content value = cl.getContent().get(0);
        if (value != null) {
          if (!value.getItems().isEmpty()) {
            programDetails.setGenre(value.getItems().get(0).getLabel());
          }
          if (value.hasSubtitle()) {
            programDetails.setEpisodeTitle(value.getSubtitle());
          }
          if (value.hasTitle()) {
            programDetails.setProgramTitle(value.getTitle());
          }
        }

      }
    } else if (valueObj instanceof CollectionList) {
      CollectionList cl = (CollectionList) valueObj;
      if (!cl.getCollection().isEmpty()) {
        Collection2 value = cl.getCollection().get(0);
        if (value != null) {
          if (!value.getItems().isEmpty()) {
            programDetails.setGenre(value.getItems().get(0).getLabel());
          }
          if (value.hasTitle()) {
            programDetails.setProgramTitle(value.getTitle());
          }
        }
      }
    }
  }

  /**
   * Maps the star words to a value from 1 to 4 in half steps, ignoring case, e.g. "threePointFive"
   * gives 3.5. Null or any other word gives 0, which showRating treats as no rating.
   */
  private static float parseRating(String ratingStr) {
    float ratingValue = 0;
    if (ratingStr != null) {
      if (ratingStr.equalsIgnoreCase("one")) {
        ratingValue = 1.0f;
      } else if (ratingStr.equalsIgnoreCase("onePointFive")) {
        ratingValue = 1.5f;
      } else if (ratingStr.equalsIgnoreCase("two")) {
        ratingValue = 2.0f;
      } else if (ratingStr.equalsIgnoreCase("twoPointFive")) {
        ratingValue = 2.5f;
      } else if (ratingStr.equalsIgnoreCase("three")) {
        ratingValue = 3.0f;
      } else if (ratingStr.equalsIgnoreCase("threePointFive")) {
        ratingValue = 3.5f;
      } else if (ratingStr.equalsIgnoreCase("four")) {
        ratingValue = 4.0f;
      }
    }
    return ratingValue;
  }

  @Override
  public void onBackPressed() {
    // An open drawer is closed first; only a second back press leaves for the main menu.
    if (drawer.isOpened()) {
      drawer.close();
    } else {
      onMainMenuRequest();
    }
  }

  @Override
  public void refreshContent() {}

  /**
   * Applies one recording. It sets the HD icon, shows channel info or duration depending on
   * whether the recording started recently, and sets the recording-state flags and status line
   * from the state and its first subscription identifier.
   */
  private void applyRecording(ProgramEntry recording) {

    if (recording != null) {
      selectedRecordingId = recording.getRecordingId();

      if (recording.hasHdtv() && recording.getHdtv()) {
        hdIcon.setVisibility(View.VISIBLE);
      }
      boolean isStarted = false;

      if (recording.hasStartTime()) {
        // isStarted holds only when the start time passes DateTimeUtils.isRecentMillis; without a
        // start time it stays false.
        isStarted = DateTimeUtils.isRecentMillis(recording.getStartTime().getTime());
      }
      if (channelInfoView != null) {
        if (isStarted) {
          // Channel info already on screen with at least 3 characters is kept as it is; otherwise
          // a temporary Offer with the recording's channel and duration is drawn, but only when
          // the recording has a channel.
          if (channelInfoView.isShown() && channelLayout.isShown() && !isInfoTextEmpty()) {
            if (!emptyPending) {
              if (channelInfoView != null && channelLayout != null) {
                channelInfoView.setVisibility(View.VISIBLE);
                channelLayout.setVisibility(View.VISIBLE);
              }
            }
          } else {

            Offer programItem = new Offer();

            if (recording.hasChannel()) {
              programItem.setChannel(recording.getChannel());

              if (recording.hasDuration()) {
                programItem.setDuration(recording.getDuration());
              }
              showProgramInfo(programItem);
            }
          }
        } else {
          if (recording.hasDuration()) {
            showDuration(recording.getDuration());
          }
        }
      }
      // IN_PROGRESS sets the recording-now state and COMPLETE sets completeFlag; only other states
      // look at subscriptions.
      if (recording.getState().equals(RecordingStatus.IN_PROGRESS)) {
        recordStatusLogo.setImageResource(R.drawable.recording_now_icon);
        recordStatusText.setText(getString(ResourceIds.CURRENTLY_RECORDING_SHOW));
        recordingNowFlag = true;
        scheduledFlag = false;
      } else if (recording.getState().equals(RecordingStatus.COMPLETE)) {
        completeFlag = true;
      } else {

        ArrayList<SubscriptionIdentifier> subscriptions = recording.getSubscriptionIdentifiers();
        if (subscriptions != null && !subscriptions.isEmpty()) {

          boolean isRecording = recording.getState().equals(RecordingStatus.IN_PROGRESS);
          // Only the first subscription identifier decides between season pass, wish list and
          // single offer.
          SubscriptionKind type = subscriptions.get(0).getSubscriptionType();

          // A season pass stores its id but leaves the logo and text to refreshMenu, which shows
          // the status line without changing them.
          if (subscriptions.get(0).getSubscriptionType() == SubscriptionKind.SEASON_PASS) {
            seasonPassId = subscriptions.get(0).getSubscriptionId();
            seasonPassFlag = true;

          } else if (subscriptions.get(0).getSubscriptionType() == SubscriptionKind.WISH_LIST) {
            wishListFlag = true;
            seasonPassFlag = false;
            recordStatusLogo.setImageResource(R.drawable.wishlist_icon);
            recordStatusText.setText(getString(ResourceIds.HAVE_WISHLIST));
            showRecordStatus();
          } else if (subscriptions.get(0).getSubscriptionType() == SubscriptionKind.SINGLE_OFFER) {
            seasonPassFlag = false;
            recordStatusLogo.setImageResource(R.drawable.single_offer_icon);
            recordStatusText.setText(getString(ResourceIds.SHOW_WILL_BE_RECORDED));
            showRecordStatus();
          }

          // Passes the subscription kind as text, so a "suggestions" kind clears both scheduled
          // flags.
          updateRecordFlags(isRecording, recording, type.toString());
        }
      }
    }
  }

  /**
   * Picks fallbackProgram from the member groups: the one labelled with stationId, else the first
   * group's example. It then hands it to the model. When the screen has loaded and offerId is null
   * or blank, e.g. "  ", the fallback's offer id replaces it and the offer and its scheduled
   * recordings are requested.
   */
  private void applyPrograms(List<Member> groups, boolean setInfo) {
    if (stationId != null) {
      fallbackProgram = ProgramUtils.findProgramByLabel(groups, stationId);
      if (fallbackProgram == null) {
        // groups must be non-empty here; applyContentDetails only passes non-null lists.
        if (groups.get(0).getExample() != null) {
          fallbackProgram = groups.get(0).getExample();
        }
      }
      contentModel.setRecordingState(fallbackProgram, setInfo);
      if (setInfo) {

        updateIcons();
      }
    }
    if (loadedFlag) {
      if (offerId == null) {
        if (fallbackProgram != null) {
          if (fallbackProgram.hasOfferId()) {
            offerId = fallbackProgram.getOfferId();
            pendingRequests.add(offerId);

            loadHomeOffer(offerId, diskCache, HomeActivity.this, getSubtitle());
            loadProgramById(offerId);
          }
        }
      } else {
        if (offerId.trim().length() == 0) {
          if (fallbackProgram != null) {
            if (fallbackProgram.hasOfferId()) {
              offerId = fallbackProgram.getOfferId();
              pendingRequests.add(offerId);

              loadHomeOffer(offerId, diskCache, HomeActivity.this, getSubtitle());
              loadProgramById(offerId);
            }
          }
        }
      }
    }
  }

  private void updateIcons() {
    // New-icon visibility follows isAvailable; the TV icon also needs reconnect to be allowed.
    if (contentModel.isAvailable()) {
      newIcon.setVisibility(View.VISIBLE);
    } else {
      newIcon.setVisibility(View.GONE);
    }
    if (isReconnectAllowed() && contentModel.isReady()) {
      tvIcon.setVisibility(View.VISIBLE);
    } else {
      tvIcon.setVisibility(View.GONE);
    }
  }

  /**
   * Chooses the current offer: the first one on stationId that isCurrentProgram accepts. Then it
   * builds or updates the model from it, draws channel info, stores start time and duration in
   * preferences, and shows the duration next to a visible rating. setInfo also asks for scheduled
   * recordings of that offer.
   */
  private void applyProgramList(List<Offer> list, boolean setInfo) {
    for (int i = 0; i < list.size(); i++) {
      if (list.get(i) != null) {
        Channel channel = list.get(i).getChannel();
        if (channel != null) {
          // Without a station id every channel matches
          boolean containsStationId = true;
          if (stationId != null) {
            containsStationId = channel.getChannelNumber() != null && channel.getChannelNumber().equals(stationId);
          }
          if (containsStationId) {
            if (isCurrentProgram(list.get(i))) {
              break;
            }
          }
        }
      }
    }
    if (program == null) {
      // Needs a non-empty list: with no match, the first offer becomes current.
      program = list.get(0);
    }

    if (contentModel != null) {
      // An existing model only takes the new offer as its recording state; otherwise a model is
      // built, as a ShowInfo when the offer has a content id, and as a SeriesRowItem when it does
      // not.
      contentModel.setRecordingState(program, true);
    } else if (program.hasContentId()) {

      if (program.isComplete() && program.getContext() == CollectionType.MOVIE) {
        contentModel = new MovieCompactItem(new RecordingBuilder(program));
      } else {
        contentModel = new ShowInfo(new ContentInfoBuilder(program));
      }
    } else {

      if (program.isComplete() && program.getContext() == CollectionType.MOVIE) {
        contentModel = new MovieCompactItem(new RecordingBuilder(program));
      } else {
        contentModel = new SeriesRowItem(new SeriesDetails(program));
      }
    }
    updateIcons();

    if (channelInfoView.isShown() && channelLayout.isShown() && !isInfoTextEmpty()) {
      if (!emptyPending) {
        if (channelInfoView != null && channelLayout != null) {
          channelInfoView.setVisibility(View.VISIBLE);
          channelLayout.setVisibility(View.VISIBLE);
        }
      }
    } else {
      showProgramInfo(program);
    }

    if (setInfo) {
      loadProgramById(program.getOfferId());
    }

    if (program.hasStartTime()) {
      // Saved under "STARTTIME_WHATSON" and "DURATION_WHATSON" for use outside this screen.
      PreferenceStore.putLong(this, "STARTTIME_WHATSON", program.getStartTime().getTime());
    }
    if (program.hasDuration()) {
      PreferenceStore.putInt(this, "DURATION_WHATSON", program.getDuration());
    }

    // The duration is shown in channelTitleView only while the rating layout is visible;
    // splitChannelInfo then moves the second word of the channel text into that view.
    if (program.hasDuration() && ratingLayout != null && ratingLayout.isShown()) {
      String durTime = DateTimeUtils.formatDurationHm(program.getDuration());

      if (durTime != null && channelTitleView != null) {
        channelTitleView.setText(durTime);
        channelTitleView.setVisibility(View.VISIBLE);
        splitChannelInfo();
      }
    }
    showSeasonEpisode();
  }

  /**
   * Accepts an offer whose start lies no more than its duration before now. For example, at 10:00
   * with a duration of 3600 seconds the cutoff is 09:00, so a 09:30 start is current and an 08:30
   * start is not. Without a duration the cutoff is now, so only offers starting now or later pass.
   * Whether or not it accepts, it sets program when program is null.
   */
  private boolean isCurrentProgram(Offer programItem) {
    boolean currentPlayer = false;
    if (program == null) {
      program = programItem;
    }
    long time = System.currentTimeMillis();
    long startTime = time;
    if (programItem.hasDuration()) {
      startTime = time - programItem.getDuration() * 1000;
    }
    if (programItem.hasStartTime() && programItem.getStartTime().getTime() >= startTime) {
      program = programItem;
      currentPlayer = true;
    }
    return currentPlayer;
  }

  /**
   * Acts only on models reporting isSeries: it applies details, then shows the episode title split
   * over two views and the record button for new items.
   */
  private void applyMovie() {
    resetButtons();
    if (contentModel != null) {
      if (contentModel.isSeries()) {

        applyContentDetails();

        episodeTitleView.setVisibility(View.GONE);
        lastEpisodeTitleView.setVisibility(View.GONE);
        if (contentModel.getId() != null) {
          episodeTitleView.setVisibility(View.VISIBLE);
          episodeTitleView.setText(contentModel.getId());
          // Splits on single spaces; UiUtils2.setSplitTitle spreads the words over the episode and
          // last-episode views.
          String[] titleSplitText = episodeTitleView.getText().toString().split(" ");
          UiUtils2.setSplitTitle(episodeTitleView.getText().toString(), titleSplitText, lastEpisodeTitleView, episodeTitleView);

        }
        if (contentModel.isNew()) {
          recordButton.setVisibility(View.VISIBLE);
        }

        updateButtonVisibility();
      }
    }
  }

  private void resetButtons() {
    // bindViews runs first so showGrid and the thumb view have their views.
    bindViews();
    showGrid();
    thumbView.setVisibility(View.GONE);
  }

  private void updateButtonVisibility() {

    // Watch Now is shown only when the intent has "fromGuideToInfo" (the guide sets it) and reconnect is
    // allowed. Each removal loop drops only the first matching entry.
    if (!intent.hasExtra("fromGuideToInfo")) {
      for (int i = 0; i < menuItems.size(); i++) {
        if (menuItems.get(i).equals(getString(ResourceIds.WATCH_NOW))) {
          menuItems.remove(i);
          break;
        }
      }
      watchNowButton.setVisibility(8);
    }

    else {
      Bundle extras = getIntent().getExtras();

      if (extras.getString("fromGuideToInfo") != null && isReconnectAllowed()) {

        watchNowButton.setVisibility(View.VISIBLE);
      } else {
        for (int i = 0; i < menuItems.size(); i++) {
          if (menuItems.get(i).equals(getString(ResourceIds.WATCH_NOW))) {
            menuItems.remove(i);
            break;
          }
        }
        watchNowButton.setVisibility(8);
      }
    }

    // Only typed non-movie models get the record button; a model with no type or a MOVIE type
    // loses the first RECORD menu entry.
    if (contentModel.getType() != null && contentModel.getType() != CollectionType.MOVIE) {
      recordButton.setVisibility(View.VISIBLE);
    } else {
      for (int i = 0; i < menuItems.size(); i++) {
        if (menuItems.get(i).equals(getString(ResourceIds.RECORD))) {
          menuItems.remove(i);
          break;
        }
      }
      recordButton.setVisibility(8);
    }

    if (contentModel.getType() != null) {
      if (contentModel.getType() == CollectionType.MOVIE) {
        // Cast, crew and "If you like this" rows are shown only for MOVIE-typed models and hidden
        // for every other type, including none.
        castLayout.setVisibility(View.VISIBLE);
        crewLayout.setVisibility(View.VISIBLE);
        guestStarUpIcon.setVisibility(View.VISIBLE);
        castIcon.setVisibility(View.VISIBLE);
        crewIcon.setVisibility(View.VISIBLE);
        likeThisLayout.setVisibility(View.VISIBLE);
        likeThisIcon.setVisibility(View.VISIBLE);
      } else {
        likeThisLayout.setVisibility(View.GONE);
        likeThisIcon.setVisibility(View.GONE);
      }
    } else {
      likeThisLayout.setVisibility(View.GONE);
      likeThisIcon.setVisibility(View.GONE);
    }

  }

  @Override
  public MediaItem getMediaItem() {
    return contentModel;
  }

  /**
   * Draws the model's details. For a MOVIE with an offer id and a single-offer recording not
   * already pending, it reloads the recording. It then applies member groups, preferring cast
   * members with setInfo over directors without, and draws the title, rating, icons, artwork,
   * credits, thumb and partner icons.
   */
  private void applyContentDetails() {
    if (contentModel.getType() == CollectionType.MOVIE) {
      if (offerId != null) {
        if (!pendingRequests.contains(recordingId)) {
          if (singleOfferFlag) {
            loadProgram();
          }
        }
      }
    }
    List<Member> groups = contentModel.getCastMembers();
    List<Member> groupsReduced = contentModel.getDirectors();
    if (groups != null) {
      applyPrograms(groups, true);
    } else if (groupsReduced != null) {
      applyPrograms(groupsReduced, false);
    }

    if (titleView != null) {
      if (contentModel.getCategory() != null) {
        titleView.setVisibility(View.VISIBLE);
        // From 480 px of width, the title is ellipsized to twice displayScale; narrower screens
        // use plain end truncation.
        if (screenWidth >= 480) {
          UiUtils2.setEllipsizedText(titleView, titleView.getText().toString(), displayScale * 2f, "");
        } else {
          titleView.setEllipsize(TextUtils.TruncateAt.END);
        }
        // Paused models show the title with thumbs text built from the rating; others show plain
        // category text.
        if (contentModel.isPaused()) {
          new AutoSetText().setThumbsText(titleView, contentModel.getCategory(), contentModel.getRating(), this);
        } else {
          titleView.setText(contentModel.getCategory());
        }
        if (contentModel.isDeleted()) {
          hdIcon.setVisibility(View.VISIBLE);
        }

        if (contentModel.getLabel() != null) {
          showRating(contentModel.getLabel());
        }
      }
    }

    // Hidden first, so a model that is no longer ready does not keep the icon from an earlier
    // item.
    tvIcon.setVisibility(8);
    if (isReconnectAllowed() && contentModel.isReady()) {
      tvIcon.setVisibility(View.VISIBLE);
    }

    showSeasonEpisode();

    artImage.setVisibility(View.VISIBLE);
    // Artwork is opened from the app cache directory before loadArtwork draws it.
    artwork = contentModel.openFile(getCacheDir());
    loadArtwork();
    showCredits();

    // A non-zero rating shows the thumb view; a rating of 0 leaves it as it was.
    if (contentModel.getRating() != 0) {
      thumbView.setVisibility(View.VISIBLE);
    }

    if (contentModel.isLocked()) {
      showPartnerIcons();
    }

  }

  /**
   * A new What's On list is compared with the current ids without forcing. A TunerStateEvent
   * matters only while the empty view is up: it clears emptyPending and applies the cached tuner
   * states, or restores the empty view when none are cached.
   */
  @Override
  public void onResponse(int requestId, JsonModel valueObj) {
    if (valueObj instanceof WhatsOnList) {
      requestWhatsOn((WhatsOnList) valueObj, false);
    } else if (valueObj instanceof TunerStateEvent) {
      if (emptyPending) {
        emptyPending = false;
        JsonModel cached = application2.createRequest(10004, isRemoteOnly(), bodyId);
        if (cached != null) {
          // The cached value is cast without a type check, so code 10004 must hold a
          // TunerStateEvent.
          TunerStateEvent txmGrp = (TunerStateEvent) cached;
          ArrayList<TunerState> states = txmGrp.getStates();
          if (states != null && !states.isEmpty()) {

            applyWatchOnDevice(states);
          } else {
            emptyPending = true;
            showEmpty();
          }
        } else {
          emptyPending = true;
          showEmpty();
        }

      }
    }
  }

  /**
   * Decides whether a What's On list needs a full reload. A null list always sends request 917504
   * under the "WHATS_ONLY" token. For a non-empty list, a new non-empty content or collection id,
   * or a flip between recording and live, asks again. The same id with a different offer id, or
   * any forced call, applies the entry directly. An unchanged entry only restarts the timer while
   * autoRefreshEnabled is true.
   */
  private void requestWhatsOn(WhatsOnList list, boolean forceReq) {
    emptyPending = false;
    loadedFlag = false;
    WhatsOnlyHandler handler = new WhatsOnlyHandler(this);
    JsonModel jsonString = RequestBuilder.createSecondaryRequest();
    MrpcService mgr = new MrpcService(handler, getApplicationContext());
    if (list == null) {
      setProgressVisible(true);
      pendingRequests.add("WHATS_ONLY");
      mgr.sendRequest(jsonString, 917504, getSubtitle());
    } else {
      if (!list.getWhatsOn().isEmpty()) {
        WhatsOn whatsOn = list.getWhatsOn().get(0);

        if (whatsOn.hasChannelIdentifier() && whatsOn.getChannelIdentifier().hasChannelNumber()) {
          selectedStreamId = whatsOn.getChannelIdentifier().getChannelNumber();
          stationId = selectedStreamId;
        }
        // With neither content nor collection id, an entry that has a recording id shows the empty
        // view; otherwise it just waits for the next countdown.
        if (!whatsOn.hasContentId() && !whatsOn.hasCollectionId()) {
          if (whatsOn.hasRecordingId()) {
            dismissAllDialogs();
            emptyPending = true;
            showEmpty();
          } else {
            refreshTimer.cancel();
            refreshTimer.start();
          }
        } else {
          String newContentId = whatsOn.getContentId();
          String newCollectionId = whatsOn.getCollectionId();
          if (newContentId != null) {
            if (newContentId.equalsIgnoreCase(contentId4)) {
              // Same content but the recording flag flipped: the list is fetched again instead of
              // applied, because the entry alone does not say which recording to load.
              if (whatsOn.hasRecordingId() ^ singleOfferFlag) {
                dismissAllDialogs();

                contentId4 = (newContentId);
                setProgressVisible(true);
                pendingRequests.add("WHATS_ONLY");
                mgr.sendRequest(jsonString, 917504, getSubtitle());
              } else if (whatsOn.hasOfferId()) {

                if (!whatsOn.getOfferId().equalsIgnoreCase(offerId) || forceReq) {

                  applyWhatsOn(whatsOn);
                }
              } else if (forceReq) {
                applyWhatsOn(whatsOn);
              }
            } else if (!newContentId.equalsIgnoreCase("") && !newContentId.equalsIgnoreCase(contentId4)) {

              dismissAllDialogs();
              contentId4 = (newContentId);
              setProgressVisible(true);
              pendingRequests.add("WHATS_ONLY");
              mgr.sendRequest(jsonString, 917504, getSubtitle());
            } else if (autoRefreshEnabled) {
              refreshTimer.cancel();
              refreshTimer.start();
            }
          } else if (newCollectionId != null) {

            // The collection branch is used only when the content id is null and follows the same
            // rules as the content branch.
            if (newCollectionId.equalsIgnoreCase(collectionId)) {
              if (whatsOn.hasRecordingId() ^ singleOfferFlag) {
                dismissAllDialogs();

                setProgressVisible(true);
                pendingRequests.add("WHATS_ONLY");
                mgr.sendRequest(jsonString, 917504, getSubtitle());
              } else if (whatsOn.hasOfferId()) {
                if (!whatsOn.getOfferId().equalsIgnoreCase(offerId) || forceReq) {

                  applyWhatsOn(whatsOn);
                }
              } else if (forceReq) {
                applyWhatsOn(whatsOn);
              }
            } else if (!newCollectionId.equalsIgnoreCase("") && !newCollectionId.equalsIgnoreCase(collectionId)) {
              dismissAllDialogs();

              setProgressVisible(true);
              pendingRequests.add("WHATS_ONLY");
              mgr.sendRequest(jsonString, 917504, getSubtitle());
            } else if (autoRefreshEnabled) {
              refreshTimer.cancel();
              refreshTimer.start();
            }
          } else {
            dismissAllDialogs();
            setProgressVisible(true);
            pendingRequests.add("WHATS_ONLY");
            mgr.sendRequest(jsonString, 917504, getSubtitle());
          }
        }
      } else {
        // An empty list asks again unless whatsOnEmpty was set, in which case it only restarts the
        // timer.
        if (!whatsOnEmpty) {
          dismissDialogs();
          setProgressVisible(true);
          pendingRequests.add("WHATS_ONLY");
          mgr.sendRequest(jsonString, 917504, getSubtitle());
        } else if (autoRefreshEnabled) {
          refreshTimer.cancel();
          refreshTimer.start();
        }
      }
    }
  }

  /**
   * Called when the countdown ends; does nothing once loadedFlag is set, and otherwise uses the
   * cached tuner states or shows the empty view.
   */
  private void onTimeout() {
    refreshTimer.cancel();
    if (!loadedFlag) {
      JsonModel cached = application2.createRequest(10004, isRemoteOnly(), bodyId);
      dismissAllDialogs();
      if (cached != null && cached instanceof TunerStateEvent) {

        TunerStateEvent txmGrp = (TunerStateEvent) cached;
        ArrayList<TunerState> states = txmGrp.getStates();
        if (states != null && !states.isEmpty()) {

          applyWatchOnDevice(states);
        } else {
          emptyPending = true;
          showEmpty();
        }
      } else {
        emptyPending = true;
        showEmpty();
      }
    }
  }

  /**
   * Loads the item on the chosen tuner, much as applyWhatsOn does, and marks the screen loaded.
   * When the tuner's content id equals assetId, the item is already shown and only the progress
   * indicator is cleared, once nothing is pending. No tuner, no states or no offer show the empty
   * view.
   */
  private void applyWatchOnDevice(List<TunerState> states) {
    loadedFlag = true;
    if (states != null && !states.isEmpty()) {
      TunerState state = null;

      // The last tuner in the foreground wins; otherwise the first one
      for (TunerState tunerState : states) {
        if (tunerState != null) {
          if (tunerState.getTunerId() == TunerId.FOREGROUND) {
            state = tunerState;
          }
        }
      }
      if (state == null) {
        state = states.get(0);
      }
      if (state != null) {
        if (state.hasOffer()) {
          Offer programItem = (Offer) state.getOffer();
          if (assetId.equals(programItem.getContentId())) {
            if (pendingRequests.isEmpty()) {
              setProgressVisible(false);
            }
          } else {

            resetState();
            resetIds();
            firstLoad = false;
            if (state.hasChannel() && state.getChannel().hasChannelNumber()) {
              stationId = state.getChannel().getChannelNumber();
              selectedStreamId = stationId;
            }
            // A non-null recordingId lets the later null checks treat the item as having a
            // recording token.
            recordingId = "recordId";
            if (programItem.hasContentId()) {
              contentId4 = programItem.getContentId();
              assetId = contentId4;
            }
            if (programItem.hasOfferId()) {
              String id = programItem.getOfferId();
              if (id.length() != 0) {
                // An empty offer id is ignored; requestOfferByUnd then looks the offer up by
                // content id.
                offerId = id;
              }
            }
            if (programItem.hasCollectionId()) {
              // The collection id is taken from getToken, not from a collection id getter.
              collectionId = programItem.getToken();
            }
            // Stays the previous channel when the tuner had no channel number.
            stationId = selectedStreamId;
            if (offerId != null && offerId.length() != 0) {
              pendingRequests.add(offerId);

              loadHomeOffer(offerId, diskCache, HomeActivity.this, getSubtitle());
              loadProgramById(offerId);

            } else {
              requestOfferByUnd();
            }
            if (collectionId != null && collectionId.length() != 0) {
              pendingRequests.add("requestSubscriptionId");
              requestSeasonPass(collectionId);
            }
            if (contentId4 != null && !pendingRequests.contains("requestContentOrCollection")) {
              pendingRequests.add("requestContentOrCollection");
              loadHomeTivo(contentId4, diskCache, HomeActivity.this, getSubtitle());
            } else if (collectionId != null && !pendingRequests.contains("requestContentOrCollection")) {
              pendingRequests.add("requestContentOrCollection");
              loadOffer(collectionId);
            }
          }
        } else {
          emptyPending = true;
          showEmpty();
        }
      } else {
        emptyPending = true;
        showEmpty();
      }
    } else {
      emptyPending = true;
      showEmpty();
    }
  }

  /**
   * Clears the screen and all per-item state. program, fallbackProgram and collectionData become
   * new empty objects, so they are non-null afterwards, and every pending token is dropped.
   */
  private void resetState() {
    hideContent();
    resetFlags();
    resetViews();
    seasonPassId = null;
    collectionData = new Subscription();
    program = new Offer();
    fallbackProgram = new Offer();
    pendingRequests.clear();
    ratingValue = 0;
  }

  private void resetFlags() {
    pendingFlagA = false;
    pendingFlagB = false;
    completeFlag = false;
    seasonPassFlag = false;
    wishListFlag = false;
    watchNowAvailable = false;
    recordingNowFlag = false;
    scheduledFlag = false;
    deleteFlag = false;
  }

  @Override
  protected String getTitleText() {
    return getString(ResourceIds.INFO);
  }

  private void requestOfferSearch() {
    // Both searches run only when VOD streaming is supported. This one searches by collection, and
    // requestOfferSearchByUrl searches by content id.
    if (AppGlobals.getSessionManager().isVodStreamingSupported()) {
      OfferSearch requestString = RequestBuilder.ipVodAssetRequest(bodyId, collectionId, null);
      Log.d("HomeActivity", "Making sendOfferSearchForAsset request .....");
      AssetOfferSearchHandler handler = new AssetOfferSearchHandler(this);

      new MrpcService(handler, this).sendRequest(requestString, bodyId);
    }
  }

  /**
   * Searches by contentId4; its retry handler differs from the collection search's handler.
   */
  private void requestOfferSearchByUrl() {
    if (AppGlobals.getSessionManager().isVodStreamingSupported()) {
      OfferSearch requestString = RequestBuilder.ipVodAssetRequest(bodyId, null, contentId4);
      Log.d("HomeActivity", "Making sendOfferSearchForAsset request .....");
      AssetOfferSearchRetryHandler handler = new AssetOfferSearchRetryHandler(this);

      new MrpcService(handler, this).sendRequest(requestString, bodyId);
    }
  }

  /**
   * Rebuilds the watch-on-device button list. The streamability of the model's stream metadata
   * gives an enabled or disabled button, or none when the content is not streamable. Transcoder
   * devices can add a further button depending on selection, DRM and purchase state. Each built
   * button also installs a matching swipe-down action.
   */
  private void buildWatchButtons() {
    watchOnDeviceButtons = new ArrayList<ActionItem>();
    ClientDeviceType deviceType = ((TivoApplication) getApplication()).getListener();

    ConnectionType connectionType = NetworkUtils.getActiveNetworkType(this);

    // createOperation needs a non-null model and combines the body id, active network type and
    // client device type.
    StreamMetadata streamMetadata = contentModel.createOperation(bodyId, connectionType, deviceType);
    if (streamMetadata == null || streamMetadata.getStreamability() == StreamableStatus.NOT_STREAMABLE_FOR_CONTENT) {
      AppLogger.logWarning("HomeActivity", "No watch now on device...content not streamable");
    } else if (streamMetadata.getStreamability() == StreamableStatus.STREAMABLE) {
      applyStreamSettings(streamMetadata);
      streamableIcon.setVisibility(View.VISIBLE);
      AppLogger.logWarning("HomeActivity", "Adding Watch on Device enabled button when streamable");
      watchOnDeviceButtons.add(new ActionItem(ProgramUtils.getWatchOnDeviceText(this), true, new HomeWatchOnDeviceClickListener(this, streamMetadata)));
      gestureNavigator.setSwipeDownAction(new StreamReadyCallback(this, streamMetadata));
    } else {
      applyStreamSettings(streamMetadata);
      streamableIcon.setVisibility(View.VISIBLE);
      AppLogger.logWarning("HomeActivity", "Adding Watch on disabled watch on device button " + streamMetadata.getStreamability());
      watchOnDeviceButtons.add(new ActionItem(ProgramUtils.getWatchOnDeviceText(this), false, new RecordClickListener(this, streamMetadata)));
      gestureNavigator.setSwipeDownAction(new RecordReadyCallback(this, streamMetadata));
    }

    // A transcoder counts as available only when DeviceManager reports a non-null, non-empty list.
    boolean isTranscoderAvailable = DeviceManager.getInstance().getTranscoderDevices() != null && !DeviceManager.getInstance().getTranscoderDevices().isEmpty();
    if (contentModel != null && isTranscoderAvailable) {
      if (!isTranscoderSelected()) {
        AppLogger.logWarning("HomeActivity", "Adding Silver Streak Watch on Device disabled button");
        watchOnDeviceButtons.add(new ActionItem(ProgramUtils.getWatchOnDeviceText(this), false, new HomeStreamSetupClickListener(this)));
      } else {
        ProgramEntry recording = contentModel.getCurrentItem();
        StreamMetadata metadata = TranscoderUtils.createSilverStreakMetaData(recording);
        if (metadata != null) {
          // When FormatUtils.isRecordingAllowed returns true for the recording's DRM, the button
          // is added disabled; otherwise it is enabled with the metadata.
          if (recording != null && FormatUtils.isRecordingAllowed(recording.getDrm(), isReconnectAllowed(), true)) {
            AppLogger.logWarning("HomeActivity", "Adding Silver Streak Watch on Device disabled button");
            watchOnDeviceButtons.add(new ActionItem(ProgramUtils.getWatchOnDeviceText(this), false, new HomeActionClickListener(this)));
          } else {
            AppLogger.logWarning("HomeActivity", "Adding Silver Streak Watch on Device enabled button");
            watchOnDeviceButtons.add(new ActionItem(ProgramUtils.getWatchOnDeviceText(this), true, new HomeWatchOnDeviceSsClickListener(this, metadata)));
            gestureNavigator.setSwipeDownAction(new StreamSsReadyCallback(this, metadata));
          }
        } else if (isPurchaseExpired(program)) {
          AppLogger.logWarning("HomeActivity", "Adding Silver Streak Watch on Device enabled button");
          watchOnDeviceButtons.add(new ActionItem(ProgramUtils.getWatchOnDeviceText(this), true, new HomeRecordingOfferClickListener(this)));
        }
      }
    }

    // watchNowAvailable is true whenever any path above added a button.
    if (watchOnDeviceButtons != null && watchOnDeviceButtons.size() > 0) {
      AppLogger.logWarning("HomeActivity", "watch now button list is not empty");
      watchNowAvailable = true;
    } else {
      AppLogger.logWarning("HomeActivity", "watch now button list is empty");
      watchNowAvailable = false;
    }
  }

  /**
   * Copies the channel logo index into the stream metadata, taking it from program or, when
   * program is null, from fallbackProgram.
   */
  public void applyStreamSettings(StreamMetadata metadata) {
    Offer offer = null;
    if (program != null) {
      offer = program;
    } else if (fallbackProgram != null) {
      offer = fallbackProgram;
    }
    if (offer != null) {
      if (offer.hasChannel()) {
        Channel channel = offer.getChannel();
        if (channel.hasLogoIndex()) {
          metadata.setChannelLogoIndex(channel.getLogoIndex());
        }
      }
    }
  }

  /**
   * Requires all four: the auto-launch preference is TRUE (Boolean.TRUE.equals also handles null),
   * no streaming device is selected (""), at least one transcoder device exists, and the current
   * device supports transcoding.
   */
  private boolean needsSetup() {
    return Boolean.TRUE.equals(ApplicationPreferences.getAutoLaunchStreamSetup()) && ApplicationPreferences.getSelectedStreamingDevice().equals("")
        && !DeviceManager.getInstance().getTranscoderDevices().isEmpty() && DeviceManager.getInstance().getCurrentSelectedDevice().isTranscoderSupported();
  }

  private void launchDeviceSelection() {
    Intent tivoIntent = new Intent(HomeActivity.this, PhoneStreamDeviceSelectionActivity.class);
    tivoIntent.putExtra("isSetup", true);
    Handler h = new Handler();
    // Posts the setup intent on the current thread's looper, 1000 ms later.
    h.postDelayed(new HomeIntentTask(this, tivoIntent), 1000);
  }

  /**
   * Recording beats scheduled; a "suggestions" kind clears both flags, and any other kind leaves
   * them unchanged.
   */
  private void updateRecordFlags(boolean isRecording, ProgramEntry recording, String type) {
    if (isRecording) {
      recordingNowFlag = true;
      scheduledFlag = false;
    } else if (recording.getState().equals(RecordingStatus.SCHEDULED)) {
      scheduledFlag = true;
      recordingNowFlag = false;
    } else if (type.equals("suggestions")) {
      scheduledFlag = false;
      recordingNowFlag = false;
    }
  }

  private void requestSeasonPass(String asset) {
    // The search uses the collection id and the current seasonPassId, which may be null after
    // resetState or onPause.
    JsonModel jsonString = RequestBuilder.searchListRequest(asset, seasonPassId, getSubtitle());
    MrpcService mgr = new MrpcService(new HomeSearchHandler(this), this);
    mgr.sendRequest(jsonString, getSubtitle());
  }

  /**
   * Reuses a single popup created on first use, and fills in the season pass header with modify
   * and cancel buttons; the middle button is hidden.
   */
  private void showSeasonPassPopup(Context context, String assetId, NotificationItem msg, String title, Channel channel, Bitmap bitmap, String description) {
    if (popupDialog2 == null) {
      popupDialog2 = new SearchPopupDialog(this, 0, 0);
    }
    popupDialog2.setContentLayoutId(R.layout.popup_button);
    try {
      popupDialog2.showIfActive();
    } catch (WindowManager.BadTokenException e) {

    }
    Button button2 = (Button) popupDialog2.findViewById(R.id.button2);
    Button button1 = (Button) popupDialog2.findViewById(R.id.button1);
    LinearLayout header = (LinearLayout) popupDialog2.findViewById(R.id.layout_header_popup);
    TextView headerText = (TextView) popupDialog2.findViewById(R.id.text_header_popup);
    button1.setVisibility(View.GONE);
    Button button0 = (Button) popupDialog2.findViewById(R.id.button0);
    header.setVisibility(View.VISIBLE);
    button0.setVisibility(View.VISIBLE);
    headerText.setText(getString(ResourceIds.SEASON_PASS));
    button0.setText(getString(ResourceIds.MODIFY_SEASON_PASS));
    button0.setClickable(true);
    button0.setOnClickListener(new HomeModifySeasonPassClickListener(this, context, assetId, msg, channel, title, bitmap, description));
    button2.setVisibility(View.VISIBLE);
    headerText.setText(getString(ResourceIds.SEASON_PASS));
    button2.setText(getString(ResourceIds.CANCEL_SEASON_PASS));
    button2.setClickable(true);
    button2.setOnClickListener(new HomeCancelSeasonPassClickListener(this));
  }

  /**
   * Replaces confirmDialog with a new non-cancelable dialog. The left button gets
   * CancelSeasonPassConfirmListener with the given context, and the right one gets
   * HomeConfirmDismissClickListener.
   */
  private CustomAlertDialog showConfirmDialog(String title, String text1, String text2, String assetId, Activity context) {

    confirmDialog = new CustomAlertDialog(this, title, text1, text2, assetId);
    android.view.Window windowDialog = confirmDialog.getWindow();
    confirmDialog.setCancelable(false);
    confirmDialog.show();
    confirmDialog.getLeftButton().setOnClickListener(new CancelSeasonPassConfirmListener(this, context));
    confirmDialog.getRightButton().setOnClickListener(new HomeConfirmDismissClickListener(this));
    return confirmDialog;
  }

  /**
   * The cache key is the given id + "HomeOfferId". Callers pass offer ids here. A cached OfferList
   * is applied even while hidden, but its token is removed and the menu redrawn only while
   * visible. A miss sends a branded offer request whose handler gets the id and cache.
   */
  private void loadHomeOffer(String contentId, DiskCache cache, Activity context, String bodyId) {

    String homeOfferId = contentId + "HomeOfferId";

    if (cache.containsKey(homeOfferId)) {
      JsonModel cached = cache.getEntry(homeOfferId);
      if (cached instanceof OfferList) {
        applyHomeOffer(contentId, cache, cached);
      }
      if (visibleFlag) {
        removeRequest(contentId);
        refreshMenu();
      }
    } else {
      MrpcService mgr = new MrpcService(new HomeSubscriptionHandler(this, contentId, cache), context);
      JsonModel jsonString = RequestBuilder.brandedOfferRequest(bodyId, contentId, mgr.getSchemaVersion());

      mgr.sendRequest(jsonString, getSubtitle());
    }
  }

  /**
   * An empty or null offer list falls back to an offer lookup, by content id first and then by
   * collection id, and only while visible. A non-empty list is cached under its key before it is
   * applied, so only non-empty answers are ever cached.
   */
  public void applyHomeOffer(String contentId, DiskCache cache, JsonModel valueObj) {
    OfferList ol = (OfferList) valueObj;
    if (ol == null || ol.getOffers() == null || ol.getOffers().isEmpty()) {
      if (visibleFlag) {
        if (contentId4 != null) {
          requestOfferByUnd();
        } else if (collectionId != null) {
          requestOfferBySubscription();
        }
      }
    } else {
      cache.putValue(contentId + "HomeOfferId", valueObj);

      if (visibleFlag) {
        applyProgramList(ol.getOffers(), false);
        refreshMenu();
      }
    }
  }

  private void requestOfferByUnd() {
    MrpcService mgr = new MrpcService(new HomeOfferHandler(this), this);
    // Looks offers up by contentId4, using the service's schema version.
    JsonModel jsonString = RequestBuilder.offerListRequest(getSubtitle(), contentId4, mgr.getSchemaVersion());
    mgr.sendRequest(jsonString, getSubtitle());
  }

  private void requestOfferBySubscription() {
    MrpcService mgr = new MrpcService(new HomeOfferSimpleHandler(this), this);
    // Looks offers up by collectionId, with the simple offer handler.
    JsonModel jsonString = RequestBuilder.offerRequest(getSubtitle(), collectionId, mgr.getSchemaVersion());

    mgr.sendRequest(jsonString, getSubtitle());
  }

  /**
   * Builds the channel line as number, a space and call sign, e.g. 702 and WXYZ give "702 WXYZ",
   * followed by formatDuration's text. An offer with a duration also updates the model's recording
   * state, so the model must be set.
   */
  private void showProgramInfo(Offer programItem) {
    StringBuilder infoString = new StringBuilder();

    if (programItem.hasChannel()) {
      Channel channel = programItem.getChannel();
      infoString.append(channel.getChannelNumber() + " " + channel.getCallSign());
      channelInfoView.setVisibility(View.VISIBLE);
    }
    if (programItem.hasDuration()) {

      contentModel.setRecordingState(programItem, true);

      showSeasonEpisode();
      infoString.append(formatDuration(programItem.getDuration()));
      showDuration(programItem.getDuration());
    }

    // The line and its layout are shown even when the offer has no channel; the text is then empty
    // or only the duration.
    channelInfoView.setVisibility(View.VISIBLE);
    channelLayout.setVisibility(View.VISIBLE);

    channelInfoView.setText(infoString.toString());
  }

  /**
   * Returns the duration with a leading space only when it is non-zero and the rating layout is
   * hidden; with a rating shown, the duration goes to channelTitleView instead.
   */
  private String formatDuration(int duration) {
    if (duration != 0) {
      String durTime = DateTimeUtils.formatDurationHm(duration);

      if (!ratingLayout.isShown()) {
        return " " + durTime;
      }
    }
    return "";
  }

  /**
   * Shows the duration in channelTitleView only for a non-zero value and a model that has a rating
   * label.
   */
  private void showDuration(int duration) {
    if (duration != 0) {
      String durTime = DateTimeUtils.formatDurationHm(duration);
      if (ratingBar != null && contentModel != null) {
        if (contentModel.getLabel() != null) {
          channelTitleView.setText(durTime);
          channelTitleView.setVisibility(View.VISIBLE);
        }
      }
    }
  }

  private void showRating(String rating) {

    ratingValue = parseRating(rating);
    // 0 from parseRating means an unknown word, so the rating bar stays hidden.
    if (ratingValue != 0.0f) {
      ratingLayout.setVisibility(View.VISIBLE);
      ratingBar.setRating(ratingValue);
      ratingBar.setVisibility(View.VISIBLE);
      splitChannelInfo();
    }
  }

  /**
   * Splits the channel line at spaces and keeps only the first two words, e.g. "702 WXYZ" leaves
   * "702" in the info view and "WXYZ" in the title view. A trailing-space text such as "702 "
   * splits into one word and keeps just "702".
   */
  private void splitChannelInfo() {
    String infoText = channelInfoView.getText().toString();
    if (infoText.contains(" ")) {
      String[] infoSplitText = infoText.split(" ");
      if (infoSplitText.length > 1) {
        channelTitleView.setText(infoSplitText[1]);
        channelTitleView.setVisibility(View.VISIBLE);
        channelInfoView.setText(infoSplitText[0]);
      } else if (infoSplitText.length >= 1) {
        channelInfoView.setText(infoSplitText[0]);
      }
    }
  }

  /**
   * Redraws the HD icon and channel line, then rebuilds the ten menu labels and removes those the
   * state rules out. Watch Now needs loadedFlag or watchNowAvailable, and Upcoming needs a
   * favorite model. Do Not Record, Season Pass, Stop Recording and Delete each need their flag,
   * and Delete is dropped while recording. Record is dropped for wish lists, a missing program or
   * channel, and finished or scheduled non-series items.
   */
  private void refreshMenu() {

    if (program != null) {
      if (program.hasHdtv()) {
        if (program.getHdtv()) {
          hdIcon.setVisibility(View.VISIBLE);
        } else {
          hdIcon.setVisibility(8);
        }
      } else {
        hdIcon.setVisibility(8);
      }
    }

    // The channel line is redrawn from program when it is hidden or shorter than 3 characters;
    // otherwise it is only made visible again, unless the empty view is up.
    if (program != null && (!channelInfoView.isShown() || !channelLayout.isShown() || isInfoTextEmpty())) {
      showProgramInfo(program);
    } else {
      if (!emptyPending) {
        if (channelInfoView != null && channelLayout != null) {
          channelInfoView.setVisibility(View.VISIBLE);
          channelLayout.setVisibility(View.VISIBLE);
        }
      }
    }
    menuItems = new ArrayList<String>();
    menuItems.add(getString(ResourceIds.WATCH_NOW));
    menuItems.add(getString(ResourceIds.EXPLORE));
    menuItems.add(getString(ResourceIds.RECORD));
    menuItems.add(getString(ResourceIds.SEASON_PASS));
    menuItems.add(getString(ResourceIds.STOP_RECORDING));
    menuItems.add(getString(ResourceIds.DO_NOT_RECORD));
    menuItems.add(getString(ResourceIds.DELETE));
    menuItems.add(getString(ResourceIds.UPCOMING));
    menuItems.add(getString(ResourceIds.GET_FROM));
    menuItems.add(getString(ResourceIds.MORE));
    menuGrid.setVisibility(View.VISIBLE);
    // A new adapter is created on every refresh, so anything held from getMenuAdapter goes stale
    // after this call.
    adapter = new ButtonAdapter(this, this);
    menuGrid.setAdapter(adapter);

    // ColorDrawable(0) is fully transparent, which removes the grid's selection highlight.
    menuGrid.setSelector(new ColorDrawable(0));
    menuGrid.setOnTouchListener(touchListener);
    menuGrid.setGravity(Gravity.CENTER_HORIZONTAL);

    if (!loadedFlag && !watchNowAvailable) {
      if (menuItems.contains(getString(ResourceIds.WATCH_NOW))) {
        menuItems.remove(getString(ResourceIds.WATCH_NOW));
      }
    }
    if (contentModel != null && contentModel.isFavorite()) {

    } else {
      if (menuItems.contains(getString(ResourceIds.UPCOMING))) {
        menuItems.remove(getString(ResourceIds.UPCOMING));
      }
    }
    if (!scheduledFlag) {
      if (menuItems.contains(getString(ResourceIds.DO_NOT_RECORD))) {
        menuItems.remove(getString(ResourceIds.DO_NOT_RECORD));
      }
    }
    if (!seasonPassFlag) {
      if (menuItems.contains(getString(ResourceIds.SEASON_PASS))) {
        menuItems.remove(getString(ResourceIds.SEASON_PASS));
      }
    }
    if (!recordingNowFlag) {
      if (menuItems.contains(getString(ResourceIds.STOP_RECORDING))) {
        menuItems.remove(getString(ResourceIds.STOP_RECORDING));
      }
    }
    if (!deleteFlag || recordingNowFlag) {
      if (menuItems.contains(getString(ResourceIds.DELETE))) {
        menuItems.remove(getString(ResourceIds.DELETE));
      }
    }
    if (wishListFlag) {
      if (menuItems.contains(getString(ResourceIds.RECORD))) {
        menuItems.remove(getString(ResourceIds.RECORD));
      }
    }

    if (program == null) {
      if (menuItems.contains(getString(ResourceIds.RECORD))) {
        menuItems.remove(getString(ResourceIds.RECORD));
      }
    } else {
      if (program != null) {
        if (!program.hasChannel()) {
          if (menuItems.contains(getString(ResourceIds.RECORD))) {
            menuItems.remove(getString(ResourceIds.RECORD));
          }
        }
      }
    }

    // With no recording state at all, the status line is hidden.
    if (!recordingNowFlag && !seasonPassFlag && !deleteFlag && !scheduledFlag) {
      hideRecordStatusFaded();
    }

    if (pendingFlagA || pendingFlagB) {
      hideRecordStatusFaded();
    } else {
      // Priority is recording now, then season pass, then scheduled; the season pass case keeps
      // whatever logo and text were set last.
      if (recordingNowFlag) {
        recordStatusLogo.setImageResource(R.drawable.recording_now_icon);
        recordStatusText.setText(getString(ResourceIds.CURRENTLY_RECORDING_SHOW));
        showRecordStatus();
      } else if (seasonPassFlag) {
        showRecordStatus();
      } else if (scheduledFlag) {

        recordStatusLogo.setImageResource(R.drawable.single_offer_icon);
        recordStatusText.setText(getString(ResourceIds.SHOW_WILL_BE_RECORDED));
        showRecordStatus();
      }
    }

    // Explore is dropped for MOVIE, SPECIAL and WEB_VIDEO models; for any other model, or none,
    // the "If you like this" row is hidden instead.
    if (contentModel != null && (CollectionType.MOVIE == contentModel.getType() || CollectionType.SPECIAL == contentModel.getType() ||
        CollectionType.WEB_VIDEO == contentModel.getType())) {
      if (menuItems.contains(getString(ResourceIds.EXPLORE))) {
        menuItems.remove(getString(ResourceIds.EXPLORE));
      }
    } else {
      likeThisLayout.setVisibility(View.GONE);
      likeThisIcon.setVisibility(View.GONE);
    }
    List<PartnerInfo> partnerList = contentModel == null ? null : ProgramUtils.collectPartners(contentModel.getSnapshots(), getSubtitle());
    if (menuItems.contains(getString(ResourceIds.GET_FROM))) {
      // Get From stays only for a model that is locked or has at least one partner from its
      // snapshots.
      if ((contentModel == null) || (!contentModel.isLocked() && (partnerList == null || partnerList.isEmpty()))) {
        menuItems.remove(getString(ResourceIds.GET_FROM));
      }
    }

    // RECORD is removed when the program is null, or when the item is not a named SERIES without a
    // season pass while it is recording, scheduled or complete. For example, a scheduled MOVIE
    // loses RECORD, while a scheduled SERIES with a name and no season pass keeps it.
    if (contentModel != null && ((seasonPassFlag || contentModel.getName() == null || CollectionType.SERIES != contentModel.getType())
        && (recordingNowFlag || scheduledFlag || completeFlag) || program == null)) {
      if (menuItems.contains(getString(ResourceIds.RECORD))) {
        menuItems.remove(getString(ResourceIds.RECORD));
      }
    }

    if (contentModel != null) {
      if (completeFlag) {
        // Applies the same series test to complete items on its own.
        if ((seasonPassFlag || contentModel.getName() == null || CollectionType.SERIES != contentModel.getType())
            && menuItems.contains(getString(ResourceIds.RECORD))) {
          menuItems.remove(getString(ResourceIds.RECORD));
        }
      }
    }
  }

  private void hideRecordStatus() {
    recordStatusLogo.setVisibility(View.GONE);
    recordStatusText.setVisibility(View.GONE);
    recordStatusLayout.setVisibility(View.GONE);
  }

  private void hideRecordStatusFaded() {
    // Unlike hideRecordStatus, the logo and text become INVISIBLE rather than GONE; their layout
    // is GONE in both.
    recordStatusLogo.setVisibility(View.INVISIBLE);
    recordStatusText.setVisibility(View.INVISIBLE);
    recordStatusLayout.setVisibility(View.GONE);
  }

  private void showRecordStatus() {
    recordStatusLogo.setVisibility(View.VISIBLE);
    recordStatusText.setVisibility(View.VISIBLE);
    recordStatusLayout.setVisibility(View.VISIBLE);
  }

  /**
   * Removes one occurrence of the token. Each call that leaves the list empty starts a new
   * 2-second HomeCountDownTimer with 1-second ticks; any other call keeps the progress indicator
   * on.
   */
  private void removeRequest(String string) {
    if (pendingRequests.contains(string)) {
      pendingRequests.remove(string);
    }
    if (pendingRequests.isEmpty()) {
      CountDownTimer handler = new HomeCountDownTimer(this, 2000L, 1000L);
      handler.cancel();
      handler.start();
    } else {
      setProgressVisible(true);
    }
  }

  @Override
  public void onStart() {
    // Re-issues the What's On and tuner-state requests before the base class starts.
    application2.createRequest(10001, isRemoteOnly(), bodyId);
    application2.createRequest(10004, isRemoteOnly(), bodyId);
    super.onStart();
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    // Touches go to gestureDetector only when it is set; otherwise they are not consumed.
    if (gestureDetector != null && !gestureDetector.equals("")) {
      return gestureDetector.onTouchEvent(ev);
    }
    return false;

  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    // Always true, so the options menu is shown without changes.
    return true;
  }

  /**
   * Closes only the popups and dialogs that exist and are showing.
   */
  private void dismissDialogs() {

    if (recordPopup != null) {
      if (recordPopup.isShowing()) {
        recordPopup.dismiss();
      }
    }
    if (whatsOnPopup != null) {
      if (whatsOnPopup.isShowing()) {
        whatsOnPopup.dismiss();
      }
    }
    if (offerDialog != null) {

      if (offerDialog.isShowing()) {
        offerDialog.dismiss();
      }
    }
    if (popupDialog2 != null) {
      if (popupDialog2.isShowing()) {
        popupDialog2.dismiss();
      }
    }

    if (popupDialog != null) {

      if (popupDialog.isShowing()) {
        popupDialog.dismiss();
      }
    }
    if (sharePopup != null) {

      if (sharePopup.isShowing()) {
        sharePopup.dismiss();
      }
    }

    if (confirmDialog != null) {
      if (confirmDialog.isShowing()) {
        confirmDialog.dismiss();
      }
    }
  }

  /**
   * After dismissDialogs it calls dismiss on every existing dialog whether or not it is showing.
   * It also closes the stop-recording dialog and the share manager's dialogs.
   */
  private void dismissAllDialogs() {
    dismissDialogs();
    if (popupDialog2 != null) {
      popupDialog2.dismiss();
    }
    if (popupDialog != null) {
      popupDialog.dismiss();
    }
    if (confirmDialog != null) {
      confirmDialog.dismiss();
    }
    if (offerDialog != null) {
      offerDialog.dismiss();
    }
    if (recordPopup != null) {
      recordPopup.dismiss();
    }
    if (whatsOnPopup != null) {
      whatsOnPopup.dismiss();
    }
    if (sharePopup != null) {
      sharePopup.dismiss();
    }
    if (stopRecordingDialog != null) {
      stopRecordingDialog.dismiss();
    }
    shareManager.dismissTwitterDialogs();
  }

  @Override
  public boolean isSupported() {
    // True only when the model is a ShowInfo.
    return contentModel instanceof ShowInfo;
  }

  @Override
  public void onResume() {
    if (contentModel != null) {
      // Clears the model's current item before the base resume runs.
      contentModel.setItem((ProgramEntry) null);
    }
    super.onResume();
    if (!isReconnectAllowed()) {
      navigateWanHome();
    }
    // Set before the reload so cached answers fetched in bindData are drawn.
    visibleFlag = true;
    // Later resumes drop stale tokens and rebind from the cached What's On list with forceRefresh;
    // nothing is rebound when the cache holds no WhatsOnList.
    if (!firstResume) {
      pendingRequests.clear();

      JsonModel cached = application2.createRequest(10001, isRemoteOnly(), bodyId);
      if (cached instanceof WhatsOnList) {
        bindData((WhatsOnList) cached, true);
      }
    } else {
      firstResume = false;
    }

    // The setup screen opens on each resume for as long as needsSetup holds.
    if (needsSetup()) {
      launchDeviceSelection();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Clearing visibleFlag makes the loaders keep answers in the cache without drawing them until
    // the next resume.
    seasonPassId = null;
    visibleFlag = false;
  }

  /**
   * Primes the caches while the screen is hidden. For the first What's On entry, it loads the
   * content when "HomeTivo" is missing, after trimming the disk cache and clearing memory, and the
   * offer when "HomeOfferId" is missing. Nothing is drawn, since visibleFlag is false.
   */
  public void preloadHomeTivo(WhatsOnList list, DiskCache cacheManager, Activity context, String bodyId) {
    if (!visibleFlag) {
      if (!list.getWhatsOn().isEmpty()) {
        WhatsOn whatsOn = list.getWhatsOn().get(0);
        if (whatsOn.hasContentId()) {
          String homeContentId = whatsOn.getContentId();
          if (cacheManager != null) {

            if (!cacheManager.containsKey(homeContentId + "HomeTivo")) {
              cacheManager.trimDiskCache();
              cacheManager.clearMemory();
              loadHomeTivo(homeContentId, cacheManager, context, bodyId);

            }
          }
        }
        if (whatsOn.hasOfferId()) {
          String homeOfferId = whatsOn.getOfferId();
          if (cacheManager != null) {
            if (!cacheManager.containsKey(homeOfferId + "HomeOfferId")) {
              loadHomeOffer(homeOfferId, cacheManager, context, bodyId);
            }
          }
        }
      }
    }
  }

  /**
   * True when the info view exists and its text is null, blank, or shorter than 3 characters, e.g.
   * "7 " has length 2. False when the view itself is null.
   */
  private boolean isInfoTextEmpty() {
    return channelInfoView != null && (channelInfoView.getText() == null
        || (channelInfoView.getText() != null && ("".equals(channelInfoView.getText().toString().trim()) || channelInfoView.getText().toString().length() < 3)));
  }
}

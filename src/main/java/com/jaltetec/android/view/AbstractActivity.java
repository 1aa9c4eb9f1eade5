/*
 * Base class for the app's screens: it builds the shared window state, caches and preferences in
 * onCreate, then lets each subclass supply its layout, title and content through the abstract
 * hooks. It runs the sliding navigation drawer, whose items are highlighted or dimmed by four
 * connection states, and whose click handlers store the chosen tab, finish the current screen and
 * start the target with request code 10. A RESULT_OK for that request finishes each caller in
 * turn, so the back stack collapses to the new screen. It also owns the shared dialogs and popups
 * for recording, tuner conflicts, sharing and stream setup. Receivers are registered in onResume
 * and unregistered in onPause, and onStop asks the background service for updates.
 */
package com.jaltetec.android.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torvatro.android.view.AbstractBasicActivity;
import com.jaltetec.android.R;
import com.jaltetec.android.application.TivoApplication;
import com.jaltetec.android.setup.NewLoginActivity;
import com.jaltetec.android.setup.PhoneNoDvrFoundActivity;
import com.jaltetec.android.setup.SplashScreenActivity;
import com.jaltetec.android.view.browse.BrowseActivity;
import com.jaltetec.android.view.browse.RecordOptionActivity;
import com.jaltetec.android.view.browse.VodBrowseActivity;
import com.jaltetec.android.view.common.SoundBroadcastReceiver;
import com.jaltetec.android.view.guide.GuideActivity;
import com.jaltetec.android.view.home.HomeActivity;
import com.jaltetec.android.view.more.PhoneStreamDeviceSelectionActivity;
import com.jaltetec.android.view.more.SeasonPassActivity;
import com.jaltetec.android.view.more.SettingActivity;
import com.jaltetec.android.view.more.StreamHelpActivity;
import com.jaltetec.android.view.more.StreamSetupSelectionActivity;
import com.jaltetec.android.view.more.StreamSetupStepsActivity;
import com.jaltetec.android.view.more.ToDoListActivity;
import com.jaltetec.android.view.shows.TivoShowsActivity;
import com.jaltetec.android.widget.MultiDirectionSlidingDrawer;
import com.jaltetec.android.widget.RemoteActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActionItem;
import unnamed.MrpcService;
import unnamed.BodyConfigResultHandler;
import unnamed.AlertCustomDialog;
import unnamed.AnalyticsTracker;
import unnamed.AppGlobals;
import unnamed.AppLogger;
import unnamed.ApplicationPreferences;
import unnamed.BodyConfigSearch;
import unnamed.Channel;
import unnamed.ColorRes;
import unnamed.UiUtils;
import unnamed.CustomAlertDialog;
import unnamed.CollectionType;
import unnamed.ContentType;
import unnamed.ContextualRecordClickListener;
import unnamed.ConnectClickListener;
import unnamed.ConfirmCancelSeasonPassClickListener;
import unnamed.CancelStreamSetupClickListener;
import unnamed.DefaultScreen;
import unnamed.ServiceEntry;
import unnamed.NetworkUtils;
import unnamed.TivoSeriesUtils;
import unnamed.DeviceListAdapter;
import unnamed.ProgramUtils;
import unnamed.DiskCache;
import unnamed.EpisodeInfo;
import unnamed.PreferenceStore;
import unnamed.NotificationItem;
import unnamed.Offer;
import unnamed.BodyConfigList;
import unnamed.ButtonEvent;
import unnamed.JsonModel;
import unnamed.TimeUtils;
import unnamed.MainDatabase;
import unnamed.RequestBuilder;
import unnamed.TwitterAuthStore;
import unnamed.BodyConfig;
import unnamed.Session;
import unnamed.SessionField;
import unnamed.SignInResult;
import unnamed.SocialShareManager;
import unnamed.StreamingDialogs;
import unnamed.ResourceIds;
import unnamed.MediaItem;
import unnamed.ServiceHost;
import unnamed.TunerConflictEvent;
import unnamed.TunerConflictResolutionEvent;
import unnamed.TunerConflictResolve;
import unnamed.TaskType;
import unnamed.WhatsOn;
import unnamed.WhatsOnList;
import unnamed.DefaultClickListener;
import unnamed.ConfirmDialogButtonListener;
import unnamed.DialogConfirmClickListener;
import unnamed.ConfirmDialogDismissListener;
import unnamed.StopRecordingDismissClickListener;
import unnamed.DismissCancelDialogClickListener;
import unnamed.DismissResetListener;
import unnamed.DismissSelectClickListener;
import unnamed.DeviceSelectCancelListener;
import unnamed.DeleteRecordingClickListener;
import unnamed.DetectBackgroundCountDownTimer;
import unnamed.ExitClickListener;
import unnamed.FacebookShareClickListener;
import unnamed.GuideChannelDateClickListener;
import unnamed.GuideChannelTodayClickListener;
import unnamed.GuideCurrentTimeClickListener;
import unnamed.GuideTodayClickListener;
import unnamed.ItemSelectListener;
import unnamed.LaunchIntentClickListener;
import unnamed.ModeOneClickListener;
import unnamed.ModeZeroClickListener;
import unnamed.MoveTouchListener;
import unnamed.StreamErrorCancelClickListener;
import unnamed.PlayerReleaseListener;
import unnamed.RemoteClickListener;
import unnamed.SearchKeyListener;
import unnamed.RecordPopupSeasonPassClickListener;
import unnamed.StatusUpdateTimer;
import unnamed.StopRecordingConfirmClickListener;
import unnamed.ActivityResponseReceiver;
import unnamed.TwitterShareButtonClickListener;
import unnamed.TwitterShareClickListener;
import unnamed.UiUtils2;
import unnamed.ViewClickListener;
import unnamed.ActionClickListener;
import unnamed.SearchPopupDialog;
import unnamed.ProgramPopup;

public abstract class AbstractActivity extends AbstractBasicActivity {
	/**
	 * Static, so one conflict dialog is shared by every instance; showAlertDialog stores it and
	 * handleRecordingStatus dismisses it on the next conflict or resolution event, whichever
	 * screen receives that event.
	 */
	private static AlertCustomDialog conflictDialog;
	/**
	 * Layout id of the highlighted navigation item, shared by all screens; click handlers set it
	 * before leaving, updateNavSelection reads it in the next screen, and it is also saved under
	 * "tabSelected".
	 */
	public static int selectedTab;
	/**
	 * Rebuilt on each showStopRecordingDialog call, so it refers to the most recent stop-recording
	 * prompt.
	 */
	public CustomAlertDialog stopRecordingDialog;
	public DiskCache diskCache;
	/**
	 * Built lazily on first use and then reused; each show call resets the content layout before
	 * filling in the buttons.
	 */
	public SearchPopupDialog whatsOnPopup, recordPopup, sharePopup;
	public TivoApplication tivoApplication;
	public DisplayMetrics displayMetrics;
	public long timestamp;
	public SocialShareManager shareManager;
	/**
	 * Screen class the navigation treats as current, shared by all screens; while it is null
	 * updateNavSelection picks a default tab, and it also decides whether setupSlidingMenu runs
	 * and whether result code 1001 finishes the screen.
	 */
	protected static Class<? extends AbstractActivity> targetActivityClass;
	/**
	 * Set by handleDeviceInfo to the channel number of the first WhatsOn entry.
	 */
	protected static String selectedStreamId;
	/**
	 * In this class it is only restored from "keepSelectGlobalNav" in initNavigation and written
	 * back to that key by the click handlers, and only when the stored value is not the -1
	 * sentinel.
	 */
	protected static int savedNavSelection;
    /**
     * Used only as an intent extra key: showStreamSetupDialog checks hasExtra with it to choose
     * which setup text to show.
     */
    public static String EXTRA_STREAM_NOT_ENABLED = "Stream not ebnabled";
	protected float density;
	protected ImageView remoteControlIcon, remoteButton, searchButton;
	protected FrameLayout headerMenu;
	protected EditText searchEditText;
	protected ProgramPopup popupDialog;
	protected ProgramPopup programPopup;
	protected SearchPopupDialog watchNowPopup;
	/**
	 * Shared with dialogs so they can react to key presses through SearchKeyListener.
	 */
	protected DialogInterface.OnKeyListener keyListener = new SearchKeyListener(this);
	protected DefaultScreen backgroundTask;
	public int screenWidth, screenHeight;
	/**
	 * Null until setupSlidingMenu runs, which it skips for the stream-setup screens, so most
	 * callers check it before use.
	 */
	protected MultiDirectionSlidingDrawer slidingDrawer;
	protected float scale;

	@Override
    protected String getActivityMarker() {
		return "com.jaltetec.android.setup";
	}

	/**
	 * Passed as "req.type" by startDefaultBackgroundService and by onStop.
	 */
	private int bgRequestType = 1;
	/**
	 * Mirrors the last setProgressVisible argument even when the layout has no progress view to
	 * change.
	 */
	protected Boolean progressVisible = false;
	private AudioManager audioManager;
	private ImageView infoIcon, guideIcon, myShowsIcon, browseIcon, toDoListIcon, seasonPassIcon, selectBoxIcon, settingIcon, searchIcon, vodBrowseIcon, helpIcon;
	private TextView infoTitle, guideTitle, myShowsTitle, browseTitle, toDoListTitle, seasonPassTitle, remoteControlTitle, selectedTitle, settingTitle, dvrSelectedText, searchTitle, vodBrowseTitle, helpTitle;
	private LinearLayout selectBoxLayout, helpLayout;
	private ImageView selectBoxLine, helpLine, menuIcon;
	private MediaPlayer mediaPlayer;
	private Dialog streamSetupDialog;
	private SearchPopupDialog deviceSelectPopup;
	private AlertCustomDialog alertDialog;
	private CustomAlertDialog deleteDialog, confirmDialog;
	private String infoContentId;
	private SharedPreferences preferences;
	private SharedPreferences.Editor preferencesEditor;
	private Intent navigationIntent;
	/**
	 * Loaded in onCreate: highlightColor marks the selected item and dimmedColor marks items the
	 * current mode cannot use.
	 */
	private int highlightColor, dimmedColor;
	/**
	 * Filled by handleRecordingStatus from a tuner conflict event; conflictId is also sent by
	 * cancelRecordingRequest and gates dialog 1405.
	 */
	private String conflictId = null;
	private String conflictChannel = null;
	private String conflictTitle = null;
	private boolean backDisabled = false;
	protected boolean searchKeyEnabled = true;
	/**
	 * Starting size in sp; fitRecentText lowers it and nothing here resets it, so a later call
	 * starts from the shrunk size.
	 */
	private float recentTextSize = 22;
	private CustomAlertDialog infoDialog;
	/**
	 * Emptied at the start of every onCreate.
	 */
	private Map<String, String> extraValues = new HashMap<String, String>();
	/**
	 * True while the tuner conflict alert is up; showWatchingNowToast shows nothing while it is
	 * set.
	 */
	private boolean conflictShowing = false;
	private BroadcastReceiver soundReceiver;
	/**
	 * When true, showRecordPopup labels its contextual button "record options" whatever the
	 * offer's expiry or watch-later state.
	 */
	private boolean recordOptionsEnabled = false;
	/**
	 * Subclasses can clear it to stop onCreate from calling initContent.
	 */
	protected boolean initContentOnCreate = true;
	/**
	 * Registered for the repeating response action in registerReceivers and removed in
	 * unregisterReceivers, so the two calls must stay paired.
	 */
	private BroadcastReceiver responseReceiver = new ActivityResponseReceiver(this);
	protected boolean isSearchScreen = false;
	protected boolean isRemoteScreen = false;
	public View.OnTouchListener touchListener = new MoveTouchListener(this);
	private boolean drawerLocked;
	private RelativeLayout mainSelectionLayout;
	private ProgressBar diskUsageBar;
	private TextView diskUsageText;
	/**
	 * The static one-letter methods below read or set private state of the given instance
	 * (dialogs, flags, nav views, bodyId) or call its private methods, so code outside the
	 * instance can reach them.
	 */
	public static CustomAlertDialog a(AbstractActivity activity,CustomAlertDialog dialog) {
		activity.infoDialog = dialog;
		return dialog;
	}
	public static ServiceEntry a(AbstractActivity activity,ServiceEntry device) {
		activity.selectedDevice = device;
		return device;
	}
	public static String a(AbstractActivity activity) {
		return activity.bodyId;
	}
	public static void a(AbstractActivity activity,JsonModel response) {
		activity.handleRecordingStatus(response);
	}
	/**
	 * Setting conflictShowing here also affects showWatchingNowToast, which stays silent while it
	 * is true.
	 */
	public static boolean a(AbstractActivity activity,boolean key) {
		activity.conflictShowing = key;
		return key;
	}
	public static ServiceEntry b(AbstractActivity activity,ServiceEntry device) {
		activity.selectedDevice = device;
		return device;
	}
	public static void b(AbstractActivity activity) {
		activity.refreshDiskUsage();
	}
	/**
	 * Sets playbackPending, the flag showWatchingNowToast consumes.
	 */
	public static boolean b(AbstractActivity activity,boolean key) {
		activity.playbackPending = key;
		return key;
	}
	public static CustomAlertDialog c(AbstractActivity activity) {
		return activity.infoDialog;
	}
	public static SearchPopupDialog d(AbstractActivity activity) {
		return activity.deviceSelectPopup;
	}
	public static ImageView e(AbstractActivity activity) {
		return activity.selectBoxIcon;
	}
	public static TextView f(AbstractActivity activity) {
		return activity.selectedTitle;
	}
	public static CustomAlertDialog g(AbstractActivity activity) {
		return activity.confirmDialog;
	}
	public static boolean h(AbstractActivity activity) {
		return activity.recordOptionsEnabled;
	}
	public static void i(AbstractActivity activity) {
		activity.requestBackgroundUpdates();
	}
	public static void j(AbstractActivity activity) {
		activity.onStepCancelled();
	}
	/**
	 * k, l, n and r through x all return bodyId in the same way as a(activity).
	 */
	public static String k(AbstractActivity activity) {
		return activity.bodyId;
	}
	public static String l(AbstractActivity activity) {
		return activity.bodyId;
	}
	public static CustomAlertDialog m(AbstractActivity activity) {
		return activity.deleteDialog;
	}
	public static String n(AbstractActivity activity) {
		return activity.bodyId;
	}
	public static AlertCustomDialog o(AbstractActivity activity) {
		return activity.alertDialog;
	}
	public static boolean p(AbstractActivity activity) {
		return activity.conflictShowing;
	}
	public static boolean q(AbstractActivity activity) {
		return activity.playbackPending;
	}
	public static String r(AbstractActivity activity) {
		return activity.bodyId;
	}
	public static String s(AbstractActivity activity) {
		return activity.bodyId;
	}
	public static String t(AbstractActivity activity) {
		return activity.bodyId;
	}
	public static String u(AbstractActivity activity) {
		return activity.bodyId;
	}
	public static String v(AbstractActivity activity) {
		return activity.bodyId;
	}
	public static String w(AbstractActivity activity) {
		return activity.bodyId;
	}
	public static String x(AbstractActivity activity) {
		return activity.bodyId;
	}
	public static Dialog y(AbstractActivity activity) {
		return activity.streamSetupDialog;
	}
	/**
	 * Called by onCreate through setContentView, so it must be valid before any view lookup.
	 */
	protected abstract int getLayoutId();
	/**
	 * Read by updateTitle and showSelectedTitleInfo; a null value leaves the title view as it is.
	 */
	protected abstract String getTitleText();
	/**
	 * Run from onCreate after the layout, caches, preferences and bodyId are ready, unless
	 * initContentOnCreate was cleared.
	 */
	protected abstract void initContent();

	@Override
    public void onCreate(Bundle savedBundle) {
		shareManager = new SocialShareManager(this);
		soundReceiver = new SoundBroadcastReceiver(this);
		extraValues.clear();
		// Colours are read before the early-finish check, so they exist even on an instance that
		// finishes at once.
		highlightColor = getResources().getColor(ColorRes.light_blue);
		dimmedColor = getResources().getColor(ColorRes.black_gray);
		drawerLocked = false;
		searchKeyEnabled = true;
		// Width and height come from the default display, while displayMetrics gets the density
		// data from the same display.
		Display display = getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// This extra ends the activity at once, before the layout and the content
		// are set up. The share manager, sound receiver, colours and screen size are already set
		// by then.
		if (getIntent().getBooleanExtra("STRING_APPLICATION", false)) {
			super.onCreate(savedBundle);
			tivoApplication = (TivoApplication) getApplication();
			finish();
			return;
		}
		super.onCreate(savedBundle);
		tivoApplication = (TivoApplication) getApplication();
		tivoApplication.initializeRemoteMindSchema();
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Must come before initContent so the subclass's findViewById calls find the inflated
		// views.
		setContentView(getLayoutId());
		diskCache = DiskCache.getInstance(getCacheDir());
		// preferencesEditor is kept open for the click handlers, which put "keepSelectGlobalNav"
		// and then commit.
		preferences = getSharedPreferences("myDataStorage", MODE_PRIVATE);
		preferencesEditor = preferences.edit();
		audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		// Derived from the selected device's transcoder name, or null without a device; it is set
		// before initContent so subclasses and refreshDiskUsage see the current value.
		bodyId = selectedDevice == null ? null : selectedDevice.getTranscoderName();
		if (initContentOnCreate) {
			initContent();
		}
		// Runs after initContent, so a title view added there is also found.
		updateTitle();
	}
	public void onClickSearch(View view) {
		toggleSearchMenu(true);
	}
	/**
	 * Also marks "exitApplicationTivo"; it does nothing unless both the drawer and menu icon
	 * exist. onClickSearch passes true and the hardware search key in onKeyDown passes false, and
	 * only the true path hides the keyboard when closing an open drawer on the search screen.
	 */
	public void toggleSearchMenu(boolean searchByKey) {
		PreferenceStore.putBoolean(this, "exitApplicationTivo", true);
		if (slidingDrawer != null && menuIcon != null) {
			if (slidingDrawer.isOpened()) {
				menuIcon.setImageResource(R.drawable.icon_menu_off);
			}
			// The "searchActivity" extra marks the search screen itself, where the toggle only
			// closes the drawer or hides the keyboard instead of starting a new search screen.
			if (getIntent().hasExtra("searchActivity")) {
				if (!slidingDrawer.isOpened()) {
					hideSoftKeyboard(menuIcon);
				} else {
					slidingDrawer.close();
					menuIcon.setImageResource(R.drawable.icon_menu_off);
					searchButton.setImageResource(R.drawable.icon_search_off);
					if (searchByKey) {
						hideSoftKeyboard(menuIcon);
					}
				}
			} else {
				navigationIntent = new Intent(this, SearchActivity.class);
				// REORDER_TO_FRONT brings an existing search screen forward rather than stacking a
				// second one.
				navigationIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				navigationIntent.putExtra("searchActivity", "searchActivity");
				/* Otherwise, run the search activity*/
				hideSoftKeyboard(menuIcon);
				// Request code 10 ties into onActivityResult: a RESULT_OK back from the search
				// screen finishes this screen too.
				startActivityForResult(navigationIntent, 10);
			}
		}
	}
	protected void updateTitle() {
		TextView title = (TextView) findViewById(R.id.title);
		String titleText = getTitleText();
		if (titleText != null && title != null) {
			title.setText(titleText);
		}
	}
	/**
	 * Shrinks the font size of the recent search text until it fits,
	 * by calling itself recursively.
	 * 
	 * @param textId
	 *            : id of the text to show
	 */
	public void fitRecentText(final int textId) {
		// Each pass sets the size, lays out the text and measures its pixel width; while it is too
		// wide the size drops by 1 sp and the method calls itself. For example, on a normal
		// display at 22 sp a width of 250 px exceeds 235, so it retries at 21 sp and stops once
		// the width is 235 or less.
		final boolean isSD = UiUtils.isSmallDisplay(this);
		final TextView text = (TextView) findViewById(R.id.recent_text);
		final TextPaint paint = text.getPaint();
		text.setTextSize(TypedValue.COMPLEX_UNIT_SP, recentTextSize);
		text.setText(textId);
		final Rect bounds = new Rect();
		final String str = text.getText().toString();
		paint.getTextBounds(str, 0, str.length(), bounds);
		// Small displays allow up to 875 px, other displays 235 px.
		if (isSD) {
			if (bounds.width() > 875) {
				recentTextSize--;
				fitRecentText(textId);
			}
		} else {
			if (bounds.width() > 235) {
				recentTextSize--;
				fitRecentText(textId);
			}
		}
	}
	/**
	 * When the layout has no progress view only the field changes; VISIBLE and GONE are used, so a
	 * hidden bar takes no space.
	 */
	public void setProgressVisible(boolean visible) {
		progressVisible = visible;
		LinearLayout progress = (LinearLayout) findViewById(R.id.progressbar);
		if (progress != null) {
			if (visible) {
				progress.setVisibility(View.VISIBLE);
			} else {
				progress.setVisibility(View.GONE);
			}
		}
	}
	/**
	 * isShown also needs every ancestor to be visible, so this can be false while the bar's own
	 * visibility is VISIBLE.
	 */
	protected Boolean isProgressShown() {
		LinearLayout progress = (LinearLayout) findViewById(R.id.progressbar);
		return progress != null ? progress.isShown() : false;
	}
	/**
	 * True when the selected DVR is reached on the home network, as switchToBody stored it.
	 */
	public boolean isLocalMode() {
		return PreferenceStore.getBoolean(this, "isLocalMode", false);
	}
    /**
     * Stores the value as the selected date; getServerDate builds its Date from the same stored
     * value.
     */
    protected void pauseFor(long date) {
		ApplicationPreferences.setSelectedDate(date);
	}
	/**
	 * Asks the server for the body config of bodyId with request type 851968. The reply goes to
	 * BodyConfigResultHandler.
	 */
	private void onStepCancelled() {
		final BodyConfigSearch search = RequestBuilder
				.singleValueRequest(bodyId);
		MrpcService actionRunner = new MrpcService(new BodyConfigResultHandler(this), 
				getApplicationContext());
		actionRunner.sendRequest(search, 851968,
				getSubtitle());
	}
	/**
	 * Uses the cached body config under "percent" plus bodyId (for bodyId "abc" the key is
	 * "percentabc"); a missing or null entry triggers a fresh server request instead.
	 */
	private void refreshDiskUsage() {
		final String key = "percent" + bodyId;
		if (diskCache.containsKey(key)) {
			final JsonModel response = diskCache.getEntry(key);
			if (response != null) {
				// A cached entry of another type is ignored and no request is sent.
				if (response instanceof BodyConfigList) {
					updateDiskUsageUi(response);
				}
			} else {
				onStepCancelled();
			}
		} else {
			onStepCancelled();
		}
	}
	/**
	 * Takes the first BodyConfig only; an empty or null list leaves the bar untouched and only
	 * logs.
	 */
	private void updateDiskUsageUi(JsonModel response) {
		final BodyConfigList page = (BodyConfigList) response;
		if (page == null || page.getBodyConfig() == null
				|| page.getBodyConfig().size() == 0) {
			AppLogger
					.logDebug("AbstractActivity",
							"AbstractActivity.initializeDiskUsageUI","bodyConfigList is empty, you will have an white disk uage bar");
		} else {
			// Disk size
			final BodyConfig userPrefs = page.getBodyConfig().get(0);
			// Both size and used must be present; the percent comes from UiUtils.toPercent and is
			// shown as, for example, 42 becoming "42%" in the text and its accessibility
			// description.
			if (userPrefs.hasUserDiskSize() && userPrefs.hasUserDiskUsed()) {
			    final int progress = UiUtils.toPercent(
			            userPrefs.getUserDiskSize().longValue(),
			            userPrefs.getUserDiskUsed().longValue());
				// The bar and text are bound by bindNavViews, so before that call nothing is
				// drawn.
				if (diskUsageBar != null && diskUsageText != null) {
					final String text = String.format("%s%s", progress, "%");
					diskUsageBar.setProgress(progress);
					diskUsageText.setText(text);
					diskUsageText.setContentDescription(getString(R.string.DISK_USAGE_DESCRIPTION) + " " + text);
				}
			}
		}
	}
	/**
	 * Looks up every drawer view; must run before updateNavSelection, setNavLabels and
	 * setupSlidingMenu, which use these fields without binding them again.
	 */
	protected void bindNavViews() {
		searchButton = (ImageView) findViewById(R.id.button_search);
		searchIcon = (ImageView) findViewById(R.id.icon_search);
		searchTitle = (TextView) findViewById(R.id.title_search);
		infoIcon = (ImageView) findViewById(R.id.icon_info);
		infoTitle = (TextView) findViewById(R.id.title_info);
		myShowsIcon = (ImageView) findViewById(R.id.icon_myshow);
		myShowsTitle = (TextView) findViewById(R.id.title_myshow);
		diskUsageBar = (ProgressBar) findViewById(R.id.disk_usage_bar);
		diskUsageText = (TextView) findViewById(R.id.disk_usage_text);
		guideIcon = (ImageView) findViewById(R.id.icon_guide);
		guideTitle = (TextView) findViewById(R.id.title_guide);
		browseIcon = (ImageView) findViewById(R.id.icon_browse);
		browseTitle = (TextView) findViewById(R.id.title_browse);
		// The VOD views are bound and made visible only when the session enables VOD, otherwise
		// the fields stay as they were.
		if (AppGlobals.getSessionManager().isVodEnabled()) {
			((LinearLayout) findViewById(R.id.layout_vod_browse)).setVisibility (View.VISIBLE);
			vodBrowseIcon = (ImageView) findViewById(R.id.icon_vod_browse);
			vodBrowseTitle = (TextView) findViewById(R.id.title_vod_browse);
		}
		toDoListIcon = (ImageView) findViewById(R.id.icon_todolist);
		toDoListTitle = (TextView) findViewById(R.id.title_todolist);
		seasonPassIcon = (ImageView) findViewById(R.id.icon_seasonpass);
		seasonPassTitle = (TextView) findViewById(R.id.title_seasonpass);
		remoteControlIcon = (ImageView) findViewById(R.id.icon_remotecontrol);
		remoteButton = (ImageView) findViewById(R.id.button_remote);
		remoteControlTitle = (TextView) findViewById(R.id.title_remotecontrol);
		selectBoxIcon = (ImageView) findViewById(R.id.icon_selectbox);
		selectedTitle = (TextView) findViewById(R.id.title_selected);
		dvrSelectedText = (TextView) findViewById(R.id.dvr_selected);
		settingIcon = (ImageView) findViewById(R.id.icon_setting);
		settingTitle = (TextView) findViewById(R.id.title_setting);

		selectBoxLayout = (LinearLayout) findViewById(R.id.layout_selectbox);
		selectBoxLine = (ImageView) findViewById(R.id.line_selectbox);

		// The help line, layout and views are shown and bound only when help is enabled.
		if (AppGlobals.getSessionManager().isHelpEnabled()) {
			helpLine = (ImageView) findViewById(R.id.line_help);
			helpLine.setVisibility(View.VISIBLE);
			helpLayout = (LinearLayout) findViewById(R.id.layout_help);
			helpLayout.setVisibility(View.VISIBLE);

			helpIcon = (ImageView) findViewById(R.id.icon_help);
			helpTitle = (TextView) findViewById(R.id.title_help);
		}
	}
	/**
	 * Binds views, sets labels, restores the saved selection, fetches disk usage when not local,
	 * and finally highlights the tab, in that order, because the highlight needs the bound views.
	 */
	protected void initNavigation() {
		bindNavViews();
		setNavLabels();
		if (preferences != null) {
			// -1 means nothing was saved, so the static value is kept.
			int savedNav = preferences.getInt("keepSelectGlobalNav", -1) ;
            if( savedNav != -1 ) {
                savedNavSelection = savedNav;
            }
		}
		// In local mode the disk bar is hidden by updateNavSelection, so only remote mode asks for
		// the body config.
		if (!isLocalMode()) {
			onStepCancelled();
		}
		/** Highlight the selected tab */
		updateNavSelection();
	}
	/**
	 * Four states are checked in order: initialized (offline nav), local mode, reconnect not
	 * allowed, and full access. The first three pick a default tab when no target screen is set
	 * yet and dim the features that state cannot use. The last state only highlights
	 * selectedTab.
	 */
	protected void updateNavSelection() {
		// Offline state: only when no target is set yet, it picks My Shows as the default and then
		// dims everything through showOfflineNav.
		if (getTivoApplication().isInitialized()) {
			if (targetActivityClass == null) {
				selectedTab = R.id.layout_myshow;
				targetActivityClass = TivoShowsActivity.class;
			}
			showOfflineNav();
		} else if (isLocalMode()) {
			if (targetActivityClass == null) {
				selectedTab = R.id.layout_guide;
			}
			// The remote-control case highlights its item but leaves targetActivityClass
			// unchanged.
			switch (selectedTab) {
			case R.id.layout_guide:
				// we are viewing the guide screen
				targetActivityClass = GuideActivity.class;
				guideIcon.setImageResource(R.drawable.icon_guide_on);
				guideTitle.setTextColor(highlightColor);
				break;
			case R.id.layout_browse:
				targetActivityClass = BrowseActivity.class;
				browseIcon.setImageResource(R.drawable.icon_browse_on);
				browseTitle.setTextColor(highlightColor);
				break;
			case R.id.layout_vod_browse:
				targetActivityClass = VodBrowseActivity.class;
				vodBrowseIcon.setImageResource(R.drawable.icon_play_n_film_on);
				if(vodBrowseTitle !=null) {
				    vodBrowseTitle.setTextColor(highlightColor);
				}
				break;
			case R.id.layout_search:
				targetActivityClass = SearchActivity.class;
				searchIcon.setImageResource(R.drawable.icon_search_off);
				searchTitle.setTextColor(highlightColor);
				break;
			case R.id.layout_remotecontrol:
				remoteControlIcon.setImageResource(R.drawable.icon_remote_off);
				remoteControlTitle.setTextColor(highlightColor);
				break;
			case R.id.layout_help:
				targetActivityClass = HelpActivity.class;
				helpIcon.setImageResource(R.drawable.icon_help_on);
				helpTitle.setTextColor(highlightColor);
				break;
			case R.id.layout_setting:
				targetActivityClass = SettingActivity.class;
				settingIcon.setImageResource(R.drawable.icon_settings_on);
				settingTitle.setTextColor(highlightColor);
				break;
			}
			// Local mode always dims info, My Shows, Season Pass and To Do List and hides the disk
			// bar, whatever tab is selected.
			infoIcon.setImageResource(R.drawable.icon_info_off_x);
			infoTitle.setTextColor(dimmedColor);
			myShowsIcon.setImageResource(R.drawable.icon_myshows_off_x);
			myShowsTitle.setTextColor(dimmedColor);
			diskUsageBar.setVisibility(View.GONE);
			diskUsageText.setVisibility(View.GONE);
			seasonPassIcon.setImageResource(R.drawable.icon_spm_off_x);
			seasonPassTitle.setTextColor(dimmedColor);
			toDoListIcon.setImageResource(R.drawable.icon_todolist_off_x);
			toDoListTitle.setTextColor(dimmedColor);
			/** Disable remote when reconnection is not allowed */
			if (!isReconnectAllowed()) {
				remoteControlIcon.setImageResource(R.drawable.icon_remote_off_x);
				remoteButton.setImageResource(R.drawable.icon_remote_off_x);
				remoteButton.setContentDescription(getString(R.string.INACTIVE_REMOTE_CONTROL_BUTTON));
				remoteControlTitle.setTextColor(dimmedColor);
			}
		} else if (!isReconnectAllowed()) {
			if (targetActivityClass == null) {
				selectedTab = R.id.layout_guide;
			}
			switch (selectedTab) {
			case R.id.layout_guide:
				// we are viewing the guide screen
				targetActivityClass = GuideActivity.class;
				guideIcon.setImageResource(R.drawable.icon_guide_on);
				guideTitle.setTextColor(highlightColor);
				break;
			case R.id.layout_myshow:
				targetActivityClass = TivoShowsActivity.class;
				myShowsIcon.setImageResource(R.drawable.icon_myshows_on);
				myShowsTitle.setTextColor(highlightColor);
				break;
			case R.id.layout_browse:
				targetActivityClass = BrowseActivity.class;
				browseIcon.setImageResource(R.drawable.icon_browse_on);
				browseTitle.setTextColor(highlightColor);
				break;
			case R.id.layout_vod_browse:
				targetActivityClass = VodBrowseActivity.class;
				vodBrowseIcon.setImageResource(R.drawable.icon_play_n_film_on);
				if(vodBrowseTitle !=null) {
				    vodBrowseTitle.setTextColor(highlightColor);
				}
				break;
			case R.id.layout_todolist:
				targetActivityClass = ToDoListActivity.class;
				toDoListIcon.setImageResource(R.drawable.icon_todolist_on);
				toDoListTitle.setTextColor(highlightColor);
				break;
			case R.id.layout_seasonpass:
				targetActivityClass = SeasonPassActivity.class;
				seasonPassIcon.setImageResource(R.drawable.icon_spm_on);
				seasonPassTitle.setTextColor(highlightColor);
				break;
			case R.id.layout_search:
				targetActivityClass = SearchActivity.class;
				searchIcon.setImageResource(R.drawable.icon_search_off);
				searchTitle.setTextColor(highlightColor);
				break;
			case R.id.layout_remotecontrol:
				remoteControlIcon.setImageResource(R.drawable.icon_remote_off);
				remoteControlTitle.setTextColor(highlightColor);
				break;
			case R.id.layout_help:
				targetActivityClass = HelpActivity.class;
				helpIcon.setImageResource(R.drawable.icon_help_on);
				helpTitle.setTextColor(highlightColor);
				break;
			case R.id.layout_setting:
				targetActivityClass = SettingActivity.class;
				settingIcon.setImageResource(R.drawable.icon_settings_on);
				settingTitle.setTextColor(highlightColor);
				break;
			}
			resetNavIcons();
		} else {
			// Full access: no default tab is chosen; only the info, search and help cases also set
			// targetActivityClass, the rest only highlight.
			switch (selectedTab) {
			case R.id.layout_guide:
				guideIcon.setImageResource(R.drawable.icon_guide_on);
				guideTitle.setTextColor(highlightColor);
				break;
			case R.id.layout_info:
				targetActivityClass = HomeActivity.class;
				infoIcon.setImageResource(R.drawable.icon_info_on);
				infoTitle.setTextColor(highlightColor);
				break;
			case R.id.layout_myshow:
				myShowsIcon.setImageResource(R.drawable.icon_myshows_on);
				myShowsTitle.setTextColor(highlightColor);
				break;
			case R.id.layout_browse:
				browseIcon.setImageResource(R.drawable.icon_browse_on);
				browseTitle.setTextColor(highlightColor);
				break;
			case R.id.layout_vod_browse:
				vodBrowseIcon.setImageResource(R.drawable.icon_play_n_film_on);
				if(vodBrowseTitle !=null) {
				    vodBrowseTitle.setTextColor(highlightColor);
				}
				break;
			case R.id.layout_todolist:
				toDoListIcon.setImageResource(R.drawable.icon_todolist_on);
				toDoListTitle.setTextColor(highlightColor);
				break;
			case R.id.layout_seasonpass:
				seasonPassIcon.setImageResource(R.drawable.icon_spm_on);
				seasonPassTitle.setTextColor(highlightColor);
				break;
			case R.id.layout_search:
				targetActivityClass = SearchActivity.class;
				searchIcon.setImageResource(R.drawable.icon_search_off);
				searchTitle.setTextColor(highlightColor);
				break;
			case R.id.layout_remotecontrol:
				remoteControlIcon.setImageResource(R.drawable.icon_remote_off);
				remoteControlTitle.setTextColor(highlightColor);
				break;
			case R.id.layout_help:
				targetActivityClass = HelpActivity.class;
				helpIcon.setImageResource(R.drawable.icon_help_on);
				helpTitle.setTextColor(highlightColor);
				break;
			case R.id.layout_selectbox:
				selectBoxIcon.setImageResource(R.drawable.icon_box_on);
				selectedTitle.setTextColor(highlightColor);
				break;
			case R.id.layout_setting:
				settingIcon.setImageResource(R.drawable.icon_settings_on);
				settingTitle.setTextColor(highlightColor);
				break;
			}
			// check if we are viewing the remote
			if (selectedTab != R.id.layout_remotecontrol) {
				remoteButton.setImageResource(R.drawable.icon_remote);
				remoteButton.setContentDescription(getString(R.string.REMOTE_CONTROL_BUTTON));
			}
		}
	}
	/** Dims the info and remote control items */
	private void resetNavIcons() {
		infoIcon.setImageResource(R.drawable.icon_info_off_x);
		infoTitle.setTextColor(dimmedColor);
		remoteControlIcon.setImageResource(R.drawable.icon_remote_off_x);
		remoteButton.setImageResource(R.drawable.icon_remote_off_x);
		remoteButton.setContentDescription(getString(R.string.INACTIVE_REMOTE_CONTROL_BUTTON));
		remoteControlTitle.setTextColor(dimmedColor);
	}
	public void onClickInfo(View view) {
		clearCaches();
		PreferenceStore.putBoolean(this, "exitApplicationTivo", true);
		initNavigation();
		// Writes back savedNavSelection, which initNavigation just restored, before the tab
		// changes.
		preferencesEditor.putInt("keepSelectGlobalNav", savedNavSelection);
		preferencesEditor.commit();
		selectedTab = R.id.layout_info;
		PreferenceStore.putInt(this, "tabSelected", selectedTab);
		// Offline shows dialog 1411, local mode and no-reconnect show the info dialog with
		// different texts, and only full access navigates.
		if (getTivoApplication().isInitialized()) {
			showDialog(1411);
		} else if (isLocalMode()) {
			showInfoDialog(getString(ResourceIds.INFO), true);
		} else if (!isReconnectAllowed()) {
			showInfoDialog(getString(ResourceIds.INFO), false);
		} else {
			setResult(RESULT_OK);
			finish();
			// do this as the last step;
			navigationIntent = new Intent(this, HomeActivity.class);
			navigationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// infoContentId is whatever setContentId last stored, or null if it was never called.
			navigationIntent.putExtra("contentId", infoContentId);
			startActivityForResult(navigationIntent, 10);
		}
	}
	/**
	 * Dims the info item, shows the dialog non-cancelable with a sound, and wires OK and Connect
	 * buttons each time it is shown.
	 */
	public void showInfoDialog(String info, boolean isLocal) {
		infoIcon.setImageResource(R.drawable.icon_info_off_x);
		infoTitle.setTextColor(dimmedColor);
		// The dialog is built once and reused, so the text chosen by the first call (or by
		// showConfirmDialog, which also replaces infoDialog) stays until infoDialog is replaced.
		if (infoDialog == null) {
			if (isLocal) {
				infoDialog = new CustomAlertDialog(this, info,
						getString(ResourceIds.PREMIERE_TIVO_AVAILABLE_FUNCTIONALITY),
						getString(ResourceIds.OK), null);
			} else {
				infoDialog = new CustomAlertDialog(this,
						getString(ResourceIds.AWAY_FROM_HOME_NETWORK),
						getString(ResourceIds.NON_LOCAL_LIMITED_OPTIONS),
						getString(ResourceIds.OK),
						getString(ResourceIds.CONNECT));
			}
		}
		if (infoDialog != null) {
			infoDialog.getWindow();
			infoDialog.setCancelable(false);
			infoDialog.show();
			// Plays the alert sound through dispatchEvent, which respects the stored ringer
			// settings.
			dispatchEvent(R.raw.bonk_2);
			infoDialog.getLeftButton().setOnClickListener(new DismissCancelDialogClickListener(this));
			infoDialog.getRightButton().setOnClickListener(new ConnectClickListener(this));
		}
	}
	/**
	 * Offline mode stops at dialog 1411; otherwise it clears caches, resets guide state unless
	 * already on the guide, records the tab and opens the guide.
	 */
	public void onClickGuide(View view) {
		if (getTivoApplication().isInitialized()) {
			showDialog(1411);
		} else {
			clearCaches();
			PreferenceStore.putBoolean(this, "exitApplicationTivo", true);
			initNavigation();
			clearGuideState();
			selectedTab = R.id.layout_guide;
			preferencesEditor.putInt("keepSelectGlobalNav", savedNavSelection);
			preferencesEditor.commit();
			PreferenceStore.putInt(this, "tabSelected", selectedTab);
			setResult(RESULT_OK);
			finish();
			// do this as the last step;
			navigationIntent = new Intent(this, GuideActivity.class);
			navigationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(navigationIntent, 10);
		}
	}
	/**
	 * Unlike the guide and browse handlers it has no offline check; local mode gets the info
	 * dialog instead of navigation.
	 */
	public void onClickShow(View view) {
		clearCaches();
		PreferenceStore.putBoolean(this, "exitApplicationTivo", true);
		initNavigation();
		selectedTab = R.id.layout_myshow;
		preferencesEditor.putInt("keepSelectGlobalNav", savedNavSelection);
		preferencesEditor.commit();
		PreferenceStore.putInt(this, "tabSelected", selectedTab);
		if (isLocalMode()) {
			showInfoDialog(getString(ResourceIds.MY_SHOWS), true);
		} else {
			setResult(RESULT_OK);
			finish();
			// do this as the last step;
			navigationIntent = new Intent(this, TivoShowsActivity.class);
			navigationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(navigationIntent, 10);
		}
	}
	public void onClickBrowse(View view) {
		if (getTivoApplication().isInitialized()) {
			showDialog(1411);
		} else {
			clearCaches();
			PreferenceStore.putBoolean(this, "exitApplicationTivo", true);
			initNavigation();
			selectedTab = R.id.layout_browse;
			preferencesEditor.putInt("keepSelectGlobalNav", savedNavSelection);
			preferencesEditor.commit();

			PreferenceStore.putInt(this, "tabSelected", selectedTab);
			setResult(RESULT_OK);
			finish();
			// do this as the last step;
			navigationIntent = new Intent(this, BrowseActivity.class);
			navigationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(navigationIntent, 10);
		}
	}
	/**
	 * Has no mode checks: every state navigates straight to the VOD browse screen.
	 */
	public void onClickVodBrowse(View view) {
		clearCaches();
		PreferenceStore.putBoolean(this, "exitApplicationTivo", true);
		initNavigation();
		selectedTab = R.id.layout_vod_browse;
		preferencesEditor.putInt("keepSelectGlobalNav", savedNavSelection);
		preferencesEditor.commit();
		PreferenceStore.putInt(this, "tabSelected", selectedTab);
		setResult(RESULT_OK);
		finish();
		// do this as the last step;
		navigationIntent = new Intent(this, VodBrowseActivity.class);
		navigationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivityForResult(navigationIntent, 10);
	}
	@Override
	public void dispatchEvent(int soundId) {
		mediaPlayer = MediaPlayer.create(this, soundId);
		if (mediaPlayer != null && PreferenceStore.getInt(this, "RingerMode") == 1) {
			final int volume = audioManager
					.getStreamVolume(AudioManager.STREAM_MUSIC);
			// The music stream's current volume index is passed for both channels.
			mediaPlayer.setVolume(volume, volume);
			// The completion listener is set before start so the player can be released when
			// playback ends.
			mediaPlayer.setOnCompletionListener(new PlayerReleaseListener(this));
			if (isRingerNormal()) {
				mediaPlayer.start();
			} else {
				mediaPlayer.release();
			}
		}
	}
	/**
	 * Reads the stored "ringerModeChanged" value and treats a missing value as normal.
	 */
	private boolean isRingerNormal() {
		return PreferenceStore
				.getInt(this,
						"ringerModeChanged", AudioManager.RINGER_MODE_NORMAL) == AudioManager.RINGER_MODE_NORMAL;
	}
	/**
	 * Offline shows dialog 1411, local mode shows the info dialog, otherwise the To Do List opens;
	 * the tab is recorded in every case.
	 */
	public void onClickToDoList(View view) {
		clearCaches();
		PreferenceStore.putBoolean(this, "exitApplicationTivo", true);
		selectedTab = R.id.layout_todolist;
		PreferenceStore.putInt(this, "tabSelected", selectedTab);
		if (getTivoApplication().isInitialized()) {
			showDialog(1411);
		} else if (isLocalMode()) {
			showInfoDialog(getString(ResourceIds.TODO_LIST), true);
		} else {
			setResult(RESULT_OK);
			finish();
			final Intent intent = new Intent(this, ToDoListActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(intent, 10);
		}
	}
	/**
	 * Help and settings navigate in every mode without dialogs.
	 */
	public void onClickHelp(View view) {
		clearCaches();
		selectedTab = R.id.layout_help;
		PreferenceStore.putBoolean(this, "exitApplicationTivo", true);
		PreferenceStore.putInt(this, "tabSelected", selectedTab);
		setResult(RESULT_OK);
		finish();
		// do this as the last step;
		final Intent intent = new Intent(this, HelpActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivityForResult(intent, 10);
	}
	/**
	 * Same three-way split as onClickToDoList, for the Season Pass screen.
	 */
	public void onClickSeason(View view) {
		clearCaches();
		PreferenceStore.putBoolean(this, "exitApplicationTivo", true);
		selectedTab = R.id.layout_seasonpass;
		PreferenceStore.putInt(this, "tabSelected", selectedTab);
		if (getTivoApplication().isInitialized()) {
			showDialog(1411);
		} else if (isLocalMode()) {
			showInfoDialog(getString(ResourceIds.SEASON_PASS), true);
		} else {
			setResult(RESULT_OK);
			finish();
			final Intent intent = new Intent(this, SeasonPassActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(intent, 10);
		}
	}
	/**
	 * Does not navigate: it highlights the item and opens the device list popup; offline mode
	 * shows dialog 1411 and skips saving "tabSelected".
	 */
	public void onClickSelectedBox(View view) {
		selectedTab = R.id.layout_selectbox;
		if (getTivoApplication().isInitialized()) {
			showDialog(1411);
		} else {
			PreferenceStore.putInt(this, "tabSelected", selectedTab);
			selectBoxIcon.setImageResource(R.drawable.icon_box_on);
			selectedTitle.setTextColor(highlightColor);
			showSelectBoxPopup(view);
		}
	}
	public void onClickSetting(View view) {
		clearCaches();
		PreferenceStore.putBoolean(this, "exitApplicationTivo", true);
		selectedTab = R.id.layout_setting;
		PreferenceStore.putInt(this, "tabSelected", selectedTab);
		setResult(RESULT_OK);
		finish();
		final Intent intent = new Intent(this, SettingActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivityForResult(intent, 10);
	}
	/**
	 * Reuses one popup; a BadTokenException from showing it is ignored and setup of its list
	 * continues.
	 */
	private void showSelectBoxPopup(View view) {
		if (deviceSelectPopup == null) {
			deviceSelectPopup = new SearchPopupDialog(this, 0, 0);
		}
		deviceSelectPopup.setContentLayoutId(R.layout.newhd_popup_dialog);
		try {
			deviceSelectPopup.showIfActive();
		} catch (WindowManager.BadTokenException e) {
		}
		final String name = PreferenceStore.getString(getApplicationContext(), "DeviceName");
		final Context context = view.getContext();
		final TextView textHeader = (TextView) deviceSelectPopup.findViewById(R.id.text_header_menu_list);
		textHeader.setText(context.getString(R.string.SELECTED_DVR));
		final DeviceListAdapter adapter = new DeviceListAdapter(context);
		final ListView listPopupMenu = (ListView) deviceSelectPopup.findViewById(R.id.popup_content_list);
		listPopupMenu.setAdapter(adapter);
		// The item listener gets the adapter and the stored "DeviceName" read just before.
		listPopupMenu.setOnItemClickListener(new ItemSelectListener(this, adapter, name));
		deviceSelectPopup.setOnCancelListener(new DeviceSelectCancelListener(this));
		deviceSelectPopup.setOnDismissListener(new DismissResetListener(this));
	}
	/**
	 * Only updated outside the offline state.
	 */
	private void updateDeviceName() {
		String name = PreferenceStore.getString(this, "DeviceName");
		if (dvrSelectedText != null && !getTivoApplication().isInitialized()) {
			dvrSelectedText.setText(name);
		}
	}
	protected Date getServerDate() {
		return new Date(ApplicationPreferences.getSelectedDate());
	}
	/**
	 * Re-reads the application object each call before asking it to localize the option text.
	 */
	public String getAppString(int option, String text) {
		tivoApplication = (TivoApplication) getApplication();
		return tivoApplication.localizeOption(option, text);
	}
	/**
	 * Each label is set only if its view was bound, since VOD and help views exist only when
	 * enabled.
	 */
	public void setNavLabels() {
		if (searchTitle != null) {
			searchTitle.setText(ResourceIds.SEARCH);
		}
		if (infoTitle != null) {
			infoTitle.setText(ResourceIds.INFO);
		}
		if (myShowsTitle != null) {
			myShowsTitle.setText(ResourceIds.MY_SHOWS);
		}
		if (guideTitle != null) {
			guideTitle.setText(ResourceIds.GUIDE);
		}
		if (browseTitle != null) {
			browseTitle.setText(ResourceIds.BROWSE);
		}
		if (vodBrowseTitle != null) {
			vodBrowseTitle.setText(ResourceIds.VOD_BROWSE_TITLE_SHORTEN);
		}
		if (toDoListTitle != null) {
			toDoListTitle.setText(ResourceIds.TODO_LIST);
		}
		if (seasonPassTitle != null) {
			seasonPassTitle.setText(ResourceIds.SEASON_PASS_MANAGER);
		}
		if (remoteControlTitle != null) {
			remoteControlTitle.setText(ResourceIds.REMOTE_CONTROL);
		}
		if (selectedTitle != null) {
			selectedTitle.setText(ResourceIds.SELECTED_DVR);
		}
		if (settingTitle != null) {
			settingTitle.setText(ResourceIds.SETTINGS);
		}
		if (helpTitle != null) {
			helpTitle.setText(ResourceIds.HELP);
		}
	}
	public void setContentId(String contentId) {
		infoContentId = contentId;
	}
	protected void showHelpIfNeeded() {
	    StreamingDialogs.showChannelNotSubscribed(this); 	
	}
	protected void launchTivoSetup(boolean forCustomer) {
	    StreamingDialogs.showStreamingOrDownloadNotPermitted(this,
	                                                         forCustomer, false, isReconnectAllowed());
	}
	/**
	 * Only a showing popup is dismissed, so repeated calls are harmless.
	 */
	protected void dismissDialog() {
		if (watchNowPopup != null && watchNowPopup.isShowing()) {
			watchNowPopup.dismissIfActive();
		}
	}
    /**
     * Skipped entirely for the three stream-setup screens, which then have no drawer; it needs
     * searchButton, remoteButton and remoteControlIcon already bound by bindNavViews.
     */
    protected void setupSlidingMenu() {
		if (!StreamSetupSelectionActivity.class.equals(targetActivityClass) &&
		       !StreamSetupStepsActivity.class.equals(targetActivityClass) &&
		       !StreamHelpActivity.class.equals(targetActivityClass))
		 {
		    setNavLabels();
		    drawerLocked = false;
			final ImageView close = (ImageView) findViewById(R.id.close);
			close.setClickable(true);
			mainSelectionLayout = (RelativeLayout) findViewById(R.id.layout_main_selection);
			headerMenu = (FrameLayout) findViewById(R.id.header_menu_relative);
			menuIcon = (ImageView) findViewById(R.id.icon_more_off);
			headerMenu.setClickable(true);
			// The header's state list has only the pressed-and-enabled state, so it shows the
			// low-light bitmap while pressed and no background otherwise.
			BitmapDrawable bmpOff = new BitmapDrawable(
					UiUtils2.loadBitmapSized(this,
							R.drawable.header_bg_lowlight, 25));
			if (bmpOff != null && headerMenu != null) {
				StateListDrawable listDrawable = new StateListDrawable();
				listDrawable.addState(new int[] {
						android.R.attr.state_pressed,
						android.R.attr.state_enabled, }, bmpOff);
				headerMenu.setBackgroundDrawable(listDrawable);
			}
			BitmapDrawable bmapNorm = new BitmapDrawable(
					UiUtils2.loadBitmapSized(this, R.drawable.header_bg, 25));
			final RelativeLayout slideMenu = (RelativeLayout) findViewById(R.id.background_menu);
			if (slideMenu != null) {
				slideMenu.setBackgroundDrawable(bmapNorm);
			}
			slidingDrawer = (MultiDirectionSlidingDrawer) findViewById(R.id.drawer);
			// The drawer gets the header and menu icon as its handle views before their click
			// listeners are set.
			slidingDrawer.setMainMenuSection(headerMenu, menuIcon);
			ActionClickListener actionClick = new ActionClickListener(this);
			headerMenu.setOnClickListener(actionClick);
			menuIcon.setOnClickListener(actionClick);
			searchButton.setClickable(true);
			searchButton.setOnClickListener(new ViewClickListener(this));
			/** Disable remote when reconnection is not allowed */
			if (!isReconnectAllowed()) {
				remoteButton.setImageResource(R.drawable.icon_remote_off_x);
				remoteControlIcon.setImageResource(R.drawable.icon_remote_off_x);
				remoteButton.setContentDescription(getString(R.string.INACTIVE_REMOTE_CONTROL_BUTTON));
			}
			remoteButton.setClickable(true);
			remoteButton.setOnClickListener(new RemoteClickListener(this));
			findViewById(R.id.layout_remotecontrol).setOnClickListener(new RemoteClickListener(this));
		}
	}
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		String title = null;
		String message = null;
		String primaryButton = null;
		String secondaryButton = null;
		switch (id) {
		// Ids 5, 6 and 1412 pass a null primary text, so only the OK button on the right carries a
		// label.
		case 5:
			title = getString(ResourceIds.CELLULAR_NETWORK_PROBLEM_STREAMING_TITLE);
			message = getString(ResourceIds.MSG_CELLULAR_NETWORK_PROBLEM_STREAMING_PHONE);
			primaryButton = null;
			secondaryButton = getString(ResourceIds.OK);
			dialog = createConfirmDialog(
					5, title,
					message, primaryButton, secondaryButton);
			break;
		case 6:
			title = getString(ResourceIds.PROBLEM_STREAMING_TITLE);
			message = getString(ResourceIds.MSG_NETWORK_PROBLEM_STREAMING_SHOW);
			primaryButton = null;
			secondaryButton = getString(ResourceIds.OK);
			dialog = createConfirmDialog(
					6, title, message,
					primaryButton, secondaryButton);
			break;
		case 1401:
			title = getString(ResourceIds.LOST_CONNECTION);
			message = getString(ResourceIds.UNABLE_CONNECT_NETWORK);
			primaryButton = getString(ResourceIds.OK);
			secondaryButton = null;
			dialog = createConfirmDialog(
					1401, title, message,
					primaryButton, secondaryButton);
			break;
		case 1402:
			title = getString(ResourceIds.AWAY_FROM_HOME_NETWORK);
			message = getString(ResourceIds.YOU_ARE_AWAY_FROM_NETWORK_ONLY_SOME_OPTIONS_AVAILABLE);
			primaryButton = getString(ResourceIds.OK);
			secondaryButton = null;
			dialog = createConfirmDialog(
					1402, title, message,
					primaryButton, secondaryButton);
			break;
		case 1403:
			title = getString(ResourceIds.DELETE_RECORDING);
			message = getString(ResourceIds.DO_YOU_WANT_TO_DELETE_THIS_RECORDING);
			primaryButton = getString(ResourceIds.OK);
			secondaryButton = getString(ResourceIds.CANCEL);
			dialog = createConfirmDialog(1403, title,
					message, primaryButton, secondaryButton);
			break;
		case 1404:
			title = getString(ResourceIds.DELETE) + " " + getString(ResourceIds.SEASON_PASS) + "?";
			message = getString(ResourceIds.DO_YOU_WANT_TO_CANCEL_THIS_SEASON_PASS);
			primaryButton = getString(ResourceIds.YES);
			secondaryButton = getString(ResourceIds.NO);
			dialog = createConfirmDialog(
					1404, title, message,
					primaryButton, secondaryButton);
			break;
		case 1405:
			// Returns null, so no dialog, unless a conflict id is known and reconnect is allowed.
			if (conflictId != null && isReconnectAllowed()) {
				title = getString(ResourceIds.CURRENTLY_RECORDING);
				message = getString(ResourceIds.IS_CURRENTLY_BEING_RECORDED, conflictTitle, conflictChannel);
				primaryButton = getString(ResourceIds.CHANGE_THE_CHANNEL);
				secondaryButton = getString(ResourceIds.DO_NOT_CHANGE_THE_CHANNEL);
				dialog = createConfirmDialog(1405, title, message, primaryButton, secondaryButton);
			}
			break;
		case 1407:
			title = getString(ResourceIds.STOP_RECORDING_THREE);
			message = getString(ResourceIds.DO_YOU_WANT_TO_CANCEL_THIS_RECORDING);
			primaryButton = getString(ResourceIds.YES);
			secondaryButton = getString(ResourceIds.NO);
			dialog = createConfirmDialog(1407, title, message, primaryButton, secondaryButton);
			break;
		case 1408:
			title = getString(ResourceIds.CANCEL)  + " " + getString(ResourceIds.RECORD) + "?";
			message = getString(ResourceIds.DO_YOU_WANT_TO_CANCEL_THIS_RECORDING);
			primaryButton = getString(ResourceIds.YES);
			secondaryButton = getString(ResourceIds.NO);
			dialog = createConfirmDialog(1408, title, message, primaryButton, secondaryButton);
			break;	
		case 1409:
			title = getString(ResourceIds.EXITING_TIVO);
			message = getString(ResourceIds.DO_YOU_WANT_TO_LEAVE_THE_APP);
			primaryButton = getString(ResourceIds.OK);
			secondaryButton = getString(ResourceIds.CANCEL);
			dialog = createConfirmDialog(1409, title,
					message, primaryButton, secondaryButton);
			break;
		case 1411:
			title = getString(ResourceIds.OFFLINE_MODE_CONNECT_TITLE);
			// The message is formatted with the device type text from ProgramUtils.
			message = getString(ResourceIds.OFFLINE_MODE_NOTIFICATION,
					ProgramUtils.getDeviceTypeText(this));
			primaryButton = getString(ResourceIds.OFFLINE_MODE_CONNECT_NOW);
			secondaryButton = getString(ResourceIds.OK);
			dialog = createConfirmDialog(
					1411, title,
					message, primaryButton, secondaryButton);
			break;
		case 1412:
			title = getString(ResourceIds.NO_NETWORK_HEADER_MESSAGE);
			message = getString(ResourceIds.NO_NETWORK_MESSAGE);
			primaryButton = null;
			secondaryButton = getString(ResourceIds.OK);
			dialog = createConfirmDialog(
					1412, title,
						message, primaryButton, secondaryButton);
			break;
		}
		return dialog;
	}
	/**
	 * Sends the resolution of the current tuner conflict
	 * 
	 * @param type
	 *            : resolution type
	 */
	public void cancelRecordingRequest(int type) {
		final TunerConflictResolve request = RequestBuilder
				.stringIntRequest(conflictId, type);
		final MrpcService actionRunner = new MrpcService(this);
		actionRunner.sendRequest(request, getSubtitle());
	}
	/**
	 * Replaces confirmDialog on each call; the left listener receives the title and type so it can
	 * act per dialog id, the right one only dismisses by type.
	 */
	protected Dialog createConfirmDialog(int type, String title, String msg,
			String leftText, String rightText) {
		confirmDialog = new CustomAlertDialog(this, title, msg, leftText, rightText);
		confirmDialog.getWindow();
		confirmDialog.requestWindowFeature(1);
		confirmDialog.show();
		confirmDialog.getLeftButton().setOnClickListener(new ConfirmDialogButtonListener(this, title, type));
		// A null right text hides the right button, but its listener is still attached.
		if (rightText == null) {
			confirmDialog.getRightButton().setVisibility(View.GONE);
		}
		confirmDialog.getRightButton().setOnClickListener(new ConfirmDialogDismissListener(this, type));
		return confirmDialog;
	}
	protected void stopBackgroundTask() {
		// dismissPopup() is called only on a showing task, so a second call does nothing.
		if (backgroundTask != null && backgroundTask.isPopupShowing()) {
			backgroundTask.dismissPopup();
		}
	}
	
	/**
	 * All three buttons start hidden. A recordable non-movie offer shows the right button as "Get
	 * a season pass". The offer must be non-null, since its ids are read directly. When content
	 * id, offer id and channel are all present, the center button (or the right one if that is not
	 * shown) gets the contextual record action.
	 */
	public void showRecordPopup(Context context, String contentId,
			NotificationItem notifObject, Offer offer, boolean isRecordable,
			String offerId, boolean movies, boolean isMovie, Bitmap id,
			CollectionType typeObject, boolean isInterrupt, boolean watchLater) {
		if (recordPopup == null) {
			recordPopup = new SearchPopupDialog(this, 0, 0);
		}
		recordPopup.setContentLayoutId(R.layout.popup_button);
		try {
			recordPopup.showIfActive();
		} catch (WindowManager.BadTokenException e) {
		}
		final LinearLayout layoutHeader = (LinearLayout) recordPopup.findViewById(R.id.layout_header_popup);
		final TextView textHeader = (TextView) recordPopup.findViewById(R.id.text_header_popup);
		final Button leftButton = (Button) recordPopup.findViewById(R.id.button0);
		final Button centerButton = (Button) recordPopup.findViewById(R.id.button1);
		final Button rightButton = (Button) recordPopup.findViewById(R.id.button2);
		leftButton.setVisibility(View.GONE);
		rightButton.setVisibility(View.GONE);
		centerButton.setVisibility(View.GONE);
		if (isRecordable) {
			rightButton.setVisibility(View.VISIBLE);
			layoutHeader.setVisibility(View.VISIBLE);
			if (isMovie) {
				rightButton.setVisibility(View.GONE);
			}
			rightButton.setText(ResourceIds.GET_A_SEASON_PASS);
			textHeader.setText(ResourceIds.RECORD);
			rightButton.setOnClickListener(new RecordPopupSeasonPassClickListener(this, context, notifObject, offerId, offer,
						isInterrupt, contentId, id, typeObject));
		}
		// Example: recordable episode, options off, not expired, not watch-later: right reads "Get
		// a season pass" and center reads "Record episode".
		if (offer.getContentId() != null && offer.getOfferId() != null
				&& offer.getChannel() != null) {
			// use the right slot when it is free, otherwise the center one
			Button button = (rightButton.isShown() ? centerButton
					: rightButton);
			button.setVisibility(View.VISIBLE);
			// When movies is true the button is hidden here and only becomes visible again through
			// one of the label branches below.
			if (movies) {
				button.setVisibility(View.GONE);
			}
			textHeader.setText(ResourceIds.RECORD);
			if (recordOptionsEnabled) {
				button.setVisibility(View.VISIBLE);
				button.setText(ResourceIds.RECORD_OPTIONS);
			} else if (offer != null && !isRecordingExpired(offer) && !watchLater) {
				button.setVisibility(View.VISIBLE);
				if (CollectionType.MOVIE == typeObject) {
					button.setText(ResourceIds.RECORD_MOVIE);
				} else {
					button.setText(ResourceIds.RECORD_EPISODE);
				}
			}
			// The listener is attached even when the button ended up hidden.
			button.setOnClickListener(new ContextualRecordClickListener(this, context, offer, notifObject, id, typeObject));
		}
	}
	/**
	 * A null bitmap adds no extra; PNG is lossless, so the quality value of 50 does not change the
	 * output.
	 */
	public void attachBitmap(final Intent intent, final Bitmap bmp) {
		if (bmp != null) {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			bmp.compress(Bitmap.CompressFormat.PNG, 50, bos);
			intent.putExtra("imageBitmap", bos.toByteArray());
		}
	}
	/**
	 * True only in local mode and when the offer has a start time no later than 36 hours ahead
	 * (36*60*60*1000 = 129,600,000 ms); a start time already past also counts.
	 */
	public boolean isRecordableSoon(Offer offer) {
		return offer.hasAvailableStartTime()
				&& isLocalMode()
				&& offer.getAvailableStartTime().getTime() <= (System
						.currentTimeMillis() + 36 * 60 * 60 * 1000);
	}
	/**
	 * Uses the same button layout as the record popup: header "prefix name", center button hidden,
	 * left for now and right for prime time, both tied to the channel and the calling activity.
	 */
	public void showWhatsOnPopup(String channelName, final String channelPrefix, Activity activity, Channel channelDate, int isInCurrentCd) {
		if (whatsOnPopup == null) {
			whatsOnPopup = new SearchPopupDialog(this, 0, 0);
		}
		whatsOnPopup.setContentLayoutId(R.layout.popup_button);
		try {
			whatsOnPopup.showIfActive();
		} catch (WindowManager.BadTokenException e) {
		}
		final TextView text = (TextView) whatsOnPopup.findViewById(R.id.text_header_popup);
		final Button middleButton = (Button) whatsOnPopup.findViewById(R.id.button1);
		middleButton.setVisibility(View.GONE);
		text.setText(channelPrefix + " " + channelName);
		final Button leftButton = (Button) whatsOnPopup.findViewById(R.id.button0);
		leftButton.setText(ResourceIds.WHATS_ON_NOW);
		leftButton.setOnClickListener(new GuideChannelDateClickListener(this, channelDate, activity));
		final Button rightButton = (Button) whatsOnPopup.findViewById(R.id.button2);
		rightButton.setText(ResourceIds.WHATS_ON_AT_PRIME_TIME);
		rightButton.setOnClickListener(new GuideChannelTodayClickListener(this, channelDate, activity));
	}
	/**
	 * Same popup as showWhatsOnPopup, but its listeners get the channel and the isChannel flag
	 * instead of the date-based listeners.
	 */
	public void showWhatsOnPopupWithTime(String channelName,
			final String channelPrefix, Activity activity, Channel seasonPassId,
			int isInCurrentCd, int isChannel) {
		if (whatsOnPopup == null) {
			whatsOnPopup = new SearchPopupDialog(this, 0, 0);
		}
		whatsOnPopup.setContentLayoutId(R.layout.popup_button);
		try {
			whatsOnPopup.showIfActive();
		} catch (WindowManager.BadTokenException e) {
		}
		final TextView text = (TextView) whatsOnPopup.findViewById(R.id.text_header_popup);
		final Button middleButton = (Button) whatsOnPopup.findViewById(R.id.button1);
		middleButton.setVisibility(View.GONE);
		text.setText(channelPrefix + " " + channelName);
		final Button leftButton = (Button) whatsOnPopup.findViewById(R.id.button0);
		leftButton.setText(ResourceIds.WHATS_ON_NOW);
		leftButton.setOnClickListener(new GuideCurrentTimeClickListener(this, activity, seasonPassId, isChannel));
		final Button rightButton = (Button) whatsOnPopup.findViewById(R.id.button2);
		rightButton.setText(ResourceIds.WHATS_ON_AT_PRIME_TIME);
		rightButton.setOnClickListener(new GuideTodayClickListener(this, activity, seasonPassId, isChannel));
	}
	/**
	 * context must be an Activity, since it is cast; the confirm listener gets the progress
	 * dialog, runner and response so it can send the stop request.
	 */
	public void showStopRecordingDialog(Context context, String contentId,
			JsonModel serverResponse, MrpcService actionRunner,
			ProgressDialog progress) {
		stopRecordingDialog = new CustomAlertDialog((Activity) context, getString(ResourceIds.STOP_RECORDING), getString(ResourceIds.DO_YOU_WANT_TO_STOP_RECORDING_THIS_SHOW), getString(ResourceIds.OK), getString(ResourceIds.CANCEL));
		CustomAlertDialog confirm = stopRecordingDialog;
		stopRecordingDialog.getWindow();
		confirm.requestWindowFeature(1);
		stopRecordingDialog.show();
		stopRecordingDialog.getLeftButton().setOnClickListener(new StopRecordingConfirmClickListener(this, progress, actionRunner, serverResponse));
		stopRecordingDialog.getRightButton().setOnClickListener(new StopRecordingDismissClickListener(this));
	}
	/**
	 * Stores the share data and restores the session before showing buttons, then counts a "share"
	 * button event.
	 */
	public void showSharePopup(String episodeTitle, final String cast,
			String categories, String callsign, String channelNumber,
			String titleCaption) {
		shareManager.setShareData(episodeTitle,cast,categories,callsign,channelNumber,titleCaption);
		shareManager.getFacebookShare().restoreSession();
		AnalyticsTracker.getInstance().track2(new ButtonEvent("share"));
		if (sharePopup == null) {
			sharePopup = new SearchPopupDialog(this, 0, 0);
		}
		sharePopup.setContentLayoutId(R.layout.popup_button);
		try {
			sharePopup.showIfActive();
		} catch (WindowManager.BadTokenException e) {
		}
		final Button twitter = (Button) sharePopup.findViewById(R.id.button1);
		final Button facebook = (Button) sharePopup.findViewById(R.id.button0);
		final Button cancel = (Button) sharePopup.findViewById(R.id.button2);
		if (twitter != null) {
			twitter.setBackgroundResource(R.drawable.highlight_popup_button_down);
		}
		TextView textHeader = (TextView) sharePopup.findViewById(R.id.text_header_popup);
		textHeader.setText(getString(ResourceIds.MORE));
		// When the account is linked, button1 shares directly; otherwise button2 shows with the
		// same label but a different listener, so only one of them is visible.
		if (TwitterAuthStore.isTwitterLinked()) {
			cancel.setVisibility(View.GONE);
			twitter.setVisibility(View.VISIBLE);
		} else {
			cancel.setVisibility(View.VISIBLE);
			twitter.setVisibility(View.GONE);
		}
		cancel.setText(getString(ResourceIds.SHARE_TWITTER));
		cancel.setOnClickListener(new TwitterShareClickListener(this));
		twitter.setText(getString(ResourceIds.SHARE_TWITTER));
		twitter.setOnClickListener(new TwitterShareButtonClickListener(this, cancel));
		facebook.setText(getString(ResourceIds.SHARE_FACEBOOK));
		facebook.setOnClickListener(new FacebookShareClickListener(this));
	}
	/**
	 * Argument order shifts: imdblink goes in as cast, cast as categories, category as callsign,
	 * an empty channel number, and date as titleCaption.
	 */
	public void showSharePopupShort(String episodetitle, String imdblink,
			String date, String cast, String category,
			String channelName) {
		showSharePopup(episodetitle, imdblink, cast, category, "",
				date);
	}
    /**
     * Both helpers send a cancel for the request type through a new MrpcService; the second one
     * passes the extra true flag.
     */
    public void sendSimpleRequest(int requestType) {
		new MrpcService(this).cancel(requestType);
	}
	public void sendRequestWithFlag(int requestType) {
		new MrpcService(this).cancel(requestType, true);
	}
	/**
	 * Starts the background service with mode 2 and the given request type for the current
	 * subtitle.
	 */
	protected void startBgServiceRequest(int requestType) {
		navigationIntent = new Intent("com.jaltetec.android.service.NewPhoneBGService");
		navigationIntent.putExtra("bg.req.type", 2);
		navigationIntent.putExtra("req.type", requestType);
		navigationIntent.putExtra("bodyId", getSubtitle());
		// Setting the package makes the service intent explicit to this app, which newer platform
		// versions require for startService.
		navigationIntent.setPackage(getPackageName());
		startService(navigationIntent);
	}
	/**
	 * Order: flush analytics and drop the old body id, wipe caches, saved search and stored
	 * channels, store the new device's name, mode flags and body id, make it current, clear list
	 * positions, then start the default service request.
	 */
	public void switchToBody(ServiceEntry device) {
		AnalyticsTracker.getInstance().flush2();
		AnalyticsTracker.getInstance().clearRuntimeProperties(SessionField.BODY_ID);
		MainDatabase db = MainDatabase.getInstance(this);
		diskCache.trimDiskCache();
		diskCache.clearMemory();
		diskCache.deleteAll();
		PreferenceStore.remove(this, "lastKeyword");
		db.deleteSearchChannels();
		PreferenceStore.putBoolean(this, "isDeviceChanged", true);
		PreferenceStore.putBoolean(this, "myShowSignout", true);
		PreferenceStore.putString(this, "DeviceName", device.getTranscoder().getAlias());
		// isLocalMode later reads this flag, taken from the device's selection lock.
		PreferenceStore.putBoolean(this, "isLocalMode", device.isSelectionLocked());
		PreferenceStore.putBoolean(this, "isSeries3Mode", TivoSeriesUtils.isSeries3(device.getTranscoderName()));
		PreferenceStore.putString(this, "bodyId", device.getTranscoderName());
		setCurrentDevice(device);
		PreferenceStore.remove(this, "selectedChild");
		PreferenceStore.remove(this, "selectedGroup");
		PreferenceStore.remove(this, "firstVisiblePositon");
		startDefaultBackgroundService();
	}
	protected void startDefaultBackgroundService() {
		startBgServiceRequest(bgRequestType);
	}
	@Override
    public void onResume() {
		super.onResume();
		updateNavSelection();
		if (deviceSelectPopup != null) {
			deviceSelectPopup.dismiss();
		}
		registerReceivers();
		updateDeviceName();
		// Cleared here and set again in onPause, so it is true only while no screen is resumed.
		PreferenceStore.putBoolean(this, "detectBackgroundApp", false);
		// The status timer runs only in remote mode outside the offline state.
		if (!isLocalMode() && tivoApplication != null) {
			if (!getTivoApplication().isInitialized()) {
				startBackgroundTimer();
			}
		}
	}
	/**
	 * Paired with unregisterReceivers in onPause; registering without that pairing would leave
	 * receivers leaking, and unregistering twice throws.
	 */
	public void registerReceivers() {
		registerReceiver(responseReceiver, new IntentFilter("com.torvatro.android.response.repeating"));
		registerRingerReceiver();
	}
	private void registerRingerReceiver() {
		registerReceiver(soundReceiver, new IntentFilter(AudioManager.RINGER_MODE_CHANGED_ACTION));
	}
	@Override
	public void onBackPressed() {
		/* If the slidingMenu is opened, then we close the menu*/
		if (slidingDrawer != null && slidingDrawer.isOpened()) {
			slidingDrawer.close();
		} else if (!backDisabled) {
			super.onBackPressed();
		}
	}
	@Override
    public void onStop() {
		super.onStop();
		startBgServiceRequest(bgRequestType);
		if (programPopup != null) {
			programPopup.dismiss();
		}
		if (slidingDrawer != null && slidingDrawer.isOpened()) {
			slidingDrawer.close();
		}
		final CountDownTimer detectTask = new DetectBackgroundCountDownTimer(this, 5000L, 1000L);
		detectTask.cancel();
		detectTask.start();
		if (mediaPlayer != null) {
			try {
				mediaPlayer.release();
			} catch (Exception e) {
			}
			mediaPlayer = null;
		}
		stopBackgroundTask();
		// Only a hint to the runtime; collection may not happen right away.
		System.gc();
	}
	private void unregisterReceivers() {
		unregisterReceiver(responseReceiver);
		unregisterReceiver(soundReceiver);
	}
	/**
	 * Flushes analytics, then cancels six request types, each removed from the application and
	 * cancelled with the flag.
	 */
	private void requestBackgroundUpdates() {
		AnalyticsTracker.getInstance().flush2();
		cancelRequest(10001);
		cancelRequest(10005);
		cancelRequest(10004);
		cancelRequest(5001);
		cancelRequest(3001);
		cancelRequest(786433);
	}
	@Override
    public void onDestroy() {
		super.onDestroy();
		try {
			getWindow().closeAllPanels();
		} catch (Throwable e) {
		}
		tivoApplication.initializeTivoTvConfig();
	}
	@Override
    public void onPause() {
		super.onPause();
		if (streamSetupDialog != null && streamSetupDialog.isShowing()) {
			streamSetupDialog.dismiss();
		}
		hideKeyboard();
		PreferenceStore.putBoolean(this, "detectBackgroundApp", true);
		unregisterReceivers();
	}
	/**
	 * The application copy is removed only when it exists, but the cancel is always sent.
	 */
	protected void cancelRequest(int requestType) {
		if (tivoApplication != null) {
			tivoApplication.removeRequest(requestType);
		}
		sendRequestWithFlag(requestType);
	}
	/**
	 * Every navigation action sets "exitApplicationTivo", so after that the menu key opens the
	 * exit dialog instead of toggling the drawer.
	 */
	public void onMainMenuRequest() {
		if (PreferenceStore.getBoolean(this, "exitApplicationTivo")) {
			UiUtils2.showExitDialog(this);
		} else if (slidingDrawer != null) {
			toggleMainMenu();
		}
	}
	/**
	 * Decodes HTML text through UiUtils, used for alert titles and messages.
	 */
	public static String translate(String text) {
		return UiUtils.decodeHtmlText(text);
	}
	public void onResponse(int requestType, JsonModel response) {
		// To be overriden
	}
	/**
	 * Shown at most once per pending playback, since the flag is cleared after the toast; the
	 * message is padded with spaces on both sides.
	 */
	public void showWatchingNowToast() {
		if (playbackPending && !conflictShowing) {
			Toast.makeText(getApplication().getApplicationContext(), "         " + getString(ResourceIds.WATCHING_NOW) + "         ", Toast.LENGTH_SHORT).show();
			playbackPending = false;
		}
	}
	/**
	 * A conflict event records its id, channel and title and shows the change-channel alert; a
	 * resolution event closes the shared conflict dialog.
	 */
	private void handleRecordingStatus(JsonModel serverResponse) {
		if (serverResponse instanceof TunerConflictEvent) {
			TunerConflictEvent tunerEvent = (TunerConflictEvent) serverResponse;
			conflictId = tunerEvent.getConflictIdentifier();
			int recordingPosition = 0;
			int changePosition = 0;
			if (tunerEvent.getTunerTasks() != null) {
				// The loop keeps the last index of each task type; both default to 0, so the check
				// below confirms the chosen task really is a channel change.
				for (int index = 0; index < tunerEvent
						.getTunerTasks().size(); index++) {
					if (tunerEvent.getTunerTasks().get(index).getTaskType()
							.getId() == TaskType.CHANGE_CHANNEL.getId()) {
						changePosition = index;
					} else if (tunerEvent.getTunerTasks().get(index)
							.getTaskType().getId() == TaskType.RECORDING
							.getId()) {
						recordingPosition = index;
					}
				}
				if (tunerEvent.getTunerTasks().get(changePosition)
						.getTaskType().getId() == TaskType.CHANGE_CHANNEL
						.getId()) {
					Channel channel = tunerEvent.getTunerTasks()
							.get(changePosition).getChannel();
					if (channel != null) {
						// Channel text is "name number callsign", for example "News 702 ABCD"; the
						// title comes from the recording task.
						conflictChannel = channel.getName() + " "
								+ channel.getChannelNumber() + " "
								+ channel.getCallSign();
						conflictTitle = tunerEvent.getTunerTasks().get(recordingPosition)
								.getRecording().getTitle();
					}
					if (conflictId != null) {
						// Any earlier conflict alert, possibly from another screen, is closed
						// before a new one opens.
						if (conflictDialog != null && conflictDialog.isShowing()) {
							conflictDialog.dismiss();
						}
						// Only with reconnect allowed; errors while building or showing the alert
						// are swallowed, leaving conflictShowing true.
						if (isReconnectAllowed()) {
							try {
								conflictShowing = true;
								String title = getString(ResourceIds.CURRENTLY_RECORDING);
								String message = getString(ResourceIds.IS_CURRENTLY_BEING_RECORDED, conflictTitle, conflictChannel);
								String changeText = getString(ResourceIds.CHANGE_THE_CHANNEL);
								String keepText = getString(ResourceIds.DO_NOT_CHANGE_THE_CHANNEL);
								showAlertDialog(title, message, changeText, keepText);
							} catch (Throwable e) {
							}
						}
					}
				}
			}
		} else if (serverResponse instanceof TunerConflictResolutionEvent) {
			if (conflictDialog != null) {
				conflictDialog.dismiss();
			}
		}
	}
	/**
	 * context must be an Activity; the OK listener gets the content id, item and context so it can
	 * delete that recording.
	 */
	public void showDeleteDialog(Context context, String contentId,
			MediaItem item) {
		deleteDialog = new CustomAlertDialog((Activity) context, getString(ResourceIds.DELETE), getString(ResourceIds.DO_YOU_WANT_TO_DELETE_THIS_RECORDING), getString(ResourceIds.OK), getString(ResourceIds.CANCEL));
		deleteDialog.getWindow();
		deleteDialog.show();
		deleteDialog.getLeftButton().setOnClickListener(new DeleteRecordingClickListener(this, contentId, item, context));
		deleteDialog.getRightButton().setOnClickListener(new DismissSelectClickListener(this));
	}
	/**
	 * The title and message pass through translate; the dialog is non-cancelable, search is off,
	 * and both buttons are wired before it is returned.
	 */
	public AlertCustomDialog showAlertDialog(String title, String message,
			String topText, String bottomText) {
		alertDialog = new AlertCustomDialog(this, translate(title), "", topText, bottomText);
		alertDialog.setMessage(translate(message));
		alertDialog.getWindow();
		alertDialog.setCancelable(false);
		alertDialog.setSearchEnabled(false);
		alertDialog.show();
		alertDialog.getTopButton().setOnClickListener(new ModeOneClickListener(this));
		alertDialog.getBottomButton().setOnClickListener(new ModeZeroClickListener(this));
		// Also stored in the static field so any screen can close this alert.
		conflictDialog = alertDialog;
		return alertDialog;
	}
	/**
	 * True only for a WhatsOnList whose first entry has a channel id with a number; that number
	 * becomes selectedStreamId.
	 */
	protected boolean handleDeviceInfo(JsonModel response) {
		if (response instanceof WhatsOnList) {
			final ArrayList<WhatsOn> list = ((WhatsOnList) response).getWhatsOn();
			if (!list.isEmpty()) {
				final WhatsOn whatsOn = list.get(0);
				if (whatsOn.hasChannelIdentifier()
						&& whatsOn.getChannelIdentifier().hasChannelNumber()) {
					selectedStreamId = whatsOn.getChannelIdentifier().getChannelNumber();
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
	 */
	public void showSoftKeyboard(View editSearch) {
		final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.showSoftInput(editSearch, InputMethodManager.SHOW_FORCED);
	}
	/**
	 * Hides the keyboard of the focused view, or else of the window
	 */
	public void hideKeyboard() {
		final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (getCurrentFocus() != null) {
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		} else if (getWindow() != null && getWindow().getDecorView() != null) {
			imm.hideSoftInputFromWindow(getWindow().getDecorView()
					.getWindowToken(), 0);
		}
	}
	/**
	 * A null view falls back to hideKeyboard, which uses the focused view or the window.
	 */
	public void hideSoftKeyboard(View edit) {
		if (edit != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
		} else {
			hideKeyboard();
		}
	}
	@Override
	public void onLowMemory() {
		diskCache.clearMemory();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		final MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.exit_menu, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean consumed = true;
		switch (item.getItemId()) {
		case R.id.exit_app:
			UiUtils2.showExitDialog(this);
			break;
		case R.id.new_tivo_menu:
			toggleMainMenu();
			break;
		default:
			consumed = super.onOptionsItemSelected(item);
			break;
		}
		return consumed;
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// This finishes each screen started for request 10 in turn, collapsing the stack behind
		// the newly opened screen.
		if (requestCode == 10 && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
		// For request 1000, from openRecordOptions, any result code makes it read the player error
		// saved in the application intent.
		if (requestCode == 1000) {
			Intent intent = ((ServiceHost) getApplication()).getIntent();
			if (intent != null) {
				int errorCode = intent.getIntExtra("VideoPlayerError", 0);
				String msg = intent.getStringExtra("VideoPlayerErrorMsg");
				String debugMsg = intent.getStringExtra("VideoPlayerDebugMsg");
				((ServiceHost) getApplication()).setIntent(null);
				AppLogger.logInfo("AbstractActivity","Media Player error code = " + errorCode + " Error Message = "
						+ msg + " debug Msg =" + debugMsg);
		        showDialogWithButtons(ResourceIds.STREAM_SETUP_TITLE, ResourceIds.STREAM_SETUP_DLG_FOR_STREAMING_ERROR,
		                ResourceIds.CANCEL_SETUP, ResourceIds.START_SETUP,
		                new StreamErrorCancelClickListener(this), new ExitClickListener(this),
		                msg, debugMsg);
			}
		}
		// Result 1001 finishes the screen only when the current target is My Shows.
		if (resultCode == 1001) {
			if ((targetActivityClass != null)
					&& (targetActivityClass.equals(TivoShowsActivity.class))) {
				finish();
			}
		}
	}
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (searchKeyEnabled) {
			if ((event.getKeyCode() == KeyEvent.KEYCODE_SEARCH) && (slidingDrawer != null)) {
				toggleSearchMenu(false);
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Mode 0 for the current subtitle, unlike the mode 2 used by startBgServiceRequest.
	 */
	public void startPhoneBgService() {
		Intent svc = new Intent("com.jaltetec.android.service.NewPhoneBGService");
		svc.putExtra("bg.req.type", 0);
		svc.putExtra("bodyId", getSubtitle());
		svc.setPackage(getPackageName());
		startService(svc);
	}
	/**
	 * Starts the service, then a 4 s status timer ticking each second.
	 */
	public void startBackgroundTimer() {
		startPhoneBgService();
		final CountDownTimer detectTask = new StatusUpdateTimer(this, 4000L, 1000L);
		detectTask.cancel();
		detectTask.start();
	}
	/**
	 * Removes stored credentials, device list, entitlements, streaming addresses and related
	 * settings, some through the given activity and some through this one.
	 */
	public void clearAllPreferences(Activity activity) {
		PreferenceStore.remove(activity, "makKey");
		PreferenceStore.remove(activity, "tivoEmail");
		ApplicationPreferences.clearEncryptedPassword();
		PreferenceStore.remove(activity, "deviceList");
		PreferenceStore.remove(activity, "DeviceName");
		TwitterAuthStore.clearTwitterAuth();
		PreferenceStore.remove(activity, "RingerMode");
		PreferenceStore.remove(activity, "lastSelectedSortingMyShows");
		PreferenceStore.remove(activity, "tivoEmailSeries3");
		PreferenceStore.remove(activity, "tivoPasswordSeries3");
		PreferenceStore.remove(activity, "hasSignedInSeries3");
		PreferenceStore.remove(activity, "RemoteMode");
		PreferenceStore.remove(getApplicationContext(), "hasMind");
		PreferenceStore.remove(activity, "firstVisiblePositon");
		PreferenceStore.remove(activity, "isStreamingEntitled");
        PreferenceStore.remove(activity, "isAdultContentEntitled");
        PreferenceStore.remove(activity, "isTransactionEntitled");
		ApplicationPreferences.clearCellularStreamingSettings();
		PreferenceStore.remove(this, "selectedStreamingDevice");
		PreferenceStore.remove(this, "secureAddress");
		PreferenceStore.remove(this, "securePort");
        PreferenceStore.remove(this, "streamingAddress");
        PreferenceStore.remove(this, "streamingPort");
		PreferenceStore.remove(this, "autoLaunchStreamSetup");
	}
	/**
	 * Replaces infoDialog, so a later showInfoDialog reuses this dialog and rewires its buttons.
	 */
	public CustomAlertDialog showConfirmDialog(String title, String message,
			String buttonMode, String buttonModeZero, Activity activity,
			String mode, MediaItem seasonPassModel) {
		infoDialog = new CustomAlertDialog(activity, title, message, buttonMode,
				buttonModeZero);
		infoDialog.getWindow();
		infoDialog.setCancelable(false);
		infoDialog.show();
		infoDialog.getLeftButton().setOnClickListener(new ConfirmCancelSeasonPassClickListener(this, activity, mode, seasonPassModel));
		infoDialog.getRightButton().setOnClickListener(new DismissCancelDialogClickListener(this));
		return infoDialog;
	}
	/**
	 * Safe before onCreate finishes, since a null cache is skipped; only trims and clears memory.
	 */
	protected void clearCaches() {
		if (diskCache != null) {
			diskCache.trimDiskCache();
			diskCache.clearMemory();
		}
	}
	@Override
    public boolean onSearchRequested() {
		return false;
	}
	protected void showSearchNotFound() {
		String title = getString(ResourceIds.MESSAGE_RECENT_SEARCH_UNABLE_FIND_PROGRAM);
		UiUtils2.showDialogWithOk(getString(ResourceIds.ALERT), title, this, false);
	}
	/**
	 * Same flag check as onMainMenuRequest, but on exit it first resets the session state.
	 */
	public void handleExitAction() {
		if (PreferenceStore.getBoolean(this, "exitApplicationTivo")) {
			clearSessionState();
		} else if (slidingDrawer != null) {
			toggleMainMenu();
		}
	}
	/**
	 * Keeps the connection alive only when reconnect is allowed, resets mode flags, drops saved
	 * search and channels, then shows the exit dialog.
	 */
	private void clearSessionState() {
		PreferenceStore.remove(this, "lastKeyword");
		PreferenceStore.remove(getApplicationContext(), "hasMind");
		if (isReconnectAllowed()) {
			tivoApplication.setKeepAlive(true);
		}
		PreferenceStore.putBoolean(this, "isLocalMode", false);
		PreferenceStore.putBoolean(this, "isSeries3Mode", false);
		PreferenceStore.putBoolean(this, "myShowSignout", true);
		PreferenceStore.remove(this, "firstVisiblePositon");
		MainDatabase db = MainDatabase.getInstance(this);
		db.deleteSearchChannels();
		UiUtils2.showExitDialog(this);
	}
	public SocialShareManager getShareHelper() {
		return shareManager;
	}
	/**
	 * Opening hides the keyboard, swaps the menu, search or remote icons to their menu state,
	 * shows the main selection and opens the drawer. Closing restores those icons (and the
	 * keyboard on the search screen) only when a target is set.
	 */
	public void toggleMainMenu() {
		if (slidingDrawer != null && !slidingDrawer.isOpened()) {
			if (searchEditText != null) {
				hideSoftKeyboard(searchEditText);
			}
			menuIcon.setImageResource(R.drawable.icon_menu_on);
			if (isSearchScreen) {
				searchButton.setImageResource(R.drawable.icon_search);
			} else if (isRemoteScreen && isReconnectAllowed()) {
				remoteButton.setImageResource(R.drawable.icon_remote);
				remoteButton.setContentDescription(getString(R.string.REMOTE_CONTROL_BUTTON));
			}
			mainSelectionLayout.setVisibility(View.VISIBLE);
			slidingDrawer.open();
		} else if (!drawerLocked) {
			if (targetActivityClass != null) {
				if (isSearchScreen) {
					searchButton.setImageResource(R.drawable.icon_search_off);
					showSoftKeyboard(searchEditText);
				} else if (isRemoteScreen && isReconnectAllowed()) {
					remoteButton.setImageResource(R.drawable.icon_remote_off);
					remoteButton.setContentDescription(getString(R.string.REMOTE_CONTROL_BUTTON));
				}
			}
			slidingDrawer.close();
			menuIcon.setImageResource(R.drawable.icon_menu_off);
		}
	}
	/**
	 * Sets RemoteActivity as the target first in every case. Without reconnect it shows the away
	 * dialog; outside the remote screen it opens it for request 10; on the remote screen a closed
	 * drawer finishes it and an open drawer just closes.
	 */
	public void onClickRemote() {
		targetActivityClass = RemoteActivity.class;
		/** Prevent remote UI from loading when reconnection is not allowed */
		if (!isReconnectAllowed()) {
			showInfoDialog(getString(ResourceIds.REMOTE), false);
		} else if (!getIntent().hasExtra("remoteControl")) {
			PreferenceStore.putBoolean(this, "exitApplicationTivo", true);
			navigationIntent = new Intent(this, RemoteActivity.class);
			navigationIntent.putExtra("remoteControl", "remoteControl");
			startActivityForResult(navigationIntent, 10);
		} else if (!slidingDrawer.isOpened()) {
			finish();
		} else {
			slidingDrawer.close();
			menuIcon.setImageResource(R.drawable.icon_menu_off);
			if (isRemoteScreen) {
				remoteButton.setImageResource(R.drawable.icon_remote_off);
				remoteButton.setContentDescription(getString(R.string.REMOTE_CONTROL_BUTTON));
			}
		}
	}
	/**
	 * True only when reconnect is allowed and the device is not reached locally.
	 */
	public boolean isRemoteOnly() {
		return isReconnectAllowed() && !isLocalMode();
	}
	@Override
	public void onItemChanged(SignInResult result) {
		if (progressHandler != null) {
			progressHandler.dismissIfShowing();
		}
		AppLogger.logVerbose("AbstractActivity", "signInFailed");
		final Intent loginIntent = new Intent(this, NewLoginActivity.class);
		loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		loginIntent.putExtra("SignIn Failed", true);
		startActivity(loginIntent);
		finish();
	}
	@Override
	public void onListCleared() {
		showSetupScreen();
	}
	@Override
	public void onConnectionChanged(boolean connected) {
		final CustomAlertDialog dialog = new CustomAlertDialog(this, getString(ResourceIds.UNSUPPORTED_DVR), getString(ResourceIds.REQUIRES_SPECIFIC_TIVO), getString(ResourceIds.OK), "");
		dialog.getWindow();
		dialog.show();
		dialog.getLeftButton().setOnClickListener(new DialogConfirmClickListener(this, dialog, connected));
		dialog.getRightButton().setVisibility(View.GONE);
	}
	@Override
	protected void navigateWanHome() {
		if (getClass() != GuideActivity.class) {
			Intent intnt = new Intent(this, GuideActivity.class);
			intnt.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intnt.putExtra("isDevicedChanged", true);
			startActivity(intnt);
			finish();
		} else {
			startDefaultBackgroundService();
			onResume();
		}
	}
	@Override
	protected void navigateLanHome() {
		if (getClass() != HomeActivity.class) {
			Intent intnt = new Intent(this, HomeActivity.class);
			intnt.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intnt);
			finish();
		} else {
			startDefaultBackgroundService();
			onResume();
		}
	}
	@Override
	protected void handleNoBox() {
		UiUtils2.showDialog(getString(ResourceIds.LOST_CONNECTION), getString(ResourceIds.UNABLE_CONNECT_NETWORK), this);
	}
	@Override
	protected void showSetupScreen() {
		Intent intent = new Intent(this, PhoneNoDvrFoundActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}
	/**
	 * Read by showRecordPopup when labelling its contextual button.
	 */
	protected void setRecordOptionsEnabled(boolean pVal) {
		recordOptionsEnabled = pVal;
	}
	/**
	 * Season pass data wins over the offer; with both null only the id and callsign are filled.
	 * The url is "number callsign", for example "702 ABCD".
	 */
	public EpisodeInfo buildShareInfo(MediaItem seasonPassModel, Offer model, final String callSign) {
		final EpisodeInfo episode = new EpisodeInfo();
		episode.setId(getScreenName());
		episode.setDescription(callSign);
		if (seasonPassModel != null) {
			final Offer current = seasonPassModel.getCurrent();
			if (current != null) {
				final Channel channel = current.getChannel();
				if (channel != null) {
					episode.setUrl(channel.getChannelNumber() + " "
							+ channel.getCallSign());
				}
			}
			episode.setTitle(seasonPassModel.getDescription());
			episode.setEpisodeTitle(seasonPassModel.getId());
			episode.setEpisode(seasonPassModel.getEpisodeNumber());
			episode.setSeason(seasonPassModel.getSubTitle());
			episode.setCategory(seasonPassModel.getMediaUrl());
		} else if (model != null) {
			final Channel channel = model.getChannel();
			if (channel != null) {
				episode.setUrl(channel.getChannelNumber() + " "
						+ channel.getCallSign());
			}
			episode.setImageUrl(model.getOfferId());
			episode.setTitle(model.getTitle());
			episode.setEpisodeTitle(model.getSubtitle());
			if (model.getEpisodeNums() != null
					&& !model.getEpisodeNums().isEmpty()) {
				episode.setEpisode(String.valueOf(model.getEpisodeNums().get(0)));
			}
			if (model.hasSeasonNumber()) {
				episode.setSeason(String.valueOf(model.getSeasonNumber()));
			}
			if (model.getItems() != null && !model.getItems().isEmpty()) {
				episode.setCategory(model.getItems().get(0).toString());
			}
		}
		return episode;
	}
	/**
	 * Keeps the stored "lcs" and "tosc" values only when both this screen and the target are the
	 * guide; otherwise both become -1.
	 */
	private void clearGuideState() {
		final boolean isShowsScreen = getClass().equals(GuideActivity.class)
				&& targetActivityClass.equals(GuideActivity.class);
		if (!isShowsScreen) {
			PreferenceStore.putInt(this, "lcs", -1);
			PreferenceStore.putInt(this, "tosc", -1);
		}
	}
	/**
	 * A new popup is built each time; every action becomes a text row, disabled ones drawn grey
	 * but still clickable. Null or empty lists only log.
	 */
	protected void showWatchNowPopup(List<ActionItem> actionList) {
		if (actionList != null && !actionList.isEmpty()) {
			watchNowPopup = new SearchPopupDialog(this, 0, 0);
			watchNowPopup.setContentLayoutId(R.layout.pop_up_list);
			watchNowPopup.showIfActive();
			final LinearLayout okBtnLayout = (LinearLayout) watchNowPopup
					.findViewById(R.id.buttonContainer);
			final TextView textHeader = (TextView) watchNowPopup
					.findViewById(R.id.text_header_popup);
			textHeader.setText(getString(R.string.WATCH_NOW));
			TextView watchNowItem;
			int size = actionList.size();
			for (int i = 0; i < size; i++) {
				watchNowItem = createWatchNowItem();
				watchNowItem.setText(actionList.get(i).getLabel());
				watchNowItem.setOnClickListener(actionList.get(i).getClickListener());
				if (actionList.get(i).isEnabled()) {
					watchNowItem.setTextColor(Color.BLACK);
				} else {
					watchNowItem.setTextColor(Color.GRAY);
				}
				okBtnLayout.addView(watchNowItem);
			}
		} else {
			AppLogger.logInfo("AbstractActivity", "showWatchNowPopup list is either empty or null");
		}
	}
	/**
	 * The text view is detached from its inflated parent because a view that already has a parent
	 * cannot be added to another layout.
	 */
	private TextView createWatchNowItem() {
		final RelativeLayout myLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.pop_up_list_item, null);
		final TextView myTv = (TextView) myLayout.findViewById(R.id.textView);
		myLayout.removeView(myTv);
		return myTv;
	}
	/**
	 * The dialog's text depends on the title and on local mode.
	 */
	public void showSelectedTitleInfo() {
		showInfoDialog(getTitleText(), isLocalMode());
	}
	/** Returns the icon of the given video provider, or 0 if there is none */
	protected int getProviderIconId(String partnerId) {
		int iconId = 0;
		// Exact string matches only; any other id, including a different case, returns 0.
		if (partnerId.equals("tivo:pt.2990")) {
			iconId = R.drawable.amazon_icon;
		} else if (partnerId.equals("tivo:pt.3603")) {
			iconId = R.drawable.blockbuster_icon;
		} else if (partnerId.equals("tivo:pt.3455")) {
			iconId = R.drawable.netflix_icon;
		}
		return iconId;
	}
	/**
	 * Dims most items with offline icons, hides the search and remote buttons while keeping their
	 * space, removes the divider and shows the connect button.
	 */
	private void showOfflineNav() {
		infoIcon.setImageResource(R.drawable.icon_info_offline);
		infoTitle.setTextColor(dimmedColor);
		diskUsageBar.setVisibility(View.GONE);
		diskUsageText.setVisibility(View.GONE);
		toDoListIcon.setImageResource(R.drawable.icon_todolist_offline);
		toDoListTitle.setTextColor(dimmedColor);
		browseIcon.setImageResource(R.drawable.icon_browse_offline);
		browseTitle.setTextColor(dimmedColor);
		selectBoxIcon.setImageResource(R.drawable.icon_box_offline);
		selectedTitle.setTextColor(dimmedColor);
		guideIcon.setImageResource(R.drawable.icon_guide_offline);
		guideTitle.setTextColor(dimmedColor);
		seasonPassIcon.setImageResource(R.drawable.icon_spm_offline);
		seasonPassTitle.setTextColor(dimmedColor);
		searchButton.setVisibility(View.INVISIBLE);
		remoteButton.setVisibility(View.INVISIBLE);
		ImageView line = (ImageView) findViewById(R.id.list_divider1);
		line.setVisibility(View.GONE);
		Button connectbutton = (Button) findViewById(R.id.connect_btn);
		connectbutton.setVisibility(View.VISIBLE);
		connectbutton.setOnClickListener(new DefaultClickListener(this));
	}
	/**
	 * CLEAR_TOP removes screens above an existing splash, then this screen finishes.
	 */
	public void goToSplash() {
		Intent playerIntent = new Intent(this, SplashScreenActivity.class);
		playerIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivityForResult(playerIntent, 10);
		finish();
	}
	/**
	 * Without a network it shows dialog 1412; otherwise it clears the initialized flag that the
	 * click handlers check for dialog 1411, then goes to splash.
	 */
	public void checkNetworkAndSplash() {
		if (!NetworkUtils.isNetworkConnected(this, true)) {
			showDialog(1412);
		} else {
			getTivoApplication().setInitialized(false);
			goToSplash();
		}
	}
	@Override
	public Dialog createDialog(String title, String desc,
			String primButtonTxt, String secButtonTxt,
			android.view.View.OnClickListener primButtonListener,
			android.view.View.OnClickListener secButtonListener) {
		final CustomAlertDialog dialog = new CustomAlertDialog(this, title, desc, primButtonTxt, secButtonTxt);
		dialog.show();
		dialog.getLeftButton().setOnClickListener(primButtonListener);
		dialog.getRightButton().setOnClickListener(secButtonListener);
		return dialog;
	}
	/**
	 * The cancel listener is passed as primary and the launch listener as secondary, so the left
	 * (Close or Cancel setup) cancels and the right (Start setup) launches the intent.
	 */
	protected void showStreamSetupDialog(Intent intent) {
        String title = null;
        String message = null;
        String leftBtnTitle = null;
        String rightBtnTitle = null;
        final android.view.View.OnClickListener leftClickListener = new LaunchIntentClickListener(this, intent);
        final android.view.View.OnClickListener rightClickListener = new CancelStreamSetupClickListener(this);
        if(intent.hasExtra(AbstractActivity.EXTRA_STREAM_NOT_ENABLED)){
            title = getString(ResourceIds.STREAM_SETUP_TITLE);
            message = getString(ResourceIds.STREAM_SETUP_DLG_FOR_STREAMING);
            leftBtnTitle = getString(ResourceIds.CLOSE);
            rightBtnTitle = getString(ResourceIds.START_SETUP);
        }else{
            title = getString(ResourceIds.STREAM_SETUP_TITLE);
            message = getString(ResourceIds.STREAM_SETUP_DLG_SUMMARY);
            leftBtnTitle = getString(ResourceIds.CANCEL_SETUP);
            rightBtnTitle = getString(ResourceIds.START_SETUP);
        }
        // Stored so onPause can dismiss it.
        streamSetupDialog = createDialog(
                title, message, leftBtnTitle,
                rightBtnTitle, rightClickListener,
                leftClickListener);
	}
	/**
	 * Copies offer ids, channel, notification, image and content type into the intent; a recording
	 * id on the current intent is passed on too.
	 */
	protected void openRecordOptions(Offer model, NotificationItem itemModel,
			Bitmap id) {
		Intent players = new Intent(this, RecordOptionActivity.class);
		players.putExtra("className", getClass().toString());
		players.putExtra("contentId", model.getContentId());
		players.putExtra("offerId", model.getOfferId());
		players.putExtra("channel", model.getChannel());
		players.putExtra("notifObject", itemModel);
		attachBitmap(players, id);
		players.putExtra("recordAndWatchNow", true);
		if (model.getContentType() != null) {
			players.putExtra("typeObject", model.getContentType().toString());
		}
		if (getIntent().hasExtra( "recordingId")) {
			players.putExtra("recordingId", getIntent().getStringExtra("recordingId"));
		}
		// Within 36 hours in local mode a warning is shown first; otherwise it starts for request
		// 1000, whose result onActivityResult checks for player errors.
		if (isRecordableSoon(model)) {
			UiUtils2.showRecordWarning(this, players);
		} else {
			startActivityForResult(players, 1000);
		}
	}
	/**
	 * Launches the streaming device selection.
	 * @param isSetup passed on to the selection screen as "isSetup".
	 */
	public void openDeviceSelection(boolean isSetup) {
        Intent intent = new Intent(this, PhoneStreamDeviceSelectionActivity.class);
        intent.putExtra("isSetup", isSetup);
        startActivity(intent);
	}

    /**
     * Needs both start time and duration; for start 10:00 and 1800 s the end is 10:30, so at 10:31
     * it is expired. Missing either value gives false.
     */
    private boolean isRecordingExpired(Offer model) {
    	final Date date = new Date(System.currentTimeMillis());
    	return (model.hasAvailableStartTime() && model.hasDuration()) &&
    		new Date(model.getAvailableStartTime().getTime()
    		+ TimeUtils.secondsToMillis((float) model.getDuration().intValue())).before(date);
    }
}

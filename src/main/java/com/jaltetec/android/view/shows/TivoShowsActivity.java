/*
 * Activity that lists a user's recorded shows from a DVR and, depending on session settings, also
 * shows an online tab or a downloaded-to-phone tab. initContent reads the tab mode, wires the tab
 * buttons and lists, restores the sort field and saved scroll position, and then calls
 * onStepCancelled to send the first recordings request. Network results come back through
 * MrpcService handler objects, which call into the activity through the static accessors at the
 * end of the class. Those results rebuild adapters, toggle empty-state messages, or drive the
 * multi-step delete flow. Many actions reload the screen by restarting this activity with
 * FLAG_ACTIVITY_CLEAR_TOP, and the static currentTab and deleteMode flags carry state across those
 * restarts.
 */
package com.jaltetec.android.view.shows;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.torvatro.android.view.CoreActivity;
import com.torvatro.android.widget.TivoTextView;
import com.jaltetec.android.R;
import com.jaltetec.android.application.TivoApplication;
import com.jaltetec.android.view.AbstractActivity;
import com.jaltetec.android.view.info.InfoActivity;
import com.jaltetec.android.view.info.OnDeviceShowsInfoActivity;
import com.jaltetec.android.widget.MultiDirectionSlidingDrawer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.DeviceManager;
import unnamed.CustomAlertDialog;
import unnamed.ShowsRefreshListener;
import unnamed.ProgressCountHandler;
import unnamed.ProgressCancelListener;
import unnamed.ShowsTabSelectListener;
import unnamed.ShowsQueryResultHandler;
import unnamed.ShowsLinkOpenListener;
import unnamed.ShowsSecondLinkOpenListener;
import unnamed.ShowsThirdLinkOpenListener;
import unnamed.ShowsUpdateHandler;
import unnamed.ShowsListResultHandler;
import unnamed.ShowsExpandableAdapter;
import unnamed.DownloadShowsAdapter;
import unnamed.OnlineShowsAdapter;
import unnamed.TabClickListener;
import unnamed.ExpansionQueryHandler;
import unnamed.ChildClickListener;
import unnamed.ItemLongClickListener;
import unnamed.GroupCollapseListener;
import unnamed.ShowsGroupExpandHandler;
import unnamed.ShowsGroupClickListener;
import unnamed.ShowsGroupExpandNoop;
import unnamed.ShowsGroupRowClickListener;
import unnamed.ShowsChildClickListener;
import unnamed.ShowsGroupExpandIdle;
import unnamed.ShowsTabClickListener;
import unnamed.ShowsGroupPlayClickListener;
import unnamed.ShowsChildSelectListener;
import unnamed.ShowsMessageHandler;
import unnamed.DeleteShowsClickListener;
import unnamed.DownloadDatabase;
import unnamed.AnalyticsTracker;
import unnamed.MrpcService;
import unnamed.AppSettings;
import unnamed.RequestBuilder;
import unnamed.RecordingRequests;
import unnamed.PreferenceStore;
import unnamed.AppGlobals;
import unnamed.AppLogger;
import unnamed.DiskCache;
import unnamed.RecordingItem;
import unnamed.ContainerItem;
import unnamed.ProgramBase;
import unnamed.ProgramUtils;
import unnamed.RecordingInfo;
import unnamed.ResourceIds;
import unnamed.Channel;
import unnamed.Error;
import unnamed.Content;
import unnamed.ContentList;
import unnamed.IdSequence;
import unnamed.MyWatchOnlineItem;
import unnamed.MyWatchOnlineItemList;
import unnamed.ButtonEvent;
import unnamed.ProgramEntry;
import unnamed.RecordingFolderItem;
import unnamed.JsonModel;
import unnamed.WhatsOn;
import unnamed.WhatsOnList;
import unnamed.MainDatabase;
import unnamed.MediaEntry;
import unnamed.UiUtils2;
import unnamed.ProgramPopup;

public class TivoShowsActivity extends AbstractActivity {
	/**
	 * Static, so delete mode outlives the restart that showOfflineNav performs. onKeyDown reads
	 * this flag to decide how back behaves, and it clears the flag when it leaves delete mode.
	 */
	private static boolean deleteMode = false;
	public ExpandableListView expandableList;
	private LinearLayout deleteLayout;
	private Button deleteButton, deleteKeepButton;
	private Button showDateButton, showAzButton;
	public String sortField;
	private TivoApplication tivoApp;
	private GestureDetector gestureDetector;
	private boolean resumed = false;
	private boolean visible = false;
	private ShowsExpandableAdapter myShowsAdapter;
	/**
	 * Index of the expanded group; -1 means none. It is reset to -1 whenever the adapter is
	 * rebuilt, and it is passed to InfoActivity so that screen can report the position back.
	 */
	private int expandedGroup = -1;
	private int expandedChild = 0;
	/**
	 * Set by updateEmptyState and showBoxNotFound. onPrepareOptionsMenu hides the sort and edit
	 * items while this is true.
	 */
	private boolean noShows = false;
	private int previousGroup = -1;
	/**
	 * Set once the user picks a new sort. onPause then skips saving the scroll position, so the
	 * reloaded list starts from the top.
	 */
	private boolean sortChanged = false;
	private boolean listExpanded = false;
	private ViewSwitcher tabViewSwitcher;
	private LinearLayout onlineTabsLayout;
	private LinearLayout streamAvailableLayout;
	private ViewGroup marketingUpSellView;
	private RelativeLayout streamNotAvailableLayout;
	private TivoTextView marketingDetailsView;
	private TivoTextView downloadShowsView;
	private Button tivoStreamButton;
	private Button roamioButton;
	private Button watchVideoButton;
	private Button dvrTabButton;
	private Button phoneTabButton;
	private Button onlineTabButton;
	private ExpandableListView onlineShowsList;
	private MultiDirectionSlidingDrawer drawer;
	/**
	 * Static, so the selected tab survives the activity restarts used for reloading. The only
	 * values assigned in this class are 0 and 1.
	 */
	private static int currentTab = 0; // 0 - on dvr, 1 - on phone
	private ExpandableListView onDeviceShowsList;
	private OnlineShowsAdapter onlineAdapter = null;
	private DownloadShowsAdapter onDeviceAdapter = null;
	/**
	 * Shared backing list for OnlineShowsAdapter. populateShows appends to it, and
	 * unregisterReceivers clears it before it sends a new search.
	 */
	private ArrayList<ProgramBase> showList =  new ArrayList<ProgramBase>(); 
	private AppSettings tabConfig = null;
	/**
	 * 0 means only the DVR list, 1 means DVR plus online tab, and 2 means DVR plus on-phone tab.
	 * The value is set by updateDeviceName from the session settings.
	 */
	private int tabMode = 0;
	/**
	 * True from onCreate until the first onResume. This lets the first resume skip initContent,
	 * while every later resume runs it again.
	 */
	private boolean created = false;
	private boolean backDisabled = false;
	private boolean resumeRestart = false;
	@Override
	protected int getLayoutId() {
		return R.layout.my_show;
	}

	@Override
	public String getScreenName() {
		return "myShows";
	}
	/**
	 * This method will setup the tab and tab mode.
	 * 
	 * @throws Exception
	 *             in case of invalid combination.
	 */
	private void updateDeviceName() throws Exception {
		if (tabConfig.isOnlineMode() && tabConfig.isDownloadMode()) {
			throw new Exception("Invalid Tab mode. Either Online or Download mode is supported, not both!");
		} else {
			if (tabConfig.isOnlineMode()) {
				tabMode = 1;
			} else if (tabConfig.isDownloadMode()) {
				if (tabConfig.isDownloadEnabled()) {
					tabMode = 2;
				} else {
					tabMode = 0;
				}
			} else {
				tabMode = 0;
			}
		}
	}

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The ringer and device-tab setup reads views and DVR state, so it runs only once the
		// application reports it is initialized.
		if (getTivoApplication().isInitialized()) {
			registerRingerReceiver();
			switchToDeviceTab();
		}
		created = true;
	}

	@Override
	protected void initContent() {
		// Cleared here so that onResume treats the next resume after a fresh content setup as the
		// first one.
		resumed = false;
		tivoApp = (TivoApplication) getApplication();
		tabConfig = AppGlobals.getSessionManager();
		try {
			// Must run before the tab branches below, because they switch on the tabMode it
			// computes.
			updateDeviceName();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		drawer = (MultiDirectionSlidingDrawer) findViewById(R.id.drawer);

		// The partner id gates the online search in unregisterReceivers and the detail lookup in
		// loadShowDetails. A null or empty value makes the on-device path show the empty state
		// instead of sending a request.
		selectedTivoId = AppGlobals.getServices().getMsoPartnerId(bodyId);

		this.tabViewSwitcher = (ViewSwitcher) findViewById(R.id.tabViewSwitcher);
		this.onlineTabsLayout = (LinearLayout) findViewById(R.id.linearLayoutOnlineTabs);
		// tabs
		this.dvrTabButton = (Button) findViewById(R.id.buttonOnDvr);
		this.onlineTabButton = (Button) findViewById(R.id.buttonOnline);
		this.phoneTabButton = (Button) findViewById(R.id.buttonOnPhone);
		phoneTabButton.setText(ProgramUtils.getOnDeviceText(this));
		phoneTabButton.setPadding(3, 0, 3, 0);
		dvrTabButton.setPadding(3, 0, 3, 0);
		onlineTabButton.setPadding(3, 0, 3, 0);
		// lists
		this.onlineShowsList = (ExpandableListView) findViewById(R.id.listViewOnlineShows);
		this.onDeviceShowsList = (ExpandableListView) findViewById(R.id.listViewOnlineShows);
		// Mode 1 shows the DVR and online tabs and builds the online adapter only once, over
		// showList. performClick replays the tab stored in the static currentTab, so a restart
		// lands on the same tab.
		if (tabMode == 1) {
			refreshDiskUsageAdapters();
			this.onlineTabsLayout.setVisibility(View.VISIBLE);
			this.dvrTabButton.setVisibility(View.VISIBLE);
			this.onlineTabButton.setVisibility(View.VISIBLE);
			this.phoneTabButton.setVisibility(View.GONE);
			if (onlineAdapter == null) {
				this.onlineAdapter = new OnlineShowsAdapter(this, R.layout.online_group_row,
						R.layout.online_child_row, showList);
			}
			this.onlineShowsList.setAdapter(onlineAdapter);
			this.onlineTabButton.setOnClickListener(new TabClickListener(this));
			if (currentTab == 0) {
				this.dvrTabButton.performClick();
			} else {
				this.onlineTabButton.performClick();
			}
		} else if (tabMode == 2) {
			setupNavigationTabs();
			this.onlineTabsLayout.setVisibility(View.VISIBLE);
			this.dvrTabButton.setVisibility(View.VISIBLE);
			this.phoneTabButton.setVisibility(View.VISIBLE);
			this.onlineTabButton.setVisibility(View.GONE);
			if (DeviceManager.getInstance().getTranscoderDevices().size() > 0
					&& tabConfig.isDownloadEnabled()) {
				if (onDeviceAdapter == null && MainDatabase.getExistingInstance() != null) {
					DownloadDatabase db = MainDatabase.getExistingInstance().getDownloadDatabase();
					if (db != null) {
						this.onDeviceAdapter = new DownloadShowsAdapter(this,
								db.queryCollections(),
								R.layout.expandable_group_list, R.layout.expandable_child_list);
					}
				}
				this.onDeviceShowsList.setAdapter(onDeviceAdapter);
			}
			this.phoneTabButton.setOnClickListener(new ShowsTabClickListener(this));
			if (currentTab == 0) {
				this.dvrTabButton.performClick();
			} else {
				this.phoneTabButton.performClick();
			}
		} else {
			// Mode 0 hides the whole tab strip, so only the DVR recordings list is used.
			this.onlineTabsLayout.setVisibility(View.GONE);
			this.dvrTabButton.setVisibility(View.GONE);
			this.onlineTabButton.setVisibility(View.GONE);
			this.phoneTabButton.setVisibility(View.GONE);
		}
		// The DVR tab listener is attached in every mode, even when its button is hidden.
		this.dvrTabButton.setOnClickListener(new ShowsTabSelectListener(this));
		this.selectedTab = PreferenceStore.getInt(this, "tabSelected");
		savedNavSelection = 2;
		initNavigation();
		setupSlidingMenu();
		this.expandableList = (ExpandableListView) findViewById(R.id.expandable_list);
		this.expandableList.setGroupIndicator(null);
		this.expandableList.setDivider(this.getResources().getDrawable(R.drawable.common_list_divider));
		this.expandableList.setChildDivider(this.getResources().getDrawable(R.drawable.common_list_divider));
		this.expandableList.setDividerHeight(2);
		this.expandableList.setVisibility(View.GONE);
		showDateButton = (Button) findViewById(R.id.button_show_date);
		showAzButton = (Button) findViewById(R.id.button_show_az);
		showDateButton.setText(getString(ResourceIds.DATE));
		showAzButton.setText(getString(ResourceIds.A_Z));
		// Restores the last sort the user chose. When nothing is stored, it defaults to
		// "startTime", which is the date order on the DVR tab.
		this.sortField = PreferenceStore.getString(this, "lastSelectedSortingMyShows");
		if (this.sortField == null) {
			this.sortField = "startTime";
		}
		// A pending sign-out flag makes populateMyShows clear the group selection once and then
		// reset this preference.
		signedOut = PreferenceStore.getBoolean(
				getApplicationContext(), "myShowSignout");
		setupListeners();
		// Starts the first recordings request. It also shows progress and paints the sort buttons
		// to match sortField.
		onStepCancelled();
	}

	private void registerRingerReceiver() {
		// Disables the DVR tab and search buttons and hides progress. It uses views that must
		// already be bound when onCreate calls it.
		this.dvrTabButton.setClickable(false);
		this.searchButton.setClickable(false);
		setProgressVisible(false);
	}

	@Override
	public void onResponse(int transactionId, JsonModel resp) {
		// Only transaction 3001 is handled here. A response equal to the value from
		// tivoApp.initializeAnalytics is ignored, and any other IdSequence triggers a detailed
		// recordings request, but only while the activity is visible.
		if (transactionId == 3001) {
			if (!resp.equals(tivoApp.initializeAnalytics())) {
				if (resp instanceof IdSequence) {
					if (visible) {
						requestRecordings(resp, true);
					}
				}
			}
		}
	}

	/**
	 * Requests detailed recordings sorted by start time. ShowsQueryResultHandler receives the
	 * earlier response and the enableUi flag together with this activity.
	 */
	private void requestRecordings(JsonModel resp, boolean enableUi) {
		JsonModel request = RecordingRequests.createRecordingRequestDetailed("startTime", true, bodyId);
		new MrpcService(new ShowsQueryResultHandler(this, enableUi,
				resp, this), this).sendRequest(request, bodyId);
	}

	private List<Long> selectedIds;
	private CustomAlertDialog unableDeleteDialog;
	private String selectedTivoId;

	/**
	 * Reuses one list and copies the given ids into it, so later changes to the caller's list do
	 * not show up here. A null argument fails in addAll.
	 */
	private void setSelectedIds(List<Long> selectedIds) {
		if (this.selectedIds == null) {
			this.selectedIds = new ArrayList<Long>();
		} else {
			this.selectedIds.clear();
		}
		this.selectedIds.addAll(selectedIds);
	}

	/**
	 * Chooses one of three empty-state presentations. On the phone tab in mode 2 with no
	 * transcoder devices, it hides the list and shows the "stream not available" marketing views
	 * with three link buttons. On the phone tab when downloads are disabled, it shows the upsell
	 * text filled with the device type. Otherwise, when a transcoder exists and downloads are
	 * enabled, it sets the "no shows" text for the tab and shows it only when isEmpty is true. Any
	 * remaining case only logs a warning.
	 */
	private void updateEmptyState(boolean isEmpty) {
		if (currentTab == 1 && tabMode == 2 && DeviceManager.getInstance().getTranscoderDevices() != null 
				&& DeviceManager.getInstance().getTranscoderDevices().isEmpty()) {
			onDeviceShowsList.setVisibility(View.GONE);
			streamAvailableLayout = (LinearLayout) findViewById(R.id.streamAvailableMarketing);
			streamAvailableLayout.setVisibility(View.GONE);
			streamNotAvailableLayout = (RelativeLayout) findViewById(R.id.streamNotAvailableView);
			streamNotAvailableLayout.setVisibility(View.VISIBLE);
			marketingUpSellView = (ViewGroup) findViewById(R.id.marketingUpSell);
			marketingUpSellView.setVisibility(View.VISIBLE);
			watchVideoButton = (Button) findViewById(R.id.buttonWatchVideo);
			watchVideoButton.setOnClickListener(new ShowsLinkOpenListener(this));
			roamioButton = (Button) findViewById(R.id.buttonTivoRoamio);
			roamioButton.setOnClickListener(new ShowsSecondLinkOpenListener(this));
			tivoStreamButton = (Button) findViewById(R.id.buttonTivoStream);
			tivoStreamButton.setOnClickListener(new ShowsThirdLinkOpenListener(this));
		} else if (currentTab == 1 && tabMode == 2 && DeviceManager.getInstance().getTranscoderDevices() != null 
				&& !tabConfig.isDownloadEnabled()) {
			onDeviceShowsList.setVisibility(View.GONE);
			streamAvailableLayout = (LinearLayout) findViewById(R.id.streamAvailableMarketing);
			streamAvailableLayout.setVisibility(View.VISIBLE);
			marketingDetailsView = (TivoTextView) findViewById(R.id.marketingDetails);
			marketingDetailsView.setText(this.getResources().getString(R.string.MARKETING_UPSELL_DETAILS,
					ProgramUtils.getDeviceTypeText(this)));
			downloadShowsView = (TivoTextView) findViewById(R.id.downloadShowsToPhone);
			downloadShowsView.setText(this
					.getResources().getString(R.string.DOWNLOAD_SHOWS_TO_DEVICE,
							ProgramUtils.getDeviceTypeText(this)));
			streamNotAvailableLayout = (RelativeLayout) findViewById(R.id.streamNotAvailableView);
			streamNotAvailableLayout.setVisibility(View.GONE);
			marketingUpSellView = (ViewGroup) findViewById(R.id.marketingUpSell);
			marketingUpSellView.setVisibility(View.VISIBLE);
		} else if (DeviceManager.getInstance().getTranscoderDevices() != null 
				&& DeviceManager.getInstance().getTranscoderDevices().size() > 0
				&& tabConfig.isDownloadEnabled()) {
			TextView boxNotFound = (TextView) findViewById(R.id.unrecord_myshow);
			// The phone-tab text set here is replaced below when tabMode is 2, so in download mode
			// the "no downloaded shows" message wins.
			if (currentTab == 1) {
				boxNotFound.setText(getString(ResourceIds.NO_ONLINE_SHOWS));
			} else {
				boxNotFound.setText(getString(ResourceIds.BOX_NOT_FOUND_MSG));
			}
			if (currentTab == 1 && tabMode == 2) {
				boxNotFound.setText(getString(ResourceIds.NO_DOWNLOADED_SHOWS));
			}
			noShows = isEmpty;
			if (isEmpty) {
				boxNotFound.setVisibility(View.VISIBLE);
			} else {
				boxNotFound.setVisibility(View.GONE);
			}
		} else {
			// Coding error - this case should not occur
			AppLogger.logWarning("TivoShowsActivity", " Coding error - this case should not occur");
		}
	}

	/**
	 * In remote-only mode the error is shown as a dialog on the given activity. Otherwise the
	 * box-not-found message is shown in the list area.
	 */
	private void handleConnectionResult(Error error, Activity current) {
		if (isRemoteOnly()) {
			UiUtils2.showErrorDialog(error, current);
		} else {
			showBoxNotFound(true);
		}
	}

	private void showBoxNotFound(boolean enableUi) {
		setProgressVisible(false);

		TextView boxNotFound = (TextView) findViewById(R.id.unrecord_myshow);
		boxNotFound.setText(getString(R.string.BOX_NOT_FOUND_MSG));
		// noShows follows enableUi, so a visible "box not found" message also hides the sort and
		// edit menu items.
		noShows = enableUi;
		if (enableUi) {
			boxNotFound.setVisibility(View.VISIBLE);
		} else {
			boxNotFound.setVisibility(View.GONE);
		}
	}

	/**
	 * Caches the id sequence under "Response3001" so later responses can be compared against it.
	 * It then resets expansion state, builds a paging adapter, and restores the saved first
	 * visible group.
	 */
	private void populateMyShows(IdSequence idSequence) {
		diskCache.put("Response3001", idSequence);
		this.expandedGroup = -1;
		this.expandedChild = 0;
		this.expandableList.setVisibility(View.VISIBLE);

		this.myShowsAdapter = new ShowsExpandableAdapter(this, idSequence, this.deleteLayout);
		this.myShowsAdapter.setPagingEnabled(true);
		// In normal mode the delete bar stays hidden, and the adapter is reset with delete mode
		// off.
		if (this.deleteLayout != null) {
			this.deleteLayout.setVisibility(View.GONE);
			this.myShowsAdapter.reset(false, this.deleteLayout);
		}
		this.expandableList.setAdapter(this.myShowsAdapter);
		UiUtils2.checkDeviceNameChange(this);
		int firstVisiblePosition = PreferenceStore.getInt(
				this, "firstVisiblePositon");
		myShowsAdapter.selectGroup(firstVisiblePosition);
		this.expandableList.setSelectedGroup(firstVisiblePosition);
		// After a sign-out, the stored selection is dropped and the flag is cleared so this
		// happens only once. Otherwise the selection is restored from tivoApp unless it returns
		// -1.
		if (signedOut) {
			myShowsAdapter.setSelectedGroup(null);
			tivoApp.setState(-1);
			PreferenceStore.putBoolean(this, "myShowSignout", false);
		} else {
			if (tivoApp.initializeTivoGlobals()!= -1) {
				myShowsAdapter.setSelectedGroup(tivoApp.initializeTivoGlobals());
			}
		}
	}

	/**
	 * Compares two sequences element by element, in order. If either one is empty the result is
	 * false, so two empty sequences never count as the same. For example, [A,B] against [A,B]
	 * gives true, [A,B] against [B,A] gives false, and [A] against [A,B] gives false on size.
	 */
	private boolean sameRecordingIds(IdSequence idSequence, IdSequence idSequence2) {
		if (idSequence.getObjectIdAndType().isEmpty() || idSequence2.getObjectIdAndType().isEmpty()) {
			return false;
		}
		int size = idSequence.getObjectIdAndType().size();
		if (size == idSequence2.getObjectIdAndType().size()) {
			for (int i = 0; i < size; i++) {
				if (!idSequence.getObjectIdAndType().get(i).equals(idSequence2.getObjectIdAndType().get(i))) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * Handles the recordings list response. An empty or non-IdSequence response shows the empty
	 * state. A non-empty one rebuilds the adapter only when the ids differ from the cached
	 * "Response3001". For example, a cached [A,B] with a new [A,B] keeps the current adapter, or
	 * builds one from the cache if none exists yet, while a new [A,C] rebuilds it.
	 */
	private void handleRecordingStatus(JsonModel resp) {
		setupListeners();
		boolean mode = true;
		if (resp instanceof IdSequence) {
			IdSequence idSequence = ((IdSequence) resp);
			if (idSequence == null || idSequence.getObjectIdAndType().isEmpty()) {
				mode = true;
				updateEmptyState(mode);
			} else {
				// The empty message is cleared only on the DVR tab, so the phone tab's own empty
				// state is left alone.
				if (currentTab == 0) {
					mode = false;
					updateEmptyState(mode);
				}
				if (diskCache.containsKey("Response3001")
						&& diskCache.getEntry("Response3001") != null) {
					if (!sameRecordingIds(idSequence, (IdSequence) diskCache.getEntry("Response3001"))) {
						populateMyShows(idSequence);
					} else if (myShowsAdapter == null) {
						populateMyShows((IdSequence) diskCache.getEntry("Response3001"));
					}
				} else {
					populateMyShows(idSequence);
				}
			}
		} else {
			mode = true;
			updateEmptyState(mode);
		}
		// Progress is hidden and the list is shown on every path, including the empty ones.
		setProgressVisible(false);
		expandableList.setVisibility(View.VISIBLE);
	}

	/**
	 * Shows progress and clears any selected group. It then matches the sort buttons to sortField
	 * and sends the recordings request with transaction 786433. Any sort other than "title" is
	 * normalised to "startTime" here, so for example "updateDate" from the phone tab becomes
	 * "startTime".
	 */
	public void onStepCancelled() {
		setProgressVisible(true);
		if (myShowsAdapter != null) {
			myShowsAdapter.setSelectedGroup(null);
			tivoApp.setState(-1);
		}
		setupListeners();

		if (this.sortField.equals("title")) {
			showAzButton.setBackgroundResource(R.drawable.buttons_blank_right_dark);
			showDateButton.setBackgroundResource(R.drawable.buttons_blank_left_lite);
			sortField = "title";
		} else {
			showAzButton.setBackgroundResource(R.drawable.buttons_blank_right_lite);
			showDateButton.setBackgroundResource(R.drawable.buttons_blank_left_dark);
			sortField = "startTime";
		}

		JsonModel request = RecordingRequests.createRecordingRequest(sortField, bodyId);
		new MrpcService(new ShowsUpdateHandler(this), 
				getApplicationContext()).sendRequest(request, 786433, bodyId);
	}

	/**
	 * Reloads the online list. The shared showList is cleared first so that populateShows starts
	 * from nothing. Without a partner id, no search is sent and the empty state is shown.
	 */
	private void unregisterReceivers() {
		if (selectedTivoId != null && selectedTivoId.length() > 0) {
			if (!showList.isEmpty()) {
				showList.clear();
			}
			JsonModel request = RecordingRequests.createContentSearchRequest(
					sortField, null, true, selectedTivoId, bodyId);
			new MrpcService(new ShowsListResultHandler(this),
					getApplicationContext()).sendRequest(request, bodyId);
		} else {
			updateEmptyState(true);
		}
	}

	/**
	 * Shows the empty state when downloads are disabled, there is no transcoder device, or the
	 * download database is missing. It also shows it when the database holds zero records. When
	 * there are records, it leaves the current state as it is.
	 */
	private void clearGuideState() {
		if (tabConfig.isDownloadEnabled() 
				&& DeviceManager.getInstance().getTranscoderDevices() != null
				&& DeviceManager.getInstance().getTranscoderDevices().size() > 0
				&& MainDatabase.getExistingInstance() != null
				&& MainDatabase.getExistingInstance().getDownloadDatabase() != null) {
			int countRecords = MainDatabase.getExistingInstance()
					.getDownloadDatabase().countRecords();
			if (countRecords == 0) {
				updateEmptyState(true);
			}
		} else {
			updateEmptyState(true);
		}
	}

	/**
	 * Appends each non-null item to showList. Items that pass ProgramBase.isNotHidden become
	 * expandable ContainerItems, and the rest become plain RecordingItems. A null or empty item
	 * list shows the empty state and adds nothing.
	 */
	private void populateShows(MyWatchOnlineItemList watchOnlineItems) {
		ArrayList<MyWatchOnlineItem> items = watchOnlineItems.getItems();
		if (items == null || items.isEmpty()) {
			updateEmptyState(true);
			return;
		}
		for (MyWatchOnlineItem myWatchOnlineItem : items) {
			if (myWatchOnlineItem != null) {
				if (ProgramBase.isNotHidden(myWatchOnlineItem)) {
					ContainerItem contanierItem = new ContainerItem(
							myWatchOnlineItem);
					showList.add(contanierItem);
				} else {
					RecordingItem recordingItem = new RecordingItem(
							myWatchOnlineItem);
					showList.add(recordingItem);
				}
			}
		}
	}

	/**
	 * Searches broadcasts by the container's label for the current partner. ExpansionQueryHandler
	 * then receives the result for that container. Nothing is sent without a partner id.
	 */
	private void loadShowDetails(ContainerItem containerItem) {
		if (selectedTivoId != null && selectedTivoId.length() > 0) {
			JsonModel request = RecordingRequests.createBroadcastSearchRequest(containerItem.getLabel(), selectedTivoId, bodyId);
			new MrpcService(new ExpansionQueryHandler(this, containerItem),
					getApplicationContext()).sendRequest(request, bodyId);
		}
	}

	/**
	 * Replaces the container's children with one RecordingItem per returned Content, keeping their
	 * order.
	 */
	private void setShowEpisodes(ContainerItem containerItem, ContentList contents) {
		ArrayList<Content> items = contents.getContent();
		ArrayList<RecordingItem> shows = new ArrayList<RecordingItem>();
		for (Content content : items) {
			RecordingItem episode = new RecordingItem(content);
			shows.add(episode);
		}
		containerItem.setChildren(shows);
	}

	private void openInfoFor(RecordingItem recItem) {
		openInfo(recItem);
	}

	@Override
	public void onResume() {
		// While the activity is not finishing, a later resume restarts the screen through
		// showOfflineNav so the list is reloaded. A restart is skipped while a dialog from
		// UiUtils2 is showing. The first resume after initContent only records that it has
		// resumed.
		super.onResume();
		if (!this.isFinishing()) {
			if (resumeRestart) {
				resumeRestart = false;
				showOfflineNav();
			} else {
				if (resumed) {
					if (!UiUtils2.isDialogShowing()) {
						showOfflineNav();
					}
				} else {
					resumed = true;
				}
			}
		}
		visible = true;
		// Skipping initContent on the resume that directly follows onCreate avoids building the
		// content twice. Clearing created makes every later resume rebuild it.
		if (!created) {
			initContent();
		}
		created = false;
	}

	/**
	 * Looks the list view up again and attaches new click, long-click, collapse, expand and
	 * group-click listeners. The group-click listener also gets a WeakReference to this activity.
	 */
	private void setupListeners() {
		expandableList = (ExpandableListView) findViewById(R.id.expandable_list);
		expandableList.setSelector(R.drawable.action_menu_focus);
		expandableList.setOnChildClickListener(new ChildClickListener(this));
		expandableList.setOnItemLongClickListener(new ItemLongClickListener(this));
		expandableList.setOnGroupCollapseListener(new GroupCollapseListener(this));
		expandableList.setOnGroupExpandListener(new ShowsGroupExpandHandler(this));
		WeakReference<TivoShowsActivity > myShowsRef = new WeakReference<TivoShowsActivity>(
				this);
		expandableList.setOnGroupClickListener(new ShowsGroupClickListener(
				this, myShowsRef));
	}

	private void refreshDiskUsageAdapters() {
		this.onlineShowsList.setOnGroupExpandListener(new ShowsGroupExpandNoop(
				this));
		this.onlineShowsList.setOnGroupClickListener(new ShowsGroupRowClickListener(
				this));
		this.onlineShowsList.setOnChildClickListener(new ShowsChildClickListener(
				this));
	}

	private void setupNavigationTabs() {
		this.onDeviceShowsList.setOnGroupExpandListener(new ShowsGroupExpandIdle(
				this));
		this.onDeviceShowsList.setOnGroupClickListener(new ShowsGroupPlayClickListener(
				this));
		this.onDeviceShowsList.setOnChildClickListener(new ShowsChildSelectListener(
				this));
	}

	/**
	 * Opens the on-phone info screen with request code 10. contentId is added only when it is
	 * present.
	 */
	private void openOnDeviceInfo(RecordingInfo recItem) {
		Intent intent = new Intent(this, OnDeviceShowsInfoActivity.class);
		intent.putExtra("fromMyshowOnPhoneToInfo", "fromMyshowOnPhoneToInfo");
		if (recItem.getContentId() != null) {
			intent.putExtra("contentId", recItem.getContentId());
		}
		startActivityForResult(intent, 10);
	}

	/**
	 * A non-blank collection id opens the full popup with recording, collection, content and offer
	 * ids. Otherwise the popup opens in recording-only mode with just the title.
	 */
	public void showRecordingOptions(MediaEntry media) {
		programPopup = new ProgramPopup(this);
		dispatchEvent(R.raw.updown_2);
		programPopup.sessionKey = bodyId;
		if (media.getRule().getCollectionId() != null 
				&& media.getRule().getCollectionId().trim().length() > 0) {
			programPopup.isDisabled = false;
			programPopup.recordingId = media.getRule().getRecordingId();
			programPopup.collectionId = media.getRule().getCollectionId();
			programPopup.contentId = media.getSummary();
			programPopup.offerId = media.getRule().getOfferId();
			programPopup.headerTitle = media.getName();
			programPopup.show();
		} else {
			programPopup.headerTitle = media.getName();
			programPopup.isRecordingOnly = true;
			programPopup.show();
		}
	}
	/**
	 * Same choice as the MediaEntry version. The header uses the subtitle when there is one and
	 * the title otherwise.
	 */
	public void showRecordingOptions(ProgramEntry recording) {
		programPopup = new ProgramPopup(this);
		dispatchEvent(R.raw.updown_2);
		programPopup.sessionKey = bodyId;
		if (recording.getCollectionId() != null 
				&& recording.getCollectionId().trim().length() > 0) {
			programPopup.recordingId = recording.getRecordingId();
			programPopup.collectionId = recording.getCollectionId();
			programPopup.contentId = recording.getContentId();
			programPopup.offerId = recording.getOfferId();
			programPopup.headerTitle = recording.hasSubtitle() ? recording.getSubtitle()
					: recording.getTitle();
			programPopup.show();
		} else {
			programPopup.headerTitle = recording.hasSubtitle() ? recording.getSubtitle()
					: recording.getTitle();
			programPopup.isRecordingOnly = true;
			programPopup.show();
		}
		
	}

	/**
	 * Extras whose value is the string "0" are left out. The current expansion indices go along so
	 * the info screen can send them back.
	 */
	private void openInfo(RecordingItem recItem) {
		Intent intent = new Intent(this, InfoActivity.class);
		if (!"0".equals(recItem.getRating())) {
			intent.putExtra("contentId", recItem.getRating());
		}
		if (!"0".equals(recItem.getCollectionId())) {
			intent.putExtra("collectionId", recItem.getCollectionId());
		}
		intent.putExtra("isWatchNow", true);
		intent.putExtra("indexPreviousExpandableGroup", expandedGroup);
		intent.putExtra("indexPreviousChildSelected", expandedChild);
		intent.putExtra("fromMyShowToInfo", "fromMyShowToInfo");
		intent.putExtra("isIpVod", true);
		startActivityForResult(intent, 10);
	}

	/**
	 * Content and collection ids shorter than 5 characters after trimming are not passed. The
	 * channel extra is "number callSign", for example "702 ABC". Missing repeat or episodic flags
	 * count as false before they are combined by ProgramUtils.xorFlags.
	 */
	private void openRecordingInfo(ProgramEntry recording, String recStatus) {
		Intent intent = new Intent(this, InfoActivity.class);
		Channel channel = recording.getChannel();
		if (recording.hasContentId()) {
			if (recording.getContentId().trim().length() >= 5) {
				intent.putExtra("contentId", recording.getContentId());
			}
		}
		if (recording.hasCollectionId()) {
			if (recording.getCollectionId().trim().length() >= 5) {
				intent.putExtra("collectionId", recording.getCollectionId());
			}
		}
		if (recording.hasStartTime()) {
			intent.putExtra("channelStartTime", recording.getStartTime());
		}
		if (recording.hasOfferId()) {
			intent.putExtra("offerId", recording.getOfferId());
		}
		intent.putExtra("recordingId", recording.getRecordingId());
		if (channel != null && channel.getChannelNumber() != null) {
			intent.putExtra("channelNumber", channel.getChannelNumber());
			if (channel.hasCallSign()) {
				intent.putExtra("channel", channel.getChannelNumber() + " " + channel.getCallSign());
			}
		}
		intent.putExtra("isWatchNow", true);
		intent.putExtra("indexPreviousExpandableGroup", expandedGroup);
		intent.putExtra("indexPreviousChildSelected", expandedChild);
		intent.putExtra("fromMyShowToInfo", "fromMyShowToInfo");
		if (recStatus != null) {
			intent.putExtra("recordStatusFromMyshows", recStatus);
		}
		boolean repeat = recording.hasRepeat() ? recording.getRepeat() : false;
		boolean episodic = recording.hasEpisodic() ? recording.getEpisodic() : false;
		if (intent != null) {
			intent.putExtra("newStatusFromMyshows",
					ProgramUtils.xorFlags(repeat, episodic));
		}
		startActivityForResult(intent, 10);
	}
	
	/**
	 * Sends an update request for the recording with transaction 786432 through
	 * ShowsMessageHandler. Any sort other than "title", including "updateDate", is sent as
	 * "startTime".
	 */
	public void playShow(String recordingId, MediaEntry entry, int position) {
		JsonModel resp = null;
		if (sortField.equals("title")) {
			resp = RecordingRequests.createRecordingUpdateRequest(recordingId, "title", bodyId);
		} else {
			resp = RecordingRequests.createRecordingUpdateRequest(recordingId, "startTime", bodyId);
		}
		new MrpcService(new ShowsMessageHandler(this, recordingId, 
				position, this), getApplicationContext()).sendRequest(resp, 786432, bodyId);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean touchResult;
		if (this.gestureDetector != null && !this.gestureDetector.equals("")) {
			touchResult = this.gestureDetector.onTouchEvent(event);
			return touchResult;
		}
		return false;
	}

	/**
	 * The menu always offers the opposite sort. When the list is sorted by title, the date menu is
	 * inflated, and for any other sort the name menu is inflated. Edit, menu and exit titles are
	 * then set from resources.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		if (sortField.equals("title")) {
			inflater.inflate(R.menu.my_show_sort_date, menu);
			MenuItem sortByDateMenuItem = menu.findItem(R.id.icon_sort_by_date);
			sortByDateMenuItem.setTitle(getString(ResourceIds.SORT_BY_DATE));
		} else {
			inflater.inflate(R.menu.my_show_sort_name, menu);
			MenuItem sortByNameMenuItem = menu.findItem(R.id.icon_sort_by_name);
			sortByNameMenuItem.setTitle(getString(ResourceIds.SORT_BY_NAME));
		}
		MenuItem deleteMenuItem = menu.findItem(R.id.delete);
		deleteMenuItem.setTitle(getString(ResourceIds.EDIT));
		MenuItem settingsMenuItem = menu.findItem(R.id.new_tivo_menu);
		settingsMenuItem.setTitle(getString(ResourceIds.MENU));
		MenuItem exitMenuItem = menu.findItem(R.id.exit_app);
		exitMenuItem.setTitle(getString(ResourceIds.EXIT));
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// isProgressShown returns an object that may be null, and in that case visibility is left
		// unchanged. The items at positions 1 and 2 are hidden while loading, while there are no
		// shows, or while the drawer is open.
		if (isProgressShown() != null) {
			if (isProgressShown() || noShows || drawer.isOpened()) {
				menu.getItem(1).setVisible(false);
				menu.getItem(2).setVisible(false);
			} else {
				menu.getItem(1).setVisible(true);
				menu.getItem(2).setVisible(true);
			}
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		// Each sort choice saves the new field, forgets the saved scroll position, marks
		// sortChanged so onPause does not save it again, and restarts the screen.
		case R.id.icon_sort_by_name:
			sortField = "title";
			PreferenceStore.putString(this, "lastSelectedSortingMyShows", sortField);
			PreferenceStore.remove(this, "firstVisiblePositon");
			sortChanged = true;
			showOfflineNav();
			break;

		case R.id.icon_sort_by_date:
			// Date sorting depends on the tab. The DVR tab uses "startTime" and the phone tab uses
			// "updateDate". Any other tab value logs a warning and falls back to "title".
			if (currentTab == 0) {
				sortField = "startTime";
			} else if (currentTab == 1) {
				sortField = "updateDate";
			} else {
				AppLogger.logWarning("TivoShowsActivity", "Unknown tab selected. Can not sort by date!");
				sortField = "title";
			}

			PreferenceStore.putString(this, "lastSelectedSortingMyShows", sortField);
			PreferenceStore.remove(this, "firstVisiblePositon");
			sortChanged = true;
			showOfflineNav();
			break;

		case R.id.delete:
			// Enters delete mode and shows the selection UI on the current adapter without
			// reloading.
			TivoShowsActivity.deleteMode = true;
			updateDiskUsageUi(null);
			break;

		case R.id.new_tivo_menu:
			toggleMainMenu();
			break;
		case R.id.exit_app:
			UiUtils2.showExitDialog(this);
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	/**
	 * Reloads the screen by starting this same activity with CLEAR_TOP. State that must survive
	 * the reload lives in static fields or in PreferenceStore.
	 */
	private void showOfflineNav() {
		Intent intent = new Intent(this, this.getClass());
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivityForResult(intent, 10);
	}

	/**
	 * initDeleteViews binds the delete bar and hides it, and then the adapter is switched into
	 * selection mode. The Delete and Cancel listeners are attached only when an adapter exists.
	 */
	public void updateDiskUsageUi(JsonModel resp) {
		initDeleteViews();
		if (this.myShowsAdapter != null) {
			this.myShowsAdapter.reset(true, this.deleteLayout);
			deleteButton.setOnClickListener(new DeleteShowsClickListener(this));
			deleteKeepButton.setOnClickListener(new ShowsRefreshListener(this));
		}
	}

	private void initDeleteViews() {
		this.deleteLayout = (LinearLayout) findViewById(R.id.delete_layout);
		this.deleteLayout.setVisibility(View.GONE);
		this.deleteButton = (Button) findViewById(R.id.delete_button);
		this.deleteKeepButton = (Button) findViewById(R.id.delete_keep);
		this.deleteButton.setText(getString(ResourceIds.DELETE));
		this.deleteKeepButton.setText(getString(ResourceIds.CANCEL));
	}

	private ProgressDialog progressDialog;
	private int pendingDeleteCount;
	private int deletedCount = 0;
	private String deleteTargetId;
	private boolean signedOut;
	/**
	 * Counts the selected ids into pendingDeleteCount and decrements it once before each per-id
	 * call, so it reaches zero as the last request is issued. deletedCount starts at 0 and
	 * deleteTargetId starts empty. The progress dialog is optional, and a failure to show it is
	 * swallowed so the deletes still go out.
	 */
	private void deleteSelectedShows(ShowsExpandableAdapter adapter) {
		List<String> recordingIds = adapter.selectedKeys;
		if (!recordingIds.isEmpty()) {
			try {
				this.progressDialog = ProgressDialog.show(this, "", getString(ResourceIds.PLEASE_WAIT) + "...", true, false);
				this.progressDialog.setOnKeyListener(keyListener);
			} catch (Exception ex) {
			}
			this.pendingDeleteCount = recordingIds.size();
			this.deletedCount = 0;
			deleteTargetId = "";
			AnalyticsTracker.getInstance().track2(new ButtonEvent("delete"));
			for (int i = 0; i < recordingIds.size(); i++) {
				this.pendingDeleteCount--;
				deleteShow(recordingIds.get(i), this.progressDialog,
						recordingIds.size());
			}
		}
	}

	/**
	 * When isShowDeletable reports true, no request is sent. The id has then been stored as
	 * deleteTargetId, and it is counted at once, calling onDeleteFinished when the count reaches
	 * the total. Any other id gets a delete request whose ProgressCountHandler receives the total
	 * and the dialog.
	 */
	private void deleteShow(String recordId, ProgressDialog dialog, int count) {
		JsonModel resp = RequestBuilder.deletedRecordingRequest(recordId, bodyId);
		if (!isShowDeletable(recordId)) {
			new MrpcService(new ProgressCountHandler(this,
					count, dialog), getApplicationContext()).sendRequest(resp, bodyId);	
		} else {
			deletedCount++;
			if (deletedCount == count) {
				onDeleteFinished(dialog);
			}
		}
	}

	/**
	 * If deleteTargetId names a group or child in the adapter, an "unable to delete" dialog is
	 * shown. Its text replaces "%s" with the title and "%d" with "channel callSign", and its OK
	 * button is wired to ProgressCancelListener. Otherwise the progress dialog is dismissed, the
	 * delete bar is hidden and the screen reloads.
	 */
	private void onDeleteFinished(ProgressDialog dialog) {
		Map<String, MediaEntry> groups = this.myShowsAdapter.groupsByKey;
		Map<String, RecordingFolderItem> children = this.myShowsAdapter.childrenByKey;
		ProgramEntry rec = null;
		String channelInfo;
		if (deleteTargetId != null) {
			if (groups.containsKey(deleteTargetId)) {
				rec = groups.get(deleteTargetId).getRule();
				rec.getTitle();
			} else if (children.containsKey(deleteTargetId)) {
				rec = children.get(deleteTargetId).getRecordingForChildRecordingId();
				String title = rec.getTitle();
				if (rec.hasSubtitle()) {
					String fullTitle = title + " - " + rec.getSubtitle();
				}
			}
		}
		if (rec != null) {
			channelInfo = rec.getChannel().getChannelNumber() + " " + rec.getChannel().getCallSign();
			String msg = this.getString(ResourceIds.SYSTEM_UNABLE_TO_DELETE_IT_MAY_BECAUSE_PROGRAM_IS_BEING_WATCHED_ON_TV);
			msg = msg.replace("%s", rec.getTitle());
			msg = msg.replace("%d", channelInfo);

			CustomAlertDialog unableDialog = new CustomAlertDialog(this, getString(ResourceIds.UNABLE_TO_DELETE), msg,	this.getString(ResourceIds.OK), "");
			unableDialog.show();
			unableDialog.getLeftButton().setOnClickListener(new ProgressCancelListener(this, dialog));
			unableDialog.getRightButton().setVisibility(View.GONE);
		} else {
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			this.deleteLayout.setVisibility(View.GONE);
			showOfflineNav();	
		}

	}

	/**
	 * Asks tivoApp for the current "what's on" list with id 10001. It returns true only when the
	 * first entry's recording id matches the given id, ignoring case. A match also stores the id
	 * in deleteTargetId, which onDeleteFinished reads.
	 */
	public boolean isShowDeletable(String recordingId) {
		JsonModel resp = tivoApp.createRequest(10001, isRemoteOnly(), bodyId);
		if (resp != null && resp instanceof WhatsOnList) {
			WhatsOnList whatsOnList = (WhatsOnList) resp;
			if (whatsOnList != null && !whatsOnList.getWhatsOn().isEmpty()) {
				WhatsOn whatsOn = (WhatsOn) whatsOnList.getWhatsOn().get(0);
				if (whatsOn != null && whatsOn.hasRecordingId()) {
					if (whatsOn.getRecordingId().equalsIgnoreCase(recordingId)) {
						deleteTargetId = recordingId;
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * Outside delete mode, back closes an open drawer or otherwise opens the main menu unless
	 * backDisabled is set. In delete mode, back brings this activity to the front again with
	 * REORDER_TO_FRONT and leaves delete mode. Every key is still passed on to super.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (!deleteMode){
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				if (drawer != null && drawer.isOpened()) {
					drawer.close();
				} else {
					if (!backDisabled) {
						onMainMenuRequest();
					}
				}
			}
	    } else {
	    	if (keyCode == KeyEvent.KEYCODE_BACK) {
				Intent intent = new Intent(this, TivoShowsActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivityForResult(intent, 10);
				deleteMode = false;
			}
	    }
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();
		this.visible = false;
		// Saves the first visible position for populateMyShows to restore. This is skipped after a
		// sort change, because the saved position belongs to the old order.
		if (this.expandableList != null && !this.sortChanged) {
			PreferenceStore.putInt(this, "firstVisiblePositon", this.expandableList.getFirstVisiblePosition());
		}
	}

	/**
	 * Left empty so the default back behaviour does not finish the activity. Back is handled in
	 * onKeyDown instead.
	 */
	@Override
	public void onBackPressed() {}

	public void refreshDiskUsage() {
		if (this.deleteLayout != null) {
			this.deleteLayout.setVisibility(View.GONE);
		}
	}

	public void resetNavIcons() {
		if (this.deleteLayout != null) {
			this.deleteLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Returns a string to use as the title of the screen.
	 */
	@Override
	protected String getTitleText() {
		return getString(ResourceIds.MY_SHOWS);
	}

	/**
	 * Switches the UI to the phone tab: it shows the second view of the switcher and updates the
	 * tab backgrounds. A "startTime" sort becomes "updateDate", while "title" and "updateDate" are
	 * kept. It then checks whether any downloads exist.
	 */
	private void switchToDeviceTab() {
		updateEmptyState(false);
		tabViewSwitcher.setDisplayedChild(1);
		currentTab = 1;
		dvrTabButton.setBackgroundResource(R.drawable.tab_left_unselected);
		phoneTabButton.setBackgroundResource(R.drawable.tab_right_selected);
		sortField = "startTime".equals(sortField) ?  "updateDate" : sortField;
		clearGuideState();
	}

	@Override
	public void ensureAppReady() {
		// Calls the base check when the app is not initialized, and also when it is initialized
		// but CoreActivity reports a restart. Otherwise the check is skipped.
		if (!getTivoApplication().isInitialized() || 
				(getTivoApplication().isInitialized() && CoreActivity.isRestarting())) {
			super.ensureAppReady();
		}
	}

	// Accessors used by the listener and handler classes.
	
	public static int setCurrentTab(int t) {
		// Changes the static tab for every instance, and that tab is the one replayed by
		// initContent after the next reload.
		currentTab = t;
		return t;
	}	
	
	public static boolean setListExpanded(final TivoShowsActivity instance, boolean b) {
		instance.listExpanded = b;
		return b;
	}
	
	public static int setDeletedCount(final TivoShowsActivity instance, int count) {
		instance.deletedCount = count;
		return count;
	}
	
	
	public static int setPreviousGroup(final TivoShowsActivity instance, int group) {
		instance.previousGroup = group;
		return group;
	}
	public static Button getOnlineTabButton(final TivoShowsActivity instance) {
		return instance.onlineTabButton;
	}

	public static DiskCache getStateStore(final TivoShowsActivity instance) {
		return instance.diskCache;
	}
	
	public static int getDeletedCount(final TivoShowsActivity myShows) {
		return myShows.deletedCount;
	}
	
	public static int getPreviousGroup(final TivoShowsActivity myShows) {
		return myShows.previousGroup;
	}
	public static List getSelectedIds(final TivoShowsActivity myShows) {
		return myShows.selectedIds;
	}
	public static int setChildIndex(final TivoShowsActivity myShows, int chosen) {
		myShows.expandedChild = chosen;
		return chosen;
	}
	
	public static int getPendingDeleteCount(final TivoShowsActivity myShows) {
		return myShows.pendingDeleteCount;
	}

	public static void reloadOnDeviceShows(final TivoShowsActivity myShows) {
		myShows.unregisterReceivers();
	}

	public static int getExpandedChild(final TivoShowsActivity myShows) {
		return myShows.expandedChild;
	}
	public static void checkDeviceShows(final TivoShowsActivity myShows) {
		myShows.clearGuideState();
	}
	
	public static CustomAlertDialog getUnableDeleteDialog(final TivoShowsActivity myShows) {
		return myShows.unableDeleteDialog;
	}
	
	public static CustomAlertDialog setUnableDeleteDialog(final TivoShowsActivity myShows, CustomAlertDialog dlg) {
		myShows.unableDeleteDialog = dlg;
		return dlg;
	}

	public static int setExpandedGroup(final TivoShowsActivity myShows, int group) {
		myShows.expandedGroup = group;
		return group;
	}
	
	public static LinearLayout getDeleteLayout(final TivoShowsActivity myShows) {
		return myShows.deleteLayout;
	}
	
	public static DownloadShowsAdapter getOnDeviceAdapter(final TivoShowsActivity myShows) {
		return myShows.onDeviceAdapter;
	}

	public static Button getPhoneTabButton(
			final TivoShowsActivity myShows) {
		return myShows.phoneTabButton;
	}

	public static Button getDvrTabButton(final TivoShowsActivity myShows) {
		return myShows.dvrTabButton;
	}

	public static boolean setDeleteMode(boolean deleting) {
		TivoShowsActivity.deleteMode = deleting;
		return deleting;
	}

	public static TivoApplication getApp(
			final TivoShowsActivity myShows) {
		return myShows.tivoApp;
	}
	public static int getExpandedGroup(final TivoShowsActivity myShows) {
		return myShows.expandedGroup;
	}
	/**
	 * Returns the static deleteMode flag.
	 */
	public static boolean isRingerNormal() {
		return deleteMode;
	}
	public static boolean isListExpanded(final TivoShowsActivity myShows) {
		return myShows.listExpanded;
	}
	
	public static int setPendingDeleteCount(final TivoShowsActivity myShows, int deleteCount) {
		myShows.pendingDeleteCount = deleteCount;
		return deleteCount;
	}
	
	public static ViewSwitcher getTabSwitcher(final TivoShowsActivity myShows) {
		return myShows.tabViewSwitcher;
	}

	public static OnlineShowsAdapter getOnlineAdapter(
			final TivoShowsActivity myShows) {
		return myShows.onlineAdapter;
	}

	public static void refreshFromBase(final TivoShowsActivity myShows) {
		myShows.clearCaches();
	}

	public static ShowsExpandableAdapter getMyShowsAdapter(
			final TivoShowsActivity myShows) {
		return myShows.myShowsAdapter;
	}

	public static void deleteSelectedShows(final TivoShowsActivity myShows, final ShowsExpandableAdapter adapter) {
		myShows.deleteSelectedShows(adapter);
	}

	public static void onDeleteFinished(final TivoShowsActivity myShows, ProgressDialog dialog) {
		myShows.onDeleteFinished(dialog);
	}

	public static void openInfoFor(final TivoShowsActivity myShows, RecordingItem recItem) {
		myShows.openInfoFor(recItem);
	}

	public static void loadShowDetails(final TivoShowsActivity myShows, ContainerItem next) {
		myShows.loadShowDetails(next);
	}

	public static void setShowEpisodes(final TivoShowsActivity myShows, ContainerItem show, ContentList list) {
		myShows.setShowEpisodes(show, list);
	}

	public static void openOnDeviceInfo(final TivoShowsActivity myShows, RecordingInfo info) {
		myShows.openOnDeviceInfo(info);
	}

	public static void setSelectedIds(final TivoShowsActivity myShows, List selectedExpansionIds) {
		myShows.setSelectedIds(selectedExpansionIds);
	}

	public static void handleConnectionResult(final TivoShowsActivity myShows, Error error, Activity current) {
		myShows.handleConnectionResult(error, current);
	}

	public static void populateShows(final TivoShowsActivity myShows, MyWatchOnlineItemList items) {
		myShows.populateShows(items);
	}

	public static void openRecordingInfo(final TivoShowsActivity myShows, ProgramEntry rec, String string) {
		myShows.openRecordingInfo(rec, string);
	}

	/**
	 * Routes to handleRecordingStatus, not to the instance onResponse, so a handler delivers the
	 * recordings list without the transaction 3001 check.
	 */
	public static void onResponse(final TivoShowsActivity myShows, JsonModel resp) {
		myShows.handleRecordingStatus(resp);
	}

	public static void requestRecordings(TivoShowsActivity tivoShowsActivity,
			JsonModel resp, boolean enableUi) {
		tivoShowsActivity.requestRecordings(resp, enableUi);
	}

	public static void updateEmptyStateFor(TivoShowsActivity tivoShowsActivity,
			boolean empty) {
		tivoShowsActivity.updateEmptyState(empty);
	}

	/**
	 * Lets handlers trigger the CLEAR_TOP reload that showOfflineNav performs.
	 */
	public static void restartFromStatic(TivoShowsActivity tivoShowsActivity) {
		tivoShowsActivity.showOfflineNav();
	}

}

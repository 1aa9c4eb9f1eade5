/*
 * Lists the child entries of the mix named by the currentMixId extra, under a title taken from the
 * intent. initContent reads the extras and calls loadMenu. loadMenu applies a cached
 * MixMappingList when the disk cache holds one for that id, and otherwise sends a browse request
 * whose ResultHandler is given the id. applyMenu filters the mappings and either fills the list or
 * shows the no-data view. Outside listener and handler classes reach the screen's state through
 * the static accessors.
 */
package com.jaltetec.android.view.browse;

import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltetec.android.R;
import com.jaltetec.android.widget.MultiDirectionSlidingDrawer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BrowseContentAdapter;
import unnamed.BrowseContentItemClickListener;
import unnamed.ContentRequestFactory;
import unnamed.DiskCache;
import unnamed.JsonModel;
import unnamed.MixMapping;
import unnamed.MixMappingList;
import unnamed.MixMappingSearch;
import unnamed.MrpcService;
import unnamed.PreferenceStore;
import unnamed.ResultHandler;
import unnamed.ResourceIds;
import unnamed.UiUtils;

public class BrowseContentActivity extends AbstractBrowseActivity {

	/**
	 * Static maps shared by every instance of this screen. initContent empties them when bodyId
	 * differs from the stored locale.
	 */
	private static final Map<String, MixMapping> entryCache = new HashMap<String, MixMapping>();
	private static final Map<String, MixMappingList> menuCache = new HashMap<String, MixMappingList>();
	private String titlePage;
	/**
	 * The bodyId seen by the last initContent on this instance. It is null until the first run, so
	 * an instance never clears the static maps on its first pass.
	 */
	private String locale;
	private MultiDirectionSlidingDrawer drawer;
	private LinearLayout noDataView;
	private BrowseContentAdapter adapter;
	/**
	 * Taken from the isWalledGarden extra, defaulting to false, and read by outside classes
	 * through isWalledGarden.
	 */
	private boolean walledGarden = false;

	/**
	 * Static accessors let listener and handler classes outside this class read and drive its
	 * private state.
	 */
	public static DiskCache getResponseCache(BrowseContentActivity activity) {
		return activity.diskCache;
	}

	public static void showMenu(BrowseContentActivity activity, MixMappingList mappings) {
		activity.applyMenu(mappings);
	}

	public static String getTitlePage(BrowseContentActivity activity) {
		return activity.titlePage;
	}

	public static boolean isWalledGarden(BrowseContentActivity activity) {
		return activity.walledGarden;
	}

	@Override
	public void onDestroy() {
		// The adapter exists only once the list has been shown.
		if (null != adapter) {
			adapter.release();
		}
		super.onDestroy();
	}

	@Override
	public String getScreenName() {

		return "browseContent";
	}

	@Override
	protected int getLayoutId() {
		return R.layout.content_list_view;
	}

	@Override
	public void initContent() {

		if (null == locale) {
			locale = bodyId;
		} else if (!locale.equals(bodyId)) {
			locale = bodyId;
			entryCache.clear();
			menuCache.clear();
		}

		selectedTab = PreferenceStore.getInt(this, "tabSelected");

		setProgressVisible(true);
		initNavigation();

		setupSlidingMenu();

		Intent intent = getIntent();
		String sessionKey = (String) intent.getSerializableExtra("currentMixId");
		walledGarden = intent.getBooleanExtra("isWalledGarden", false);
		titlePage = (String) intent.getSerializableExtra("titleForTitlePage");

		TextView txtTitle = (TextView) findViewById(R.id.title_menu);

		ImageView img = (ImageView) findViewById(R.id.line_content);
		noDataView = (LinearLayout) findViewById(R.id.no_data_available);

		img.setVisibility(View.VISIBLE);
		txtTitle.setVisibility(View.VISIBLE);

		txtTitle.setText(UiUtils.decodeHtmlText(titlePage));
		drawer = (MultiDirectionSlidingDrawer) findViewById(R.id.drawer);

		loadMenu(sessionKey);
	}

	private void loadMenu(String sessionKey) {
		// A cached MixMappingList is applied without a request. A miss sends a request whose
		// ResultHandler gets the same id. A cached value of any other type leaves the progress
		// indicator showing.
		if (!diskCache.containsKey(sessionKey)) {

			requestBrowse(sessionKey, new ResultHandler(this, sessionKey),
					bodyId);

		} else {
			JsonModel entry = diskCache.getEntry(sessionKey);

			if (entry instanceof MixMappingList) {

				applyMenu((MixMappingList) entry);
			}
		}
	}

	private void showList(List<MixMapping> mappings) {

		// A new adapter replaces the previous one each time the list is filled.
		adapter = new BrowseContentAdapter(this, mappings);

		ListView listView = (ListView) findViewById(R.id.listview_browse);
		listView.setSelector(R.drawable.action_menu_focus);

		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new BrowseContentItemClickListener(this));

	}

	/**
	 * The bodyId parameter shadows the inherited field, and initContent passes the field itself.
	 * Unlike BrowseActivity, this sends 50 in place of 10 and a fixed flag value rather than
	 * onStepCancelled.
	 */
	public void requestBrowse(String menuKey, Handler handler, String bodyId) {

		ArrayList<String> attributes = new ArrayList<String>();
		attributes.add("displayRank");

		ArrayList<String> limitTo = new ArrayList<String>();
		limitTo.add("bodyThumbsForMixId");
		limitTo.add("childMixForMixId");
		limitTo.add("searchRequestSummaryForSearchRequestId");

		MixMappingSearch request = ContentRequestFactory.buildMixRequest(
				bodyId, 2, menuKey, 50, attributes,
				limitTo);

		MrpcService service = new MrpcService(handler, getApplicationContext());
		service.sendRequest(request, 720896,
				getSubtitle());

	}

	private void applyMenu(MixMappingList mappings) {

		// Collects without the regular-title check, then hides the progress indicator whether or
		// not any entries remain.
		List<MixMapping> list = collectEntries(mappings, false);

		setProgressVisible(false);

		if (!list.isEmpty()) {
			noDataView.setVisibility(View.GONE);
			showList(list);
		} else {
			noDataView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// If the drawer is open it is closed and the key is consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// With the drawer closed, back finishes the screen.
			if (!drawer.isOpened()) {

				finish();
				return true;
			} else {
				drawer.close();
				return true;
			}
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected String getTitleText() {

		return getString(ResourceIds.BROWSE);
	}

}

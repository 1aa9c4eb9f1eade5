/*
 * Shows the top-level browse menu, where each row carries a preview line built from that entry's
 * own children. initContent sends a root request. processSummary takes the first mix of the
 * summary, loads its mappings from the disk cache or the network, and passes them to showMenu.
 * showMenu then fetches the children of each entry. Every result, cached or fetched, goes through
 * applyResponse, which stores a label for each position in rankLabels and draws the list once the
 * number of replies reaches the number of entries.
 */
package com.jaltetec.android.view.browse;

import android.os.Handler;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;
import com.jaltetec.android.widget.MultiDirectionSlidingDrawer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppLogger;
import unnamed.BrowseAdapter;
import unnamed.BrowseItemClickListener;
import unnamed.BrowseLoadHandler;
import unnamed.BrowseMessageHandler;
import unnamed.BrowseRequests;
import unnamed.BrowseResultHandler;
import unnamed.CommandCode;
import unnamed.ContentRequestFactory;
import unnamed.DiskCache;
import unnamed.JsonModel;
import unnamed.Mix;
import unnamed.MixList;
import unnamed.MixMapping;
import unnamed.MixMappingList;
import unnamed.MixMappingSearch;
import unnamed.MixSearchParams;
import unnamed.MrpcService;
import unnamed.Offer;
import unnamed.OfferList;
import unnamed.PreferenceStore;
import unnamed.ResourceIds;

public class BrowseActivity extends AbstractBrowseActivity {

	/**
	 * Disk cache of replies, keyed by mix id for the root menu and by mix id plus position for
	 * each entry. It is set in initContent before any request is sent.
	 */
	private DiskCache responseCache;

	/**
	 * Static accessors let handler classes outside this class read and drive its private state.
	 */
	public static DiskCache getResponseCache(BrowseActivity activity) {
		return activity.responseCache;
	}

	public static void handleSummary(BrowseActivity activity, MixList summary) {
		activity.processSummary(summary);
	}

	public static void applyResponseTo(BrowseActivity activity, JsonModel response, int ind,
			List<MixMapping> mappingList) {
		activity.applyResponse(response, ind, mappingList);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.content_list_view;
	}

	@Override
	protected void initContent() {

		selectedTab = PreferenceStore.getInt(this, "tabSelected");
		responseCache = DiskCache.getInstance(getCacheDir());

		initNavigation();

		setupSlidingMenu();

		savedNavSelection = 3;
		setProgressVisible(true);

		resetNavIcons();

		// The drawer is assigned only after the root request has gone out, and onBackPressed
		// relies on it.
		drawer = (MultiDirectionSlidingDrawer) findViewById(R.id.drawer);

		// Set text for Non-Data available TextView.
		if (null != getWindow()) {
			TextView txtView = (TextView) getWindow().findViewById(
					R.id.no_data_available_text_view);
			txtView.setText(getString(ResourceIds.NO_DATA_AVAILABLE));
		}
	}

	// mode flags passed along with the requests
	protected int onStepCancelled() {
		return 720896;
	}
	
	public boolean refreshDiskUsage(){
		return false;
	}

	protected void resetNavIcons() {

		// Sends the root browse request with the flags from onStepCancelled, and the reply goes to
		// a BrowseResultHandler.
		MixSearchParams request = ContentRequestFactory.buildBasicRequest(bodyId, "bravoBrowse");

		BrowseResultHandler handler = new BrowseResultHandler(this);
		new MrpcService(handler, getApplicationContext())
				.sendRequest(request, onStepCancelled(), getSubtitle());

	}

	@Override
	public String getScreenName() {

		return "browse";
	}

	private void processSummary(MixList summary) {

		if (!summary.getMixes().isEmpty() && summary.getMixes() != null) {

			// Only the first mix of the summary is used.
			Mix menuItem = (Mix) summary.getMixes().get(0);

			String menuKey = menuItem.getMixId();

			// On a miss the mappings are fetched and the handler is given the mix id. On a hit the
			// cached value is written back under the same key and shown at once. A cached value of
			// any other type leaves the screen as it is.
			if (!responseCache.containsKey(menuKey)) {
				fetchEntry(menuItem, new BrowseMessageHandler(this, menuKey));
			} else {
				JsonModel response = responseCache.getEntry(menuKey);
				if (response instanceof MixMappingList) {

					responseCache.putValue(menuKey, response);
					showMenu((MixMappingList) response);
				}
			}
		}
	}

	protected void fetchEntry(Mix menuItem, Handler handler) {
		BrowseRequests.requestMixItems(menuItem.getMixId(), handler, this,
				bodyId, onStepCancelled());
	}

	/**
	 * Read by onBackPressed: while false, back with the drawer closed calls onMainMenuRequest.
	 */
	private boolean rootLoaded = false;

	public void showMenu(MixMappingList mappings) {

		// Only entries with regular titles are kept here, whereas BrowseContentActivity collects
		// without that check.
		List<MixMapping> mappingList = collectEntries(mappings, true);

		// With no entries the loop sends no sub-request, so the empty list is drawn directly.
		if (mappingList.isEmpty()) {
			showList(mappingList, rankLabels);
		}

		// Each entry is fetched separately, and its position is passed along so its reply fills
		// the label for that row.
		for (int i = 0; i < mappingList.size(); ++i) {

			Mix mix = mappingList.get(i).getChildMix();
			if (null != mix) {
				fetchSubMenu(mix, i, mappingList);
			}

		}
	}

	public void showList(List<MixMapping> mappingList,
			Map<Integer, String> fetchCounts) {

		setProgressVisible(false);

		BrowseAdapter adapter = new BrowseAdapter(getApplicationContext(),
				tivoApplication, mappingList, fetchCounts);

		ListView listView = (ListView) findViewById(R.id.listview_browse);
		listView.setSelector(R.drawable.action_menu_focus);

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new BrowseItemClickListener(this,
				adapter));
	}

	private MultiDirectionSlidingDrawer drawer;
	/**
	 * Preview or fallback text for each list position, filled by applyResponse and handed to the
	 * adapter.
	 */
	private Map<Integer, String> rankLabels = new HashMap<Integer, String>();

	@Override
	public void onBackPressed() {

		if (drawer.isOpened()) {
			drawer.close();
		} else {

			if (!rootLoaded) {
				onMainMenuRequest();
			}
		}
	}

	private void fetchSubMenu(Mix mix, int ind, List<MixMapping> mappingList) {

		String menuKey = mix.getMixId();

		// The key is the mix id followed by the position, so id "abc" at position 2 is stored as
		// "abc2". The same mix at another position is cached apart.
		String cacheKey = menuKey + ind;
		BrowseActivity activity = this;
		final WeakReference<BrowseActivity> wActivity = new WeakReference<BrowseActivity>(
				activity);

		if (!responseCache.containsKey(cacheKey)) {
			BrowseLoadHandler handler = new BrowseLoadHandler(activity,
					cacheKey, ind, mappingList);

			// Entries that are saved searches go through requestMixChildren, and all others go
			// through requestBrowse with the mix id.
			if (mix.hasLeafObjectType()
					&& (mix.getLeafObjectType().getId() == CommandCode.SEARCH_REQUEST
							.getId())) {
				BrowseRequests.requestMixChildren(bodyId, mix, handler, wActivity.get(), wActivity.get().onStepCancelled());
			} else {
				requestBrowse(menuKey, handler, bodyId);
			}

		} else {
			// A cached reply is applied at once and still counts toward responsesReceived.
			JsonModel response = responseCache.getEntry(cacheKey);
			applyResponse(response, ind, mappingList);
		}
	}

	/**
	 * Counts the replies passed through applyResponse. The list is drawn when this equals the
	 * number of entries.
	 */
	private int responsesReceived = 0;

	public void requestBrowse(String menuKey, Handler handler,
			String sessionKey) {

		// Asks for displayRank and restricts the reply to the three listed relations.
		// BrowseContentActivity sends the same request with 50 in place of 10.
		ArrayList<String> attributes = new ArrayList<String>();
		attributes.add("displayRank");

		ArrayList<String> limitTo = new ArrayList<String>();
		limitTo.add("bodyThumbsForMixId");
		limitTo.add("childMixForMixId");
		limitTo.add("searchRequestSummaryForSearchRequestId");

		MixMappingSearch request = ContentRequestFactory.buildMixRequest(
				sessionKey, 2, menuKey, 10,
				attributes, limitTo);

		MrpcService service = new MrpcService(handler, getApplicationContext());
		service.sendRequest(request, onStepCancelled(), getSubtitle());

	}

	private void applyResponse(JsonModel response, int ind,
			List<MixMapping> mappingList) {

		// Incremented before any type check, so a reply of an unexpected type still counts toward
		// drawing the list.
		responsesReceived++;

		boolean dataAvailable = false;
		String previewNames = "";

		if (response instanceof MixMappingList) {

			ArrayList<MixMapping> children = ((MixMappingList) response)
					.getMixMappings();

			if (!children.isEmpty()) {
				int subCount = children.size();

				for (int i = 0; i < subCount; ++i) {
					MixMapping child = children.get(i);
					Mix subMix = child.getChildMix();

					// Child mixes whose leaf type is UI_TRANSITION are left out of the preview.
					// For example, children titled News and Sports give "News, Sports".
					if (subMix != null
							&& (!subMix.hasLeafObjectType() || (subMix
									.getLeafObjectType().getId() != CommandCode.UI_TRANSITION
									.getId()))) {
						if (previewNames != "") {
							previewNames += ", ";

						}

						previewNames += subMix.getTitle();
					}
				}

				// Set for any non-empty child list, even when every child was filtered out of the
				// preview.
				dataAvailable = true;
			}
		} else if (response instanceof OfferList) {
			OfferList offerList = (OfferList) response;

			if (!offerList.getOffers().isEmpty()) {

				for (Offer offer : offerList.getOffers()) {
					// Offers without a title add nothing to the preview.
					if (offer.hasTitle()) {

						if (previewNames != "") {
							previewNames += ", ";

						}
						previewNames += offer.getTitle();
					}
				}
				dataAvailable = true;
			}
		} else {
			AppLogger
					.logInfo("BrowseActivity",
							"Unexpected response type for the initial browse summary request for root menu");

		}

		// A non-empty preview is translated and becomes the label for this position.
		if (previewNames != "") {

			Character charToReplace = new Character((char) 194);
			String specialChar = charToReplace.toString();

			rankLabels.put(ind, AbstractActivity.translate(previewNames
					.replace(specialChar, "")));
		}

		// With no data the row gets fallback text. A current-rentals entry gets the empty-rental
		// text instead of the generic no-data text.
		if (!dataAvailable) {
			int stringId = ResourceIds.NO_DATA_AVAILABLE;

			// The size check keeps a position past the end of the list from being read.
			if (!mappingList.isEmpty() && mappingList.size() > ind) {

				boolean currentRental = isCurrentRental(mappingList.get(ind)
						.getChildMix());

				if (currentRental) {
					stringId = ResourceIds.RENTAL_LIST_EMPTY;
				}
			}

			rankLabels.put(ind, getString(stringId));
		}

		// Only the reply that brings the count up to the entry count draws the list. With 3
		// entries, the third reply, cached or fetched, shows all three labels.
		if (responsesReceived == mappingList.size()) {
			setProgressVisible(false);
			showList(mappingList, rankLabels);
		}

	}

	@Override
	protected String getTitleText() {

		return getString(ResourceIds.BROWSE);
	}

}

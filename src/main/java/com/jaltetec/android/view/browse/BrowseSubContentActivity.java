/*
 * Android screen that lists the children of one browse mix mapping, or the user's rentals, as a
 * paged list with a footer row and image loading. initContent reads the intent extras and sets up
 * the views, then refreshDiskUsage chooses which request to send for the first load. showItemList
 * and loadItems route a response into updateDiskUsageUi, which flattens it into the adapter, or
 * into loadEntries, which requests the next 25-id page. pageNumber, totalCount, pageIds and
 * currentItem are shared across those steps, and mappingCache is static, so every instance of this
 * screen sees the same map. Item clicks and long clicks build launch intents or detail popups from
 * the clicked object's type.
 */
package com.jaltetec.android.view.browse;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltetec.android.R;
import com.jaltetec.android.view.info.ExploreActivity;
import com.jaltetec.android.view.info.InfoActivity;
import com.jaltetec.android.widget.MultiDirectionSlidingDrawer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdapterImageHandler;
import unnamed.AnchoredList;
import unnamed.AppLogger;
import unnamed.BrowseCollectionResultHandler;
import unnamed.BrowseSubContentAdapter;
import unnamed.BrowseContentHandler;
import unnamed.BrowseContentResultHandler;
import unnamed.BrowseContentSearchHandler;
import unnamed.BrowseSubContentItemClickListener;
import unnamed.BrowseItemLongClickListener;
import unnamed.BrowseRequests;
import unnamed.BrowseScrollLoader;
import unnamed.BrowseSearchHandler;
import unnamed.BrowseSeriesHandler;
import unnamed.BrowseUpdateHandler;
import unnamed.Collection2;
import unnamed.CollectionList;
import unnamed.CollectionType;
import unnamed.CommandCode;
import unnamed.Content;
import unnamed.ContentList;
import unnamed.DiskCache;
import unnamed.DrawableIds;
import unnamed.ImageLoader;
import unnamed.IdSequence;
import unnamed.IdSet;
import unnamed.JsonModel;
import unnamed.Mix;
import unnamed.MixMapping;
import unnamed.MixMappingList;
import unnamed.MixMappingSearch;
import unnamed.MixType;
import unnamed.MrpcService;
import unnamed.Offer;
import unnamed.OfferList;
import unnamed.PreferenceStore;
import unnamed.ProgramPopup;
import unnamed.RequestFactory;
import unnamed.ResourceIds;
import unnamed.ServiceHost;
import unnamed.UiUtils;

public class BrowseSubContentActivity extends AbstractBrowseActivity {

    private BrowseSubContentAdapter adapter;
    private ListView listView;
    private View footerView;
    private String contentName; // name index of resulting mix range
    private String fullTitle; // parentMixTitle + subMmTitle
    private Mix currentMapping; // parent mix
    private DiskCache diskCache;
    /**
     * Static, so it outlives any one screen and is shared by all of them; initContent clears it
     * when the session id differs from the cacheKey this instance already holds.
     */
    private static final Map<String, MixMappingList> mappingCache  = new HashMap<String, MixMappingList>();

    private JsonModel currentItem; // current response object tree
    private String titlePrefix;
    /**
     * Session id that mappingCache belongs to; compared against bodyId on each initContent.
     */
    private String cacheKey;
    /**
     * Size of the full id list behind the current page, not the page itself; set by each page
     * request and handed to every new scroll loader.
     */
    private int totalCount;
    /**
     * Row to select after each adapter update; set from outside through setListSelection.
     */
    private int listSelection;
    private BrowseScrollLoader scrollListener;
    /**
     * Zero-based index of the next page to request; each page is 25 ids wide and this is
     * incremented as soon as a page is built, before its response arrives.
     */
    private int pageNumber;
    private int listPosition;
    private MultiDirectionSlidingDrawer drawer;
    private LinearLayout noDataView;
    private ImageLoader loadingHandle;
    /**
     * Read from the boolean extra and auto-boxed; when true the screen lists rentals and never
     * sets currentMapping or contentName.
     */
    private Boolean selectMyRentals = Boolean.FALSE;
    /**
     * Ids of the page just built; cleared and refilled on every loadCollectionPage, and this same
     * list object is passed to the request.
     */
    private ArrayList<Long> pageIds = new ArrayList<Long>();
    private boolean isWalledGarden = false;

    /**
     * Static accessors let listener and handler classes outside this class read and drive its
     * private state.
     */
    public static DiskCache getCache(BrowseSubContentActivity activity) {
        return activity.diskCache;
    }

    public static String getContentName(BrowseSubContentActivity activity) {
        return activity.contentName;
    }

    public static String getFullTitle(BrowseSubContentActivity activity) {
        return activity.fullTitle;
    }

    public static Mix getMapping(BrowseSubContentActivity activity) {
        return activity.currentMapping;
    }

    public static void setCurrentItem(BrowseSubContentActivity activity, JsonModel currentItem) {
        activity.currentItem = currentItem;
    }

    public static BrowseScrollLoader getScrollListener(BrowseSubContentActivity activity) {
        return activity.scrollListener;
    }

    public static int getListPosition(BrowseSubContentActivity activity) {
        return activity.listPosition;
    }

    public static void setListPosition(BrowseSubContentActivity activity, int listPosition) {
        activity.listPosition = listPosition;
    }

    public static void showItemList(BrowseSubContentActivity activity, JsonModel response) {
        activity.updateDiskUsageUi(response);
    }

    public static void showEmptyState(BrowseSubContentActivity activity, boolean visible) {
        activity.setEmptyVisible(visible);
    }

    public static void loadItems(BrowseSubContentActivity activity, JsonModel ele, String searchKey, boolean updateCache) {
        activity.loadEntries(ele, searchKey, updateCache);
    }

    public static Intent buildLaunchIntent(BrowseSubContentActivity activity, Intent intent, Object object) {
        return activity.buildLaunchIntentFor(intent, object);
    }

    public static Intent buildCollectionIntentFor(BrowseSubContentActivity activity, Object object) {
        return activity.buildCollectionIntent(object);
    }

    public static Intent buildInfoIntentFor(BrowseSubContentActivity activity, Object object) {
        return activity.buildInfoIntent(object);
    }

    public static Intent buildOfferIntentFor(BrowseSubContentActivity activity, Object object) {
        return activity.buildOfferIntent(object);
    }

    @Override
	public String getScreenName() {
		return "browseSubContent";
	}
    
    @Override
    protected int getLayoutId() {
        return R.layout.content_list_view;
    }

    @Override
    protected void initContent() {
        Intent intent = getIntent();
        diskCache = DiskCache.getInstance(getCacheDir());
        String tt = (String) intent.getSerializableExtra("titleForTitleSubPage");

        footerView = this.getLayoutInflater().inflate(R.layout.get_more_result, null);

        // The first call only records the session id; a later call with a different bodyId drops
        // the shared mapping cache so entries from the old session are not reused.
        if (cacheKey == null) {
            cacheKey = bodyId;
        } else if(!cacheKey.equals(bodyId)) {
            cacheKey = bodyId;
            mappingCache.clear();
        }

        isWalledGarden = intent.getBooleanExtra("isWalledGarden", false);
        MixMapping currentMixMapping = (MixMapping) intent.getSerializableExtra("currentMixMapping");
        selectMyRentals = (Boolean) intent.getBooleanExtra("selectMyRentals", false);
        // In rentals mode the title prefix is empty and the mapping fields stay null; with neither
        // rentals nor a mapping extra, titlePrefix and contentName both stay null.
        if (selectMyRentals) {
        	titlePrefix = "";
        } else if (currentMixMapping != null) {
            contentName = currentMixMapping.getChildMixId();
            currentMapping = currentMixMapping.getChildMix();
        	titlePrefix = UiUtils.decodeHtmlText(currentMapping.getTitle());
        } 

        listView = (ListView)findViewById(R.id.listview_browse);
        // The footer is added before any adapter is set on the list, so it is part of the list
        // from the first update.
        listView.addFooterView(footerView);
        
        // Only built when a child mix id is known, e.g. prefix "A" and id "B" give "A B".
        if (contentName != null) {
            fullTitle = titlePrefix + " " + contentName;
        }

        drawer = (MultiDirectionSlidingDrawer)this.findViewById(R.id.drawer);
        noDataView = (LinearLayout) this.findViewById(R.id.no_data_available);
        ((TextView)noDataView.findViewById(R.id.no_data_available_text_view)).setText(ResourceIds.NO_DATA_AVAILABLE);

        TextView title = (TextView) findViewById(R.id.title_content);
        TextView titleMenu = (TextView) findViewById(R.id.title_menu_second);
        ImageView dis = (ImageView) findViewById(R.id.line_content_two);
		dis.setVisibility(View.VISIBLE);
		titleMenu.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);
        titleMenu.setText(UiUtils.decodeHtmlText(tt));
        title.setText(UiUtils.decodeHtmlText(titlePrefix));

        // The saved tab must be read before initNavigation and the sliding menu are set up.
        selectedTab = PreferenceStore.getInt(this, "tabSelected");
        initNavigation();
        setupSlidingMenu();
        // Starts the first load and shows the progress indicator.
        refreshDiskUsage();
    }

    @Override
    public void onDestroy() {
        // Cancels any pending image fetch before releasing the loader, then clears the adapter's
        // views before the base class is torn down.
        if (loadingHandle != null) {
            if (loadingHandle.getFetcher() != null) {
                loadingHandle.getFetcher().cancel();
            }
            loadingHandle.release();
        }

        if (adapter != null) {
            adapter.clearViews();
        }

        super.onDestroy();
    }
    
    /**
     * The branches are tried in order and the first match wins: rentals, a leaf whose type is the
     * search request, a VOD mix with content leaf children, a mix not yet in the disk cache, and
     * finally the cached response. Only the last branch hides the progress indicator itself, and
     * only when the cached entry is a MixMappingList.
     */
    private void refreshDiskUsage() {
        setProgressVisible(true);
        if (selectMyRentals) {
        	resetNavIcons();
        } else if (currentMapping.hasLeafObjectType()
                   && currentMapping.getLeafObjectType().getId() == CommandCode.SEARCH_REQUEST.getId()) {
        	loadMappingContent(currentMapping);
        } else if (currentMapping.hasContentLeafChildrenSet()
                   && currentMapping.getHasContentLeafChildren()
        		   && MixType.VOD == currentMapping.getMixType()) {
        	loadMappingOffers(currentMapping);
        } else if(!diskCache.containsKey(contentName)) {
            BrowseContentHandler handler = new BrowseContentHandler(this);
            // Fetches the mix's items by name; the numeric argument is passed through unchanged.
            BrowseRequests.requestMixItems(contentName, handler, this, bodyId, 720896);
        } else {
            JsonModel response = diskCache.getEntry(contentName);
            currentItem = response;
            if (response instanceof MixMappingList) {
                updateDiskUsageUi(response);
                setProgressVisible(false);
            }
        }
    }

    /**
     * The first call creates the adapter with this list and later calls append to it. Every call
     * replaces the click listeners and builds a fresh scroll loader with the current totalCount,
     * and starts a new image request whose handle overwrites loadingHandle.
     */
    private void updateAdapter(final List<JsonModel> arrayList) {
        if (isProgressShown()) {
            setProgressVisible(false);
        }

        if (adapter == null) {
            adapter = new BrowseSubContentAdapter(this, arrayList);
            listView.setAdapter(adapter);
        } else {
            adapter.addItems(arrayList);
        }

        listView.setSelector(R.drawable.action_menu_focus);
        listView.setOnItemClickListener(new BrowseSubContentItemClickListener(this));
        listView.setSelection(listSelection);
        scrollListener = new BrowseScrollLoader(this, currentItem, listView, adapter, footerView, totalCount);
        listView.setOnScrollListener(scrollListener);
        listView.setOnItemLongClickListener(new BrowseItemLongClickListener(this));
        loadingHandle = ((ServiceHost) getApplication()).startRequest(this.getSubtitle(),
                                          R.drawable.default_tv_200x150_70,
                                          DrawableIds.default_movie_87x130_70,
                                          new AdapterImageHandler(adapter));
    }

    /**
     * Opens a program popup for the long-pressed object. A MixMapping gets one only when its child
     * mix has a leaf type of content (popup with options) or collection (recording-only, no
     * options); any other object type shows nothing.
     */
    public void showDetailDialog(Object object) {
        if (object instanceof MixMapping) {
            final MixMapping alSubContentObj = (MixMapping) object;
            Mix imageMixItem = alSubContentObj.getChildMix();
            if (imageMixItem.hasLeafObjectType()) {
                if (imageMixItem.getLeafObjectType().getId() == CommandCode.content.getId()) {
                    popupDialog = new ProgramPopup(BrowseSubContentActivity.this);
                    popupDialog.sessionKey = bodyId;
                    dispatchEvent(R.raw.updown_2);
                    popupDialog.isRecordingOnly = false;
                    popupDialog.contentId = imageMixItem.getContentId();
                    popupDialog.collectionId = imageMixItem.getCollectionId();
                    popupDialog.showOptions = true;
                    popupDialog.headerTitle = imageMixItem.getTitle();
                    popupDialog.show();
                } else if (imageMixItem.getLeafObjectType().getId() == CommandCode.collection.getId()) {
                    popupDialog = new ProgramPopup(BrowseSubContentActivity.this);
                    popupDialog.sessionKey = bodyId;
                    popupDialog.isRecordingOnly = true;
                    dispatchEvent(R.raw.updown_2);
                    popupDialog.collectionId = imageMixItem.getCollectionId();
                    popupDialog.showOptions = false;
                    popupDialog.headerTitle = imageMixItem.getTitle();
                    popupDialog.show();
                }
            }
        } else if (object instanceof Collection2) {
                // A collection popup is recording-only and carries the collection token as its id,
                // with no content id.
                popupDialog = new ProgramPopup(BrowseSubContentActivity.this);
                popupDialog.sessionKey = bodyId;
                dispatchEvent(R.raw.updown_2);
            Collection2 collection = (Collection2) object;
            popupDialog.collectionId = collection.getToken();
            popupDialog.headerTitle = collection.getTitle();
            popupDialog.isRecordingOnly = true;
            popupDialog.showOptions = false;
                popupDialog.show();
        } else if (object instanceof Content) {
            // A content popup shows options and carries only the content id.
            popupDialog = new ProgramPopup(BrowseSubContentActivity.this);
            popupDialog.sessionKey = bodyId;
            dispatchEvent(R.raw.updown_2);
            popupDialog.isRecordingOnly = false;
            Content content = (Content) object;
            popupDialog.contentId = content.getContentId();
            popupDialog.headerTitle = content.getTitle();
            popupDialog.showOptions = true;
            popupDialog.show();
        }
    }

    /**
     * An empty flattened list hides the progress indicator and shows the no-data view; a non-empty
     * one feeds the adapter and hides the no-data view.
     */
    private void updateDiskUsageUi(JsonModel response) {
        ArrayList<JsonModel> arrayList = handleRecordingStatus(response);
        if (!arrayList.isEmpty()) {
            updateAdapter(arrayList);
            setEmptyVisible(Boolean.FALSE);
        } else {
            setProgressVisible(false);
            setEmptyVisible(Boolean.TRUE);
        }
    }

    // Flattens the entries of a list response into one list of items
    private ArrayList<JsonModel> handleRecordingStatus(JsonModel response) {
        ArrayList<JsonModel> arrayList = new ArrayList<JsonModel>();
        // A null or non-list response, or an unrecognised list subtype, yields an empty list,
        // which the caller shows as no data.
        if (response != null && response instanceof AnchoredList) {
            AnchoredList anchoredList = (AnchoredList) response;
            if        (anchoredList instanceof CollectionList) {
                arrayList.addAll(((CollectionList) anchoredList).getCollection());
            } else if (anchoredList instanceof ContentList) {
                arrayList.addAll(((ContentList) anchoredList).getContent());
            } else if (anchoredList instanceof OfferList) {
                arrayList.addAll(((OfferList) anchoredList).getOffers());
            } else if (anchoredList instanceof MixMappingList) {
                arrayList.addAll(((MixMappingList) anchoredList).getMixMappings());
            }
        }

        return arrayList;
    }

    /**
     * Requests the children of a search-type mix; the handler is given the mix's object id.
     */
    private void loadMappingContent(Mix m) {
        String objectId = m.getObjectId();
        BrowseSearchHandler searchHandler = new BrowseSearchHandler(this, objectId);
        BrowseRequests.requestMixChildren(bodyId, m, searchHandler,
                                this, 720896);
    }

    /**
     * Requests the browse grid for a VOD mix whose children are content leaves.
     */
    private void loadMappingOffers(Mix m) {
        BrowseContentSearchHandler searchHandler = new BrowseContentSearchHandler(this, m);
        BrowseRequests.requestBrowseGrid(bodyId, m, searchHandler, this, 262144);
    }

    /**
     * Rentals mode: requests the offer data for this session through the series handler.
     */
    private void resetNavIcons() {
    	BrowseSeriesHandler seriesHandler = new BrowseSeriesHandler(this);
        BrowseRequests.requestOfferData(bodyId, seriesHandler, this, 720896);
    }

    /**
     * Id sequences go to the collection paging path and id sets to the content paging path; any
     * other element type is ignored and nothing is requested.
     */
    private void loadEntries(JsonModel ele, String searchKey, boolean updateCache) {
        if (ele instanceof IdSequence) {
            loadCollectionPage((IdSequence) ele, searchKey, updateCache);
        } else if (ele instanceof IdSet) {
        	loadPage((IdSet) ele);
        }
    }

    public void loadPage(IdSet idSet) {
        loadIdSetPage(idSet, 25);
    }

    /**
     * The start offset is pageNumber * 25 while pageSize only sets how many ids follow it. Content
     * ids take precedence over collection ids. Example: 30 content ids and pageNumber 1 give start
     * 25 and end 50, so ids 25 to 29 are requested and totalCount becomes 30.
     */
    public void loadIdSetPage(IdSet idSet, int pageSize) {
        ArrayList<String> jList = new ArrayList<String>();
        ArrayList<String> idList = idSet.getContentId();
        ArrayList<String> cList = idSet.getCollectionId();
        int start = pageNumber * 25;
        int end = start + pageSize;
        pageNumber++;
        if(!idList.isEmpty()) {
            while (start < end && start < idList.size()) {
                String str = idList.get(start++);
                jList.add(str);
            }
            totalCount = idList.size();
            BrowseContentResultHandler handler = new BrowseContentResultHandler(this);
            BrowseRequests.requestMixList(bodyId, jList, handler, this, 720896);
        } else if (!cList.isEmpty()) {
            while (start < end && start < cList.size()) {
                String str = cList.get(start++);
                jList.add(str);
            }
            totalCount = cList.size();
            BrowseCollectionResultHandler handler = new BrowseCollectionResultHandler(this);
            BrowseRequests.requestMixListAlt(bodyId, jList, handler, this, 720896);
        } else {
    		AppLogger.logDebug("BrowseSubContentActivity (Tablet)", "handleIdSet(): idSet is unexpected type. Expecting collectionId or contentId.");
            setProgressVisible(false);
            setEmptyVisible(Boolean.TRUE);
        }
    }
    
    /**
     * When shown, the message switches to the empty-rentals text if isCurrentRental accepts the
     * current mapping or the screen is in rentals mode.
     */
    private void setEmptyVisible(Boolean visible) {
        if (visible) {
        	TextView noDataText = (TextView) (noDataView.findViewById(R.id.no_data_available_text_view));
            if (isCurrentRental(currentMapping) || selectMyRentals) {
            	noDataText.setText(ResourceIds.RENTAL_LIST_EMPTY);
            } else {
            	noDataText.setText(ResourceIds.NO_DATA_AVAILABLE);
            }
            noDataView.setVisibility(View.VISIBLE);
        } else {
            noDataView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the next 25-entry page from the id-and-type list and sends it by one of three routes:
     * rentals, a by-ids mix search carrying the query when updateCache is set, or an id-list
     * request keyed by the query. Example: 60 entries at pageNumber 2 give start 50 and end 75, so
     * entries 50 to 59 are sent and totalCount is 60.
     */
    public void loadCollectionPage(IdSequence idsequence, String searchQuery, boolean updateCache) {
        ArrayList colList = idsequence.getObjectIdAndType();
        StringBuffer strIds = new StringBuffer();
        int start = pageNumber * 25;
        int end = start + 25;
        pageNumber++;
        pageIds.clear();
        while (start < end && start < colList.size()){
            Object id = colList.get(start++);
            ((ArrayList) pageIds).add(id);
            strIds.append(id);
        }
        totalCount = colList.size();
        BrowseUpdateHandler handler = new BrowseUpdateHandler(this, updateCache, searchQuery);
        if (selectMyRentals) {
        	BrowseRequests.requestIdList(handler, pageIds, bodyId, this, 720896);
        } else if (updateCache) {
            String text = searchQuery;
            MixMappingSearch req = RequestFactory.newMixByIdsRequest(bodyId, pageIds, text);
            // The by-ids search is sent straight through a new service instance rather than
            // through BrowseRequests.
            MrpcService mrpcService = new MrpcService(handler, this);
            mrpcService.sendRequest(req, 262144, bodyId);
        } else {
            BrowseRequests.requestIdListForKey(handler, pageIds, searchQuery, bodyId, this, 720896);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With the drawer open, Back only closes it and the event is consumed. With it closed,
            // the screen finishes and the event is consumed.
            if (drawer.isOpened()) {
                drawer.close();
                return true;
            } else {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The object must be a MixMapping. A child mix with content leaf children, an object id, or
     * any children at all opens another instance of this screen with the current title prefix. A
     * leaf of type content or offer opens the info screen with the ids it has, and a leaf
     * collection or a leaf with no type opens the explore screen.
     */
    private Intent buildLaunchIntentFor(Intent intent, Object object) {
        MixMapping mixMapping = (MixMapping) object;
        Mix mix = mixMapping.getChildMix();
        if(mix.getHasContentLeafChildren() || mix.hasObjectId() || !mix.isLeaf()) {
        	intent = new Intent(this, BrowseSubContentActivity.class);
        	intent.putExtra("currentMixMapping", (MixMapping)object);
        	intent.putExtra("titleForTitleSubPage", titlePrefix);
        } else if(mix.isLeaf() && mix.hasLeafObjectType()){
        	CommandCode ck = mix.getLeafObjectType();
        	if    (ck == CommandCode.content) {
           		intent = new Intent(this, InfoActivity.class);
        		if (mix.hasContentId()) intent.putExtra("contentId", mix.getContentId());
                if (mix.hasCollectionId()) intent.putExtra("collectionId", mix.getCollectionId());
        	} else if (ck == CommandCode.offer) {
           		intent = new Intent(this, InfoActivity.class);
        		if (mix.hasContentId()) intent.putExtra("contentId", mix.getContentId());
                if (mix.hasOfferId()) intent.putExtra("offerId", mix.getOfferId());
        	} else if (ck == CommandCode.collection) {
        		intent = buildExploreIntent(mix); 
        	}
        } else {
        	intent = buildExploreIntent(mix);
        }

		// Every intent returned from here carries the walled-garden flag.
		intent.putExtra("isWalledGarden", isWalledGarden);
		return intent;
    }

	/**
	 * Adds the collection and offer ids only when the mix has them.
	 */
	private Intent buildExploreIntent(Mix mix) {
		Intent res;
		res = new Intent(this, ExploreActivity.class);
		if (mix.hasCollectionId()) res.putExtra("collectionId", mix.getCollectionId());
        if (mix.hasOfferId()) res.putExtra("offerId", mix.getOfferId());
		return res;
	}
    /**
     * Complete content whose context is a movie opens the explore screen; all other content,
     * complete or not, opens the info screen.
     */
    private Intent buildInfoIntent(Object object) {
		Intent intent;
		Content content = (Content)object;
		if (content.isComplete()) {
		    if (CollectionType.MOVIE.equals(content.getContext()))
		         intent = new Intent(BrowseSubContentActivity.this, ExploreActivity.class);
		    else intent = new Intent(BrowseSubContentActivity.this, InfoActivity.class);
		} else {
   		     intent = new Intent(BrowseSubContentActivity.this, InfoActivity.class);
		}
		if (content.hasContentId()) intent.putExtra("contentId", content.getContentId());
		return intent;
	}
    /**
     * Offers pick the screen by context alone and pass both ids plus the walled-garden flag.
     */
    private Intent buildOfferIntent(Object object) {
		Intent intent;
		Offer offer = (Offer)object;
		if    (CollectionType.MOVIE.equals(offer.getContext()))
		     intent = new Intent(BrowseSubContentActivity.this, ExploreActivity.class);
		else intent = new Intent(BrowseSubContentActivity.this, InfoActivity.class);
		if (offer.hasContentId()) intent.putExtra("contentId", offer.getContentId());
		if (offer.hasOfferId()) intent.putExtra("offerId", offer.getOfferId());
		intent.putExtra("isWalledGarden", isWalledGarden);
		return intent;
	}
    /**
     * The extra named collectionId is filled from the collection's token, guarded by
     * hasCollectionId.
     */
    private Intent buildCollectionIntent(Object object) {
		Collection2 collection = (Collection2)object;
		Intent intent = new Intent(BrowseSubContentActivity.this, ExploreActivity.class);
		if(collection.hasCollectionId()) intent.putExtra("collectionId", collection.getToken());
		return intent;
	}
    public void setListSelection(int listSelection) {
        this.listSelection = listSelection;
    }

    @Override
    protected String getTitleText() {
        return getString(ResourceIds.BROWSE);
    }

    /**
     * Exposes the current image loader handle; it is null until the first adapter update.
     */
    public ImageLoader onStepCancelled() {
        return loadingHandle;
    }
}

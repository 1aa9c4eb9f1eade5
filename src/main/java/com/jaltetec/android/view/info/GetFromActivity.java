/*
 * Lists the offers for a collection from one partner and can launch a chosen offer. initContent
 * stores this activity in a static field and copies the ids from the intent. It then calls
 * onStepCancelled, which walks contentIds from index 0. For each id it either sends an offer
 * detail request through GetFromDataHandler or reads a cached OfferList, moving on while the
 * cached list is empty. resetNavIcons filters the offers by brandingPartnerId. For one fixed
 * partner id it requests details for each streamable VOD offer and tracks the requests in
 * pendingOffers. Otherwise, or when nothing qualifies, isRingerNormal fills the list. Many static
 * accessors expose the private state to other classes.
 */
package com.jaltetec.android.view.info;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import unnamed.MrpcService;
import unnamed.CustomAlertDialog;
import unnamed.DiskCache;
import unnamed.DismissGetFromClickListener;
import unnamed.DismissPanelClickListener;
import unnamed.OfferList;
import unnamed.PreferenceStore;
import unnamed.FormatUtils;
import unnamed.GetFromAdapter;
import unnamed.GetFromDataHandler;
import unnamed.GetFromResponseHandler;
import unnamed.AppLogger;
import unnamed.UiNavigate;
import unnamed.NavigateRequestBuilder;
import unnamed.Offer;
import unnamed.RemoteControlClickListener;
import unnamed.RequestBuilder;
import unnamed.JsonModel;
import unnamed.AppGlobals;
import unnamed.ResourceIds;
import unnamed.TransportType;
import unnamed.UiDestinationInstance;
import unnamed.WatchTvHandler;

public class GetFromActivity extends AbstractActivity {

	/**
	 * Overwritten by each initContent call and returned by refreshDiskUsage, so it holds the most
	 * recently initialised activity and is null before any has run.
	 */
	private static GetFromActivity instance;
	private String collectionId;
	private String partnerId;
	/**
	 * Starts empty, so the range check in onStepCancelled works without the extra. It is replaced
	 * by the intent's list when present, and that list may be null, which onStepCancelled also
	 * checks.
	 */
	private ArrayList<String> contentIds = new ArrayList<String>();
	private String contentId6;
	/**
	 * Position in contentIds of the id whose offers are being looked up.
	 */
	private int contentIndex;
	/**
	 * Replaced by a cached OfferList in onStepCancelled, by the filtered list in resetNavIcons,
	 * and by setOffers from outside.
	 */
	private ArrayList<Offer> offers;
	private DiskCache cache;
	/**
	 * Maps the id that sendRequest returns in fetchOfferDetails to the offer whose details were
	 * asked for. Entries are only added in this class, and the map is handed out by
	 * getPendingOffers.
	 */
	private HashMap<Integer, Offer> pendingOffers = new HashMap<Integer, Offer>();
	private String brandingPartnerId;
	/**
	 * Set to false when the fixed-partner path in resetNavIcons starts. Other code can read it or
	 * change it through the static accessors.
	 */
	private boolean showingOffers = false;
	private ImageView partnerIcon;
	private LinearLayout noUpcomingLayout;
	private String collectionTitle;
	private CustomAlertDialog dialog2;
	private CustomAlertDialog thankYouDialog;

	@Override
	public String getScreenName() {
		return "getFrom";
	}

	@Override
	protected int getLayoutId() {
		return R.layout.get_from;
	}

	@Override
	protected void initContent() {
		instance = this;
		final Intent intent = getIntent();
		// Each extra is optional; a missing one leaves its field null, except contentIds, which
		// keeps its empty list.
		if (intent.hasExtra("collectionId")) { 
			collectionId = (String) intent.getSerializableExtra("collectionId");
		}
		if (intent.hasExtra("contentIdArr")) {
			contentIds = intent.getStringArrayListExtra("contentIdArr");
		}

		if (intent.hasExtra("partnerId")) {
			partnerId = (String) intent.getSerializableExtra("partnerId");
		}

		if (intent.hasExtra("brandingPartnerId")) {
			brandingPartnerId = (String) intent.getSerializableExtra("brandingPartnerId");
		}

		if(intent.hasExtra("collectionTitle")) {
			collectionTitle = (String) intent.getSerializableExtra("collectionTitle");
		}
		final TextView getFromTitle = (TextView) findViewById(R.id.get_from_title);
		getFromTitle.setText(collectionTitle);

		final TextView nowPlayingTitle = (TextView) findViewById(R.id.title_upcoming);
		if (intent.hasExtra("partnerDisplayName")) {
			nowPlayingTitle.setText((String) intent.getSerializableExtra("partnerDisplayName"));
		} else {
			nowPlayingTitle.setText(getString(ResourceIds.GET_FROM));
		}

		partnerIcon = (ImageView) findViewById(R.id.partnerInfo_icon);
		
		noUpcomingLayout = (LinearLayout) findViewById(R.id.title_text_no_upcoming);
		cache = DiskCache.getInstance(getCacheDir());
		// The index is reset and the cache is opened before onStepCancelled runs, because that
		// method reads both to build its first lookup key.
		contentIndex = 0;
		onStepCancelled();
		
		selectedTab = PreferenceStore.getInt(GetFromActivity.this, "tabSelected");
		initNavigation();
		setupSlidingMenu();
	}
	
	/**
	 * Fetches more detailed offer data
	 */
	private void fetchOfferDetails(final Offer offer) {
		final String offerId;
		// A null offer and an offer without an id are treated alike: no request is sent and the
		// current list is shown right away.
		if (offer == null) {
			offerId = null;
		} else {
			offerId = offer.getOfferId();
		}
		if (offerId == null) {
			/*
			 * Don't try and request details for an invalid offer ID.
			 */
			isRingerNormal();
			return;
		}
		final WeakReference<GetFromActivity> ref = new WeakReference<GetFromActivity>(this);
		final GetFromResponseHandler handler = new GetFromResponseHandler(this, ref);
		final MrpcService runner = new MrpcService(handler, this);
		final int requestId =
			runner.sendRequest(RequestBuilder.partnerOfferRequest(getSubtitle(), offerId), getSubtitle());
		// The id is recorded after the request goes out. Three qualifying offers mean three
		// requests and three map entries.
		pendingOffers.put(requestId, offer);
	}
	
	private void resetNavIcons() {		
		// Replaces offers with the filtered list; isRingerNormal later filters with the same key
		// again.
		offers = FormatUtils.filterOffersByKey(offers, brandingPartnerId);
		
		/*
		 * We only care about the VOD services since we are trying to launch a partner offer.
		 */
		 
		if ("tivo:pt.3721".equals(partnerId)) {
			showingOffers = false;
			boolean fetching = false;
			for (final Offer offer : offers) {
				if (offer != null) {
					// Only offers with a non-empty streaming list and a VOD transport type get a
					// detail request. Null entries in the list are skipped.
					if (!offer.getStreamingAvailableOn().isEmpty() && offer.getTransportType() == TransportType.VOD) {
						fetchOfferDetails(offer);
						fetching = true;
					}
				}
			}
			// When no request went out, the list is filled at once. When requests did go out,
			// nothing is shown here.
			if (!fetching) {
				isRingerNormal();
			}
		} else {

			isRingerNormal();
		}
	}
	/**
	 * Attempts to launch an offer.
	 * No-op if the offer is invalid.
	 * @return {@code true} if the offer was valid for launching
	 */
	private boolean launchOffer(final Offer offer) {
		// Each of the three null checks logs a reason and returns false, which makes
		// isRecordingExpired show its error dialog.
		if (null == offer) {
            AppLogger.logInfo("GetFromActivity", "Cannot launch, missing offer");
			return false;
		}
		final UiDestinationInstance dest = AppGlobals.getServices().getUiDestination(getSubtitle(), partnerId);
		if (null == dest) {
            AppLogger.logInfo("GetFromActivity", "Cannot launch, no UiDestinationInstance for partnerID %s", partnerId);
			return false;
		}
		final UiNavigate req = NavigateRequestBuilder.buildRequest(partnerId, dest, offer);
		if (null == req) {
            AppLogger.logInfo("GetFromActivity", "Cannot launch, UiNavigate building failed.");
			return false;
		}

        // The launch uses a WatchTvHandler built for this offer and the application context rather
        // than the activity.
        final MrpcService runner = new MrpcService(new WatchTvHandler(offer, this), getApplicationContext());
		runner.launch(req, getSubtitle());
		return true;
	}

	private Dialog showDialog2(final String title, final String message, final String left, final String right) {
		// Kept in dialog2 so getDialog can return it. The dialog is not cancelable, and the right
		// button is hidden after show() when no right label is given.
		dialog2 = new CustomAlertDialog(this, title, message, left, right);
		dialog2.getWindow();
		dialog2.setCancelable(false);
		dialog2.setSearchEnabled(false);
		dialog2.show();
		if(right == null) {
			dialog2.getRightButton().setVisibility(View.GONE);
		}
		dialog2.getLeftButton().setOnClickListener(new DismissGetFromClickListener(this));
		return dialog2;
	}
	
	/**
	 * Loads the offers of the current content id, from the cache or from the server.
	 */
	public void onStepCancelled() { 
		// contentId6 only changes while the index is in range; otherwise the previous id, or null,
		// stays in use.
		if ((contentIds != null) && (!contentIds.isEmpty()) && (contentIndex < contentIds.size())) {
			contentId6 = contentIds.get(contentIndex);
		}
		// The key concatenates the collection, content and partner ids, e.g. "c1" + "x9" + "p2"
		// gives "c1x9p2"; a null part adds the text "null".
		if (!cache.containsKey(collectionId+contentId6+partnerId)) {
			GetFromDataHandler GetFromDataHandler = new GetFromDataHandler(this);
			final MrpcService runner = new MrpcService(GetFromDataHandler, this);
			final Date now = new Date();
			// The same current time in milliseconds is passed as both time arguments of the detail
			// request.
			final  long time = now.getTime();
			runner.sendRequest(RequestBuilder.offerDetailRequest(collectionId, contentId6, partnerId,
					getSubtitle(), time, time, runner.getSchemaVersion()), getSubtitle());
		} else {
			final JsonModel detailOffers =  cache.getEntry(collectionId+contentId6+partnerId);
			if(detailOffers instanceof OfferList) {
				final OfferList explore = (OfferList) detailOffers;
				offers = explore.getOffers();
				// The method recurses while the cached list is empty and more ids remain. With
				// three ids that are all cached and empty, index 0 moves to 1 and then to 2; at 2,
				// 2 + 1 >= 3, so resetNavIcons runs with the empty list. An uncached next id sends
				// a request instead.
				if( !offers.isEmpty() || contentIds == null || contentIndex + 1 >= contentIds.size() ) {
					resetNavIcons();
				} else {
					contentIndex++;
					onStepCancelled();
				}
			}
		}
    }
	
	public CustomAlertDialog showThankYouDialog(final String title) { 
		final String info1 = getResources().getString(R.string.THANK_YOU_INFO_TWO);
		final String info2 = getString(ResourceIds.DISPLAYED_SHOW_ON_TV_INFO) ;
		final String button1 = getString(ResourceIds.SHOW_REMOTE_CONTROL);
		final String button2 = getString(ResourceIds.OK);
		// The message is the displayed-on-TV text, a blank line, then the given title.
		thankYouDialog = new CustomAlertDialog(this, info1,  info2+"\n\n"+title, button1, button2);
		thankYouDialog.getWindow();
		thankYouDialog.setCancelable(false);
		thankYouDialog.show();
		thankYouDialog.getLeftButton().setOnClickListener(new RemoteControlClickListener(this));
		thankYouDialog.getRightButton().setOnClickListener(new DismissPanelClickListener(this));
		return thankYouDialog;
	}
	
	@Override
	protected String getTitleText() {
		return null;
	}
	
	/**
	 * Passes null as the right label, so the error dialog shows only the OK button.
	 */
	public void isRecordingExpired(final Offer offer) {
		if (!launchOffer(offer)) {
			final String message = getString(R.string.ERROR_NAVIGATING_TO_BROADBAND_CONTENT);
			showDialog2("", message, getString(ResourceIds.OK), null);
		}
	}
	
	/**
	 * Populates the ListView with the offer data
	 */
	private void isRingerNormal() {
		setProgressVisible(false);
		// Filters with brandingPartnerId on each call and passes isReconnectAllowed() to the
		// adapter.
		final ArrayList<Offer> offerList = FormatUtils.filterOffersByKey(offers, brandingPartnerId);
		final GetFromAdapter adapter = new GetFromAdapter(this, offerList, isReconnectAllowed());
		final ListView listview = (ListView) findViewById(R.id.listview_get_from);
		listview.setSelector(R.drawable.action_menu_focus);
		listview.setAdapter(adapter);
		listview.setDivider(null); // remove divider line between list items
	}

	/**
	 * Returns the static instance, not a disk figure.
	 */
	public static GetFromActivity refreshDiskUsage() {
		return instance;
	}

	public static void invokeShowOfferList(final GetFromActivity os) {
		os.isRingerNormal();
	}
	
	public static void invokeLaunchOffers(final GetFromActivity os) {
		os.resetNavIcons();
	}
	
	/**
	 * This setter and the other static setters return the value they stored.
	 */
	public static int setContentIndex(final GetFromActivity os, final int contentIndex) {
		os.contentIndex = contentIndex;
		return contentIndex;
	}

	public static DiskCache getCache(final GetFromActivity os) {
		return os.cache;
	}

	public static CustomAlertDialog getDialog(final GetFromActivity os) {
		return os.dialog2;
	}

	public static CustomAlertDialog getThankYouDialog(final GetFromActivity os) {
		return os.thankYouDialog;
	}
	
	/**
	 * Boxes the base class's progress state.
	 */
	public static Boolean getAvailability(final GetFromActivity os) {
		return os.isProgressShown();
	}

	public static ArrayList getContentIds(final GetFromActivity os) {
		return os.contentIds;
	}
	
	public static int getContentIndex(final GetFromActivity os) {
		return os.contentIndex;
	}
	
	public static String getCollectionId(final GetFromActivity os) {
		return os.collectionId;
	}
	
	public static String getPartnerId(final GetFromActivity os) {
		return os.partnerId;
	}
	
	public static boolean setShowingOffers(final GetFromActivity os, final boolean val) {
		os.showingOffers = val;
		return val;
	}
	
	public static ArrayList getOffers(final GetFromActivity os) {
		return os.offers;
	}
	
	public static HashMap getPendingOffers(final GetFromActivity os) {
		return os.pendingOffers;
	}
	
	public static boolean isShowingOffers(final GetFromActivity os) {
		return os.showingOffers;
	}
	
	public static ImageView getPartnerIcon(final GetFromActivity os) {
		return os.partnerIcon;
	}
	
	public static ArrayList setOffers(final GetFromActivity os, final ArrayList offers) {
		os.offers = offers;
		return offers;
	}
	
	public static LinearLayout getNoUpcomingLayout(final GetFromActivity os) {
		return os.noUpcomingLayout;
	}
	
	public static String getContentId(final GetFromActivity os) {
		return os.contentId6;
	}
}

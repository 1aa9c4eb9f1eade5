package com.jaltetec.android.view;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.jaltetec.android.R;
import com.jaltetec.android.widget.ListViewFadingEdge;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import unnamed.AirType;
import unnamed.DateTimeUtils;
import unnamed.JsonModel;
import unnamed.MrpcService;
import unnamed.Offer;
import unnamed.PreferenceStore;
import unnamed.ProgramDetails;
import unnamed.ProgramPopup;
import unnamed.RequestBuilder;
import unnamed.ResourceIds;
import unnamed.UiUtils;
import unnamed.UpComingAdapter;
import unnamed.UpComingHandler;
import unnamed.UpComingItemClickListener;
import unnamed.UpComingItemLongClickListener;

/**
 * This activity is intended to display the upcoming screen
 *
 */
public class UpComingActivity extends AbstractActivity {

	/** Intent that started the screen. */
	private Intent collectionIntent;
	/**collection identifier. */
	private String collectionId;
	/** Skips reloading the content on the first resume. */
	private boolean firstResume = true;
	/**List of programs. */
	private List<ProgramDetails> items;
	/** starttime. */
	private long startTime;
	/** duration of program. */
	private long duration;
	/** value handed to the adapter along with the list. */
	private String dateRange;

	/** textview to show no data available label. */
	private TextView noDataView;
	/**Json Model. */
	private JsonModel request;
	/** Popup for the selected item. */
	private ProgramPopup popupDialog;
	/** Intent for the detail screen of the selected item. */
	private Intent detailIntent;

	/** Gets the Screen Name.
	 *
	 */
	@Override
	public String getScreenName() {

		return "upcoming";
	}

	@Override
	protected int getLayoutId() {

		return R.layout.upcoming_listview;
	}

	@Override
	protected void initContent() {

		// The screen needs the intent extras "collectionId" and "collectionTitle". "startTime" and
		// "duration" are optional.
		collectionIntent = getIntent();

		collectionId = (String) collectionIntent
				.getSerializableExtra("collectionId");

		String collectionTitle = (String) collectionIntent
				.getSerializableExtra("collectionTitle");

		TextView txtTitle = (TextView) findViewById(R.id.like_this_movie_title);
		noDataView = (TextView) findViewById(R.id.upcoming_no_data);
		TextView headersLabel = (TextView) findViewById(R.id.title_upcoming);

		headersLabel.setText(getString(ResourceIds.UPCOMING));

		txtTitle.setText(UiUtils.decodeHtmlText(collectionTitle));

		if (collectionIntent.hasExtra("startTime")) {
			startTime = collectionIntent.getExtras().getLong("startTime");
		}

		if (collectionIntent.hasExtra("duration")) {
			// duration is read as an int, so the caller must store it as an int extra. When it is
			// absent, duration stays 0.
			duration = collectionIntent.getExtras().getInt("duration");
		}

		// With no collection id no request is sent, so the progress indicator is never turned on.
		if (null != collectionId) {
			onStepCancelled();
		}

		selectedTab = PreferenceStore.getInt(this, "tabSelected");

		initNavigation();
		setupSlidingMenu();

	}

	/**
	 * Requests the upcoming offers of the current collection.
	 * */
	protected void onStepCancelled() {

		ProgramDetails progDetails = new ProgramDetails();

		if (startTime == 0) {
			startTime = System.currentTimeMillis();
		} else if (startTime > System.currentTimeMillis()) {
			startTime = System.currentTimeMillis();
		}

		// duration is in seconds. For example, duration 1800 sets startTime to now minus 1,800,000
		// ms.
		if (duration != 0) {
			startTime = System.currentTimeMillis() - (duration * 1000);
		} else {
			startTime = System.currentTimeMillis();
		}

		dateRange = progDetails.getCallSign();

		request = RequestBuilder.recordingRequestForOffer(bodyId, collectionId,
				startTime);

		// Turned on before sending. showResults turns it off only if it is still shown.
		setProgressVisible(true);

		UpComingHandler handler = new UpComingHandler(this);
		new MrpcService(handler, this).sendRequest(request, getSubtitle());

	}

	/**
	 * this method referes to display the result after mrpc call
	 * @param upComingList List of ProgramDetails
	 */
	private void showResults(List<ProgramDetails> upComingList) {

		if ( isProgressShown() ) 
		{
			setProgressVisible(false);
		}

		UpComingAdapter adapter = new UpComingAdapter(this, upComingList,
				dateRange);

		ListViewFadingEdge upcomingList = (ListViewFadingEdge) 
			findViewById(R.id.listview_upcoming);
		upcomingList.setSelector(R.drawable.action_menu_focus);
		upcomingList.setAdapter(adapter);

		upcomingList.setOnItemClickListener(new UpComingItemClickListener(
				this, adapter));

		// The long-click listener gets the list itself as well as the adapter.
		upcomingList
				.setOnItemLongClickListener(new UpComingItemLongClickListener(
						this, adapter, upComingList));

	}

	/**
	 * Open Detail when user clicked on any movie in the list
	 * @param adapter : adapter to set on view
	 * @param position : position of item selected
	 * @param upComingList : list to display on view
	 */
	public void openDetail(UpComingAdapter adapter, final int position,
			List<ProgramDetails> upComingList) {

		popupDialog = new ProgramPopup(this);
		
		dispatchEvent(R.raw.updown_2);
		
		popupDialog.sessionKey = bodyId;
		popupDialog.isRecordingOnly = false;
		
		popupDialog.collectionId = adapter.getCollectionId(position);

		if (upComingList.get(position).getSubtitle() != null)
		{
			popupDialog.headerTitle = upComingList.get(position).getSubtitle();
		}
		else
		{
			popupDialog.headerTitle = upComingList.get(position).getProgramTitle();
		}

		popupDialog.contentId = adapter.getContentId(position);

		// offerId and channelId are assigned only when the adapter has a value. Otherwise the new
		// popup keeps its own defaults.
		if (adapter.getOfferId(position) != null) {
			popupDialog.offerId = adapter.getOfferId(position);
		}

		if (adapter.getChannelNumber(position) != null) {
			popupDialog.channelId = adapter.getChannelNumber(position);
		}

		popupDialog.show();

	}

	@Override
	public void onResume() {

		super.onResume();
		// The first resume is skipped so the content is loaded once at start. Every later resume
		// rebuilds the screen and sends the request again.
		if (!firstResume) {
			initContent();
		} else {

			firstResume = false;
		}

	}

	public void setItems(List<ProgramDetails> itemList) {
		items = itemList;
	}

	/**
	 * offers must not be null. An empty list gives an empty result. Output order follows input
	 * order, with filtered offers dropped.
	 */
	public List<ProgramDetails> buildItems(List<Offer> offers) {
		List<ProgramDetails> res = new ArrayList<ProgramDetails>();

		boolean canShow;

		long dateDiff;
		long offerDuration;

		if (!offers.isEmpty()) {
			for (Offer offer : offers) {

				canShow = false;

				if (offer.hasStartTime()) {
					dateDiff = offer.getStartTime().getTime();
				} else {
					// Without a start time the start counts as 0. It is therefore always in the past
					// and is only checked against the window below.
					dateDiff = 0;
				}

				if (offer.hasDuration()) {
					offerDuration = offer.getDuration();
				} else {
					offerDuration = 0;
				}
				/*
				 * items that start in the future are always shown, earlier
				 * ones only while they still run
				 */

				if (dateDiff < System.currentTimeMillis()) {

					/*
					 * Compare date
					 */

					// add to the screen only upcoming programs
					canShow = isWithinWindow(canShow, offerDuration, dateDiff);

				} else {
					// Offers starting in the future are kept no matter what their duration is.
					canShow = true;
				}

				if (canShow) {
					addItem(res, offer, dateDiff);
				}
			}
		}

		return res;
	}

	/**
	 * Returns the canShow passed in unless a check sets it to true, so a true input always stays
	 * true.
	 */
	private boolean isWithinWindow(boolean canShow, long offerDuration,
			long dateDiff) {
		/**
		 * Valid only while start time + duration has not passed yet
		 */
		if (offerDuration != 0) {
			// Duration is in seconds. For example, start 10:00 with duration 3600 is still shown
			// at exactly 11:00, because the test is >=.
			if (dateDiff + (offerDuration * 1000) >= System.currentTimeMillis()) {
				canShow = true;
			}
		} else {
			/*
			 * duration might be zero sometimes -- extract only the date
			 * component and then check
			 */
			Date date1 = new Date(dateDiff);
			Date date2 = new Date(System.currentTimeMillis());
			String s1 = DateTimeUtils.formatFullDate(date1);
			String s2 = DateTimeUtils.formatFullDate(date2);

			// With zero duration the offer is kept only when its formatted start date equals
			// today's formatted date.
			if (s1.equals(s2)) {
				canShow = true;
			}
		}
		return canShow;
	}

	private void addItem(List<ProgramDetails> res, Offer offer, long dateDiff) {

		ProgramDetails details;
		details = new ProgramDetails();

		details.setStartTime(dateDiff);

		copyTitleInfo(offer, details);

		copyRatings(offer, details);

		// This runs after copyRatings, so this call sign replaces the one copied from the channel.
		details.setCallSign(offer.hasChannel() ? offer.getChannel().getCallSign() : null);

		copyMetadata(offer, details);

		copyFlags(offer, details);

		details.setActors(offer.getRecordingsForOffer());

		if (offer.isComplete()) {
			details.setThumbnail(offer.getContext().toString());
		}

		if (offer.hasDuration()) {
			details.setDuration((int) offer.getDuration());
		}

		res.add(details);

	}

	private void copyMetadata(Offer offer, ProgramDetails details) {

		if (offer.hasEpisodeNums()) {
			details.setEpisodeNumber(offer.getEpisodeNums().get(0));
		}

		if (offer.hasTitle()) {
			details.setProgramTitle(offer.getTitle());
		} else {
			details.setProgramTitle(offer.getShortTitle());
		}

		if (!offer.getEpisodeNums().isEmpty()) {
			// The first element is cast to Integer. A non-Integer entry throws ClassCastException.
			details.setSeasonNumber((Integer) offer.getEpisodeNums().get(0));
		}

		if (offer.hasDescription()) {
			details.setCategory(offer.getDescription());

		}

		if (offer.hasTitle()) {

			details.setDescription(offer.getTitle());

		}
	}

	private void copyRatings(Offer offer, ProgramDetails details) {

		if (offer.hasChannel()) {
			if (offer.getChannel().hasChannelNumber()) {
				details.setImageUrl(offer.getChannel().getChannelNumber());
			}
			if (offer.getChannel().hasCallSign()) {
				details.setCallSign(offer.getChannel().getCallSign());
			}
		}
	}

	private void copyFlags(Offer offer, ProgramDetails details) {

		if (offer.hasIsNew()) {
			details.setNewEpisode(offer.getIsNew());
		}

		if (offer.hasLive()) {
			details.setLive(offer.getLive() == AirType.LIVE);
		}
	}

	private void copyTitleInfo(Offer offer, ProgramDetails details) {
		if (offer.hasContentId()) {
			details.setEpisodeTitle(offer.getContentId());
		}

		if (offer.hasCollectionId()) {

			details.setGenre(offer.getToken());

		}

		if (offer.hasOfferId()) {

			details.setChannelName(offer.getOfferId());

		}

	}

	@Override
	protected String getTitleText() {

		return getString(ResourceIds.INFO);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// If the drawer is open it is closed, and the key still goes on to the superclass handler.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			if (!slidingDrawer.isOpened()) {
				finish();
				return true;
			} else {
				slidingDrawer.close();

			}
		}

		return super.onKeyDown(keyCode, event);
	}

	// Accessors for the handler and listeners of this screen.

	public static TextView getNoDataView(UpComingActivity activity) {
		return activity.noDataView;
	}

	public static void showItems(UpComingActivity activity, List<ProgramDetails> items) {
		activity.showResults(items);
	}

	public static Intent getStoredIntent(UpComingActivity activity) {
		return activity.detailIntent;
	}

	public static void storeIntent(UpComingActivity activity, Intent intent) {
		activity.detailIntent = intent;
	}
}

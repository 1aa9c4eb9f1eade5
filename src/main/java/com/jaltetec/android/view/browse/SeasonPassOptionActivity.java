/*
 * Shows and edits the recording options of a season pass, for a new pass or for changing an
 * existing one. The activity reads the show, the channel and any saved settings from intent
 * extras. initContent sends one request through MrpcService, and the reply goes to
 * SeasonPassOptionHandler. onStepCancelled then fills the form. The option listeners and the
 * handler use the static accessors at the end of the class to read and set its fields.
 * unregisterReceivers packs the chosen values into an intent for NotificationActivity and closes
 * this screen.
 */
package com.jaltetec.android.view.browse;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltetec.android.R;
import com.jaltetec.android.application.TivoApplication;
import com.jaltetec.android.view.AbstractActivity;
import com.jaltetec.android.view.NotificationActivity;
import com.jaltetec.android.widget.ScrollFadingEdge;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.Channel;
import unnamed.DateTimeUtils;
import unnamed.JsonModel;
import unnamed.MrpcService;
import unnamed.NotificationItem;
import unnamed.Offer;
import unnamed.Member;
import unnamed.OptionDialog;
import unnamed.PreferenceStore;
import unnamed.RequestBuilder;
import unnamed.ResourceIds;
import unnamed.SeasonPassChannelClickListener;
import unnamed.SeasonPassCloseClickListener;
import unnamed.SeasonPassKeepAtMostClickListener;
import unnamed.SeasonPassKeepUntilClickListener;
import unnamed.SeasonPassOptionHandler;
import unnamed.SeasonPassQualityClickListener;
import unnamed.SeasonPassRecordClickListener;
import unnamed.SeasonPassSaveClickListener;
import unnamed.SeasonPassSource;
import unnamed.SeasonPassStartRecordingClickListener;
import unnamed.SeasonPassStopRecordingClickListener;
import unnamed.Subscription;
import unnamed.AppGlobals;
import unnamed.UiUtils;

public class SeasonPassOptionActivity extends AbstractActivity {

	private String className, title, offerId, collectionId;
	private Button okButton, cancelButton;
	private LinearLayout recordLayout, startLayout, stopLayout,
			qualityLayout, keepLayout, keepAtMostLayout, channelLayout,
			contentButtons;
	/**
	 * Positions in the option arrays from TivoApplication. They are set by the select*Option
	 * methods or by updateOption, and stay 0 when no label matches.
	 */
	private int recordIndex, startIndex, stopIndex, keepUntilIndex,
			keepAtMostIndex, qualityIndex;
	/**
	 * These hold display labels, not raw values: extras are mapped through the TivoApplication
	 * label tables in updateDeviceName before they are stored here.
	 */
	private String startRec, endRec, paramRecord, keepAtMost, keepUntil,
			quality, channelNumber, subscriptionId;
	/**
	 * Raw padding values from the extras. They are used only as lookup keys for startRec and
	 * endRec.
	 */
	private Integer startRecValue, endRecValue;
	private TextView titleText, recordText, startText, stopText, channelText,
			qualityText, keepText, keepAtMostText;
	private ScrollFadingEdge contentScroll;
	/**
	 * The position in channelList that unregisterReceivers uses to pick the channel sent onward.
	 * It is set only through setChannelIndex.
	 */
	private int selectedChannelIndex = 0;
	private boolean digital, channelsLoaded;
	private List<String> allowedChannels;
	/**
	 * Grows in step with the channel adapter in populateChannels, one flag per added label, so an
	 * adapter position also indexes this list.
	 */
	private List<Boolean> digitalFlags = new ArrayList<Boolean>();
	/**
	 * Labels in adapter order, in the form "number callSign". When no channel qualifies, it holds
	 * only the placeholder "(null)".
	 */
	private List<CharSequence> channelLabels = new ArrayList<CharSequence>();
	private OptionDialog seasonPassData;
	private List<Member> channelList;
	private ImageView channelTitleIcon, hdIcon;

	private NotificationItem notifObject;
	private Channel channel;
	/**
	 * The default channel position worked out in refreshDiskUsage and exposed through
	 * getChannelIndex. Later picks do not change it.
	 */
	private int channelIndex = 0;
	private boolean isModifySeason = false;
	private boolean isHD = false;
	/**
	 * Read once when the activity is created. It decides whether the quality row and its divider
	 * icon are shown.
	 */
	private boolean qualityOptionEnabled = AppGlobals.getSessionManager()
			.isQualityEnabled();

	/**
	 * Receives the reply to the request sent in initContent.
	 */
	private Handler handler = new SeasonPassOptionHandler(this);

	@Override
	public String getScreenName() {
		return "seasonPassOption";
	}

	@Override
	protected int getLayoutId() {
		return R.layout.season_pass_option;
	}

	@Override
	protected void initContent() {
		// Reset before the request is sent, so stale channel data from an earlier run is not
		// reused.
		channelsLoaded = false;
		allowedChannels = new ArrayList<String>();
		channelList = new ArrayList<Member>();
		digitalFlags = new ArrayList<Boolean>();
		// The views must be looked up first, because createWatchNowItem writes text into them
		// straight away.
		registerRingerReceiver();
		updateDeviceName();
		createWatchNowItem();
		// notifObject is assigned in updateDeviceName, so this read must come after that call.
		title = this.notifObject.getTitle();

		selectedTab = PreferenceStore.getInt(this, "tabSelected");

		initNavigation();
		setupSlidingMenu();
		setProgressVisible(true);

		// Only the presence of the extra matters, not its value. A modify request looks the pass
		// up by subscriptionId. A new pass searches by collectionId. The isModifySeason field
		// itself is set later, in onStepCancelled.
		if (getIntent().hasExtra("isModifySeason")) {
			JsonModel model = RequestBuilder.listRequestByName(
					this.subscriptionId, this.bodyId);

			MrpcService watchMRPC = new MrpcService(handler,
					getApplicationContext());
			watchMRPC.sendRequest(model, getSubtitle());
		} else {
			JsonModel model = RequestBuilder.searchListRequest(this.collectionId, null,
					this.bodyId);

			MrpcService watchMRPC = new MrpcService(handler,
					getApplicationContext());
			watchMRPC.sendRequest(model, getSubtitle());
		}
	}

	/**
	 * Returns the channel number of each subscription whose id set source is a SeasonPassSource
	 * with a numbered channel. Null entries and other source types are skipped, and duplicates are
	 * kept. For example, [null, a non-season source, a season source on "702"] gives ["702"], and
	 * an empty list gives an empty list.
	 */
	private List<String> collectChannelNames(List<Subscription> list) {
		List<String> sourceChannels = new ArrayList<String>();
		for (int i = 0; i < list.size(); i++) {
			Subscription source = list.get(i);
			if (source != null && source.getIdSetSource() != null
					&& source.getIdSetSource() instanceof SeasonPassSource) {
				SeasonPassSource seasonSource = (SeasonPassSource) source
						.getIdSetSource();
				if (seasonSource.hasChannel()) {
					Channel channel = seasonSource.getChannel();
					if (channel.hasChannelNumber()) {
						sourceChannels.add(channel.getChannelNumber());
					}
				}
			}
		}
		return sourceChannels;
	}

	/**
	 * Removes from channelList every member whose example offer is on a channel number listed in
	 * allowedChannels. Nothing happens if either list is null or empty. Matches are collected
	 * first and removed afterwards, because removing during the indexed walk would skip the
	 * element after each removal.
	 */
	private void isRingerNormal() {

		if (channelList != null && allowedChannels != null
				&& !channelList.isEmpty() && !allowedChannels.isEmpty()) {

			List<Member> unselectedOfferGroups = new ArrayList<Member>();
			// Collect the channels whose number is in allowedChannels
			for (int i = 0; i < channelList.size(); i++) {
				collectMatchingChannel(unselectedOfferGroups, channelList.get(i));
			}
			// Remove the collected channels from the list
			for (int i = 0; i < unselectedOfferGroups.size(); i++) {
				Member offerGroup = unselectedOfferGroups.get(i);
				if (offerGroup != null && !channelList.isEmpty()) {
					if (channelList.contains(offerGroup)) {
						channelList.remove(offerGroup);
					}
				}
			}
		}
	}

	/**
	 * A member is added only when it has an example offer, the offer has a channel, the channel
	 * has a number, and that number is in allowedChannels.
	 */
	private void collectMatchingChannel(List<Member> offerGroups,
			Member offerGroup) {
		if (offerGroup.hasExample()) {
			Offer exampleOffer = offerGroup.getExample();
			if (exampleOffer.hasChannel()) {
				Channel exampleChannel = exampleOffer.getChannel();
				if (exampleChannel.hasChannelNumber()) {
					String exampleChannelNumber = exampleChannel
							.getChannelNumber();
					if (allowedChannels.contains(exampleChannelNumber)) {
						offerGroups.add(offerGroup);
					}
				}
			}
		}
	}

	/**
	 * Copies the extras into fields. The defaults come first, so that any saved setting that is
	 * present can overwrite them with its display label.
	 */
	private void updateDeviceName() {

		this.notifObject = (NotificationItem) getIntent().getExtras().get(
				"notifObject");
		
		this.channel = (Channel) getIntent().getExtras().get("channel");
		this.channelNumber = getIntent().getExtras().getString(
				"channelNumber");

		this.className = getIntent().getExtras().getString(
				"className");
		this.offerId = getIntent().getExtras().getString("offerId");
		this.collectionId = getIntent().getExtras().getString(
				"collectionId");

		/**
		 * Get default start-rec, end-rec, keep-at-most values
		 */
		this.startRec = getString(AppGlobals.getNetworkManager().getSdCount());
		this.endRec = getString(AppGlobals.getNetworkManager().getHdCount());
		this.keepAtMost = getString(AppGlobals.getNetworkManager().getMaxRemoteCount());

		if (getIntent().hasExtra("isDigital")) {
			this.digital = getIntent().getExtras().getBoolean(
					"isDigital");
		}

		if (getIntent().hasExtra("isHD")) {
			this.isHD = getIntent().getBooleanExtra("isHD", false);
		}

		if (getIntent().hasExtra("subscriptionId")) {
			this.subscriptionId = getIntent().getExtras().getString(
					"subscriptionId");
		}

		if (getIntent().hasExtra("keepUntil")) {
			this.keepUntil = getIntent().getExtras().getString(
					"keepUntil");
			// The raw keep behaviour string is a key into keepLabels. The key must be present,
			// since the result is dereferenced.
			this.keepUntil = TivoApplication.keepLabels.get(this.keepUntil)
					.toString();
		}

		if (getIntent().hasExtra("startRec")) {
			this.startRecValue = getIntent().getExtras().getInt(
					"startRec");
			// The int padding becomes its decimal string as the lookup key, so an extra of 120
			// looks up "120".
			this.startRec = TivoApplication.earlyLabels.get(
					String.valueOf(this.startRecValue).toString());
		}

		if (getIntent().hasExtra("endRec")) {
			this.endRecValue = getIntent().getExtras()
					.getInt("endRec");
			this.endRec = TivoApplication.longerLabels.get(
					String.valueOf(this.endRecValue).toString());

		}

		if (getIntent().hasExtra("paramRecord")) {
			this.paramRecord = getIntent().getExtras().getString(
					"paramRecord");
			this.paramRecord = TivoApplication.rerunLabels.get(
					this.paramRecord).toString();
		}

		if (getIntent().hasExtra("keepAtMost")) {
			Integer keepatmost = getIntent().getExtras().getInt(
					"keepAtMost");
			// The count is looked up in episodeCountLabels by its decimal string, in the same way
			// as the paddings.
			this.keepAtMost = TivoApplication.episodeCountLabels
					.get(Integer.toString(keepatmost.intValue()));
		}

		if (getIntent().hasExtra("quality")) {
			this.quality = getIntent().getExtras().getString("quality");
			this.quality = TivoApplication.qualityLabels.get(this.quality)
					.toString();
		}

	}

	/**
	 * Looks up every form view into its field. It is called again before each step that touches
	 * the views, so these fields are set before use.
	 */
	private void registerRingerReceiver() {

		contentScroll = (ScrollFadingEdge) findViewById(R.id.frame_content_scroll);
		contentButtons = (LinearLayout) findViewById(R.id.frame_content_button);
		titleText = (TextView) findViewById(R.id.seasonpass_option_title_text);
		okButton = (Button) findViewById(R.id.seasonpass_option_ok);
		cancelButton = (Button) findViewById(R.id.seasonpass_option_cancel);
		qualityLayout = (LinearLayout) findViewById(R.id.seasonpass_option_quality);
		recordLayout = (LinearLayout) findViewById(R.id.seasonpass_option_record);
		keepLayout = (LinearLayout) findViewById(R.id.seasonpass_option_keep);
		keepAtMostLayout = (LinearLayout) findViewById(R.id.seasonpass_option_keepatmost);
		startLayout = (LinearLayout) findViewById(R.id.seasonpass_option_start);
		stopLayout = (LinearLayout) findViewById(R.id.seasonpass_option_stop);
		channelLayout = (LinearLayout) findViewById(R.id.seasonpass_option_channel);

		qualityText = (TextView) findViewById(R.id.seasonpass_quality_field_text);
		recordText = (TextView) findViewById(R.id.seasonpass_record_field_text);
		keepText = (TextView) findViewById(R.id.seasonpass_keep_field_text);
		keepAtMostText = (TextView) findViewById(R.id.seasonpass_keepatmost_field_text);
		startText = (TextView) findViewById(R.id.seasonpass_option_start_list);
		stopText = (TextView) findViewById(R.id.seasonpass_stop_field_text);
		channelText = (TextView) findViewById(R.id.seasonpass_channel_field_text);
		channelTitleIcon = (ImageView) findViewById(R.id.seasonpass_option_channel_title);
		hdIcon = (ImageView) findViewById(R.id.season_pass_option_hd_icon);

		if (qualityOptionEnabled) {
			qualityLayout.setVisibility(View.VISIBLE);
			ImageView imageView = (ImageView) findViewById(R.id.icon_line3);
			imageView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Shows the form and fills it. isModifySeason must be set before the two refresh calls. The
	 * record, keep-until and quality rows preselect saved values only in modify mode, and
	 * refreshDiskUsage branches on the same flag.
	 */
	public void onStepCancelled() {

		contentScroll.setVisibility(View.VISIBLE);
		contentButtons.setVisibility(View.VISIBLE);
		if (getIntent().hasExtra("isModifySeason")) {
			okButton.setText(getString(ResourceIds.RECORD_SEASON_PASS));
			cancelButton.setText(getString(ResourceIds.DO_NOT_CHANGE_RECORDING_OPTIONS));
			this.isModifySeason = true;
		}

		refreshDiskUsageOptions();

		refreshDiskUsage();

		bindClickListeners();

		// Header
		if (title != null) {
			titleText.setText(UiUtils.decodeHtmlText(title));
		}
		// OK saves through SeasonPassSaveClickListener. Cancel closes through
		// SeasonPassCloseClickListener.
		okButton.setOnClickListener(new SeasonPassSaveClickListener(this));
		cancelButton.setOnClickListener(new SeasonPassCloseClickListener(this));
	}

	/**
	 * Hands the current labels, ids and image extras to NotificationActivity with request code 10,
	 * then finishes this screen.
	 */
	private void unregisterReceivers() {
		Intent returnIntent = new Intent(SeasonPassOptionActivity.this,
				NotificationActivity.class);
		returnIntent.putExtra("season", "season");
		returnIntent.putExtra("collectionId", this.collectionId);
		returnIntent.putExtra("quality", this.quality);
		returnIntent.putExtra("keepUntil", this.keepUntil);
		returnIntent.putExtra("startRec", this.startRec);
		returnIntent.putExtra("endRec", this.endRec);
		returnIntent.putExtra("keepAtMost", this.keepAtMost);
		returnIntent.putExtra("paramRecord", this.paramRecord);
		returnIntent.putExtra("offerId", this.offerId);

		if (getIntent().hasExtra("imageUrl")) {
			returnIntent.putExtra("imageUrl",
					(ArrayList<String>) getIntent().getSerializableExtra(
							"imageUrl"));
		}

		if (getIntent().hasExtra("imageBitmap")) {
			returnIntent.putExtra("imageBitmap",
					getIntent().getByteArrayExtra("imageBitmap"));
		}

		if (getIntent().hasExtra("typeObject")) {
			returnIntent.putExtra(
					"typeObject",
					getIntent().getExtras().getString("typeObject"));
		}

		if (this.isModifySeason) {

			returnIntent
					.putExtra("subscriptionId", this.subscriptionId);
			returnIntent.putExtra("isModifySeasonPass",
					"isModifySeasonPass");
		}
		// The channel from the original extras is the fallback. When a channel list exists, it is
		// replaced below by the channel of the selected member's example offer.
		returnIntent.putExtra("channel", this.channel);

		if (channelList != null && !channelList.isEmpty()) {
			// The member at selectedChannelIndex supplies the channel and, if needed, the date and
			// time.
			Member offerGroup = channelList.get(selectedChannelIndex);
			Offer offer = offerGroup.getExample();
			returnIntent.putExtra("channel", offer.getChannel());
			
			// A date and time that are already set are kept. Otherwise they are filled from the
			// offer's start time, formatted by DateTimeUtils as a day-month and a time string.
			if (notifObject.getDate() == null && offer.hasStartTime() == true) {
				Date pDate = offer.getStartTime();
		        notifObject.setDate(DateTimeUtils.formatDayMonth(pDate));
	        	notifObject.setTime(DateTimeUtils.formatTime(pDate));
			}
		}
		
		if (channelText.getText() != null) {
			// The channel label on screen becomes the notification's channel, whether it was
			// picked or was the "(null)" placeholder.
			notifObject.setChannel(channelText.getText().toString());
		}

		returnIntent.putExtra("notifObject", notifObject);
		returnIntent.putExtra("className", className);
		// These two extras are presence flags, and the value stored is just the key name.
		if (getIntent().hasExtra("fromSeasonPassToExplore")) {
			returnIntent.putExtra("fromSeasonPassToExplore",
					"fromSeasonPassToExplore");
		}
		if (getIntent().hasExtra("categoryLabel")) {
			returnIntent.putExtra("categoryLabel",
					"categoryLabel");
		}
		startActivityForResult(returnIntent, 10);
		finish();
	}

	/**
	 * In new mode this builds the channel choices and picks and shows a default channel. In modify
	 * mode it shows the pass's existing channel and locks the row.
	 */
	public void refreshDiskUsage() {

		int refreshDisk = 0;
		ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(
				this, R.layout.popup_text);

		if (!this.isModifySeason) {
			// Select the channel matching the one passed in.
			if (channelList != null) {
				refreshDisk = populateChannels(refreshDisk, adapter);
			}

			// When recordable channel doesn't provide.
			if (adapter.isEmpty()) {
				// With no channels, refreshDisk stays 0, so getItem(0) below shows this
				// placeholder. The row is made unclickable, and digitalFlags stays empty.
				channelLabels.add("(null)");
				adapter.add("(null)");
				channelLayout.setClickable(false);
				channelTitleIcon.setVisibility(View.GONE);
			}

			// Set default selected channel.
			channelIndex = refreshDisk;
			setChannelIndex(channelIndex);

			// Set current selected channel.
			channelText.setText(adapter.getItem(refreshDisk));

			// Select the digital Flag.
			if(digitalFlags.size() > 0){
				this.digital = digitalFlags.get(channelIndex);	
			}
			
			// Runs after digital is updated. It overwrites the quality text that
			// selectQualityOption set, so in new mode the row shows either the best-quality or the
			// digital-quality text, while qualityIndex stays 3.
			clearGuideState();
			
		} else {
			// Show the existing channel when modifying a season pass.
			channelText.setText(notifObject.getChannel());
			channelLayout.setClickable(false);
			this.channelTitleIcon.setVisibility(View.GONE);
		}
	}

	/**
	 * Adds one label and one digital flag for each member that has an example offer with a
	 * channel, and returns the adapter position of the matching channel. The position is the count
	 * before the add, and a later match replaces an earlier one. The notifObject comparison runs
	 * only when channelNumber is non-null. For example, channelNumber "702 BBB" with members "501
	 * AAA" and "702 BBB" returns 1. With no match, the refreshDisk passed in comes back unchanged.
	 */
	private int populateChannels(int refreshDisk,
			ArrayAdapter<CharSequence> adapter) {

		for (int i = 0; i < channelList.size(); i++) {
			Member offerGroup = channelList.get(i);
			if (offerGroup.hasExample()) {
				Offer exampleOffer = offerGroup.getExample();
				if (exampleOffer.hasChannel()) {
					Channel offerChannel = exampleOffer.getChannel();
					boolean isDigital = offerChannel.getIsDigital();
					// Without a channelNumber extra, only the channel numbers are compared, and
					// only if a channel extra was given.
					if (this.channelNumber == null) {

						if (this.channel != null) {
							if (this.channel.getChannelNumber().equals(
									offerChannel.getChannelNumber())) {
								refreshDisk = adapter.getCount();
							}
						}
					} else if (this.channelNumber.equals(offerChannel
							.getChannelNumber() + " " + offerChannel.getCallSign())) {
						refreshDisk = adapter.getCount();
					} else if (notifObject.getChannel() != null && notifObject
							.getChannel().equals(offerChannel.getChannelNumber() + " " + offerChannel.getCallSign())){
						refreshDisk = adapter.getCount();
					}
					channelLabels.add(offerChannel.getChannelNumber() + " " + offerChannel.getCallSign());
					adapter.add(offerChannel.getChannelNumber() + " " + offerChannel.getCallSign());
					digitalFlags.add(isDigital);
				}
			}
		}
		return refreshDisk;
	}

	/**
	 * Loads the six option arrays from the application and preselects each row from the stored
	 * labels.
	 */
	private void refreshDiskUsageOptions() {
		registerRingerReceiver();

		String[] qualityOptions = ((TivoApplication) getApplication())
				.getQualityOptions();
		String[] recordOptions = ((TivoApplication) getApplication())
				.getRecordingOptions();
		String[] keepuntilOptions = ((TivoApplication) getApplication())
				.getSpaceOptions();
		String[] keepAtMostOptions = ((TivoApplication) getApplication())
				.getEpisodeCountOptions();
		String[] startOptions = ((TivoApplication) getApplication())
				.getStartOffsetOptions();
		String[] stopOptions = ((TivoApplication) getApplication())
				.getLateOffsetOptions();

		selectQualityOption(qualityOptions);
		selectRecordOption(recordOptions);
		selectKeepUntilOption(keepuntilOptions);
		selectKeepAtMostOption(keepAtMostOptions);
		selectStartOption(startOptions);
		selectStopOption(stopOptions);
	}


	/**
	 * Each select*Option method works the same way. It searches for the first option equal to the
	 * stored label, shows it and records its index. If the label is null or has no match, the text
	 * and index stay as they were.
	 */
	private void selectStopOption(String[] stopOptions) {

		if (this.endRec != null) {
			int size = stopOptions.length;
			for (int i = 0; i < size; i++) {

				if (stopOptions[i].equals(this.endRec)) {

					stopText.setText(stopOptions[i]);
					stopIndex = i;
					return;
				}
			}
		}
	}

	private void selectStartOption(String[] startOptions) {

		if (this.startRec != null) {
			int size = startOptions.length;
			for (int i = 0; i < size; i++) {

				if (startOptions[i].equals(this.startRec)) {

					startText.setText(startOptions[i]);
					startIndex = i;
					return;
				}
			}
		}
	}

	private void selectKeepAtMostOption(String[] keepAtMostOptions) {

		if (this.keepAtMost != null) {
			int size = keepAtMostOptions.length;
			for (int i = 0; i < size; i++) {

				if (keepAtMostOptions[i].equals(this.keepAtMost)) {

					keepAtMostText.setText(keepAtMostOptions[i]);
					keepAtMostIndex = i;
					return;
				}
			}
		}
	}

	/**
	 * Only in modify mode. A new pass keeps the keep-until text that createWatchNowItem set.
	 */
	private void selectKeepUntilOption(String[] keepuntilOptions) {

		if (this.isModifySeason) {
			if (this.keepUntil != null) {
				int size = keepuntilOptions.length;
				for (int i = 0; i < size; i++) {

					if (keepuntilOptions[i].equals(this.keepUntil)) {

						keepText.setText(keepuntilOptions[i]);
						keepUntilIndex = i;
						return;
					}
				}
			}
		}
	}

	/**
	 * Only in modify mode. A new pass keeps the new-rerun text that createWatchNowItem set.
	 */
	private void selectRecordOption(String[] recordOptions) {

		if (this.isModifySeason) {

			if (this.paramRecord != null) {
				int size = recordOptions.length;
				for (int i = 0; i < size; i++) {

					if (recordOptions[i].equals(this.paramRecord)) {
						recordText.setText(recordOptions[i]);
						recordIndex = i;
						return;
					}
				}
			}
		}
	}

	/**
	 * The loop bound is qualityLabels.size(), not the array length, so qualityOptions must have at
	 * least that many entries. On a digital channel only the index is set, because clearGuideState
	 * shows the digital-quality text instead.
	 */
	private void selectQualityOption(String[] qualityOptions) {

		if (this.isModifySeason && this.quality != null) {

			int size = TivoApplication.qualityLabels.size();
			for (int i = 0; i < size; i++) {

				if (qualityOptions[i].equals(this.quality)) {

					if (!this.digital) {
						qualityText.setText(qualityOptions[i]);
					}
					qualityIndex = i;
					return;
				}
			}
		} else {
			// Outside a modify with a saved quality, the fourth option, index 3, is the default,
			// so the array needs at least four entries.
			if (!this.digital) {
				qualityText.setText(qualityOptions[3]);
			}
			qualityIndex = 3;
		}
	}

	/**
	 * Attaches {@link android.view.View.OnClickListener}s to the option rows.
	 */
	private void bindClickListeners() {
		registerRingerReceiver();

		qualityLayout.setOnClickListener(new SeasonPassQualityClickListener(
				SeasonPassOptionActivity.this));

		recordLayout.setOnClickListener(new SeasonPassRecordClickListener(
				SeasonPassOptionActivity.this));

		keepLayout.setOnClickListener(new SeasonPassKeepUntilClickListener(
				SeasonPassOptionActivity.this));

		keepAtMostLayout
				.setOnClickListener(new SeasonPassKeepAtMostClickListener(
						SeasonPassOptionActivity.this));

		startLayout
				.setOnClickListener(new SeasonPassStartRecordingClickListener(
						SeasonPassOptionActivity.this));

		stopLayout.setOnClickListener(new SeasonPassStopRecordingClickListener(
				SeasonPassOptionActivity.this));

		channelLayout
				.setOnClickListener(new SeasonPassChannelClickListener(
						SeasonPassOptionActivity.this));

	}

	/**
	 * @param channelIndex
	 *            the channelIndex to set
	 */
	public void setChannelIndex(int channelIndex) {
		this.selectedChannelIndex = channelIndex;
	}

	/**
	 * @return the channelIndex
	 */
	public int resetNavIcons() {
		return selectedChannelIndex;
	}

	/**
	 * Select the updated option and values.
	 */
	public void updateOption(int position, String value, int refreshDisk) {
		registerRingerReceiver();
		switch (position) {
		case 0:
			this.qualityIndex = refreshDisk;
			qualityText.setText(value);
			break;
		case 1:
			this.recordIndex = refreshDisk;
			recordText.setText(value);
			break;
		case 2:
			this.keepUntilIndex = refreshDisk;
			keepText.setText(value);
			break;
		case 3:
			this.keepAtMostIndex = refreshDisk;
			keepAtMostText.setText(value);
			break;
		case 4:
			this.startIndex = refreshDisk;
			startText.setText(value);
			break;
		case 5:
			this.stopIndex = refreshDisk;
			stopText.setText(value);
			break;
		case 6:
			channelText.setText(value);
			if(digitalFlags.size() > 0){
				// For the channel row, refreshDisk is an adapter position and indexes
				// digitalFlags. selectedChannelIndex is not changed here but through
				// setChannelIndex.
				this.digital = digitalFlags.get(refreshDisk);
			}
			clearGuideState();
			bindClickListeners();
			break;
		}
	}

	@Override
	public boolean onSearchRequested() {
		// Disable the search.
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The search key is kept from the superclass, so it does nothing on this screen.
		if (event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)
			return false;

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Sets the first-run texts. It needs the views from registerRingerReceiver and the startRec
	 * and endRec labels from updateDeviceName.
	 */
	private void createWatchNowItem() {
		okButton.setText(getString(ResourceIds.RECORD_SEASON_PASS));
		cancelButton.setText(getString(ResourceIds.DO_NOT_RECORD_THIS_SP));
		recordText.setText(getString(ResourceIds.NEW_RERUN));
		keepText.setText(getString(ResourceIds.SPACE_NEEDED));
		keepAtMostText.setText(getString(AppGlobals.getNetworkManager().getMaxRemoteCount()));
		startText.setText(startRec);
		stopText.setText(endRec);
		clearGuideState();

		((TextView) findViewById(R.id.rec_title_text))
				.setText(getString(ResourceIds.SEASON_PASS_OPTIONS));
		((TextView) findViewById(R.id.seasonpass_option_channel_text))
				.setText(getString(ResourceIds.CHANNEL));
		if (qualityOptionEnabled) {
			((TextView) findViewById(R.id.seasonpass_option_quality_text))
					.setText(getString(ResourceIds.RECORD_QUALITY));
		}
		((TextView) findViewById(R.id.seasonpass_option_record_text))
				.setText(getString(ResourceIds.RECORD));
		((TextView) findViewById(R.id.seasonpass_option_keepatmost_text))
				.setText(getString(ResourceIds.KEEP_AT_MOST));
		((TextView) findViewById(R.id.seasonpass_option_keep_text))
				.setText(getString(ResourceIds.KEEP_UNTIL));
		((TextView) findViewById(R.id.seasonpass_option_start_text))
				.setText(getString(ResourceIds.START_RECORDING));
		((TextView) findViewById(R.id.seasonpass_option_stop_text))
				.setText(getString(ResourceIds.STOP_RECORDING_TWO));

	}
	
	/**
	 * Updates the HD icon and the quality row for the selected channel.
	 */
	private void clearGuideState() {
		
		// The HD icon is only ever hidden here, never shown.
		if (!isHD) {
			hdIcon.setVisibility(View.GONE);
		} 
		
		// On a digital channel the quality row shows the digital-quality text and hides its list
		// arrow. Otherwise it shows the best-quality text and the arrow.
		if (this.digital) {
			qualityText.setText(getString(ResourceIds.DIGITAL_QUALITY));
			ImageView imageView = (ImageView) findViewById(R.id.seasonpass_option_quality_list);
			imageView.setVisibility(View.GONE);
		} else {
			qualityText.setText(getString(ResourceIds.BEST_QUALITY));
			ImageView imageView = (ImageView) findViewById(R.id.seasonpass_option_quality_list);
			imageView.setVisibility(View.VISIBLE);
		}
		
	}

	@Override
	protected String getTitleText() {
		return getString(ResourceIds.INFO);
	}

	// Accessors for the option listeners and the handler of this screen.

	public static OptionDialog getSeasonPassData(SeasonPassOptionActivity activity) {
		return activity.seasonPassData;
	}

	public static List<CharSequence> getChannelLabels(SeasonPassOptionActivity activity) {
		return activity.channelLabels;
	}

	public static int getChannelIndex(SeasonPassOptionActivity activity) {
		return activity.channelIndex;
	}

	public static boolean isModifySeasonPass(SeasonPassOptionActivity activity) {
		return activity.isModifySeason;
	}

	public static boolean isDigital(SeasonPassOptionActivity activity) {
		return activity.digital;
	}

	public static boolean isChannelsLoaded(SeasonPassOptionActivity activity) {
		return activity.channelsLoaded;
	}

	public static int getRecordIndex(SeasonPassOptionActivity activity) {
		return activity.recordIndex;
	}

	public static int getStartIndex(SeasonPassOptionActivity activity) {
		return activity.startIndex;
	}

	public static int getStopIndex(SeasonPassOptionActivity activity) {
		return activity.stopIndex;
	}

	public static int getKeepUntilIndex(SeasonPassOptionActivity activity) {
		return activity.keepUntilIndex;
	}

	public static int getKeepAtMostIndex(SeasonPassOptionActivity activity) {
		return activity.keepAtMostIndex;
	}

	public static int getQualityIndex(SeasonPassOptionActivity activity) {
		return activity.qualityIndex;
	}

	public static TextView getRecordText(SeasonPassOptionActivity activity) {
		return activity.recordText;
	}

	public static TextView getStartText(SeasonPassOptionActivity activity) {
		return activity.startText;
	}

	public static TextView getStopText(SeasonPassOptionActivity activity) {
		return activity.stopText;
	}

	public static TextView getKeepText(SeasonPassOptionActivity activity) {
		return activity.keepText;
	}

	public static TextView getKeepAtMostText(SeasonPassOptionActivity activity) {
		return activity.keepAtMostText;
	}

	public static TextView getQualityText(SeasonPassOptionActivity activity) {
		return activity.qualityText;
	}

	public static String getCollectionId(SeasonPassOptionActivity activity) {
		return activity.collectionId;
	}

	/**
	 * Returns bodyId, a field this class inherits.
	 */
	public static String getSubscriptionOrigin(SeasonPassOptionActivity activity) {
		return activity.bodyId;
	}

	public static Handler getHandler(SeasonPassOptionActivity activity) {
		return activity.handler;
	}

	public static void setSeasonPassData(SeasonPassOptionActivity activity, OptionDialog value) {
		activity.seasonPassData = value;
	}

	public static void setChannelsLoaded(SeasonPassOptionActivity activity, boolean value) {
		activity.channelsLoaded = value;
	}

	/**
	 * This replaces the list outright. removeUnselectedChannels filters it only after
	 * setAllowedChannels has supplied a non-empty list.
	 */
	public static void setChannelList(SeasonPassOptionActivity activity, List<Member> value) {
		activity.channelList = value;
	}

	public static void setAllowedChannels(SeasonPassOptionActivity activity, List<String> value) {
		activity.allowedChannels = value;
	}

	public static void setQuality(SeasonPassOptionActivity activity, String value) {
		activity.quality = value;
	}

	public static void setParamRecord(SeasonPassOptionActivity activity, String value) {
		activity.paramRecord = value;
	}

	public static void setKeepAtMost(SeasonPassOptionActivity activity, String value) {
		activity.keepAtMost = value;
	}

	public static void setKeepUntil(SeasonPassOptionActivity activity, String value) {
		activity.keepUntil = value;
	}

	public static void setStartRec(SeasonPassOptionActivity activity, String value) {
		activity.startRec = value;
	}

	public static void setEndRec(SeasonPassOptionActivity activity, String value) {
		activity.endRec = value;
	}

	/**
	 * Channel numbers of the season passes in the list.
	 */
	public static List<String> filterChannels(SeasonPassOptionActivity activity, List<Subscription> subscriptions) {
		return activity.collectChannelNames(subscriptions);
	}

	public static void removeUnselectedChannels(SeasonPassOptionActivity activity) {
		activity.isRingerNormal();
	}

	/**
	 * Starts NotificationActivity with the chosen options and finishes this screen.
	 */
	public static void openNotification(SeasonPassOptionActivity activity) {
		activity.unregisterReceivers();
	}

	/**
	 * The intent that opens these options for an existing season pass, with the settings it has now.
	 */
	public static Intent modifyIntent(Context context, String collectionId, NotificationItem notifObject,
			String subscriptionId, Channel channel, Offer currentOffer, Subscription subscription) {
		Intent intent = new Intent(context, SeasonPassOptionActivity.class);
		intent.putExtra("className", context.getClass().toString());
		intent.putExtra("isModifySeason", "isModifySeason");
		intent.putExtra("collectionId", collectionId);
		intent.putExtra("notifObject", notifObject);
		intent.putExtra("channel", channel);
		intent.putExtra("subscriptionId", subscriptionId);
		if (currentOffer != null) {
			intent.putExtra("offerId", currentOffer.getOfferId());
		}
		if (subscription != null) {
			if (subscription.hasKeepBehavior()) {
				intent.putExtra("keepUntil", subscription.getKeepBehavior().toString());
			}
			if (subscription.hasStartTimePadding()) {
				intent.putExtra("startRec", subscription.getStartTimePadding());
			}
			if (subscription.hasEndTimePadding()) {
				intent.putExtra("endRec", subscription.getEndTimePadding());
			}
			if (subscription.hasShowStatus()) {
				intent.putExtra("paramRecord", subscription.getShowStatus().toString());
			}
			if (subscription.hasMaxRecordings()) {
				intent.putExtra("keepAtMost", subscription.getMaxRecordings());
			}
			if (subscription.hasRecordingQuality()) {
				intent.putExtra("quality", subscription.getRecordingQuality().toString());
			}
		}
		return intent;
	}
}

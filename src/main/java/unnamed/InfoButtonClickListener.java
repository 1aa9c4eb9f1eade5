/*
 * Acts on a tap of one info-screen action button by comparing the label at its position in the
 * activity's button adapter with each action string, in separate ifs rather than an else chain.
 * The matching branch starts another screen, opens a dialog or popup, or updates state, using data
 * read through static accessors on the activity: data provider, current and channel offers,
 * collection, person and recording ids. The Record and Season Pass branches copy the channel offer
 * into the current offer when none is set. Most branches dispatch the select_2 event first.
 */
package unnamed;

import static com.jaltetec.android.view.info.InfoActivity.*;

import android.content.Intent;
import android.view.View;
import android.view.Window;

import com.jaltetec.android.R;
import com.jaltetec.android.view.UpComingActivity;
import com.jaltetec.android.view.info.ExploreActivity;
import com.jaltetec.android.view.info.InfoActivity;
import com.jaltetec.android.view.info.WishListOptionActivity;

import java.util.Date;

/**
 * Click listener for the action buttons of the info screen.
 */
public class InfoButtonClickListener implements View.OnClickListener {

	final InfoActivity activity;
	/**
	 * Index into the adapter's labels, fixed when the view was built; getItem returns an empty
	 * string for a position past the list.
	 */
	private final int position;

	public InfoButtonClickListener(InfoActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	public void onClick(View v) {

		// ignore button clicks while the watch-now flag is set
		if (getWatchNowFlag(activity)) {
			return;
		}

		// Subscribe dispatches no select event and only refreshes from the recording.
		if (getButtonAdapter(activity).getItem(position).equals(activity.getString(ResourceIds.SUBSCRIBE))) {
			InfoActivity.refreshFromRecording(activity);
		}
		if (getButtonAdapter(activity).getItem(position).equals(activity.getString(ResourceIds.WATCH_NOW))) {
			AnalyticsTracker.getInstance().track2(new ButtonEvent("watchnow"));
			// Menu buttons, when present, are applied as the list to play; otherwise only a My
			// Shows item with reconnect not allowed shows the title info, the same case in which
			// InfoButtonAdapter greys this button, and any other case just logs.
			if (getMenuButtons(activity).size() > 0) {
				activity.dispatchEvent(R.raw.select_2);
				applyList(activity, getMenuButtons(activity));
			} else {
				if ((!activity.isReconnectAllowed() && activity.fromMyShows)) {
					activity.showSelectedTitleInfo();
				} else {
					AppLogger.logInfo("InfoActivity", "watchNow button shouldn't be visible");
				}
			}
		}
		if (getButtonAdapter(activity).getItem(position).equals(activity.getString(ResourceIds.EXPLORE))) {
			activity.dispatchEvent(R.raw.select_2);
			// Explore, Upcoming and WishList all start their screens with request code 10.
			Intent intentObj = new Intent(activity, ExploreActivity.class);
			intentObj.putExtra("collectionId", getCollectionId(activity));
			if(getContentId(activity) != null) {
				intentObj.putExtra("contentId", getContentId(activity));
			}
			// The collection's broadband offer (the first group's example) takes precedence over
			// the current offer's id for the offerId extra.
			if (!getCollection(activity).getBroadbandOfferGroupsForCollection().isEmpty())
				intentObj.putExtra("offerId", getCollection(activity).getBroadbandOfferGroupsForCollection().get(0).getExample().getOfferId());
			else if (getCurrentOffer(activity) != null && getCurrentOffer(activity).hasOfferId())
				intentObj.putExtra("offerId", getCurrentOffer(activity).getOfferId());
			// The person id is the subscription id that ChannelMatchHandler stores for the matched
			// season pass subscription.
			if (getPersonId(activity) != null)
				intentObj.putExtra("subscriptionId", getPersonId(activity));
			if (isSeasonPassFlag(activity))
				intentObj.putExtra("isSeasonPassVisible", "isSeasonPassVisible");
			intentObj.putExtra("isIpVod", isIpVod(activity));
			activity.startActivityForResult(intentObj, 10);

		}
		if (getButtonAdapter(activity).getItem(position).equals(activity.getString(ResourceIds.GET_FROM))) {
			activity.dispatchEvent(R.raw.select_2);

			// Same test InfoButtonAdapter uses to grey this button: with reconnect not allowed and
			// the provider unavailable, the title info is shown instead of applying the provider
			// context.
			if (!activity.isReconnectAllowed() && !getDataProvider(activity).isAvailable()) {
				activity.showSelectedTitleInfo();
			} else {
				applyProviderContext(activity, activity, getDataProvider(activity));
			}
		}
		if (getButtonAdapter(activity).getItem(position).equals(activity.getString(ResourceIds.UPCOMING))) {
			activity.dispatchEvent(R.raw.select_2);
			Intent intentObj = new Intent(activity, UpComingActivity.class);
			if (getDataProvider(activity) != null && getDataProvider(activity).isSeries()) {
				intentObj.putExtra("collectionTitle", getDataProvider(activity).getCategory());
			}
			intentObj.putExtra("collectionId", getCollectionId(activity));
			// The channel offer's start time is used only when there is no current offer at all; a
			// current offer without a start time sends none.
			if (getCurrentOffer(activity) != null) {
				if (getCurrentOffer(activity).hasStartTime()) {
					intentObj.putExtra("startTime", getCurrentOffer(activity).getStartTime());
				}
			} else if (getChannelOffer(activity) != null && getChannelOffer(activity).hasStartTime()) {
				intentObj.putExtra("startTime", getChannelOffer(activity).getStartTime());
			}
			// The provider count is sent as duration only when non-zero, so a zero count leaves
			// the extra absent.
			if (getDataProvider(activity).getCount() != 0)
				intentObj.putExtra("duration", getDataProvider(activity).getCount());
			activity.startActivityForResult(intentObj, 10);
		}
		if (getButtonAdapter(activity).getItem(position).equals(activity.getString(ResourceIds.WISHLIST))) {
			activity.dispatchEvent(R.raw.select_2);
			Intent intentObj = new Intent(activity, WishListOptionActivity.class);
			if (getDataProvider(activity) != null && getDataProvider(activity).isSeries()) {
				// getClass() here is this listener's class, not the activity's.
				intentObj.putExtra("className", getClass());
				intentObj.putExtra("collectionTitle", getDataProvider(activity).getCategory());
				intentObj.putExtra("episodeTitle", getDataProvider(activity).getId());
				intentObj.putExtra("categoryLabel", getDataProvider(activity).getMediaUrl());
				intentObj.putExtra("currentObjectType", getDataProvider(activity).getType().toString());
			}
			activity.startActivityForResult(intentObj, 10);
		}
		if (getButtonAdapter(activity).getItem(position).equals(activity.getString(ResourceIds.MORE))) {
			activity.dispatchEvent(R.raw.select_2);
			activity.updateDeviceName();
		}
		if (getButtonAdapter(activity).getItem(position).equals(activity.getString(ResourceIds.RECORD))) {
			activity.dispatchEvent(R.raw.select_2);

			// Title, episode, description, note and detail come from the provider only for series;
			// other items get just channel and time fields.
			NotificationItem notification = new NotificationItem();
			CollectionType collectionType = null;
			if (getDataProvider(activity) != null && getDataProvider(activity).isSeries()) {
				notification.setTitle(getDataProvider(activity).getCategory());
				notification.setExtra(getDataProvider(activity).getEpisodeNumber());
				notification.setDescription(getDataProvider(activity).getUrl());
				notification.setNote(getDataProvider(activity).getMediaUrl());
				if (getDataProvider(activity).getId() != null)
					notification.setDetail(getDataProvider(activity).getId());
				collectionType = getDataProvider(activity).getType();
				prepareRecordData(activity);
			}

			if (getChannelName(activity) != null) {
				notification.setChannel(getChannelName(activity));
			}

			// The channel offer is stored as the current offer, so later clicks and other branches
			// see it as well.
			if (getCurrentOffer(activity) == null && getChannelOffer(activity) != null) {
				setCurrentOffer(activity,getChannelOffer(activity));
			}

			// Without an offer that has a channel, no popup opens.
			if (getCurrentOffer(activity) != null) {
				if (getCurrentOffer(activity).getChannel() != null) {
					if (notification.getChannel() == null)
						notification.setChannel(FormatUtils.joinNonEmpty(getCurrentOffer(activity).getChannel().getChannelNumber(),
								getCurrentOffer(activity).getChannel().getName()));
					// A channelStartTime extra on the launch intent takes precedence over the
					// offer's start time; day, date and time all come from the same Date.
					if (getLaunchIntent(activity).hasExtra("channelStartTime")) {
						Date startDate = (Date) getLaunchIntent(activity).getExtras().get("channelStartTime");
						notification.setDay(DateTimeUtils.formatWeekdayShort(startDate));
						notification.setDate(DateTimeUtils.formatDayMonth(startDate));
						notification.setTime(DateTimeUtils.formatTime(startDate));
					} else if (getCurrentOffer(activity).hasStartTime()) {
						Date srartTimeDate = getCurrentOffer(activity).getStartTime();
						notification.setDay(DateTimeUtils.formatWeekdayShort(srartTimeDate));
						notification.setDate(DateTimeUtils.formatDayMonth(srartTimeDate));
						notification.setTime(DateTimeUtils.formatTime(srartTimeDate));
					}
					// Built once from the offer's channel as number, a space, then name: number 5
					// and name News give "5 News".
					if (getChannelNumber(activity) == null) {
						setChannelNumber(activity,getCurrentOffer(activity).getChannel().getChannelNumber()
								+ " " + getCurrentOffer(activity).getChannel().getName());
					}
					boolean flag = false;
					if (!activity.isPurchaseExpired(getCurrentOffer(activity))) {
						flag = true;
					}
					applyBoolState(activity, activity.fromTodoList);
					// The seventh argument is true when the purchase hasn't expired or the item is
					// recording, scheduled, from My Shows or from an offer list; the HD argument
					// follows the HD icon, which ChannelMatchHandler shows for HD-only
					// subscriptions; the last is recording or scheduled.
					activity.showRecordPopup(activity, getCollectionId(activity),
							notification, getCurrentOffer(activity), getDataProvider(activity).isNew(),
							getChannelNumber(activity), (flag == true ? true : false) ||
							isRecording(activity) || isScheduled(activity) || activity.fromMyShows || isFromOfferList(activity),
							isSeasonPassFlag(activity), getPosterBitmap(activity),
							collectionType, (getHdIcon(activity).getVisibility() == View.VISIBLE ? true : false),
							isRecording(activity) || isScheduled(activity)
					);
				}
			}
		}
		if (getButtonAdapter(activity).getItem(position).equals(activity.getString(ResourceIds.STOP_RECORDING))) {
			activity.dispatchEvent(R.raw.select_2);

			// From My Shows, the launch intent's recordingId replaces any stored id before the
			// request is built.
			if (activity.fromMyShows) {
				setRecordingId(activity,activity.getIntent().getExtras().getString("recordingId"));
			}

			// The request is only built here; it goes to showStopRecordingDialog with an
			// MrpcService whose replies reach InfoActivityHandler.
			final JsonModel object = RequestBuilder.completedRecordingRequest(getRecordingId(activity), getBodyId(activity));

			MrpcService httpService = new MrpcService(new InfoActivityHandler(activity), activity.getApplicationContext());
			activity.showStopRecordingDialog(activity, getRecordingId(activity), object, httpService, null);

		}
		if (getButtonAdapter(activity).getItem(position).equals(activity.getString(ResourceIds.DO_NOT_RECORD))) {
			activity.dispatchEvent(R.raw.select_2);
			// The dialog is stored on the activity so CancelRecordingConfirmListener can dismiss
			// it through getSelectedOfferItem; the title feature is requested before show.
			setOfferItem(activity,new CustomAlertDialog(activity, activity.getString(ResourceIds.DO_NOT_RECORD), activity
					.getString(ResourceIds.DO_YOU_WANT_TO_CANCEL_THIS_RECORDING), activity.getString(ResourceIds.YES), activity
					.getString(ResourceIds.NO)));
			getSelectedOfferItem(activity).getWindow();
			getSelectedOfferItem(activity).requestWindowFeature(Window.FEATURE_NO_TITLE);
			getSelectedOfferItem(activity).show();
			// Yes goes to CancelRecordingConfirmListener, which reads the activity through this
			// listener's activity field; No goes to DialogDismissListener.
			getSelectedOfferItem(activity).getLeftButton().setOnClickListener(new CancelRecordingConfirmListener(this));
			getSelectedOfferItem(activity).getRightButton().setOnClickListener(new DialogDismissListener(InfoButtonClickListener.this));
		}

		if (getButtonAdapter(activity).getItem(position).equals(activity.getString(ResourceIds.SEASON_PASS))) {
			activity.dispatchEvent(R.raw.select_2);

			String collectionId = null;
			if (getDataProvider(activity) != null) {
				collectionId = getDataProvider(activity).getName();
			}
			// Season pass does nothing unless the provider gives a name, which serves as the
			// collection id.
			if (collectionId != null) {

				NotificationItem notification = new NotificationItem();
				CollectionType collectionType = null;
				if (getDataProvider(activity) != null) {
					notification.setTitle(getDataProvider(activity).getCategory());
					if (getDataProvider(activity).getId() != null) {
						notification.setDetail(getDataProvider(activity).getId());
					}
					collectionType = getDataProvider(activity).getType();
				}

				if (getChannelName(activity) != null) {
					notification.setChannel(getChannelName(activity));
				}

				if (getCurrentOffer(activity) == null && getChannelOffer(activity) != null) {
					setCurrentOffer(activity,getChannelOffer(activity));
				}

				if (getCurrentOffer(activity) != null) {
					if (getCurrentOffer(activity).getChannel() != null) {
						// When no channel name is stored or season pass is visible, the channel
						// text prefers the channel of the stored subscription's season pass
						// source, set by ChannelMatchHandler, over the offer's channel.
						if ((notification.getChannel() == null) || (isSeasonPassFlag(activity))) {
							Channel channel = null;
							if (getMenuHelper(activity) != null && getMenuHelper(activity).getIdSetSource() != null
									&& getMenuHelper(activity).getIdSetSource() instanceof SeasonPassSource) {
								SeasonPassSource seasonPassSource = (SeasonPassSource) getMenuHelper(activity).getIdSetSource();
								if (seasonPassSource.hasChannel()) {
									channel = seasonPassSource.getChannel();
								}
							}
							if (channel == null) {
								channel = getCurrentOffer(activity).getChannel();
							}
							notification.setChannel(FormatUtils.joinNonEmpty(channel.getChannelNumber(),channel.getName()));
						}
						// Here the offer's own start time is checked first, the reverse of the
						// Record branch.
						if (getCurrentOffer(activity).hasStartTime()) {
							Date startTime = getCurrentOffer(activity).getStartTime();
							notification.setDay(DateTimeUtils.formatWeekdayShort(startTime));
							notification.setDate(DateTimeUtils.formatDayMonth(startTime));
							notification.setTime(DateTimeUtils.formatTime(startTime));
						} else if (getLaunchIntent(activity).hasExtra("channelStartTime") && getCurrentOffer(activity).hasStartTime()) {
							Date startTime = (Date) getLaunchIntent(activity).getExtras().get("channelStartTime");
							notification.setDay(DateTimeUtils.formatWeekdayShort(startTime));
							notification.setDate(DateTimeUtils.formatDayMonth(startTime));
							notification.setTime(DateTimeUtils.formatTime(startTime));
						}

						// The dialog receives the offer's channel even when the text above came
						// from the season pass source.
						showSeasonPassDialog(activity, activity, collectionId, notification, getPersonId(activity),
								getCurrentOffer(activity).getChannel(), getPosterBitmap(activity), collectionType);

					} else {// Only for SeasonPass
						// Without a channel on the offer, or with no offer at all below, the
						// dialog opens only if the stored subscription's season pass source has a
						// channel.
						if (getMenuHelper(activity).getIdSetSource() instanceof SeasonPassSource) {
							SeasonPassSource seasonPassSource = (SeasonPassSource) getMenuHelper(activity).getIdSetSource();
							if (seasonPassSource.hasChannel()) {
								Channel channel = seasonPassSource.getChannel();
								notification.setChannel(FormatUtils.joinNonEmpty(channel.getChannelNumber(), channel.getName()));
								showSeasonPassDialog(activity, activity, collectionId, notification, getPersonId(activity), channel,
										getPosterBitmap(activity), collectionType);
							}
						}
					}
				} else { // Only for SeasonPass
					if (getMenuHelper(activity).getIdSetSource() instanceof SeasonPassSource) {
						SeasonPassSource seasonPassSource = (SeasonPassSource) getMenuHelper(activity).getIdSetSource();
						if (seasonPassSource.hasChannel()) {
							Channel channel = seasonPassSource.getChannel();
							notification.setChannel(FormatUtils.joinNonEmpty(channel.getChannelNumber(), channel.getName()));
							showSeasonPassDialog(activity, activity, collectionId, notification, getPersonId(activity), channel,
									getPosterBitmap(activity), collectionType);
						}
					}
				}
			}
		}
		if (getButtonAdapter(activity).getItem(position).equals(activity.getString(ResourceIds.DELETE))) {
			activity.dispatchEvent(R.raw.select_2);
			// As with Stop Recording, My Shows items take the recording id from the launch intent.
			if (activity.fromMyShows) {
				setRecordingId(activity,activity.getIntent().getExtras().getString("recordingId"));
			}
			activity.showDeleteDialog(activity, getRecordingId(activity), getDataProvider(activity));
		}
		if (getButtonAdapter(activity).getItem(position).equals(activity.getString(ResourceIds.DOWNLOAD))) {

			// populateDetailsFor and the select event run only when isRecordingAllowed returns
			// false, the case in which InfoButtonAdapter leaves this button ungreyed; otherwise,
			// including when there is no current item, applyFlagStatic gets false.
			ProgramEntry recording = getDataProvider(activity).getCurrentItem();
			if (recording != null && !FormatUtils.isRecordingAllowed(recording.getDrm(), activity.isReconnectAllowed(), false)) {
				activity.dispatchEvent(R.raw.select_2);
				populateDetailsFor(activity);
			} else {
				applyFlagStatic(activity, false);
			}
		}
	}

}

/*
 * Handles a tap on one entry of the explore screen's action menu. The menu label at the stored
 * position is compared with each localized action name. A matching branch plays the selection
 * sound and then opens a popup, starts another screen with extras from the data provider and
 * offers, or prepares a recording request. All state is read from and written back to the activity
 * through its static accessors, and dialog listeners created here get this listener as their
 * parent so they can reach the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.Window;

import com.jaltetec.android.R;
import com.jaltetec.android.view.UpComingActivity;
import com.jaltetec.android.view.info.ExploreActivity;
import com.jaltetec.android.view.info.WishListOptionActivity;

import java.util.Date;

public class ExploreItemClickListener implements View.OnClickListener {

	final ExploreActivity activity;
	/**
	 * Index into the menu adapter, fixed when the listener is created for its row.
	 */
	private final int position;

	public ExploreItemClickListener(ExploreActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		
		// The checks are independent ifs rather than an else-if chain, so every label is compared
		// on each tap.
		if (ExploreActivity.getMenuAdapter(activity).getItem(position).equals(activity.getString(ResourceIds.SEASON_PASS))) {
			activity.dispatchEvent(R.raw.select_2);
			// Nothing happens unless a data provider with a name exists; that name is used as the
			// collection id.
			if (ExploreActivity.getDataProvider(activity) != null && ExploreActivity.getDataProvider(activity).getName() != null) {
				String collectionId = ExploreActivity.getDataProvider(activity).getName();

				NotificationItem notificationContent = new NotificationItem();
				notificationContent.setTitle(ExploreActivity.getDataProvider(activity).getDescription());

				Channel channel = null;

				// A missing current offer is replaced by the first offer and stored, so later
				// branches and later taps see it.
				if (ExploreActivity.getCurrentOffer(activity) == null) {
					ExploreActivity.setCurrentOffer(activity, ExploreActivity.getFirstOffer(activity));
				}

				if (ExploreActivity.getCurrentOffer(activity) != null) {

					// When the offer is on a channel, the season pass record's own channel takes
					// precedence over the offer's channel.
					if (ExploreActivity.getCurrentOffer(activity).hasChannel()) {

						if (ExploreActivity.getSeasonPassRecord(activity).getIdSetSource() instanceof SeasonPassSource) {
							SeasonPassSource seasonPassSource = (SeasonPassSource) ExploreActivity.getSeasonPassRecord(activity).getIdSetSource();
							if (seasonPassSource.hasChannel()) {
								channel = seasonPassSource.getChannel();
							}
						}
						if (channel == null) {
							channel = ExploreActivity.getCurrentOffer(activity).getChannel();
						}

						// The channel text joins the channel number and call sign through
						// joinNonEmpty.
						notificationContent.setChannel(FormatUtils.joinNonEmpty(channel.getChannelNumber(), channel.getCallSign()));

						// Day, date and time are filled in only when the offer has a start time;
						// otherwise the popup gets only the title and channel.
						if (ExploreActivity.getCurrentOffer(activity).hasStartTime()) {
							final Date airtime = ExploreActivity.getCurrentOffer(activity).getStartTime();
							notificationContent.setDay(DateTimeUtils.formatWeekdayShort(airtime));
							notificationContent.setDate(DateTimeUtils.formatDayMonth(airtime));
							notificationContent.setTime(DateTimeUtils.formatTime(airtime));
						}

						ExploreActivity.showSeasonPassPopup(activity, activity, collectionId, notificationContent, ExploreActivity.getSubscriptionId(activity), channel, ExploreActivity.getPosterArtBitmap(activity), null);

					} else if (ExploreActivity.getSeasonPassRecord(activity).getIdSetSource() instanceof SeasonPassSource) {

						// For an offer without a channel, the popup is shown only if the season
						// pass source has a channel.
						SeasonPassSource source = (SeasonPassSource) ExploreActivity.getSeasonPassRecord(activity).getIdSetSource();
						if (source.hasChannel()) {
							channel = source.getChannel();
							notificationContent.setChannel(FormatUtils.joinNonEmpty(channel.getChannelNumber(), channel.getCallSign()));
							ExploreActivity.showSeasonPassPopup(activity, activity, collectionId, notificationContent, ExploreActivity.getSubscriptionId(activity), channel, ExploreActivity.getPosterArtBitmap(activity), null);
						}
					}

				} else if (ExploreActivity.getSeasonPassRecord(activity).getIdSetSource() instanceof SeasonPassSource) {

					// With no offer at all the same rule holds: the popup needs a channel from the
					// season pass source, or it is not shown.
					SeasonPassSource source = (SeasonPassSource) ExploreActivity.getSeasonPassRecord(activity).getIdSetSource();

					if (source.hasChannel()) {
						channel = source.getChannel();
						notificationContent.setChannel(FormatUtils.joinNonEmpty(channel.getChannelNumber(), channel.getCallSign()));
						ExploreActivity.showSeasonPassPopup(activity, activity, collectionId, notificationContent, ExploreActivity.getSubscriptionId(activity), channel, ExploreActivity.getPosterArtBitmap(activity), null);
					}
				}
			}
		}
		
		if (ExploreActivity.getMenuAdapter(activity).getItem(position).equals(activity.getString(ResourceIds.RECORD))) {
			activity.dispatchEvent(R.raw.select_2);

			String collectionId = null;
			// Recording needs a series; for anything else collectionId stays null and the branch
			// does nothing more.
			if (ExploreActivity.getDataProvider(activity) != null && ExploreActivity.getDataProvider(activity).isSeries()) {
				collectionId = ExploreActivity.getDataProvider(activity).getName();
			}
			if (collectionId != null) {

				NotificationItem notificationContent = new NotificationItem();
				notificationContent.setTitle(ExploreActivity.getDataProvider(activity).getDescription());
				CollectionType objectType = ExploreActivity.getDataProvider(activity).getType();

				if (ExploreActivity.getCurrentOffer(activity) == null) {
					ExploreActivity.setCurrentOffer(activity, ExploreActivity.getFirstOffer(activity));
				}
				// The popup needs a current or first offer that is on a channel.
				if (ExploreActivity.getCurrentOffer(activity) != null && ExploreActivity.getCurrentOffer(activity).getChannel() != null) {

					notificationContent.setChannel(FormatUtils.joinNonEmpty(ExploreActivity.getCurrentOffer(activity).getChannel().getChannelNumber(), ExploreActivity.getCurrentOffer(activity).getChannel().getCallSign()));
					if (ExploreActivity.getCurrentOffer(activity).hasStartTime()) {
						final Date airtime = ExploreActivity.getCurrentOffer(activity).getStartTime();
						notificationContent.setDay(DateTimeUtils.formatWeekdayShort(airtime));
						notificationContent.setDate(DateTimeUtils.formatDayMonth(airtime));
						notificationContent.setTime(DateTimeUtils.formatTime(airtime));
					}

					// Unlike the notification text, this joins number and call sign with a single
					// space, e.g. 702 and ABC give "702 ABC".
					String channelText = ExploreActivity.getCurrentOffer(activity).getChannel().getChannelNumber() + " "
							+ ExploreActivity.getCurrentOffer(activity).getChannel().getCallSign();

					// Marked as pending before the popup opens.
					ExploreActivity.setRecordPending(activity, true);

					// True for every collection type except MOVIE.
					boolean isFromInfoScreen = CollectionType.MOVIE != ExploreActivity.getDataProvider(activity).getType();

					// The HD flag mirrors whether the HD icon is visible, and the last flag is
					// true when a recording is in progress or scheduled.
					activity.showRecordPopup(activity, collectionId, notificationContent, ExploreActivity.getCurrentOffer(activity), ExploreActivity.getDataProvider(activity).isNew(), channelText,
							isFromInfoScreen, false, ExploreActivity.getPosterArtBitmap(activity), objectType, ExploreActivity.getHdIcon(activity).getVisibility() == View.VISIBLE, ExploreActivity.isRecordingInProgressOf(activity)
									|| ExploreActivity.isScheduledOf(activity));
				}
			}
		}

		if (ExploreActivity.getMenuAdapter(activity).getItem(position).equals(activity.getString(ResourceIds.UPCOMING))) {
			activity.dispatchEvent(R.raw.select_2);
			Intent intent = new Intent(activity, UpComingActivity.class);
			// Collection extras are added only for a series, and each one only when it is
			// non-null.
			if (ExploreActivity.getDataProvider(activity) != null && ExploreActivity.getDataProvider(activity).isSeries()) {
				if (ExploreActivity.getDataProvider(activity).getName() != null) {
					intent.putExtra("collectionId", ExploreActivity.getDataProvider(activity).getName());
				}
				if (ExploreActivity.getDataProvider(activity).getDescription() != null) {
					intent.putExtra("collectionTitle", ExploreActivity.getDataProvider(activity).getDescription());
				}
			}
			// When a current offer exists, the start time comes only from it, even if it has none;
			// the first offer is checked only when there is no current offer.
			if (ExploreActivity.getCurrentOffer(activity) != null) {
				if (ExploreActivity.getCurrentOffer(activity).hasStartTime()) {
					intent.putExtra("startTime", ExploreActivity.getCurrentOffer(activity).getStartTime());
				}
			} else if (ExploreActivity.getFirstOffer(activity) != null && ExploreActivity.getFirstOffer(activity).hasStartTime()){
				intent.putExtra("startTime", ExploreActivity.getFirstOffer(activity).getStartTime());
			}
			// The provider's count is sent as the duration only when it is non-zero.
			if (ExploreActivity.getDataProvider(activity) != null && ExploreActivity.getDataProvider(activity).getCount() != 0) {
				intent.putExtra("duration", ExploreActivity.getDataProvider(activity).getCount());
			}
			activity.startActivityForResult(intent, 10);
		}
		
		if (ExploreActivity.getMenuAdapter(activity).getItem(position).equals(activity.getString(ResourceIds.WISHLIST))) {
			activity.dispatchEvent(R.raw.select_2);
			Intent intent = new Intent(activity, WishListOptionActivity.class);

			// Without a series, the wishlist screen is started with no extras.
			if (ExploreActivity.getDataProvider(activity) != null && ExploreActivity.getDataProvider(activity).isSeries()) {
				// Passes this listener's class as a serializable extra.
				intent.putExtra("className", getClass());

				intent.putExtra("collectionTitle", ExploreActivity.getDataProvider(activity).getDescription());

				// The provider's id is sent as episodeTitle and its category as categoryLabel; the
				// poster art is attached through showIntentBitmap.
				intent.putExtra("episodeTitle", ExploreActivity.getDataProvider(activity).getId());
				intent.putExtra("currentObjectType", ExploreActivity.getDataProvider(activity).getType().toString());
				intent.putExtra("categoryLabel", ExploreActivity.getDataProvider(activity).getCategory());
				ExploreActivity.showIntentBitmap(activity, intent, ExploreActivity.getPosterArtBitmap(activity));
			}

			activity.startActivityForResult(intent, 10);
		}
		
		if (ExploreActivity.getMenuAdapter(activity).getItem(position).equals(activity.getString(ResourceIds.MORE))) {
			activity.dispatchEvent(R.raw.select_2);

			ExploreActivity.shareOffer(activity);

		}
		
		if (ExploreActivity.getMenuAdapter(activity).getItem(position).equals(activity.getString(ResourceIds.GET_FROM))) {
			activity.dispatchEvent(R.raw.select_2);
			// The data-provider popup is shown when reconnecting is allowed or the provider is
			// locked; otherwise the selected title's info is shown.
			if (activity.isReconnectAllowed() || ExploreActivity.getDataProvider(activity).isLocked()) {
				ExploreActivity.showPopupForDataProvider(activity, activity, ExploreActivity.getDataProvider(activity));
			} else {
				activity.showSelectedTitleInfo();
			}
		}
		
		if (ExploreActivity.getMenuAdapter(activity).getItem(position).equals(activity.getString(ResourceIds.STOP_RECORDING))) {
			activity.dispatchEvent(R.raw.select_2);
			
			// Falls back to the launching intent's recording id and stores it on the activity.
			if ( ExploreActivity.getRecordingId(activity) == null && activity.getIntent().hasExtra("recordingId")) {
				ExploreActivity.setRecordingId(activity, activity.getIntent().getExtras().getString("recordingId"));
	
			}
			JsonModel stopRecording = RequestBuilder.completedRecordingRequest(ExploreActivity.getRecordingId(activity), ExploreActivity.getBodyId(activity));
			// Replies from this service go to an ExploreMessageHandler; the request and the
			// service are handed to the stop-recording dialog rather than sent here.
			MrpcService service = new MrpcService(new ExploreMessageHandler(activity), activity.getApplicationContext());
			activity.showStopRecordingDialog(activity, ExploreActivity.getRecordingId(activity), stopRecording, service, null);
		}

		if (ExploreActivity.getMenuAdapter(activity).getItem(position).equals(activity.getString(ResourceIds.DO_NOT_RECORD))) {
			activity.dispatchEvent(R.raw.select_2);

			// The confirm dialog is built once, without a window title bar, and kept on the
			// activity for later taps.
			if (ExploreActivity.getConfirmDialog(activity) == null) {
				ExploreActivity.setConfirmDialog(activity, new CustomAlertDialog(activity, activity.getString(ResourceIds.DO_NOT_RECORD), activity.getString(ResourceIds.DO_YOU_WANT_TO_CANCEL_THIS_RECORDING), activity.getString(ResourceIds.YES),
						activity.getString(ResourceIds.NO)));
				ExploreActivity.getConfirmDialog(activity).getWindow();
				ExploreActivity.getConfirmDialog(activity).requestWindowFeature(Window.FEATURE_NO_TITLE);
			}

			// Button listeners are attached after show and replaced on every tap: the left button
			// confirms through ConfirmCancelClickListener and the right button only dismisses.
			ExploreActivity.getConfirmDialog(activity).show();
			ExploreActivity.getConfirmDialog(activity).getLeftButton().setOnClickListener(new ConfirmCancelClickListener(this));
			ExploreActivity.getConfirmDialog(activity).getRightButton().setOnClickListener(new DismissDialogClickListener(this));
		}

		if (ExploreActivity.getMenuAdapter(activity).getItem(position).equals(activity.getString(ResourceIds.CANCEL))) {
			activity.dispatchEvent(R.raw.select_2);

			// Season passes and wishlists get different texts but the same dialog id, 0.
			if(ExploreActivity.isSeasonPass(activity)){
				activity.createConfirmDialog(0, activity.getString(ResourceIds.CANCEL_SEASON_PASS_TWO), 
						activity.getString(ResourceIds.DO_YOU_WANT_TO_CANCEL_THIS_SEASON_PASS),activity.getString(ResourceIds.YES),
						activity.getString(ResourceIds.NO));
			}else{
				activity.createConfirmDialog(	0,
						activity.getString(ResourceIds.CANCEL_WISHLIST_QUESTION),
						activity.getString(ResourceIds.DO_YOU_WANT_TO_CANCEL_THIS_WISHLIST),
						activity.getString(ResourceIds.YES), 
						activity.getString(ResourceIds.NO));
			}
		}
		
		if (ExploreActivity.getMenuAdapter(activity).getItem(position).equals(activity.getString(ResourceIds.WATCH_NOW))) {
			activity.dispatchEvent(R.raw.select_2);
			// Shows the watch-now buttons the activity already holds.
			ExploreActivity.showWatchNowButtons(activity, ExploreActivity.getWatchNowButtons(activity));
		}

		if (ExploreActivity.getMenuAdapter(activity).getItem(position).equals(activity.getString(ResourceIds.SUBSCRIBE))) {

			activity.dispatchEvent(R.raw.select_2);
			// Subscribe only resets the detail view.
			ExploreActivity.resetDetailView(activity);
		}
		
		
	} // EOF onClick
}

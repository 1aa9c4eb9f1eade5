/*
 * Runs the home screen's action menu. On a tap it reads the menu label at a fixed position,
 * compares it with localized strings, and runs the matching action: watch now, explore, record,
 * stop recording, do not record, season pass, get from, upcoming or share. All state is read from
 * and written to the HomeActivity through its static accessors, and nothing runs while that
 * activity reports itself busy. Record and season pass build a NotificationItem from the program,
 * the current offer and the subscription before a popup opens. Stop recording and do not record
 * hand off to request senders whose response handlers restart the home screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.Window;

import com.jaltetec.android.R;
import com.jaltetec.android.view.UpComingActivity;
import com.jaltetec.android.view.home.HomeActivity;
import com.jaltetec.android.view.info.ExploreActivity;

import java.util.Date;

public class HomeMenuClickListener implements View.OnClickListener {

    /**
     * Package-private so that CancelDialogClickListener, RecordCancelClickListener,
     * HomeRestartHandler and RecordConfirmHandler can reach the activity through their owner
     * field.
     */
    final HomeActivity activity;

    /**
     * Fixed per listener. The label at this position is re-read from the menu adapter on every
     * click, so the action follows the adapter's current content.
     */
    private final int position;

    public HomeMenuClickListener(HomeActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public void onClick(View v) {
        // While the activity is busy the whole click is ignored, including the select event.
        if (!HomeActivity.isBusy(activity)) {
            // The labels are checked in a chain of separate if statements, each with equals. As
            // long as the localized strings differ from one another, at most one branch runs per
            // click.
            if (HomeActivity.getMenuAdapter(activity).getItem(position).equals(
                    activity.getString(ResourceIds.WATCH_NOW))) {
                activity.dispatchEvent(R.raw.select_2);
                HomeActivity.startWatchNow(activity, HomeActivity.getWatchNowTarget(activity));
            }
            if (HomeActivity.getMenuAdapter(activity).getItem(position).equals(
                    activity.getString(ResourceIds.EXPLORE))) {
                Intent exploreAllEpisodesIntent = new Intent(activity, ExploreActivity.class);
                // collectionId is always put, even when null. subscriptionId and offerId are added
                // only when they are non-null.
                exploreAllEpisodesIntent.putExtra("collectionId", HomeActivity.getCollectionId(activity));
                if (HomeActivity.getSeasonPassId(activity) != null) {
                    exploreAllEpisodesIntent.putExtra("subscriptionId", HomeActivity.getSeasonPassId(activity));
                }
                if (HomeActivity.getOfferId(activity) != null) {
                    exploreAllEpisodesIntent.putExtra("offerId", HomeActivity.getOfferId(activity));
                }
                activity.dispatchEvent(R.raw.select_2);
                activity.startActivityForResult(exploreAllEpisodesIntent, 10);
            }
            if (HomeActivity.getMenuAdapter(activity).getItem(position).equals(
                    activity.getString(ResourceIds.RECORD))) {
                activity.dispatchEvent(R.raw.select_2);
                NotificationItem recordingRequest = new NotificationItem();
                CollectionType contentType = null;
                // Title, detail and content type come from the program only when it exists and
                // isNew. Otherwise contentType stays null and the request has no title.
                if (HomeActivity.getProgram(activity) != null && HomeActivity.getProgram(activity).isNew()) {
                    recordingRequest.setTitle(HomeActivity.getProgram(activity).getCategory());
                    if (HomeActivity.getProgram(activity).getUrl() != null)
                        recordingRequest.setDetail(HomeActivity.getProgram(activity).getUrl());
                    contentType = HomeActivity.getProgram(activity).getType();
                }

                // With no current offer but a pending schedule, the pending schedule is started as
                // watch now. No popup follows, because the popup needs a current offer with a
                // channel.
                if (HomeActivity.getCurrentOffer(activity) == null && HomeActivity.getPendingSchedule(activity) != null)
                    HomeActivity.startWatchNow(activity, HomeActivity.getPendingSchedule(activity));

                if (HomeActivity.getCurrentOffer(activity) != null && HomeActivity.getCurrentOffer(activity).getChannel() != null) {

                    // The channel text joins the channel number and name through joinNonEmpty.
                    if (HomeActivity.getCurrentOffer(activity).getChannel() != null)
                        recordingRequest.setChannel(FormatUtils.joinNonEmpty(HomeActivity.getCurrentOffer(activity).getChannel().getChannelNumber(),
                                HomeActivity.getCurrentOffer(activity).getChannel().getName()));
                    // The date fields are filled only when the offer has a start time other than
                    // epoch 0. Otherwise the request is sent on without day, date or time.
                    if (HomeActivity.getCurrentOffer(activity).hasStartTime() && HomeActivity.getCurrentOffer(activity).getStartTime().getTime() != 0) {
                        Date date = HomeActivity.getCurrentOffer(activity).getStartTime();
                        recordingRequest.setDay(DateTimeUtils.formatWeekdayShort(date));
                        recordingRequest.setDate(DateTimeUtils.formatDayMonth(date));
                        recordingRequest.setTime(DateTimeUtils.formatTime(date));
                    } else if (activity.getIntent().hasExtra("channelStartTime")
                            && HomeActivity.getCurrentOffer(activity).hasStartTime() && HomeActivity.getCurrentOffer(activity).getStartTime().getTime() != 0) {
                        Date date = (Date) activity.getIntent().getExtras().get("channelStartTime");
                        recordingRequest.setDay(DateTimeUtils.formatWeekdayShort(date));
                        recordingRequest.setDate(DateTimeUtils.formatDayMonth(date));
                        recordingRequest.setTime(DateTimeUtils.formatTime(date));
                    }
                    // The recording title is filled in only when none exists, as number, space,
                    // name. Channel 7 named "News" gives "7 News". A title that is already set is
                    // kept.
                    if (HomeActivity.getRecordingTitle(activity) == null)
                        HomeActivity.setRecordingTitle(activity, HomeActivity.getCurrentOffer(activity).getChannel().getChannelNumber() + " "
                                + HomeActivity.getCurrentOffer(activity).getChannel().getName());
                    // The flags passed are: whether the program is new; whether any series,
                    // episode or channel recording exists; whether a season pass is allowed;
                    // whether the record button is visible; and whether a series or episode
                    // recording exists.
                    activity.showRecordPopup(activity, HomeActivity.getCollectionId(activity),
                            recordingRequest,
                            HomeActivity.getCurrentOffer(activity),
                            HomeActivity.getProgram(activity) != null && HomeActivity.getProgram(activity).isNew(),
                            HomeActivity.getRecordingTitle(activity),
                            (HomeActivity.isSeriesRecording(activity) || HomeActivity.isEpisodeRecording(activity) || HomeActivity.isChannelRecording(activity)),
                            HomeActivity.isSeasonPassAllowed(activity),
                            HomeActivity.getPosterBitmap(activity),
                            contentType, HomeActivity.getRecordButton(activity).getVisibility() == View.VISIBLE,
                            (HomeActivity.isSeriesRecording(activity) || HomeActivity.isEpisodeRecording(activity)));
                }
            }
            if (HomeActivity.getMenuAdapter(activity).getItem(position).equals(
                    activity.getString(ResourceIds.STOP_RECORDING))) {
                activity.dispatchEvent(R.raw.select_2);
                // The stop request is built from the recording id and the activity subtitle. It
                // goes to the stop-recording dialog together with the recording key and a sender
                // whose handler restarts the home screen.
                JsonModel stopRequest = RequestBuilder.completedRecordingRequest(HomeActivity.getRecordingId(activity),
                        activity.getSubtitle());
                MrpcService completeHandler = new MrpcService(
                        new HomeRestartHandler(HomeMenuClickListener.this), activity);
                activity.showStopRecordingDialog(activity, HomeActivity.getRecordingKey(activity), stopRequest, completeHandler, null);
            }

            if (HomeActivity.getMenuAdapter(activity).getItem(position).equals(
                    activity.getString(ResourceIds.DO_NOT_RECORD))) {
                activity.dispatchEvent(R.raw.select_2);
                // The do-not-record dialog is created once and cached on the activity. Later
                // clicks reuse it and only show it again.
                if (HomeActivity.getCancelDialog(activity) == null) {
                    HomeActivity.setCancelDialog(activity, new CustomAlertDialog(activity,
                            activity.getString(ResourceIds.DO_NOT_RECORD), activity
                            .getString(ResourceIds.DO_YOU_WANT_TO_CANCEL_THIS_RECORDING), activity
                            .getString(ResourceIds.YES), activity.getString(ResourceIds.NO)));
                    HomeActivity.getCancelDialog(activity).getWindow();
                    // The title feature is dropped right after creation, before the dialog is
                    // first shown.
                    HomeActivity.getCancelDialog(activity).requestWindowFeature(Window.FEATURE_NO_TITLE);
                }
                HomeActivity.getCancelDialog(activity).show();

                // Listeners are attached after show on every click, replacing the earlier ones.
                // The left button sends the cancel request. The right button only dismisses.
                HomeActivity.getCancelDialog(activity).getLeftButton().setOnClickListener(new RecordCancelClickListener(this));
                HomeActivity.getCancelDialog(activity).getRightButton().setOnClickListener(new CancelDialogClickListener(this));
            }

            if (HomeActivity.getMenuAdapter(activity).getItem(position).equals(
                    activity.getString(ResourceIds.SEASON_PASS))) {
                activity.dispatchEvent(R.raw.select_2);
                String id = null;
                // The season pass needs a program that exists and isNew. Without one, id stays
                // null and only the select event is dispatched.
                if (HomeActivity.getProgram(activity) != null && HomeActivity.getProgram(activity).isNew()) {
                    id = HomeActivity.getProgram(activity).getId();
                }
                if (id != null) {
                    NotificationItem recordingRequest = new NotificationItem();
                    String contentType = null;
                    recordingRequest.setTitle(HomeActivity.getProgram(activity).getCategory());
                    if (HomeActivity.getProgram(activity).getUrl() != null)
                        recordingRequest.setDetail(HomeActivity.getProgram(activity).getUrl());
                    if (HomeActivity.getProgram(activity).getType() != null)
                        contentType = HomeActivity.getProgram(activity).getType().toString();
                    if (HomeActivity.getCurrentOffer(activity) != null) {
                        if (HomeActivity.getCurrentOffer(activity).getChannel() != null) {
                            Channel channel = null;
                            if (HomeActivity.getCurrentSubscription(activity) != null && HomeActivity.getCurrentSubscription(activity).getIdSetSource() != null) {
                                // The subscription's source is cast to SeasonPassSource. Its
                                // channel, when present, is preferred over the offer's channel for
                                // the request text.
                                SeasonPassSource seasonPasss = (SeasonPassSource) HomeActivity.getCurrentSubscription(activity).getIdSetSource();
                                if (seasonPasss.hasChannel())
                                    channel = seasonPasss.getChannel();
                            }
                            if (channel == null)
                                channel = HomeActivity.getCurrentOffer(activity).getChannel();

                            recordingRequest.setChannel(FormatUtils.joinNonEmpty(channel.getChannelNumber(), channel.getName()));
                            // Date fields come from the offer's start time when it is set and not
                            // epoch 0.
                            if (HomeActivity.getCurrentOffer(activity).hasStartTime() && HomeActivity.getCurrentOffer(activity).getStartTime().getTime() != 0) {
                                Date date = HomeActivity.getCurrentOffer(activity).getStartTime();
                                recordingRequest.setDay(DateTimeUtils.formatWeekdayShort(date));
                                recordingRequest.setDate(DateTimeUtils.formatDayMonth(date));
                                recordingRequest.setTime(DateTimeUtils.formatTime(date));
                            } else if (activity.getIntent().hasExtra("channelStartTime")) {
                                Date date = (Date) activity.getIntent().getExtras().get("channelStartTime");
                                if (HomeActivity.getCurrentOffer(activity).hasStartTime() && HomeActivity.getCurrentOffer(activity).getStartTime().getTime() != 0) {
                                    recordingRequest.setDay(DateTimeUtils.formatWeekdayShort(date));
                                    recordingRequest.setDate(DateTimeUtils.formatDayMonth(date));
                                    recordingRequest.setTime(DateTimeUtils.formatTime(date));
                                }
                            }

                            HomeActivity.showSeasonPassDialog(activity, activity, id,
                                    recordingRequest, HomeActivity.getSeasonPassId(activity),
                                    HomeActivity.getCurrentOffer(activity).getChannel(), HomeActivity.getPosterBitmap(activity), contentType);
                        } else {
                            // An offer without a channel falls back to the subscription source's
                            // channel. If that has no channel, no dialog is shown.
                            if (HomeActivity.getCurrentSubscription(activity) != null && HomeActivity.getCurrentSubscription(activity).getIdSetSource() != null) {
                                SeasonPassSource seasonPasses = (SeasonPassSource) HomeActivity.getCurrentSubscription(activity).getIdSetSource();
                                if (seasonPasses.hasChannel()) {
                                    Channel channel = seasonPasses.getChannel();
                                    recordingRequest.setChannel(FormatUtils.joinNonEmpty(channel.getChannelNumber(), channel.getName()));
                                    HomeActivity.showSeasonPassDialog(activity, activity, id,
                                            recordingRequest, HomeActivity.getSeasonPassId(activity),
                                            channel, HomeActivity.getPosterBitmap(activity), contentType);
                                }
                            }
                        }
                    } else if (HomeActivity.getCurrentSubscription(activity) != null && HomeActivity.getCurrentSubscription(activity).getIdSetSource() != null) {
                        SeasonPassSource seasonPasses = (SeasonPassSource) HomeActivity.getCurrentSubscription(activity).getIdSetSource();
                        if (seasonPasses.hasChannel()) {
                            Channel channel = seasonPasses.getChannel();
                            recordingRequest.setChannel(FormatUtils.joinNonEmpty(channel.getChannelNumber(), channel.getName()));
                            HomeActivity.showSeasonPassDialog(activity, activity, id,
                                    recordingRequest, HomeActivity.getSeasonPassId(activity),
                                    channel, HomeActivity.getPosterBitmap(activity), contentType);
                        }
                    }
                }
            }

            if (HomeActivity.getMenuAdapter(activity).getItem(position).equals(
                    activity.getString(ResourceIds.GET_FROM))) {
                activity.dispatchEvent(R.raw.select_2);
                // The get-from popup opens only when reconnect is allowed. Otherwise the selected
                // title's info is shown instead.
                if (activity.isReconnectAllowed()) {
                    HomeActivity.showGetFromPopup(activity, activity, HomeActivity.getProgram(activity));
                } else {
                    activity.showSelectedTitleInfo();
                }
            }
            if (HomeActivity.getMenuAdapter(activity).getItem(position).equals(
                    activity.getString(ResourceIds.UPCOMING))) {
                activity.dispatchEvent(R.raw.select_2);
                Intent upcomingIntent = new Intent(activity, UpComingActivity.class);
                if (HomeActivity.getProgram(activity) != null && HomeActivity.getProgram(activity).isNew()) {
                    upcomingIntent.putExtra("collectionTitle", HomeActivity.getProgram(activity).getCategory());
                }
                // offerId is added only when it is non-null and non-empty. collectionId is always
                // added.
                if (HomeActivity.getOfferId(activity) != null && HomeActivity.getOfferId(activity).length() != 0)
                    upcomingIntent.putExtra("offerId", HomeActivity.getOfferId(activity));

                upcomingIntent.putExtra("collectionId", HomeActivity.getCollectionId(activity));
                // When a current offer exists, only its own start time is used, even if it has
                // none. The pending schedule is consulted only when there is no current offer at
                // all.
                if (HomeActivity.getCurrentOffer(activity) != null) {
                    if (HomeActivity.getCurrentOffer(activity).hasStartTime())
                        upcomingIntent.putExtra("startTime", HomeActivity.getCurrentOffer(activity).getStartTime());
                } else if (HomeActivity.getPendingSchedule(activity) != null && HomeActivity.getPendingSchedule(activity).hasStartTime()) {
                    upcomingIntent.putExtra("startTime", HomeActivity.getPendingSchedule(activity).getStartTime());
                }
                // The program's count is sent as duration only when it is non-zero.
                if (HomeActivity.getProgram(activity) != null && HomeActivity.getProgram(activity).getCount() != 0)
                    upcomingIntent.putExtra("duration", HomeActivity.getProgram(activity).getCount());
                activity.startActivityForResult(upcomingIntent, 10);
            }

            if (HomeActivity.getMenuAdapter(activity).getItem(position).equals(
                    activity.getString(ResourceIds.MORE))) {
                activity.dispatchEvent(R.raw.select_2);
                // The search box text is kept when it is non-empty. Otherwise the stored search
                // text is reset to null.
                if (HomeActivity.getSearchEditText(activity) != null
                        && !HomeActivity.getSearchEditText(activity).getText().toString()
                        .equalsIgnoreCase("")) {
                    HomeActivity.setSearchText(activity, HomeActivity.getSearchEditText(activity).getText()
                            .toString());
                } else {
                    HomeActivity.setSearchText(activity, (String) null);
                }

                String title = "";
                if (HomeActivity.getProgram(activity) != null && HomeActivity.getProgram(activity).getCategory() != null) {
                    title = HomeActivity.getProgram(activity).getCategory();
                }
                // The channel text for sharing is the recording title, used only when a program
                // also exists. Otherwise both title and channel stay empty strings.
                String chanel = "";
                if (HomeActivity.getProgram(activity) != null && HomeActivity.getRecordingTitle(activity) != null) {
                    chanel = HomeActivity.getRecordingTitle(activity);
                }
                // Sharing needs a non-empty collection id. A non-empty entry keyword selects the
                // keyword variant; otherwise the variant without a keyword is called with an empty
                // keyword.
                if (HomeActivity.getCollectionId(activity) != null
                        && !HomeActivity.getCollectionId(activity).equalsIgnoreCase("")) {
                    if (HomeActivity.getEntryKeyword(activity) != null
                            && !HomeActivity.getEntryKeyword(activity).equalsIgnoreCase("")) {
                        HomeActivity.showShareAction(activity, HomeActivity.getEntryKeyword(activity),
                                HomeActivity.getCollectionId(activity),
                                title,
                                chanel,
                                HomeActivity.getShareUrl(activity),
                                HomeActivity.getPosterBitmap(activity));
                    } else {
                        HomeActivity.showShareActionWithoutKeyword(activity, "", HomeActivity.getCollectionId(activity),
                                title,
                                chanel,
                                HomeActivity.getShareUrl(activity),
                                HomeActivity.getPosterBitmap(activity));
                    }
                }
            }
        }
    }
}

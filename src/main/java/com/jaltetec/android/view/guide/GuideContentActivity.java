/*
 * Shows one channel's program guide as a scrolling list and lets the user step between channels,
 * pick a date and open program details. initContent builds the views and starts a
 * GuideRefreshTask. It then calls isRingerNormal, which calls requestPrograms to send a grid-row
 * request for a one-day window. OfferResponseHandler passes the GridRow back to onProgramsLoaded,
 * which inserts date dividers, appends to programs and rebuilds the list through onStepCancelled.
 * guideTimeMillis marks the start of the last day requested. The requesting flag is set while a
 * request is out and cleared on rebuild; outside listeners and the load task read and set it
 * through the static accessors.
 */
package com.jaltetec.android.view.guide;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;
import com.jaltetec.android.widget.ListViewFadingEdge;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

import unnamed.BitmapLoadTask;
import unnamed.CalendarChangeListener;
import unnamed.ChannelManager;
import unnamed.Channel;
import unnamed.DateTimeUtils;
import unnamed.GridRow;
import unnamed.GuideContentAdapter;
import unnamed.GuideContentScrollListener;
import unnamed.GuideContentItemClickListener;
import unnamed.GuideItemLongClickListener;
import unnamed.GuideRefreshTask;
import unnamed.IdSequence;
import unnamed.InProgressResponseHandler;
import unnamed.JsonModel;
import unnamed.CollectionType;
import unnamed.MrpcService;
import unnamed.Offer;
import unnamed.OfferResponseHandler;
import unnamed.ProgramPopup;
import unnamed.RequestBuilder;
import unnamed.ResourceIds;
import unnamed.GuideContentClickListener;
import unnamed.ScheduleButtonClickListener;
import unnamed.SchedulePickerDialog;
import unnamed.ShowGuideClickListener;
import unnamed.SwipeTouchListener;
import unnamed.TimeRange;
import unnamed.TimeUtils;
import unnamed.AppGlobals;
import unnamed.AppLogger;

/**
 * Implements CalendarChangeListener so the date picker, which gets this activity as its listener
 * in unregisterReceivers, reports confirmed dates to onDateCommitted.
 */
public class GuideContentActivity extends AbstractActivity implements CalendarChangeListener {
    private String logTag2 = "GuideContentActivity";
    /**
     * Backs the adapter: real offers mixed with synthetic date-divider offers, grown one day at a
     * time by onProgramsLoaded.
     */
    private List<Offer> programs;
    private GuideContentAdapter adapter;
    private ListViewFadingEdge listView;
    private TextView logoText;
    private TextView noDataView;
    /**
     * Read from the launching intent; ChannelManager uses it to count and remap channels within
     * the filtered list, while 0 denotes the unfiltered list.
     */
    private int channelFilterId;
    /**
     * Start of the most recently requested day: requestPrograms either resets it to the server
     * date or advances it by 24 hours for a next-day fetch.
     */
    private long guideTimeMillis;
    /**
     * True until a response is turned into rows; reset by reloadChannel, onDateCommitted and
     * onResume.
     */
    private boolean firstLoad = true;
    private boolean requesting;
    /**
     * Index in the unfiltered channel list (filter 0), which is how moveChannel stores it back
     * after wrapping in the filtered list.
     */
    private int channelPosition;
    private Button scheduleButton;
    private SchedulePickerDialog dateSelector;
    /**
     * Server date captured at creation; onBackPressed passes it to pauseFor.
     */
    private long createdTimeMillis;
    private int listSelection; // position of the list
    private GuideRefreshTask loadTask;
    /**
     * Replaced by requestChannelDetails and handed to every new GuideContentAdapter.
     */
    private List<String> channelNames;
    private List<Long> offerIds;
    private View footerView;

    /**
     * Static accessors let listener, handler and task classes outside this class read and drive
     * its private state.
     */
    public static ListViewFadingEdge getListView(GuideContentActivity activity) {
        return activity.listView;
    }

    public static View getFooterView(GuideContentActivity activity) {
        return activity.footerView;
    }

    public static TextView getNoDataView(GuideContentActivity activity) {
        return activity.noDataView;
    }

    public static SchedulePickerDialog getDateSelector(GuideContentActivity activity) {
        return activity.dateSelector;
    }

    public static List<Offer> getPrograms(GuideContentActivity activity) {
        return activity.programs;
    }

    public static List<String> getChannelNames(GuideContentActivity activity) {
        return activity.channelNames;
    }

    public static int getChannelFilterId(GuideContentActivity activity) {
        return activity.channelFilterId;
    }

    public static int getChannelPosition(GuideContentActivity activity) {
        return activity.channelPosition;
    }

    public static String getLogTag(GuideContentActivity activity) {
        return activity.logTag2;
    }

    public static boolean isFirstLoad(GuideContentActivity activity) {
        return activity.firstLoad;
    }

    public static boolean isRequesting(GuideContentActivity activity) {
        return activity.requesting;
    }

    public static void setRequesting(GuideContentActivity activity, boolean requesting) {
        activity.requesting = requesting;
    }

    public static GuideRefreshTask getLoadTask(GuideContentActivity activity) {
        return activity.loadTask;
    }

    public static void setLoadTask(GuideContentActivity activity, GuideRefreshTask loadTask) {
        activity.loadTask = loadTask;
    }

    /**
     * Stored into listSelection, which onStepCancelled restores with setSelection each time the
     * list is rebuilt.
     */
    public static void setFirstVisiblePosition(GuideContentActivity activity, int position) {
        activity.listSelection = position;
    }

    /**
     * The selected date.
     */
    public static Date getCurrentDate(GuideContentActivity activity) {
        return activity.getServerDate();
    }

    /**
     * The start of the last day requested.
     */
    public static Date getLoadedUntil(GuideContentActivity activity) {
        return new Date(activity.guideTimeMillis);
    }

    /**
     * True asks for the day after the last one loaded; false reloads from the selected date.
     */
    public static void setLoading(GuideContentActivity activity, boolean isNextDay) {
        activity.requestPrograms(isNextDay);
    }

    /**
     * Moves the channel by offset within the filtered list, wrapping at the ends.
     */
    public static void setSelectedIndex(GuideContentActivity activity, int offset) {
        activity.moveChannel(offset);
    }

    public static void reloadContent(GuideContentActivity activity) {
        activity.reloadChannel();
    }

    public static void invokeSetupListView(GuideContentActivity activity) {
        // Rebuilds the adapter and all list listeners from the current programs.
        activity.onStepCancelled();
    }

    public static void invokeRefreshDatePicker(GuideContentActivity activity) {
        activity.refreshDatePicker();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.guide_content_list;
    }

    @Override
    protected void initContent() {
        guideTimeMillis = getServerDate().getTime();
        listSelection = 0;
        offerIds = new ArrayList<>();
        channelNames = new ArrayList<>();
        // Inflated once and reused; onStepCancelled adds it again only when the list has no
        // footer.
        footerView = getLayoutInflater().inflate(R.layout.get_more_result, null);
        createdTimeMillis = getServerDate().getTime();
        programs = new ArrayList<Offer>();
        requesting = false;
        initNavigation();
        setupSlidingMenu();
        GuideActivity.initialized = false;
        listView = (ListViewFadingEdge) findViewById(R.id.guide_listview);
        // The footer is attached before any adapter is set, which older Android releases require
        // for list footers.
        listView.addFooterView(footerView);
        scheduleButton = (Button) findViewById(R.id.schedule_time_chan);
        ImageView previous = (ImageView) findViewById(R.id.prev_guide_button);
        ImageView next = (ImageView) findViewById(R.id.next_guide_button);
        logoText = (TextView) findViewById(R.id.guide_textLogo);
        noDataView = (TextView) findViewById(R.id.guide_no_data);
        noDataView.setText(getString(ResourceIds.NO_DATA_AVAILABLE));
        loadTask = new GuideRefreshTask(this);
        // The task polls until the date is due; on the shared serial executor it would hold back
        // every other task of the app, so it runs on the pool.
        loadTask.executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR);
        RelativeLayout grid = (RelativeLayout) findViewById(R.id.frame_guide_content);
        LinearLayout channel = (LinearLayout) findViewById(R.id.guide_content_channel);
        grid.setOnTouchListener(new SwipeTouchListener(this));
        Intent intent = getIntent();
        // getInt returns 0 for a missing key, so 0 means the unfiltered list for channelFilterId
        // and the first channel for position.
        channelFilterId = intent.getExtras().getInt("channelFilterId");
        channelPosition = intent.getExtras().getInt("position");
        // A non-null result is applied at once; onResponse also handles message 5001, but only
        // after isRingerNormal has created an adapter.
        final JsonModel response = tivoApplication.createRequest(5001, !isLocalMode(), bodyId);
        if (response != null) {
            updateDiskUsageUi(response);
        }
        // Order matters: the channel header is filled first, then the date picker and button label
        // are set up, and only then does isRingerNormal start the first fetch.
        refreshDiskUsage();
        registerRingerReceiver();
        isRingerNormal();
        // Offsets -1 and 1 step to the previous and next channel through moveChannel, which wraps
        // at the ends.
        previous.setOnClickListener(new GuideContentClickListener(this, -1));
        next.setOnClickListener(new GuideContentClickListener(this, 1));
        channel.setOnClickListener(new ShowGuideClickListener(this));

    }

    /**
     * Fills the channel header with the number, call sign text and logo. With no channel, the logo
     * view stays visible and the call sign text is hidden.
     */
    private void refreshDiskUsage() {
        ImageView logo = (ImageView) findViewById(R.id.logo);
        final Channel channel = resetNavIcons();
        if (channel != null) {
            TextView channelNumberAndCallSign = (TextView) findViewById(R.id.number1);
            channelNumberAndCallSign.setText(channel.getChannelNumber());
            if (channel.hasCallSign()) {
                logoText.setText(channel.getCallSign() + "  ");
            } else {
                logoText.setVisibility(View.GONE);
            }
            loadLogo(channel, logo);
        } else {
            logo.setVisibility(View.VISIBLE);
            logoText.setVisibility(View.GONE);
        }
    }

    /**
     * Looks the current channel up in the unfiltered list (filter 0) at channelPosition; the
     * result may be null.
     */
    private Channel resetNavIcons() {
        return ChannelManager.getChannel(getSubtitle(), 0, channelPosition);
    }

    /**
     * Shows the progress indicator and hides the list while a fetch runs. With no channel it shows
     * the no-data view and sends nothing; otherwise it fetches from the selected date.
     */
    private void isRingerNormal() {
        Log.v(this.logTag2, "sendRequestOffer: sending request for offers.");
        setProgressVisible(true);
        final Channel channel = resetNavIcons();
        listView.setVisibility(View.GONE);
        adapter = new GuideContentAdapter(this, programs, channelPosition, channelNames);
        if (channel == null) {
            setProgressVisible(false);
            listView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        } else {
            requestPrograms(false);
        }
    }

    private void requestPrograms(final boolean isNextDay) {
        final Channel channel = resetNavIcons();
        // Example: with guideTimeMillis at T, a next-day call sets it to T plus 24 hours, while
        // false resets it to the server date.
        guideTimeMillis = isNextDay ? DateTimeUtils.addHours(guideTimeMillis, 24 ) : getServerDate().getTime();
        requesting = true;
        final TimeRange timeRange;
        // one day, bounds exclusive
        timeRange = new TimeRange(guideTimeMillis + 1, guideTimeMillis + 86400000L -1);
        // Needs a channel from resetNavIcons; isRingerNormal checks for one before its call.
        final JsonModel request = RequestBuilder.gridRowRequest(channelFilterId, bodyId, channel.getChannelNumber(), channel.getSourceType(), 0, timeRange);
        AppLogger.logVerbose(logTag2, "REQUEST - sendGetOffer: " + JsonModel.serialize(request));
        new MrpcService(new OfferResponseHandler(this), this).sendRequest(request, getSubtitle());
    }

    public void loadLogo(final Channel channel, final ImageView imageView) {
        int logoId = 0;
        if (channel != null && channel.hasLogoIndex()) {
            // Keeps only the low 16 bits, so 0x10005 gives 5; a result of 0 or less fetches no
            // image and leaves the call sign text in place.
            logoId = channel.getLogoIndex().intValue() & 0xffff;
        }

        if (logoId > 0) {
            loadImage(AppGlobals.getSettings().getImageUrl(getSubtitle(), logoId), imageView);
        }
    }

    /**
     * A cached bitmap is shown at once and replaces the call sign text; otherwise BitmapLoadTask
     * fetches it in the background. If the executor refuses the task, it is cancelled and no logo
     * appears.
     */
    private void loadImage(final String cacheUrl, final ImageView imageView) {
        final BitmapLoadTask task = new BitmapLoadTask(this.getCacheDir(), imageView);
        try {
            if (!task.hasBitmap(cacheUrl)) {
                task.execute(cacheUrl);
            } else {
                imageView.setVisibility(View.VISIBLE);
                logoText.setVisibility(View.GONE);
                imageView.setImageBitmap(task.getBitmap(cacheUrl));
            }
        } catch (RejectedExecutionException re) {
            task.cancel(true);
        }
    }

    private void moveChannel(final int offset) {
        // Converts to an index in the filtered list before adding the offset. Example: with 10
        // channels, index 9 plus 1 gives 10, wrapped to 0; index 0 minus 1 gives -1, wrapped to 9.
        // The result is then mapped back to the unfiltered index.
        int position = ChannelManager.remapChannelIndex(getSubtitle(), channelPosition, 0, channelFilterId) + offset;
        final int count = ChannelManager.getChannelCount(getSubtitle(), channelFilterId);
        // wrap around the channel list
        if (position >= count) {
            position %= count;
        } else if (position < 0) {
            position += count;
        }
        channelPosition = ChannelManager.remapChannelIndex(getSubtitle(), position, channelFilterId, 0);
    }

    /**
     * Resets paging, the list and its scroll position before refreshing the header and fetching
     * the new channel's first day.
     */
    private void reloadChannel() {
        firstLoad = true;
        noDataView.setVisibility(View.GONE);
        guideTimeMillis = getServerDate().getTime();
        programs = new ArrayList<Offer>();
        listSelection = 0;
        refreshDiskUsage();
        isRingerNormal();
    }

    /**
     * Builds the rows from a response, inserting a divider offer wherever consecutive offers fall
     * on different days. Example: offers at Mon 23:00 and Tue 00:30 become [Mon 23:00, divider
     * titled with Tuesday's date, Tue 00:30]. No divider precedes the first offer, because
     * knownDate starts null.
     */
    public void onProgramsLoaded(GridRow response) {
        List<Offer> offersStringList = response.getOffers();
        // Only an empty response while programs is null skips the rebuild; an empty response
        // otherwise still reaches onStepCancelled.
        if (offersStringList.isEmpty() && programs == null) {
            requesting = false;
        } else {
            firstLoad = false;
            noDataView.setVisibility(View.GONE);
            List<Offer> dateInserted = new ArrayList<Offer>();
            Date knownDate = null;
            for (Offer offer : offersStringList) {
                Date date = offer.getStartTime();
                if (knownDate != null && !DateTimeUtils.isSameDay(knownDate, date)) {
                    String dateFmt = DateTimeUtils.weekdayDayMonthFormat().format(date);
                    AppLogger.logVerbose(logTag2, "INJECTING DIVIDER @ %s", dateFmt);
                    // The divider is an Offer marked by duration 0 and movie year
                    // Integer.MIN_VALUE, with the formatted date as its title.
                    Offer dateOffer = new Offer();
                    dateOffer.setTitle(dateFmt);
                    dateOffer.setReleaseDate(date);
                    dateOffer.setDuration(0);
                    dateOffer.setMovieYear(Integer.MIN_VALUE);
                    dateInserted.add(dateOffer);
                }
                dateInserted.add(offer);
                knownDate = date;
            }
            if (programs.isEmpty()) {
                this.programs.addAll(dateInserted);
            } else {
                // Skip the first program
               if(dateInserted.size() > 1) {
                   List<Offer> filteredOffers = dateInserted.subList(1,dateInserted.size());
                   programs.addAll(filteredOffers);
               }
            }
            onStepCancelled();
        }
    }

    /**
     * Recreates the adapter on each call instead of notifying it, restores the saved scroll
     * position, re-attaches every listener and clears requesting.
     */
    private void onStepCancelled() {
        final Channel channel = resetNavIcons();
        adapter = new GuideContentAdapter(this, programs, channelPosition, channelNames);
        listView.setSelector(R.drawable.action_menu_focus);
        if (listView.getFooterViewsCount() == 0) {
            listView.addFooterView(footerView);
        }
        listView.setAdapter(adapter);
        listView.setSelection(listSelection);
        listView.setOnScrollListener(new GuideContentScrollListener(this));
        requesting = false;
        listView.setOnItemClickListener(new GuideContentItemClickListener(this, channel));
        listView.setOnTouchListener(new SwipeTouchListener(this));
        listView.setOnItemLongClickListener(new GuideItemLongClickListener(this));
    }

    /**
     * Fills a ProgramPopup from the tapped row. Blank rows, as judged by
     * GuideContentAdapter.isBlank, open nothing. A null item, which includes the footer added
     * without data, opens a disabled popup titled to be announced.
     */
    public void showProgramDetails(final AdapterView<?> parent, final int position) {
        popupDialog = new ProgramPopup(this);
        popupDialog.sessionKey = bodyId;
        final Offer program = (Offer) parent.getItemAtPosition(position);
        if (program != null) {
            if (!GuideContentAdapter.isBlank(program)) {
                popupDialog.isRecordingOnly = CollectionType.MOVIE.equals(program.getContext());
                // Leaves startTimeMillis unset when the start time is missing or 0.
                if (program.hasStartTime() && program.getStartTime().getTime() != 0) {
                    popupDialog.startTimeMillis = program.getStartTime().getTime();
                }
                isRecordingExpired(program);
                // Only the first row of the list sets hasSeasonPass.
                if (position == 0) {
                    popupDialog.hasSeasonPass = isPurchaseExpired(program);
                }
                if (program.hasChannel()) {
                    final Channel chan = program.getChannel();
                    if (chan.hasChannelNumber()) {
                        popupDialog.channelId = chan.getChannelNumber();
                        if (chan.hasCallSign()) {
                            // channelId keeps the bare number, while channelNumber gets the number
                            // and call sign, for example "702 ABCD".
                            popupDialog.channelNumber = chan.getChannelNumber() + " " + chan.getCallSign();
                        }
                    }
                }
                popupDialog.show();
            }
        } else {
            popupDialog.isDisabled = true;
            popupDialog.headerTitle = getString(ResourceIds.TO_BE_ANNOUNCED);
            popupDialog.show();
        }
    }

    /**
     * Copies the offer's identifiers into the popup; whenever an identifier is set, the header
     * takes the offer title. collectionId is set only for non-movie offers that also carry a
     * token.
     */
    private void isRecordingExpired(Offer offer) {
        if (!popupDialog.isRecordingOnly && offer.hasCollectionId()) {
            if (offer.getToken() != null) {
                popupDialog.collectionId = offer.getToken();
                popupDialog.headerTitle = offer.getTitle();
            }
        }
        if (offer.hasContentId()) {
            popupDialog.contentId = offer.getContentId();
            popupDialog.headerTitle = offer.getTitle();
        }
        if (offer.hasOfferId()) {
            popupDialog.offerId = offer.getOfferId();
            popupDialog.headerTitle = offer.getTitle();
        }
    }

    /**
     * Creates the picker once, wires the schedule button, then brings the picker and the button
     * label in line with the selected date.
     */
    private void registerRingerReceiver() {
        if (dateSelector == null) {
            dateSelector = new SchedulePickerDialog(this);
        }
        scheduleButton.setOnClickListener(new ScheduleButtonClickListener(this));
        unregisterReceivers();
    }

    /**
     * Syncs the picker to the selected server date, binds the schedule button as its confirm
     * button and this activity as its listener, then refreshes the button label.
     */
    private void unregisterReceivers() {

        dateSelector.setDate(getServerDate());
        dateSelector.setDate(getServerDate());
        dateSelector.setConfirmButton(scheduleButton);
        dateSelector.setListener(this);
        requestBackgroundUpdates();
    }

    /**
     * Compares full-date strings, so any time on the current day shows Today; any other day shows
     * day and month.
     */
    private void requestBackgroundUpdates() {
        final String currentFullDate = DateTimeUtils.formatFullDate(getServerDate());
        final String now = DateTimeUtils.formatFullDate(new Date(TimeUtils.now()));
        if (currentFullDate.equals(now)) {
            scheduleButton.setText(this.getString(ResourceIds.TODAY));
        } else {
            scheduleButton.setText(DateTimeUtils.formatDayMonthMillis(getServerDate().getTime()));
        }
    }

    @Override
    public void onDateCommitted(Calendar time) {
        firstLoad = true;
        noDataView.setVisibility(View.GONE);
        pauseFor(time.getTimeInMillis());
        programs.clear();
        listSelection = 0;
        requestBackgroundUpdates();
        isRingerNormal();
    }

    @Override
    public void onDateNudged(final Calendar time) {
        // Does nothing
    }


    /**
     * Does nothing without window focus; otherwise moves the picker forward one step and resyncs
     * the picker and the button label.
     */
    private void refreshDatePicker() {
        if (!this.hasWindowFocus()) return;
        if (this.dateSelector == null) {
            this.dateSelector = new SchedulePickerDialog(this);
        }
        this.dateSelector.nudgeForward();
        unregisterReceivers();
    }

    /**
     * On every resume, clears firstLoad's earlier state and asks for message 5001 again with true,
     * where initContent passed !isLocalMode().
     */
    @Override
    public void onResume() {
        super.onResume();
        firstLoad = true;
        noDataView.setVisibility(View.GONE);
        if (ChannelManager.hasChannels(getSubtitle(),channelFilterId)) {
            if (listView != null) {
                if (programs != null) {
                    final JsonModel response = tivoApplication.createRequest(5001, true, bodyId);
                    if (response != null) {
                        updateDiskUsageUi(response);
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super, passing the creation-time date to pauseFor.
        pauseFor(createdTimeMillis);
    }

    /**
     * Keeps the first two ids, but only when the response holds more than two: 3 ids give 2, while
     * 2 ids give none.
     */
    private void updateDiskUsageUi(final JsonModel response) {
        offerIds = new ArrayList<Long>();
        if (response instanceof IdSequence) {
            final IdSequence idAndSequence = (IdSequence) response;
            if (!idAndSequence.getObjectIdAndType().isEmpty()) {
                if (idAndSequence.getObjectIdAndType().size() > 2) {
                    for (int i = 0; i < 2; i++) {
                        offerIds.add(idAndSequence.getObjectIdAndType().get(i));
                    }
                }
            }
        }
        requestChannelDetails(offerIds);
    }

    /**
     * Sends one recording-list request per id, each answered through InProgressResponseHandler.
     * With no ids, it rebuilds the list directly when channels exist.
     */
    private void requestChannelDetails(List<Long> offerIds) {
        channelNames = new ArrayList<String>();
        if (!offerIds.isEmpty()) {
            for (int i = 0; i < offerIds.size(); i++) {
                final JsonModel request = RequestBuilder.recordingListRequest(bodyId, offerIds.get(i));
                new MrpcService(new InProgressResponseHandler(this), getApplicationContext()).sendRequest(request, getSubtitle());
            }
        } else {
            if (ChannelManager.hasChannels(getSubtitle(),channelFilterId)) {
                if (listView != null) {
                    if (programs != null) {
                        onStepCancelled();
                    }
                }
            }
        }
    }

    @Override
    public void onResponse(int messageNumber, final JsonModel response) {
        // Ignores every other message, and ignores 5001 until an adapter exists.
        if (messageNumber == 5001) {
            if (adapter != null) {
                updateDiskUsageUi(response);
            }
        }
    }

    @Override
    protected String getTitleText() {
        return getString(ResourceIds.GUIDE);
    }

    @Override
    public String getScreenName() {
        return "guideContent";
    }
}

/*
 * Shows a channel guide for the DVR named by getSubtitle() at a selected time, which the arrows
 * and a picker dialog move. initContent finds the views, restores the date and top channel, builds
 * a GuideGridAdapter and renders through onStepCancelled, which chooses spinner or list and
 * scrolls to topChannel. onResume reloads the channel map when the DVR changed or no channels
 * exist. Otherwise it restores saved indices and calls activateGuide to commit the date, load data
 * and resolve the display. onPause saves the top index, filter and DVR id that onResume checks.
 * The response to request 5001 carries ids that decide between requesting in-progress recordings
 * and re-rendering.
 */
package com.jaltetec.android.view.guide;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;
import com.jaltetec.android.widget.CustomFastScrollLayout;
import com.jaltetec.android.widget.ListViewFadingEdge;
import com.jaltetec.android.widget.MultiDirectionSlidingDrawer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;

import unnamed.ApplicationPreferences;
import unnamed.MrpcService;
import unnamed.SchedulePickerCommitHandler;
import unnamed.AdapterRefreshListener;
import unnamed.CalendarChangeListener;
import unnamed.Channel;
import unnamed.ChannelIdentifier;
import unnamed.ChannelManager;
import unnamed.ChannelsReceivedCallback;
import unnamed.UiUtils;
import unnamed.ContentState;
import unnamed.CollectionType;
import unnamed.DateTimeUtils;
import unnamed.UiUtils2;
import unnamed.GuideResponseDelayTimer;
import unnamed.PreferenceStore;
import unnamed.GuideGridAdapter;
import unnamed.GuideChannelClickListener;
import unnamed.GuideChannelLongClickListener;
import unnamed.GuideNextDayClickListener;
import unnamed.GuidePreviousDayClickListener;
import unnamed.GuideRefreshHandler;
import unnamed.SchedulePickerCommitTask;
import unnamed.GuideScrollListener;
import unnamed.GuideSwipeListener;
import unnamed.GuideTouchListener;
import unnamed.AppLogger;
import unnamed.MathUtils;
import unnamed.Offer;
import unnamed.ProgramPopup;
import unnamed.ProgramsMessageHandler;
import unnamed.RecordingRequests;
import unnamed.SchedulePickerClickListener;
import unnamed.SchedulePickerDialog;
import unnamed.SearchChannelClickListener;
import unnamed.JsonModel;
import unnamed.AppGlobals;
import unnamed.ResourceIds;
import unnamed.StringHelper;
import unnamed.TimeUtils;
import unnamed.IdSequence;
import unnamed.ViewResourceIds;
import unnamed.WhatsOn;
import unnamed.WhatsOnList;

public class GuideActivity extends AbstractActivity implements CalendarChangeListener
{
  /**
   * Created once in initContent; clearGuideState reads it without a null check, so initContent
   * must run first.
   */
  private SchedulePickerDialog navigator;

  private ListViewFadingEdge listView;
  private GuideGridAdapter adapter;
  public static boolean initialized = false;
  private CustomFastScrollLayout fastScrollLayout;
  /**
   * Every assignment leaves either an empty list or exactly two ids, which matchesSelectedIds
   * relies on when it reads index 1.
   */
  private List<Long> selectedIds;
  private LinearLayout progressBar;
  private TextView noChannelText;
  private LinearLayout headerBar;
  private ImageView prevButton, nextButton;
  private Button timeButton;
  private Timer refreshTimer;
  private int sourceId;
  /**
   * Index of the channel scrolled to the top, with -1 meaning not yet known; onPause saves it as
   * "tosc" and onStepCancelled clamps it before scrolling.
   */
  private int topChannel = -1;
  /**
   * Index of the channel whose program refreshDiskUsage shows; it comes from the
   * "sendIndexChannel" extra, from updateDeviceName or from "lcs" in onResume, and is not clamped.
   */
  private int lastChannel = -1;
  private boolean searching = false;
  /**
   * One entry per fast-scroll label, in label order, giving the list position that label points
   * to.
   */
  private List<Integer> timeSlotPositions = new ArrayList<Integer>();
  /**
   * True while a date change is being applied; onStepCancelled then keeps topChannel instead of
   * recomputing it, and clears the flag after scrolling.
   */
  private boolean refreshPending = false;
  /**
   * Set only at the end of activateGuide and cleared in onPause; while false, setDisplay turns
   * Auto into Progress.
   */
  private boolean isResumed = false;

  private View.OnClickListener timeClickListener = new SchedulePickerClickListener(this);
  private GuideRefreshHandler clockUpdater = new GuideRefreshHandler(this);
  private Handler uiHandler = new SchedulePickerCommitHandler(this);
  private MultiDirectionSlidingDrawer drawer;
  private  List<String> channelNames;

  /**
   * Static accessors let listener, handler and task classes outside this class read and drive its
   * private state.
   */
  public static SchedulePickerDialog getNavigator(GuideActivity activity)
  {
    return activity.navigator;
  }

  public static ListViewFadingEdge getListView(GuideActivity activity)
  {
    return activity.listView;
  }

  public static GuideGridAdapter getAdapter(GuideActivity activity)
  {
    return activity.adapter;
  }

  public static List<String> getChannelNames(GuideActivity activity)
  {
    return activity.channelNames;
  }

  public static int getSourceId(GuideActivity activity)
  {
    return activity.sourceId;
  }

  public static int getLastChannel(GuideActivity activity)
  {
    return activity.lastChannel;
  }

  public static void setLastChannel(GuideActivity activity, int lastChannel)
  {
    activity.lastChannel = lastChannel;
  }

  public static void setTopChannel(GuideActivity activity, int topChannel)
  {
    activity.topChannel = topChannel;
  }

  public static Handler getUiHandler(GuideActivity activity)
  {
    return activity.uiHandler;
  }

  /**
   * The selected guide time.
   */
  public static Date getCurrentDate(GuideActivity activity)
  {
    return activity.getServerDate();
  }

  public static int clampIndexOf(GuideActivity activity, int index)
  {
    return activity.clampIndex(index);
  }

  public static int computeChannelIndexFor(GuideActivity activity, int logicalIndex)
  {
    return activity.computeChannelIndex(logicalIndex);
  }

  public static boolean hasGuideDataFor(GuideActivity activity, int filterId)
  {
    return activity.hasGuideData(filterId);
  }

  /**
   * Rebuilds the adapter and renders the list.
   */
  public static void triggerRebuild(GuideActivity activity)
  {
    activity.unregisterReceivers();
  }

  public static void applyGuideResponseTo(GuideActivity activity, JsonModel response)
  {
    activity.updateDiskUsageUi(response);
  }

  public static void activateGuideFor(GuideActivity activity)
  {
    activity.activateGuide();
  }

  public static void refreshGuideTimeFor(GuideActivity activity)
  {
    activity.refreshGuideTime();
  }

  @Override
  public String getScreenName()
  {
    return "guide";
  }

  @Override
  protected int getLayoutId()
  {
    return R.layout.guide_list_view;
  }

  @Override
  protected void initContent()
  {

    // The value read here is overwritten below, so the guide tab is always the selected one.
    selectedTab = PreferenceStore.getInt(this, "tabSelected");

    initialized = false;
    selectedTab = ViewResourceIds.layout_guide;
    adapter = null;
    progressBar = (LinearLayout)findViewById(R.id.progressbar);
    listView = (ListViewFadingEdge)findViewById(ViewResourceIds.guide_listview);
    noChannelText = (TextView)findViewById(ViewResourceIds.text_no_channel);
    prevButton = (ImageView)findViewById(ViewResourceIds.prev_schedule_button);
    nextButton = (ImageView)findViewById(ViewResourceIds.next_schedule_button);
    timeButton = (Button)findViewById(ViewResourceIds.schedule_time);
    fastScrollLayout =  (CustomFastScrollLayout)findViewById(ViewResourceIds.iphone_like_fast_scroller);
    drawer =  (MultiDirectionSlidingDrawer)findViewById(ViewResourceIds.drawer);
    // Kept across calls so a repeated initContent reuses the same picker and its date.
    if (navigator == null)
    {
      navigator = new SchedulePickerDialog(this);
    }
    headerBar = (LinearLayout)findViewById(ViewResourceIds.guide_separatorbar);
    noChannelText.setText(getString(ResourceIds.NO_CHANNELS_FOUND));

    setDisplay(ContentState.Progress);
    selectedIds = new ArrayList<Long>();           
    channelNames = new ArrayList<String>();
    // topChannel is clamped into the channel range, while lastChannel keeps the raw value, which
    // may be -1.
    topChannel = updateDeviceName();
    topChannel = clampIndex(topChannel);
    lastChannel = updateDeviceName();

    // Navigation bindings
    resetNavIcons();
    // Arrow visibility is set here from the picker's current date and set again after pauseFor
    // below has moved the date.
    clearGuideState();
    initNavigation();
    setupSlidingMenu();


    // Search button
    LinearLayout searchButton = (LinearLayout)findViewById(ViewResourceIds.search_guide);
    searchButton.setOnClickListener(new SearchChannelClickListener(this));

    sourceId = ApplicationPreferences.getChannelFilterId();
    // A "fromGuideContentDate" extra, in milliseconds, opens the guide at that time; otherwise it
    // starts at the current time.
    if(getIntent().hasExtra("fromGuideContentDate"))
    {
      long date = getIntent().getExtras().getLong("fromGuideContentDate");
      pauseFor(date);
    } 
    else
    {
      pauseFor(TimeUtils.now());
    }

    bindTimeLabel(timeButton, getServerDate());

    clearGuideState();
    // No adapter exists yet at this point, so a failed load skips rendering here, and the adapter
    // is built by one of the branches below.
    if (isReconnectAllowed())
    {
      loadGuideData();
    }
    // With "sendIndexChannel", both channel indices jump to that extra; either branch builds a
    // fresh adapter and renders it.
    if (getIntent().hasExtra("sendIndexChannel"))
    {
      requestBackgroundUpdates();
    }
    else
    {
      registerRingerReceiver();
    }
  }

  /**
   * Returns the saved "tosc" top index when one was stored. Otherwise it looks up the current
   * channel number in the filter-0 channel list, using selectedStreamId when reconnect is allowed
   * and the settings value otherwise. It stays -1 when neither lookup runs, for example before any
   * WhatsOn response has set selectedStreamId, or when the settings value is -1.
   */
  private int updateDeviceName()
  {
    int topIndex = -1;
    int stored = PreferenceStore.getInt(this, "tosc", -1);             
    if (stored == -1)
    {
      if (isReconnectAllowed())
      {
        if (selectedStreamId != null)
        {
          topIndex = ChannelManager.indexOfChannelName(getSubtitle(), 0,
              selectedStreamId);
        }
      } 
      else
      {
        int currentstreamid = AppGlobals.getSettings().getUnsetValue();
        if (currentstreamid != -1)
        {
          topIndex = ChannelManager.indexOfChannelName(getSubtitle(), 0,
              Integer.toString(currentstreamid));
        }
      }
    } 
    else
    {
      topIndex = stored;
    }
    return topIndex;
  }

  /**
   * Bounds an index by the filter-0 channel count. With 40 channels, -1 becomes 0 and 55 becomes
   * 39. With no channels every index becomes 0, so callers never receive a negative position.
   */
  private int clampIndex(int index)
  {
    int safeIndex = 0;
    int total = ChannelManager.getChannelCount(getSubtitle(), 0);
    if (total > 0)
    {
      total = total - 1;
      index = MathUtils.clampInt(index, 0, total);
      safeIndex = index;
    }
    return safeIndex;
  }

  /**
   * Attaches the time-button listener and syncs the picker without moving the date, then builds
   * and renders a new adapter.
   */
  private void registerRingerReceiver()
  {    
    setupTimeButton(false);
    unregisterReceivers();
  }

  /**
   * Replaces the adapter with one for the current sourceId and channelNames and renders it;
   * triggerRebuild and requestGuideFor rebuild through here.
   */
  private void unregisterReceivers()
  {
    adapter = new GuideGridAdapter(this, sourceId, channelNames,
        new AdapterRefreshListener(this));    
    onStepCancelled();
  }

  private void requestBackgroundUpdates()
  {

    setupTimeButton(false);
    lastChannel = 0;
    if (getIntent().hasExtra("sendIndexChannel"))
      lastChannel = getIntent().getExtras().getInt("sendIndexChannel");
    topChannel = lastChannel;
    unregisterReceivers();
  }

  /**
   * Makes up to five attempts at request 5001; the first non-null response goes to
   * updateDiskUsageUi and ends the loop. A null response re-renders any existing adapter. Because
   * onStepCancelled clears refreshPending, the flag is restored when it was set before that
   * attempt, so later attempts still keep topChannel. It is cleared once the attempts end,
   * whatever their outcome.
   */
  private void loadGuideData()
  {
    for (int i = 0; i < 5; i++)
    {
      JsonModel response = createWatchNowItem();
      boolean pending = refreshPending;
      if (response != null)
      {
        updateDiskUsageUi(response);
        break;
      } 
      else
      {
        if (adapter != null)
        {
          onStepCancelled();
        }
        if (pending)
        {
          setRefreshPending(true);
        }
      }
    }

    setRefreshPending(false);
  }

  private JsonModel createWatchNowItem()
  {
    // Id 5001 is the one onResponse checks before starting the delayed response timer.
    return tivoApplication.createRequest(5001, !isLocalMode(), getSubtitle());
  }

  /**
   * When the response ids do not match the saved ones, selectedIds is rebuilt and passed to
   * requestGuideFor. When they match, the list is only re-rendered, and only if channels for
   * sourceId and the list view exist.
   */
  private void updateDiskUsageUi(JsonModel response)
  {
    if(!handleRecordingStatus(response))
    {
      selectedIds = new ArrayList<Long>();      
      if (response instanceof IdSequence)
      {
        IdSequence testTodoList = (IdSequence) response;
        if (!testTodoList.getObjectIdAndType().isEmpty())
        {
          // Only responses with more than two ids contribute, and only their first two: [a, b, c]
          // gives [a, b], while one or two ids leave the list empty, so requestGuideFor takes its
          // re-render path.
          if(testTodoList.getObjectIdAndType().size() > 2) {
            for(int i = 0; i<2; i++) {
              selectedIds.add(testTodoList.getObjectIdAndType().get(i));
            }
          }
        }
      }
      requestGuideFor(selectedIds);    
    }  
    else
    {
      if (hasGuideData(sourceId) && (listView != null))
      {
        onStepCancelled();
      }

    }

  }
  /**
   * False when no ids were saved, the response is not an IdSequence, or its id list is empty;
   * otherwise matchesSelectedIds decides.
   */
  private boolean handleRecordingStatus(JsonModel response)
  {
    boolean testLoseFocus = false;
    if (!selectedIds.isEmpty())
    {
      if(response instanceof IdSequence) {
        IdSequence testTodoList = (IdSequence) response;  
        if (!testTodoList.getObjectIdAndType().isEmpty()) {
          testLoseFocus = matchesSelectedIds(testLoseFocus, testTodoList.getObjectIdAndType());
        }
      } 
    }    
    return testLoseFocus;
  }

  /**
   * The index-1 comparison overwrites the index-0 result, so with two ids only the second pair
   * decides: saved [7, 9] against [7, 8] gives false, against [4, 9] gives true. A one-element
   * response [7] is compared on index 0 alone. Null entries leave the incoming flag as it was.
   */
  private boolean matchesSelectedIds(boolean testLoseFocus, ArrayList<Long> objectIdAndType)
  {
    if(objectIdAndType.size() >= 1) {
      if(objectIdAndType.get(0) != null) {
        Long recordingId = objectIdAndType.get(0);
        Long selectedId = selectedIds.get(0);
        if((recordingId != null) && (selectedId != null)) {
          testLoseFocus = recordingId.equals(selectedId);
        }
      }
    }
    if(objectIdAndType.size() >= 2) {
      if(objectIdAndType.get(1) != null){
        Long recordingId = objectIdAndType.get(1);
        Long selectedId = selectedIds.get(1);
        if((recordingId != null) && (selectedId != null)) {
          testLoseFocus = recordingId.equals(selectedId);
        }
      }
    }

    return testLoseFocus;
  }

  /**
   * With ids, sends an in-progress recordings request for them, whose reply goes to
   * ProgramsMessageHandler. Without ids, it rebuilds and renders the adapter when channels for
   * sourceId and the list view exist.
   */
  private void requestGuideFor(List<Long> selectedIds)
  {
    if (!selectedIds.isEmpty())
    {
      JsonModel request = RecordingRequests.createInProgressRecordingsRequest(getSubtitle(), selectedIds);

      MrpcService database = new MrpcService(new ProgramsMessageHandler(this),
          getApplicationContext());
      database.sendRequest(request, getSubtitle());
    } 
    else if (hasGuideData(sourceId) && (listView != null))
    {
      unregisterReceivers();
    }

  }

  /**
   * Renders the guide from the current adapter. With no channels for sourceId it shows the
   * spinner; otherwise it shows the list, attaches the adapter and filter, and scrolls to
   * topChannel. Click listeners are attached and the adapter notified in both cases, so adapter
   * and listView must be non-null.
   */
  public void onStepCancelled()
  {

    if (headerBar != null)
    {
      Bitmap bitmap;
      bitmap = UiUtils2.loadBitmap(this, R.drawable.utility_header_bg);
      BitmapDrawable bmapDrawable;
      bmapDrawable = new BitmapDrawable(bitmap);
      headerBar.setBackgroundDrawable(bmapDrawable);
    }

    listView.setSelector(R.drawable.action_menu_focus);
    listView.setFocusable(false);
    if (!hasGuideData(sourceId))
    {
      setDisplay(ContentState.Progress);

    } 
    else
    {         
      setDisplay(ContentState.Content);
      listView.setOnTouchListener(new GuideSwipeListener(this));
      fastScrollLayout.setVisibility(View.GONE);
      // The fast-scroll column appears only for lists of 100 channels or more; shorter lists keep
      // it hidden.
      if (getGuideEntries(sourceId).size() >= 100)
      {
        fastScrollLayout.setVisibility(View.VISIBLE);
        populateTimeSlots(fastScrollLayout);
      }
      listView.setAdapter(adapter);
      adapter.setChannelFilter(sourceId);
      int newChannel = updateDeviceName();     
      // During a date refresh the current top row is kept; otherwise, or while it is still -1, it
      // is recomputed from the saved or current channel.
      if (!refreshPending || (topChannel == -1))
      {                  
        topChannel = newChannel;
      }
       topChannel = clampIndex(topChannel);
      
      // topChannel indexes the filter-0 list, so getChannelIndexAt remaps it into the sourceId
      // list before scrolling.
      listView.setSelectionFromTop(getChannelIndexAt(topChannel), 0);
      setRefreshPending(false);
      listView.setOnScrollListener(new GuideScrollListener(this));
    }
    listView.setOnItemClickListener(new GuideChannelClickListener(this));
    listView.setOnItemLongClickListener(new GuideChannelLongClickListener(this));
    adapter.notifyDataSetChanged();

  }

  /**
   * Opens a popup for the adapter's program at lastChannel. isRecordingOnly must be set before
   * isRecordingExpired runs, because that method reads it. A missing program gives a disabled
   * popup titled with the TO_BE_ANNOUNCED string. Any exception is logged instead of thrown.
   */
  public void refreshDiskUsage()
  {
    try
    {
      popupDialog = new ProgramPopup(this);
      Offer program = adapter.getCurrentProgramAt(lastChannel);
      popupDialog.sessionKey = getSubtitle();
      if(program != null)
      {
        popupDialog.isRecordingOnly = CollectionType.MOVIE.equals(program.getContext());
        isRecordingExpired(program);
        // A zero airdate time counts as absent.
        if (program.hasOriginalAirdate() && (program.getOriginalAirdate().getTime() != 0))
        {
          popupDialog.startTimeMillis = program.getOriginalAirdate().getTime();
        }
        if (program.hasChannel())
        {
          Channel channel = program.getChannel();
          if (channel.hasChannelNumber())
          {

            popupDialog.channelId = program.getChannel().getChannelNumber();
            if (channel.hasCallSign())
            {
              // Display text is the channel number, a space, then the call sign; it is set only
              // when both exist.
              popupDialog.channelNumber = channel.getChannelNumber() + " "
                  + channel.getCallSign();
            }
          }
        }
        popupDialog.hasSeasonPass = isPurchaseExpired(program);
        popupDialog.show();
      } 
      else
      {
        popupDialog.isDisabled = true;
        popupDialog.headerTitle = this.getString(ResourceIds.TO_BE_ANNOUNCED);
        popupDialog.show();
      }
    } catch (Exception e)
    {
      AppLogger.logInfoWithError("GuideActivity", "Error while showing popup", e);
    }
  }

  /**
   * Copies the collection token only for non-movie programs, then the content and offer ids; each
   * copy also sets the header title, so any one of them gives the popup the program title.
   */
  private void isRecordingExpired(Offer program)
  {
    if(!popupDialog.isRecordingOnly )
    {
      if (program.hasCollectionId() && (program.getToken() != null))
      {
        popupDialog.collectionId = program.getToken();
        popupDialog.headerTitle = program.getTitle();
      }
    }

    if (program.hasContentId())
    {
      popupDialog.contentId = program.getContentId();
      popupDialog.headerTitle = program.getTitle();
    }
    if (program.hasOfferId())
    {
      popupDialog.offerId = program.getOfferId();
      popupDialog.headerTitle = program.getTitle();
    } 
  }


  /**
   * Both callers pass false, so the date is left alone; true would jump to now and rebind the
   * arrows first.
   */
  private void setupTimeButton(boolean reset)
  {
    if (reset)
    {
      pauseFor(TimeUtils.now());
      resetNavIcons();
    }

    timeButton.setOnClickListener(timeClickListener);

    showOfflineNav();
  }

  public void resetNavIcons()
  {
    prevButton.setOnClickListener(new GuidePreviousDayClickListener(this));
    nextButton.setOnClickListener(new GuideNextDayClickListener(this));
  }

  /**
   * Cancelling the previous Timer drops any task it still holds before a new task is scheduled
   * with no delay. The task runs on the Timer's own thread, not the UI thread.
   */
  public void isRingerNormal()
  {
    if (refreshTimer != null)
    {
      refreshTimer.cancel();
    }
    refreshTimer = new Timer();
    refreshTimer.schedule(new SchedulePickerCommitTask(this,null) ,0);    
  }

  /**
   * INVISIBLE rather than GONE keeps the arrows' space, so the time button does not shift when one
   * side is hidden.
   */
  private void clearGuideState()
  {
    if (navigator.canReduce30Minutes())
    {
      prevButton.setVisibility(View.VISIBLE);
    } 
    else
    {
      prevButton.setVisibility(View.INVISIBLE);
    }

    if (navigator.canAdd30Minutes())
    {
      nextButton.setVisibility(View.VISIBLE);
    } 
    else
    {
      nextButton.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Setting refreshPending before loading or rendering makes onStepCancelled keep the current top
   * row instead of jumping back to the saved channel.
   */
  @Override
  public void onDateCommitted(Calendar cal)
  {
    pauseFor(cal.getTimeInMillis());
    bindTimeLabel(timeButton, getServerDate());
    clearGuideState();
    if (adapter != null)
    {
      adapter.refresh(true);
    }

    if (hasGuideData(sourceId))
    {
      setRefreshPending(true);
      if (isReconnectAllowed())
      {
        loadGuideData();
      } 
      else
      {
        onStepCancelled();
      }
    } 
    else
    {
      onStepCancelled();
    }
  }

  private void setRefreshPending(boolean pending)
  {
    refreshPending = pending;
  }

  private void showOfflineNav()
  {
    // Pushes the guide date, the 24-hour clock setting and the confirm button into the picker and
    // registers this activity as its listener.
    if (navigator != null)
    {
      Date localdate = getServerDate();
      navigator.setDate(localdate);
      navigator.setDayNightHidden(AppGlobals.getSettings().is24HourClock());
      navigator.setConfirmButton(timeButton);
      navigator.setListener(this);
      bindTimeLabel(timeButton, localdate);
      clearGuideState();
    }
    if (adapter != null)
    {
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onBackPressed()
  {
    // An open drawer is closed first; with it closed, the exit action runs only while searching is
    // false.
    if(drawer!=null) 
    {
      if(drawer.isOpened()) 
      {
        drawer.close();
      } 
      else if(!searching)
      {         
        this.handleExitAction();
      }
    }
    else
    {
      this.handleExitAction();
    }
  }

  private void refreshIfFocused()
  {
    if (hasWindowFocus())
    {
      clockUpdater.refreshIfChanged();
    }
  }

  /**
   * Jumps the guide back to now and resyncs the picker and label; the list itself is not reloaded
   * here.
   */
  private void refreshGuideTime()
  {
    pauseFor(TimeUtils.now());
    showOfflineNav();
    AppLogger
    .logWarning("GuideActivity", "Guide Time: " + getServerDate());
  }

  private long getCurrentTimeMillis()
  {
    return getServerDate().getTime();
  }


  @Override
  public void onResponse(int requestId, JsonModel response)
  {
    // The first item's channel number becomes selectedStreamId, which updateDeviceName uses when
    // no top index was saved.
    if (response instanceof WhatsOnList)
    {
      List<WhatsOn> items = ((WhatsOnList) response).getWhatsOn();
      if (!items.isEmpty())
      {
        WhatsOn whatsOn = items.get(0);
        if (whatsOn.hasChannelIdentifier())
        {
          ChannelIdentifier channelId = whatsOn.getChannelIdentifier();
          if (channelId.hasChannelNumber())
          {
            selectedStreamId = channelId.getChannelNumber();
          }
        }
      }
    }
    if (requestId == 5001)
    {

      // The response is handed to a GuideResponseDelayTimer of 3000 ms with 1000 ms ticks, only
      // when an adapter exists and reconnect is allowed.
      if (adapter != null && isReconnectAllowed())
      {
        CountDownTimer channelTimer = new GuideResponseDelayTimer(this,
            3000, 1000, response);
        channelTimer.cancel();
        channelTimer.start();
      }
    }

  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    pauseFor(TimeUtils.now());
  }

  @Override
  public void onDestroy()
  { 
    super.onDestroy();
    // Resetting both keys to -1 makes the next guide fall back to the current channel instead of a
    // stale position.
    PreferenceStore.putInt(this, "lcs", -1);
    PreferenceStore.putInt(this, "tosc", -1);
  }

  @Override
  public void onStart()
  {
    super.onStart();
    selectedTab = ViewResourceIds.layout_guide;

  }

  @Override
  public void onStop()
  {        
    super.onStop();

  }

  @Override
  public void onPause()
  {        
    // onResume reads these back to choose between reloading the channel map and restoring
    // positions.
    PreferenceStore.putInt(this, "tosc", topChannel);
    PreferenceStore.putInt(this, "pscc", sourceId);
    PreferenceStore.putString(this, "guideSelectedDvrId", getSubtitle());
    clockUpdater.stop();
    isResumed = false;
    super.onPause();
  }

  @Override
  public void onResume()
  {
    super.onResume();
    pauseFor(TimeUtils.now());
    setDisplay(ContentState.Progress);
    boolean dvrChanged = hasDvrChanged();
    boolean needRefresh = !hasAnyData();
    // Computed before sourceId is restored, and it reads the "tosc" that onPause just saved, so it
    // usually equals the previous top index.
    int freshChannel = updateDeviceName();
    sourceId = PreferenceStore.getInt(this, "pscc", ApplicationPreferences.getChannelFilterId());
    // The channel map is loaded asynchronously through ChannelsReceivedCallback; only the other
    // branch activates the guide at once.
    if (dvrChanged || needRefresh)
    {
      lastChannel = freshChannel;
      topChannel = freshChannel;
      AppLogger.logVerbose("GuideActivity", "onResume: hasDvrChanged=" + dvrChanged + "; needChannels=" + needRefresh);
      ChannelManager.loadChannelMap(getSubtitle(), new ChannelsReceivedCallback(this));
    } 
    else
    {

      AppLogger.logVerbose("GuideActivity", "onResume->onActivate");
      lastChannel = PreferenceStore.getInt(this, "lcs",          
          freshChannel);
      topChannel = PreferenceStore.getInt(this, "tosc",
          freshChannel);
      activateGuide();
    }
  }

  private boolean hasDvrChanged()
  {
    String previousDvrId = PreferenceStore.getString(this, "guideSelectedDvrId");
    // A blank saved id counts as changed, so a first launch always reloads the channel map.
    return !StringHelper.isNotBlank(previousDvrId) ||
        !previousDvrId.equals(getSubtitle());
  }

  /**
   * onDateCommitted renders and may load data. isResumed is set only afterwards, just before
   * setDisplay(Auto), so the final display resolves to the list or the empty text rather than the
   * spinner.
   */
  private void activateGuide()
  {
    clockUpdater.start();
    showOfflineNav();
    Calendar date = Calendar.getInstance();
    date.setTimeInMillis(getCurrentTimeMillis());
    onDateCommitted(date);
    refreshIfFocused();
    if (hasGuideData(sourceId) && isReconnectAllowed() && (listView != null))
    {
      loadGuideData();
    }
    isResumed = true;
    setDisplay(ContentState.Auto);
  }

  public void setDisplay(ContentState state)
  {
    AppLogger.logVerbose("GuideActivity", "setDisplay - " + state.name() + "\n"
        + UiUtils.stackTraceText(new Throwable(), 6));

    // Auto becomes the spinner until resumed, then the list when channels exist for sourceId, else
    // the no-channel text. Each state sets all four views, so the result never depends on the
    // previous state.
    if (state == ContentState.Auto)
    {
      if (!isResumed)
      {
        state = ContentState.Progress;
      } 
      else if (hasGuideData(sourceId))
      {
        state = ContentState.Content;
      } 
      else
      {
        state = ContentState.NoContent;
      }
    }

    switch (state)
    {
      case Progress:
        progressBar.setVisibility(View.VISIBLE);
        noChannelText.setVisibility(View.GONE);
        headerBar.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        break;
      case NoContent:
        progressBar.setVisibility(View.GONE);
        noChannelText.setVisibility(View.VISIBLE);
        headerBar.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        break;
      case Content:
        progressBar.setVisibility(View.GONE);
        noChannelText.setVisibility(View.GONE);
        headerBar.setVisibility(View.VISIBLE);
        listView.setVisibility(View.VISIBLE);
        break;
      case Auto:
        if (!isResumed)
        {
          setDisplay(ContentState.Progress);
        } 
        else if (hasGuideData(sourceId))
        {
          setDisplay(ContentState.Content);
        } 
        else
        {
          setDisplay(ContentState.NoContent);
        }
        break;
    }
  }

  @Override
  public void setProgressVisible(boolean isVisible)
  {
    progressVisible = isVisible;
    // Hiding the spinner goes through Auto, so it stays visible until activateGuide has set
    // isResumed.
    if (isVisible)
    {
      setDisplay(ContentState.Progress);
    } 
    else
    {
      setDisplay(ContentState.Auto);
    }
  }

  /**
   * True when the text parses as an int: "702" passes, while "7-1", null and values past int range
   * such as "3000000000" fail, since each throws NumberFormatException.
   */
  public static boolean isNumeric(String str)
  {
    try
    {
      Integer.parseInt(str);
      return true;
    } catch (NumberFormatException e)
    {
      return false;
    }
  }

  @Override
  public void onDateNudged(Calendar date)
  {
    // Moves only date, label and arrows without reloading; skipped while timeButton is null,
    // before initContent has found the views.
    if (timeButton != null)
    {
      pauseFor(date.getTimeInMillis());
      bindTimeLabel(timeButton, getServerDate());
      clearGuideState();
    }
  }

  private void bindTimeLabel(Button button, Date date)
  {
    // Compares formatted full dates, so any time on today's date shows the TODAY string plus clock
    // time, and other days use the day-and-time format.
    if (DateTimeUtils.formatFullDate(date).equals(DateTimeUtils.formatFullDate(new Date(TimeUtils.now()))))
    {
      StringBuilder displayValue = new StringBuilder();
      displayValue.append(getString(ResourceIds.TODAY));
      displayValue.append(" ").append(DateTimeUtils.formatClockTime(date));

      button.setText(displayValue.toString());
    } 
    else
    {
      button.setText(DateTimeUtils.formatTimeWithDay(date));
    }
  }

  /**
   * Builds fast-scroll labels from the sourceId channels in list order. Missing or non-numeric
   * channel numbers count as 0 and never add labels, because the threshold channelNum starts at 0
   * and only grows. Labels stop once it reaches 1000.
   */
  private void populateTimeSlots(LinearLayout fastScrollLayout)
  {
    fastScrollLayout.removeAllViews();
    timeSlotPositions.clear();
    int[] location = new int[2];
    fastScrollLayout.getLocationOnScreen(location);
    int channelNum = 0;
    // Get the list of channels
    List<Channel> channelList = ChannelManager.getChannelList(getSubtitle(), sourceId);
    for (int i = 0; i < channelList.size(); i++)
    {

      Channel channel = channelList.get(i);
      String channelStr = channel.getChannelNumber();
      int channelNumber = 0;
      if (channelStr != null && isNumeric(channelStr))
        channelNumber = Integer.parseInt(channelStr);
      if (channelNumber > channelNum)
      {
        channelNum = addTimeSlotViews(channelNum, 50, 1000, i, channelNumber);
        if (channelNum >= 1000)
          break;        
      }
    }
  }

  /**
   * Adds a label for the threshold (0 shown as 1), then one per further step of 50 below the
   * channel number and below 1000, all pointing at index i, and returns the next threshold.
   * Channels 2, 5, 120 and 310 at indices 0 to 3 give labels 1, 50, 100, 150, 200, 250 and 300
   * with positions 0, 2, 2, 3, 3, 3, 3; channel 5 adds none, being below 50.
   */
  private int addTimeSlotViews(int channelNum, int timeStep, int maxTime, int index, int channelNumber)
  {
    String timeText = StringHelper.formatIntegerPadded 
        (3,channelNum == 0 ? 1 : channelNum);
    TextView timeSlotView = createTimeSlotView(timeText, index);
    fastScrollLayout.addView(timeSlotView);    
    timeSlotPositions.add(index);   
    while (channelNumber > channelNum + timeStep && channelNum + timeStep < maxTime)
    {
      channelNum += timeStep;
      timeText = StringHelper.formatIntegerPadded
          (3,channelNum == 0 ? 1 : channelNum);
      timeSlotView = createTimeSlotView(timeText, index);
      fastScrollLayout.addView(timeSlotView);
      timeSlotPositions.add(index); // Store the original position
    }    
    return channelNum + timeStep;
  }
  /**
   * Weight 1.0 gives every label an equal share of the column, and the tag carries the list index
   * for the touch listener. Small screens shrink the text by 1/2.5 (24 becomes 14.4); large ones
   * grow it by 1/6 (24 becomes 28).
   */
  private TextView createTimeSlotView(String timeText, int index) {
    TextView timeSlotView = new TextView(this);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.FILL_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
    timeSlotView.setGravity(Gravity.CENTER);
    timeSlotView.setText(timeText);
    timeSlotView.setLayoutParams(params);
    timeSlotView.setTag(index);
    timeSlotView.setClickable(true);

    timeSlotView.setBackgroundResource(0);
    if (isSmallScreenDevice())
    {

      float timeslotheight = timeSlotView.getTextSize();
      timeslotheight = (float) (timeslotheight -  timeslotheight/2.5);
      timeSlotView.setTextSize(timeslotheight);
      
    }
    else if (isLargeScreenDevice() ) {
      float timeslotheight = timeSlotView.getTextSize();
      timeslotheight = timeslotheight + timeslotheight/6;
      timeSlotView.setTextSize(timeslotheight);
    }

    timeSlotView.setOnTouchListener(new GuideTouchListener(this, null));
    return  timeSlotView;
  }
  /**
   * True for the six listed Build.MODEL values, matched ignoring case, or for a screen 720 to 730
   * wide and 1184 to 1194 tall.
   */
  private boolean isSmallScreenDevice()
  {
    boolean isDeviceCompatible = false;
    boolean samsungTab = false; boolean verizontHtc = false; boolean samsungHtc=false; boolean  samsunglargeTab = false;
    int  length = screenHeight ;
    int width = screenWidth ;
    String model = Build.MODEL;
    if(model.equalsIgnoreCase("GT-P1000") || model.equalsIgnoreCase("GT-P1010"))
    {
      samsungTab = true;       
    }
    else if(model.equalsIgnoreCase("SGH-T849") || model.equalsIgnoreCase("SGH-I987"))
    {
      samsungHtc = true;       
    }
    else if(model.equalsIgnoreCase("SPH-P100") || model.equalsIgnoreCase("SCH-I800"))
    {
      verizontHtc = true;       
    }
    if ((width >= 720 && width <= 730) && (length >= 1184 && length <= 1194 ) )
    {
      samsunglargeTab = true; 
    }

    if (samsungTab)
    {
      isDeviceCompatible = true;
    }
    else if (verizontHtc )
    {
      isDeviceCompatible = true;
    }
    else if ( samsungHtc)
    {
      isDeviceCompatible = true;
    }
    else if (samsunglargeTab)
    {
      isDeviceCompatible = true;
    }
    return isDeviceCompatible;
  }
  private boolean isLargeScreenDevice()
  {
    boolean  largeScreen = false;
    // True only for width 570 to 630, height 976 to 1054 and a density of exactly 1.
    if ((screenWidth >= 570 && screenWidth <= 630) && 
        (screenHeight >= 976 && screenHeight <= 1054 ) &&
        (displayMetrics.density==1))
    {
      largeScreen = true;       
    }
    else
    {
      largeScreen = false;
    }

    return largeScreen;
  }

  @Override
  protected String getTitleText()
  {
    return getString(ResourceIds.GUIDE);
  }

  /**
   * Checks filter 0, unlike hasGuideData; onResume uses it to decide whether the channel map must
   * be loaded.
   */
  private boolean hasAnyData()
  {
    return ChannelManager.hasChannels(getSubtitle(), 0);
  }

  private boolean hasGuideData(int filterId)
  {
    return ChannelManager.hasChannels(getSubtitle(), filterId);   
  }

  private List<Channel> getGuideEntries(int filterId)
  {
    return ChannelManager.getChannelList(getSubtitle(), filterId);
    
  }

  /**
   * Remaps from filter 0 into sourceId, the reverse of computeChannelIndex, and clamps the result
   * by the filter-0 count.
   */
  private int getChannelIndexAt(int position)
  {
    int mappedIndex = ChannelManager.remapChannelIndex(getSubtitle(), position,
        0, sourceId);
    return clampIndex(mappedIndex);
  }

  private int computeChannelIndex(int logicalIndex)
  {
    // Passes the filter ids as sourceId then 0, mapping a list position back to a filter-0 index
    // before clamping.
    int mappedIndex = ChannelManager.remapChannelIndex(getSubtitle(), logicalIndex,
        sourceId, 0);
    return clampIndex(mappedIndex);
  }
  

}

/*
 * Drives full-screen playback of one stream request and the overlay panels around it. onResume
 * reads the StreamMetadata and body id from the launching Intent, builds a MediaPlayerClient on
 * the surface and then opens the stream, either directly or after an initial load on the first
 * resume. Player callbacks reach the activity through onPlaybackEvent and onPlaybackReady, the
 * static accessors and a set of listener and runnable classes that receive this instance. Once
 * playback is ready, a heartbeat runnable posted on uiHandler drives periodicUpdate, which
 * refreshes the scrub bar, times and info text and auto-hides the panels. onPause undoes the
 * per-resume work: it unregisters the receivers, stops the heartbeat, saves the pause point and
 * closes the shared static mediaClient.
 */
package com.torvatro.android.media;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.torvatro.android.application.BasicTivoApplication;
import com.torvatro.android.utils.HDMIReceiver;
import com.torvatro.android.view.CoreActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ActionCallback;
import unnamed.AnalyticsTracker;
import unnamed.AndroidCompat;
import unnamed.AppLogger;
import unnamed.ApplicationPreferences;
import unnamed.BackAction;
import unnamed.CaptionsToggleClickListener;
import unnamed.Category;
import unnamed.MediaPlayerException;
import unnamed.ColorRes;
import unnamed.NetworkChangeReceiver;
import unnamed.Credit;
import unnamed.DateTimeUtils;
import unnamed.DeleteRecordingDialogRunnable;
import unnamed.DeviceManager;
import unnamed.DialogUtils;
import unnamed.DoneClickListener;
import unnamed.DrawableIds;
import unnamed.FinishHandler;
import unnamed.GestureNavigator;
import unnamed.GridRowSearch;
import unnamed.HdmiConnectionReceiver;
import unnamed.HideClickListener;
import unnamed.InfoButtonListener;
import unnamed.InfoPanelToggleAction;
import unnamed.ListItemClickListener;
import unnamed.LayoutRes;
import unnamed.ActivationHandler;
import unnamed.MediaEventImpl;
import unnamed.MediaPlayerClient;
import unnamed.MediaPlayerEvent;
import unnamed.RecordingUpdateHandler;
import unnamed.MrpcService;
import unnamed.JsonModel;
import unnamed.NativeLibraryLoader;
import unnamed.NetworkUtils;
import unnamed.Offer;
import unnamed.OfferUpdateHandler;
import unnamed.FormatUtils;
import unnamed.PlayerTouchListener;
import unnamed.PlayPauseClickListener;
import unnamed.PlayPauseTapCallback;
import unnamed.PlaybackStat;
import unnamed.PlayerEvent;
import unnamed.PlayerEventRunnable;
import unnamed.OfferRefreshRunnable;
import unnamed.PreferenceStore;
import unnamed.ProgramUtils;
import unnamed.ProgressDialogHelper;
import unnamed.RecordingDetailsTask;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.ResetTimerAction;
import unnamed.ResourceId;
import unnamed.ResourceIds;
import unnamed.SeekBarSetupRunnable;
import unnamed.SeekBarListener;
import unnamed.ServiceEntry;
import unnamed.ServiceHost;
import unnamed.PlaybackReadyRunnable;
import unnamed.ActivityClickListenerB;
import unnamed.ActivityClickListenerA;
import unnamed.StreamMetadata;
import unnamed.StreamingDialogs;
import unnamed.StringHelper;
import unnamed.ControlsToggleAction;
import unnamed.SwitchOnTvClickListener;
import unnamed.SystemUiVisibilityListener;
import unnamed.TimeUtils;
import unnamed.AppGlobals;
import unnamed.TivoSeriesUtils;
import unnamed.TranscoderClient;
import unnamed.TranscoderUtils;
import unnamed.UiUtils;
import unnamed.ViewResourceIds;
import unnamed.WhatsOn;
import unnamed.WhatsOnList;
import unnamed.ZoomClickListener;

/**
 * Holds per-playback state in fields that the listener, handler and runnable classes reach through
 * the static accessors below, so most state changes happen outside this class as well as inside
 * it.
 */
public class VideoPlayerActivity extends CoreActivity {

   /**
    * Static, so it is shared with code outside the activity such as updateActivityTime; it is set
    * in onResume and cleared to null in onPause after close, and every use here is guarded against
    * null.
    */
   public static MediaPlayerClient mediaClient;
   /**
    * Computed once by a reflective check for the field on View; when false, the system UI listener
    * and navigation hiding are skipped entirely.
    */
   public static final boolean hideNavigationSupported = AndroidCompat.hasDeclaredField(View.class, "SYSTEM_UI_FLAG_HIDE_NAVIGATION");

   /**
    * Elapsed-realtime timestamp of the last activity while playing; periodicUpdate compares it
    * with TWO_HOURS to decide whether to ask if the viewer is still watching.
    */
   private static long lastActivityTime = 0L;

   /**
    * 2 * 60 * 60 * 1000 = 7,200,000 ms of playback without activity before the still-watching
    * prompt can appear.
    */
   private static final long TWO_HOURS = 2 * 60 * 60 * 1000L;
   /**
    * Panels auto-hide after this many milliseconds without interaction when the info panel is
    * closed.
    */
   private static final long SEVEN_SEC = 7000L;
   /**
    * Longer auto-hide delay (20,000 ms) used while the info panel is open, so there is time to
    * read it.
    */
   private static final long TWENTY_SEC = 20 * 1000L;

   private final String TAG = "VideoPlayerActivity";

   private View doneButtonContainer;
   private View doneButtonDivider;
   private View channelIconDivider;
   private View infoButtonContainer;
   private TextView infoButtonText;
   private View infoButtonDivider;
   private RelativeLayout videoQualityLayout;
   private LinearLayout playOnTvButtonContainer;
   private TextView ccButtonText;

   private TextView bitrateText;
   private TextView resolutionText;
   private TextView xcBitrateText;
   private TextView programBitrateText;
   private TextView dvrBitrateText;
   private TextView healthBitrateText;

   /**
    * Created by deleteRecording and exposed through getProgressDialog so the delete response
    * handler can dismiss it.
    */
   private ProgressDialogHelper progressDialog;

   private TextView diagDurationText;
   private TextView diagSessionIdText;
   private TextView framesDroppedText;
   private TextView uriPlaylistText;
   private TextView bufferingCountText;
   private TextView framesRenderedText;
   private TextView elapsedTimeText;
   private TextView startupTimeText;
   private TextView segmentCountText;
   private TextView observedBitrateText;
   private TextView indicatedBitrateText;
   private TextView bufferingTimeText;
   private TextView uriSegmentText;
   private TextView framesDecoderErrorText;

   private View zoomButtonContainer;
   private TextView zoomButtonText;
   private View zoomButtonDivider;

   /**
    * Both colors are read from resources in initViews; the info button text is reset to
    * normalTextColor whenever the panels are hidden or reshown.
    */
   private int normalTextColor;
   private int selectedTextColor;

   private View playPauseButtonContainer;
   private ImageView playPauseButtonIcon;
   private View advanceButtonContainer;
   private View advanceButtonDivider;
   private View replayButtonContainer;
   private SeekBar scrubBar;
   private View videoQualityView;
   private LinearLayout qualityBarContainer;
   private View bufferingIndicator;
   private TextView currentTimeText;
   private TextView totalTimeText;

   /**
    * Non-null exactly while the heartbeat is scheduled; startHeartbeat and stopHeartbeat set and
    * clear it under heartbeatLock, and isHeartbeatRunning tests it.
    */
   private Runnable positionTask;
   private Button hideInfoButton;
   private SurfaceView surfaceView;
   private ListView diagnosticList;
   /**
    * Receives the results of the first-resume flag fetch; created only when needsInitialLoad is
    * set.
    */
   private Handler mediaEventHandler;

   // bitrate history of the diagnostics
   private HashMap diagnosticHistory;

   private GestureDetector gestureDetector;
   private FrameLayout seekbarLayout;
   /**
    * Set from outside through setRatingValue; shown in the tablet rating view and, on the phone
    * layout, prefixed to the subtitle.
    */
   private StringBuilder ratingValue;
   private TextView ratingView;

   // the last quality level shown by the quality bars
   private int qualityLevel;
   private String bodyId;
   private StreamMetadata streamMeta;
   private Offer offer;
   private RequestParams analyticsParams;

   /**
    * Counts stream reopen attempts in handleExitRequest; one retry is allowed before the activity
    * finishes with an error.
    */
   private int retryCount = 0;
   /**
    * Divides the reported quality level into bars; with 14, level 63 gives Math.round(4.5) = 5
    * filled bars out of 7.
    */
   private float qualityDivisor = 14.0F;

   /**
    * Set once per opened stream by onPlaybackReady and cleared in onPause; most UI update methods
    * return early while it is false because the views may not be bound yet.
    */
   private boolean started = false;
   private boolean allowAutoHide = true;
   // true when the phone layout of the panels is used
   private boolean phoneLayout = true;
   /**
    * These four flags are copied from the player in refreshPlaybackState; they default to live,
    * not pausable and not seekable until a client exists.
    */
   private boolean liveStream = true;
   private boolean pausable = false;
   private boolean seekable = false;
   private boolean showSeekControls = false;

   private View rootView = null;
   private View topPanel = null;
   private View controlPanel = null;
   private View displayPanel = null;
   private View debugInfoLayout = null;
   private View diagnosticLayout = null;
   private View infoPanel = null;
   private View infoAreaRight = null;
   private ImageView thumbIcon = null;
   private TextView titleText = null;
   private TextView durationText = null;
   private TextView startTimeText = null;
   private TextView episodeText = null;
   private TextView channelText = null;
   private TextView descriptionText = null;
   private TextView castText = null;
   private TextView genreText = null;
   private TextView firstAiredText = null;
   private ImageView channelIconImage = null;

   /**
    * Elapsed-realtime time of the last touch or panel reveal; 0 after hideControls. periodicUpdate
    * measures the auto-hide delay from it.
    */
   private long lastInteractionTime = 0L;
   /**
    * True until openStream records the first activity time; onPause sets it back so the next open
    * starts a fresh two-hour window.
    */
   private boolean firstStart = true;
   private final Handler uiHandler = new Handler();

   /**
    * Guards positionTask and heartbeatPaused, which the heartbeat runnable and this activity both
    * touch.
    */
   private final Object heartbeatLock = new Object();
   private boolean heartbeatPaused = false;

   /**
    * Read once when the activity is constructed, from the network manager's multiroom state; it
    * changes how the episode text is placed in the info panel.
    */
   private boolean fastPlayMode = AppGlobals.getNetworkManager().isMultiroom();
   private boolean multiTouch = false;

   GestureNavigator gestureNavigator = new GestureNavigator();

   private boolean captionsEnabled = false;
   private boolean finishRequested = false;
   /**
    * -1 until a bitrate index is assigned through setBitrateIndex.
    */
   private int bitrateIndex = -1;
   private boolean wasBuffering = false;
   private boolean controlsLocked = false;
   /**
    * Set in onCreate so only the first onResume after creation does the initial flag fetch; later
    * resumes open the stream directly.
    */
   private boolean needsInitialLoad = false;
   private boolean playingOnTv = false;

   // diagnostic list
   ArrayAdapter<String> diagnosticAdapter = null;
   /**
    * Display list for the diagnostic ListView, one "index - clock time" entry per distinct
    * indicated bitrate; its indices match the keys of diagnosticHistory.
    */
   ArrayList<String> bitrateHistory = new ArrayList<String>();

   private String lastBitrate = null;
   /**
    * Index of the diagnostic history entry the user picked, or -1 when none is picked and the
    * newest stats are shown.
    */
   private int selectedHistoryIndex = -1;

   private boolean pendingSeek = false;
   private boolean stopRequested = false;
   private boolean exitFromRecording = false;
   private boolean errorOccurred = false;
   /**
    * Kept with errorOccurred so finish can hand the error code and messages back in the result
    * Intent.
    */
   private MediaPlayerEvent playerError = null;

   /**
    * One touch listener and one receiver pair per activity instance; the receivers are registered
    * in registerReceivers and unregistered in onPause.
    */
   private View.OnTouchListener touchListener = new PlayerTouchListener(this);
   private HDMIReceiver hdmiReceiver = new HdmiConnectionReceiver(this);
   private BroadcastReceiver connectivityReceiver = new NetworkChangeReceiver(this);

   /**
    * Gesture actions handed to gestureNavigator in setupGestures.
    */
   ActionCallback playPauseTap = new PlayPauseTapCallback(this);
   ActionCallback backTap = new BackAction(this);
   ActionCallback infoTap = new InfoPanelToggleAction(this);
   private ActionCallback swipeTap = new ControlsToggleAction(this);

   // accessors used by the listeners and tasks working on this activity

   public static boolean isCaptionsEnabled(VideoPlayerActivity activity) {
      // All the static methods here read or write a private field or call a private method of the
      // given activity, so they share its threading rules: most touch views and must run on the UI
      // thread.
      return activity.captionsEnabled;
   }

   public static TextView getCcButtonText(VideoPlayerActivity activity) {
      return activity.ccButtonText;
   }

   public static String getBodyId(VideoPlayerActivity activity) {
      return activity.bodyId;
   }

   public static void refreshUi(VideoPlayerActivity activity) {
      activity.refreshUi();
   }

   public static void closePlayer(VideoPlayerActivity activity) {
      activity.closePlayer();
   }

   public static void handleExitRequest(VideoPlayerActivity activity) {
      activity.handleExitRequest();
   }

   public static boolean isExitFromRecording(VideoPlayerActivity activity) {
      return activity.exitFromRecording;
   }

   public static ProgressDialogHelper getProgressDialog(VideoPlayerActivity activity) {
      return activity.progressDialog;
   }

   public static boolean isErrorOccurred(VideoPlayerActivity activity) {
      return activity.errorOccurred;
   }

   public static void hideControls(VideoPlayerActivity activity) {
      activity.hideControls();
   }

   public static void showControls(VideoPlayerActivity activity) {
      activity.showControls();
   }

   public static Offer getOffer(VideoPlayerActivity activity) {
      return activity.offer;
   }

   public static Object getHeartbeatLock(VideoPlayerActivity activity) {
      return activity.heartbeatLock;
   }

   public static void refreshUiSafely(VideoPlayerActivity activity) {
      activity.refreshUiSafely();
   }

   public static void loadRecordingDetails(VideoPlayerActivity activity) {
      activity.loadRecordingDetails();
   }

   public static Runnable getPositionTask(VideoPlayerActivity activity) {
      return activity.positionTask;
   }

   public static Handler getUiHandler(VideoPlayerActivity activity) {
      return activity.uiHandler;
   }

   public static void updatePlayOnTvButton(VideoPlayerActivity activity) {
      activity.updatePlayOnTvButton();
   }

   public static boolean isMultiTouch(VideoPlayerActivity activity) {
      return activity.multiTouch;
   }

   public static void toggleDiagnostics(VideoPlayerActivity activity) {
      activity.toggleDiagnostics();
   }

   public static boolean isPanelShown(VideoPlayerActivity activity) {
      return activity.isPanelShown();
   }

   public static void hideSystemUi(VideoPlayerActivity activity) {
      activity.hideSystemUi();
   }

   public static int getSelectedHistoryIndex(VideoPlayerActivity activity) {
      return activity.selectedHistoryIndex;
   }

   public static ListView getDiagnosticList(VideoPlayerActivity activity) {
      return activity.diagnosticList;
   }

   public static HashMap getDiagnosticHistory(VideoPlayerActivity activity) {
      return activity.diagnosticHistory;
   }

   public static FrameLayout getSeekbarLayout(VideoPlayerActivity activity) {
      return activity.seekbarLayout;
   }

   /**
    * Setters here return the value they stored, so a caller can assign and use it in one
    * expression.
    */
   public static long setLastInteractionTime(VideoPlayerActivity activity, long lastInteractionTime) {
      activity.lastInteractionTime = lastInteractionTime;
      return lastInteractionTime;
   }

   public static MediaPlayerEvent setPlayerError(VideoPlayerActivity activity, MediaPlayerEvent playerError) {
      activity.playerError = playerError;
      return playerError;
   }

   public static StringBuilder setRatingValue(VideoPlayerActivity activity, StringBuilder ratingValue) {
      activity.ratingValue = ratingValue;
      return ratingValue;
   }

   public static Offer setOffer(VideoPlayerActivity activity, Offer offer) {
      activity.offer = offer;
      return offer;
   }

   public static void showErrorDialog(VideoPlayerActivity activity) {
      activity.showErrorDialog();
   }

   public static void seekToPosition(VideoPlayerActivity activity, int position) {
      activity.seekToPosition(position);
   }

   public static void deleteRecording(VideoPlayerActivity activity, String recordingId) {
      activity.deleteRecording(recordingId);
   }

   public static void onBitrateChanged(VideoPlayerActivity activity, HashMap hashMap) {
      activity.onBitrateChanged(hashMap);
   }

   public static void parseTimedMetadata(VideoPlayerActivity activity, byte[] timedMetadata) {
      activity.parseTimedMetadata(timedMetadata);
   }

   public static boolean isSameChannel(VideoPlayerActivity activity, WhatsOnList whatsOnList) {
      return activity.isSameChannel(whatsOnList);
   }

   public static boolean setControlsLocked(VideoPlayerActivity activity, boolean controlsLocked) {
      activity.controlsLocked = controlsLocked;
      return controlsLocked;
   }

   public static TextView getDurationView(VideoPlayerActivity activity) {
      return activity.durationText;
   }

   public static boolean isStopRequested(VideoPlayerActivity activity) {
      return activity.stopRequested;
   }

   public static void initSeekBar(VideoPlayerActivity activity) {
      activity.initSeekBar();
   }

   public static int setBitrateIndex(VideoPlayerActivity activity, int bitrateIndex) {
      activity.bitrateIndex = bitrateIndex;
      return bitrateIndex;
   }

   public static StreamMetadata getStreamMeta(VideoPlayerActivity activity) {
      return activity.streamMeta;
   }

   public static String formatDuration(VideoPlayerActivity activity, long msec) {
      return activity.formatDuration(msec);
   }

   public static void updateDiagnostics(VideoPlayerActivity activity, HashMap diagInformation) {
      activity.updateDiagnostics(diagInformation);
   }

   public static boolean setWasBuffering(VideoPlayerActivity activity, boolean wasBuffering) {
      activity.wasBuffering = wasBuffering;
      return wasBuffering;
   }

   public static int setSelectedHistoryIndex(VideoPlayerActivity activity, int selectedHistoryIndex) {
      activity.selectedHistoryIndex = selectedHistoryIndex;
      return selectedHistoryIndex;
   }

   public static void openStream(VideoPlayerActivity activity) {
      activity.openStream();
   }

   public static void refreshOfferIfNeeded(VideoPlayerActivity activity, long now) {
      activity.refreshOfferIfNeeded(now);
   }

   public static boolean setPendingSeek(VideoPlayerActivity activity, boolean pendingSeek) {
      activity.pendingSeek = pendingSeek;
      return pendingSeek;
   }

   public static void periodicUpdate(VideoPlayerActivity activity) {
      activity.periodicUpdate();
   }

   public static boolean setCaptionsEnabled(VideoPlayerActivity activity, boolean captionsEnabled) {
      activity.captionsEnabled = captionsEnabled;
      return captionsEnabled;
   }

   public static void updateProgress(VideoPlayerActivity activity) {
      activity.updateProgress();
   }

   public static boolean setAllowAutoHide(VideoPlayerActivity activity, boolean allowAutoHide) {
      activity.allowAutoHide = allowAutoHide;
      return allowAutoHide;
   }

   public static void resumeHeartbeat(VideoPlayerActivity activity) {
      activity.resumeHeartbeat();
   }

   public static boolean setExitFromRecording(VideoPlayerActivity activity, boolean exitFromRecording) {
      activity.exitFromRecording = exitFromRecording;
      return exitFromRecording;
   }

   public static boolean isStarted(VideoPlayerActivity activity) {
      return activity.started;
   }

   public static boolean setFinishRequested(VideoPlayerActivity activity, boolean finishRequested) {
      activity.finishRequested = finishRequested;
      return finishRequested;
   }

   public static void updateEpisodeViews(VideoPlayerActivity activity) {
      activity.updateEpisodeViews();
   }

   public static View getPlayerView(VideoPlayerActivity activity) {
      return activity.displayPanel;
   }

   public static boolean isFinishRequested(VideoPlayerActivity activity) {
      return activity.finishRequested;
   }

   public static boolean getWasBuffering(VideoPlayerActivity activity) {
      return activity.wasBuffering;
   }

   public static boolean setPlayingOnTv(VideoPlayerActivity activity, boolean playingOnTv) {
      activity.playingOnTv = playingOnTv;
      return playingOnTv;
   }

   public static int getBitrateIndex(VideoPlayerActivity activity) {
      return activity.bitrateIndex;
   }

   public static boolean setMultiTouch(VideoPlayerActivity activity, boolean multiTouch) {
      activity.multiTouch = multiTouch;
      return multiTouch;
   }

   public static SeekBar getScrubBar(VideoPlayerActivity activity) {
      return activity.scrubBar;
   }

   public static boolean setStopRequested(VideoPlayerActivity activity, boolean stopRequested) {
      activity.stopRequested = stopRequested;
      return stopRequested;
   }

   public static int getCurrentPosition(VideoPlayerActivity activity) {
      return activity.getCurrentPosition();
   }

   public static void scheduleUiRefresh(VideoPlayerActivity activity) {
      activity.scheduleUiRefresh();
   }

   public static void pauseHeartbeat(VideoPlayerActivity activity) {
      activity.pauseHeartbeat();
   }

   public static TextView getCurrentTimeText(VideoPlayerActivity activity) {
      return activity.currentTimeText;
   }

   public static RequestParams getAnalyticsParams(VideoPlayerActivity activity) {
      return activity.analyticsParams;
   }

   public static View getDiagnosticLayout(VideoPlayerActivity activity) {
      return activity.diagnosticLayout;
   }

   public static int getSelectedTextColor(VideoPlayerActivity activity) {
      return activity.selectedTextColor;
   }

   public static int getNormalTextColor(VideoPlayerActivity activity) {
      return activity.normalTextColor;
   }

   public static TextView getZoomButtonText(VideoPlayerActivity activity) {
      return activity.zoomButtonText;
   }

   public static View getInfoPanel(VideoPlayerActivity activity) {
      return activity.infoPanel;
   }

   public static TextView getInfoButtonText(VideoPlayerActivity activity) {
      return activity.infoButtonText;
   }

   public static void skipForward(VideoPlayerActivity activity) {
      activity.skipForward();
   }

   public static void skipBackward(VideoPlayerActivity activity) {
      activity.skipBackward();
   }

   public static boolean isPlaying(VideoPlayerActivity activity) {
      return activity.isPlaying();
   }

   public static boolean isPendingSeek(VideoPlayerActivity activity) {
      return activity.pendingSeek;
   }

   public static void updatePlayPauseIcon(VideoPlayerActivity activity) {
      activity.updatePlayPauseIcon();
   }

   @Override
   public String getScreenName() {

      // Screen name used both by the base activity and as the analytics event name in
      // fillAnalyticsEvent.
      return "videoPlayer";
   }

   @Override
   public void onUserInteraction() {

      // Any touch restarts the auto-hide delay and, if the player is playing, the two-hour
      // still-watching window.
      lastInteractionTime = SystemClock.elapsedRealtime();
      updateActivityTime();
      super.onUserInteraction();
   }

   @Override
   public void onCreate(final Bundle savedInstanceState) {
      AppLogger.logVerbose(TAG, "VideoPlayerActivity CREATE");
      // The no-title feature has to be requested before super.onCreate, since the base class may
      // set content afterwards and window features cannot be requested after that.
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      getWindow().setFlags(
         WindowManager.LayoutParams.FLAG_FULLSCREEN,
         WindowManager.LayoutParams.FLAG_FULLSCREEN);

      super.onCreate(savedInstanceState);

      // Marks the first resume after creation; onResume consumes the flag and clears it.
      needsInitialLoad = true;
      analyticsParams = new RequestParams();
      // Native libraries load on a background thread so onCreate does not block on them.
      new Thread(new NativeLibraryLoader(this)).start();
   }

   @Override
   public void onStart() {
      AppLogger.logVerbose(TAG, "VideoPlayerActivity START");
      super.onStart();
   }

   @Override
   public void onResume() {
      AppLogger.logVerbose(TAG, "VideoPlayerActivity RESUME");
      // Clears the background-detection preference while the player is in front; onPause sets it
      // back to true.
      PreferenceStore.putBoolean(this, "detectBackgroundApp", false);
      super.onResume();
      // Reset each resume; initViews works it out again from the what's-on response for the
      // current body.
      playingOnTv = false;
      // The layout is inflated again on every resume, so all view fields are rebound by initViews
      // through openStream before use.
      rootView = getLayoutInflater().inflate(LayoutRes.video_player, null);
      setContentView(rootView);

      surfaceView = (SurfaceView)findViewById(ViewResourceIds.surface);

      if (AndroidCompat.isKitKatOrLater()) {
         // Marks the surface secure on KitKat or later so the video is kept out of screenshots and
         // non-secure displays.
         surfaceView.setSecure(true);
      }

      // Kept hidden until openStream has bound the views and made it visible, so a failed request
      // never shows an empty player.
      rootView.setVisibility(View.GONE);
      setupSystemUiListener();

      if (!getTivoApplication().isInitialized()) {
         checkConnection();
      }

      // Metadata from the Intent is read only once and kept across later resumes.
      if (streamMeta == null) {
         streamMeta = (StreamMetadata)getIntent().getSerializableExtra("streamRequest");
      }

      // Without metadata the activity reports the failure, shows a dialog and returns before
      // registering receivers, which is why onPause only unregisters them when streamMeta is
      // non-null.
      if (streamMeta == null) {
         AppLogger.logInfo(TAG, "Invalid stream request:  missing metadata");
         sendErrorLog("Invalid stream request:  missing metadata");
         StreamingDialogs.showProblemStreamingChannel(this, "Unable to read the video stream", null);
         setResult(RESULT_CANCELED);
         return;
      }
      // Receivers are registered on every resume that gets past the metadata check; each onPause
      // with metadata unregisters them, keeping the pair balanced.
      registerReceivers();
      bodyId = getIntent().getStringExtra("bodyid");

      if (bodyId == null) {
         AppLogger.logInfo(TAG, "Invalid stream request:  missing bodyId");
         sendErrorLog("Invalid stream request:  missing bodyId");
         StreamingDialogs.showProblemStreamingChannel(this, "Unable to read the video stream", null);
         setResult(RESULT_CANCELED);

      } else {

         try {
            // A new client is built every resume because onPause closes the previous one and nulls
            // the static field.
            mediaClient = new MediaPlayerClient(this, bodyId, surfaceView, streamMeta);
            // The audio state takes whether the selected device is selection-locked and whether
            // the network is currently connected.
            mediaClient.setAudioState(isReconnectAllowed(), NetworkUtils.isNetworkConnected(getApplicationContext(), false));
         } catch (final MediaPlayerException e) {
            AppLogger.logInfo(TAG, "Problem creating TivoMediaPlayerClient", e);
            sendErrorLog("Problem creating TivoMediaPlayerClient");
            StreamingDialogs.showProblemStreamingChannel(this, "Unable to open the video stream", null);
            setResult(RESULT_CANCELED);
            return;
         }

         if (needsInitialLoad) {
            // On the first resume the AP flags are fetched before anything is opened, with
            // ActivationHandler receiving the result; the static openStream accessor exists for
            // code outside this class.
            mediaEventHandler = new ActivationHandler(this);

            TranscoderUtils.fetchApFlags(new MrpcService(mediaEventHandler, this));
            needsInitialLoad = false;
         }

         else {
            // Later resumes skip the flag fetch and open the stream straight away.
            openStream();
         }

      }

   }

   /**
    * Opens the stream on the current client, then binds views and gestures and reveals the root
    * view; requires mediaClient and streamMeta to be set, as onResume ensures.
    */
   private void openStream()
   {
      AppLogger.logDebug(TAG, "Opening stream: " + streamMeta.describe());

      mediaClient.openStream(streamMeta);
      // Only the first open after creation or after a pause resets the still-watching timer.
      if (firstStart) {
         lastActivityTime = SystemClock.elapsedRealtime();
         firstStart = false;
      }

      // The layout choice is made before initViews, because the phone and tablet variants of
      // several views depend on it.
      phoneLayout = UiUtils.isSmallScreen(this);

      initViews();
      setupGestures();
      rootView.setVisibility(View.VISIBLE);
   }

   private void showErrorDialog() {

      // Exposed through the showErrorDialog accessor for callers that find streaming disabled.
      StreamingDialogs.showStreamDisabled(this);
   }

   /**
    * Static so listeners without an activity reference can extend the two-hour window; while
    * paused or with no client the timestamp stays as it was.
    */
   public static void updateActivityTime() {

      if (mediaClient != null && mediaClient.isPlaying()) {
         lastActivityTime = SystemClock.elapsedRealtime();
      }
   }

   @Override
   public void onPause() {
      AppLogger.logWarning(TAG, "VideoPlayerActivity PAUSE");
      // Marks the app as possibly backgrounded for code that reads this preference.
      PreferenceStore.putBoolean(this, "detectBackgroundApp", true);
      super.onPause();
      // Every resume that has metadata registers these again through registerReceivers.
      if (streamMeta != null) {
         unregisterReceiver(connectivityReceiver);
         unregisterReceiver(hdmiReceiver);
      }
      started = false;

      // A shared dialog left open (with its countdown timer) is cancelled and dismissed so neither
      // outlives the paused activity.
      if (DialogUtils.dialog != null && DialogUtils.dialog.isShowing()) {
         DialogUtils.countDownTimer.cancel();
         DialogUtils.dialog.dismiss();
      }
      // With started false and firstStart true, the next resume and open behave as a fresh start.
      firstStart = true;

      stopHeartbeat();

      if (streamMeta != null && streamMeta.isRecordingSource() && mediaClient != null) {
         // For recordings the pause point is saved before the client is closed, since the client
         // is discarded right after.
         mediaClient.savePausePoint();
      }
      if (mediaClient != null)
      {
         // A media-close analytics event is sent with the live player before close, with no button
         // location (disabled).
         analyticsParams.configure(PlayerEvent.MEDIA_CLOSE, mediaClient.player, streamMeta, false, null);
         fillAnalyticsEvent(null, analyticsParams);
         AnalyticsTracker.getInstance().track2(analyticsParams);
         // The static field is cleared so any later static use, such as updateActivityTime, sees
         // no client.
         mediaClient.close(2);
         mediaClient = null;
      }
   }

   @Override
   public void onStop() {
      super.onStop();
      AppLogger.logWarning(TAG, "VideoPlayerActivity STOP");
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      AppLogger.logWarning(TAG, "VideoPlayerActivity DESTROY");
   }

   @Override
   public void finish() {
      AppLogger.logWarning(TAG, "VideoPlayerActivity EXIT");
      // Unless a finish was explicitly requested, an in-progress stream does not exit here;
      // closePlayer pauses it and shows the delete-recording dialog, and finish returns without
      // finishing.
      if (!finishRequested) {
         if (streamMeta != null && streamMeta.isInProgress()) {
            closePlayer();
            return;
         }
      }
      // When exiting after an error, the code and messages go into a result Intent stored on the
      // application and the result code is set to 1000 so the caller can show the error.
      if (errorOccurred && playerError != null) {
         Intent data = new Intent();
         data.putExtra("VideoPlayerError", playerError.getParamInt());
         data.putExtra("VideoPlayerErrorMsg", playerError.getExtra());
         data.putExtra("VideoPlayerDebugMsg", playerError.getParamString());
         ((ServiceHost)getApplication()).setIntent(data);
         setResult(1000);
      }
      super.finish();
   }

   /**
    * Runs once per opened stream: the started flag keeps repeated ready events from rebinding
    * text, showing controls or starting a second heartbeat.
    */
   public void onPlaybackReady() {

      if (!started) {
         // These views are filled before started is set to true, because the UI update methods
         // otherwise need the started flag.
         updateEpisodeViews();
         refreshPlaybackState();
         updateChannelViews();
         started = true;
         showControls();
         startHeartbeat();
      }

   }

   /**
    * Binds every view field from the freshly inflated layout, sets up the quality bars and the
    * play-on-TV button, then attaches listeners and prepares the seek bar; views must be bound
    * before bindListeners dereferences them.
    */
   private void initViews() {

      normalTextColor = getResources().getColor(ColorRes.video_player_normal_text);
      selectedTextColor = getResources().getColor(ColorRes.video_player_selected_text);

      bufferingIndicator = findViewById(ViewResourceIds.buffering_indicator);

      topPanel = findViewById(ViewResourceIds.top_panel);
      // The same touch listener goes on all four panels so touches on any of them are handled
      // alike.
      topPanel.setOnTouchListener(touchListener);

      infoPanel = findViewById(ViewResourceIds.info_panel);
      infoPanel.setOnTouchListener(touchListener);

      displayPanel = findViewById(ViewResourceIds.display_panel);
      displayPanel.setOnTouchListener(touchListener);

      debugInfoLayout = findViewById(ViewResourceIds.video_debug_info_layout);

      infoAreaRight = findViewById(ViewResourceIds.info_area_right);

      doneButtonContainer = findViewById(ViewResourceIds.done_button_container);
      doneButtonDivider = findViewById(ViewResourceIds.done_button_container_divider);

      channelIconImage = (ImageView)findViewById(ViewResourceIds.channel_icon_image);
      channelIconDivider = findViewById(ViewResourceIds.channel_icon_container_divider);

      zoomButtonContainer = findViewById(ViewResourceIds.zoom_button_container);
      zoomButtonText = (TextView)findViewById(ViewResourceIds.zoom_button_text);
      zoomButtonDivider = findViewById(ViewResourceIds.zoom_button_container_divider);

      // The zoom button is hidden in every case here.
      zoomButtonContainer.setVisibility(View.GONE);
      zoomButtonText.setVisibility(View.GONE);
      zoomButtonDivider.setVisibility(View.GONE);

      infoButtonContainer = findViewById(ViewResourceIds.info_button_container);
      infoButtonText = (TextView)findViewById(ViewResourceIds.info_button_text);
      infoButtonDivider = findViewById(ViewResourceIds.info_button_container_divider);

      controlPanel = findViewById(ViewResourceIds.control_panel);
      controlPanel.setOnTouchListener(touchListener);

      thumbIcon = (ImageView)findViewById(ViewResourceIds.thumb_icon);

      titleText = (TextView)findViewById(ViewResourceIds.video_title);
      durationText = (TextView)findViewById(ViewResourceIds.video_duration);
      startTimeText = (TextView)findViewById(ViewResourceIds.video_start_time);
      descriptionText = (TextView)findViewById(ViewResourceIds.video_description);
      castText = (TextView)findViewById(ViewResourceIds.video_castmembers);
      channelIconImage = (ImageView)findViewById(ViewResourceIds.channel_icon_image);

      replayButtonContainer = findViewById(ViewResourceIds.replay_button_container);
      playPauseButtonContainer = findViewById(ViewResourceIds.play_pause_button_container);
      playPauseButtonIcon = (ImageView)findViewById(ViewResourceIds.play_pause_button_icon);

      currentTimeText = (TextView) findViewById(ViewResourceIds.current_time);
      scrubBar = (SeekBar) findViewById(ViewResourceIds.scrub_bar);
      totalTimeText = (TextView) findViewById(ViewResourceIds.total_time);

      advanceButtonContainer = findViewById(ViewResourceIds.advance_button_container);
      advanceButtonDivider = findViewById(ViewResourceIds.advance_button_divider);

      // accessing bitrate views
      videoQualityLayout = (RelativeLayout)rootView.findViewById(ViewResourceIds.video_quality_layout);
      bitrateText = (TextView)debugInfoLayout.findViewById(ViewResourceIds.video_bitrate);
      resolutionText = (TextView)debugInfoLayout.findViewById(ViewResourceIds.video_resolution);
      xcBitrateText = (TextView)debugInfoLayout.findViewById(ViewResourceIds.video_xc_bitrate);
      programBitrateText = (TextView)debugInfoLayout.findViewById(ViewResourceIds.video_program_bitrate);
      dvrBitrateText = (TextView)debugInfoLayout.findViewById(ViewResourceIds.video_dvr_bitrate);
      healthBitrateText = (TextView)debugInfoLayout.findViewById(ViewResourceIds.video_health_bitrate);

      seekbarLayout = (FrameLayout)findViewById(ViewResourceIds.seekbar_layout);
      bindDiagnosticViews();
      // Quality bars appear only for recording sources when the device is not selection-locked,
      // starting at level 63, which is 5 of 7 bars.
      if (streamMeta.isRecordingSource()) {
         if (!isReconnectAllowed()) {
            videoQualityLayout.setVisibility(View.VISIBLE);
            videoQualityView = findViewById(ViewResourceIds.video_quality);
            qualityBarContainer = (LinearLayout)findViewById(ViewResourceIds.video_quality_icon_view);
            updateQualityBars(63);
         }
      }

      // start with panels hidden
      topPanel.setVisibility(View.GONE);
      controlPanel.setVisibility(View.GONE);

      playOnTvButtonContainer = (LinearLayout)findViewById(ViewResourceIds.play_on_tv_button_container);
      int payloadType = 10001;
      // Builds the what's-on request for this body; when it is a WhatsOnList, playingOnTv is true
      // if the device already shows this recording, and that hides the play-on-TV button.
      JsonModel request = ((BasicTivoApplication)getApplicationContext()).createRequest(payloadType, isReconnectAllowed(), bodyId);

      if (request instanceof WhatsOnList) {
         playingOnTv = isSameChannel((WhatsOnList)request);
      }

      updatePlayOnTvButton();

      ccButtonText = (TextView)findViewById(ViewResourceIds.cc_button_text);

      // bindListeners needs hideInfoButton from bindDiagnosticViews and ccButtonText from just
      // above, so the order of these calls matters.
      bindListeners();
      initSeekBar();
   }

   /**
    * Also called from outside through its accessor when playingOnTv changes; returns quietly when
    * views are not bound yet.
    */
   private void updatePlayOnTvButton() {

      if (playOnTvButtonContainer == null || streamMeta == null) {
         return;
      }
      // The button shows only for a non-linear recording that is not already playing on the TV, on
      // a device whose selection is locked.
      if (streamMeta.isRecordingSource() && isReconnectAllowed() && !playingOnTv && !streamMeta.isLinear()) {
         playOnTvButtonContainer.setVisibility(View.VISIBLE);
      }
      else {
         playOnTvButtonContainer.setVisibility(View.GONE);
      }
   }

   /**
    * Chooses the phone or tablet variant of the episode, genre and first-aired views and hides the
    * other variant, then refreshes the channel view and control visibility from the current player
    * state.
    */
   private void updateEpisodeViews() {

      refreshPlaybackState();
      if (phoneLayout) {
         // A null infoAreaRight means the views were never bound for this layout, so initViews
         // runs first to avoid dereferencing unbound fields.
         if (infoAreaRight == null) {
            initViews();
         }

         infoAreaRight.setVisibility(View.GONE);
         episodeText = (TextView)findViewById(ViewResourceIds.video_episode_PHONE);
         findViewById(ViewResourceIds.video_episode_TABLET).setVisibility(View.GONE);
         genreText = (TextView)findViewById(ViewResourceIds.video_genre_PHONE);
         findViewById(ViewResourceIds.video_genre_TABLET).setVisibility(View.GONE);
         firstAiredText = (TextView)findViewById(ViewResourceIds.video_first_aired_PHONE);
         findViewById(ViewResourceIds.video_first_aired_TABLET).setVisibility(View.GONE);
         findViewById(ViewResourceIds.video_rating_TABLET).setVisibility(View.GONE);
      }

      else {
         episodeText = (TextView)findViewById(ViewResourceIds.video_episode_TABLET);
         findViewById(ViewResourceIds.video_episode_PHONE).setVisibility(View.GONE);
         genreText = (TextView)findViewById(ViewResourceIds.video_genre_TABLET);
         findViewById(ViewResourceIds.video_genre_PHONE).setVisibility(View.GONE);
         firstAiredText = (TextView)findViewById(ViewResourceIds.video_first_aired_TABLET);
         findViewById(ViewResourceIds.video_first_aired_PHONE).setVisibility(View.GONE);
         // Only the tablet layout has a separate rating view; on the phone the rating is folded
         // into the subtitle by getSubtitleText.
         ratingView = (TextView)findViewById(ViewResourceIds.video_rating_TABLET);
         ratingView.setText(ratingValue);
         ratingView.setVisibility(View.VISIBLE);
      }

      updateChannelViews();
      updateControlVisibility();
   }

   /**
    * Copies the player's capabilities; with no client the previous values stay in place.
    */
   private void refreshPlaybackState() {

      if (mediaClient != null) {
         liveStream = mediaClient.isLiveStream();
         pausable = mediaClient.isPausable();
         seekable = mediaClient.isSeekable();

         // Seek controls show only for non-live streams that can pause or seek; a live stream
         // never shows them, even when pausable.
         showSeekControls = (!liveStream && (pausable || seekable));
      }
   }

   /**
    * Sets which controls are visible from the capability flags; returns before playback is ready
    * because the views may not be bound.
    */
   private void updateControlVisibility() {

      if (!started) {
         return;
      }

      if (liveStream) {
      }
      thumbIcon.setVisibility(View.VISIBLE);
      titleText.setVisibility(View.VISIBLE);
      durationText.setVisibility(View.VISIBLE);
      episodeText.setVisibility(View.VISIBLE);
      firstAiredText.setVisibility(View.VISIBLE);

      currentTimeText.setVisibility(View.VISIBLE);
      totalTimeText.setVisibility(View.VISIBLE);

      infoButtonDivider.setVisibility(View.VISIBLE);
      infoButtonContainer.setVisibility(View.VISIBLE);
      // play/pause follows the pause support, the scrub bar and skip buttons follow the seek support
      playPauseButtonContainer.setVisibility(pausable ? View.VISIBLE : View.GONE);
      scrubBar.setVisibility(seekable ? View.VISIBLE : View.GONE);
      replayButtonContainer.setVisibility(seekable ? View.VISIBLE : View.GONE);
      advanceButtonContainer.setVisibility(seekable ? View.VISIBLE : View.GONE);
      advanceButtonDivider.setVisibility(seekable ? View.VISIBLE : View.GONE);
   }

   /**
    * Picks the channel label for the layout and hides the other variant; updateInfoPanel writes
    * the subtitle into channelText.
    */
   private void updateChannelViews() {

      View tabletChannelView = findViewById(ViewResourceIds.video_channel_TABLET_LINEAR);
      View phoneChannelView = findViewById(ViewResourceIds.video_channel_PHONE_VOD);
      if (phoneLayout) {
         channelText = (TextView)phoneChannelView;
         tabletChannelView.setVisibility(View.GONE);
      }

      else {
         channelText = (TextView)tabletChannelView;
         phoneChannelView.setVisibility(View.GONE);
      }
   }

   /**
    * Splits milliseconds into hours, minutes and seconds; for example 3,725,000 ms gives 1 h 2 min
    * 5 s in the hours format, while 125,000 ms gives 2 min 5 s in the minutes-only format.
    */
   private String formatDuration(final long msec) {

      final long SECOND = 1000L;
      final long MINUTE = 60L * SECOND; // 60000
      final long HOUR = 60L * MINUTE; // 3600000

      long remainder = msec;
      final int hours = (int)(remainder / HOUR);

      remainder -= hours * HOUR;
      final int minutes = (int)(remainder / MINUTE);

      remainder -= minutes * MINUTE;
      final int seconds = (int)(remainder / SECOND);

      if (hours == 0) {
         return String.format(getString(ResourceIds.STREAM_MINUTES), minutes, seconds);
      }
      return String.format(getString(ResourceIds.STREAM_HOURS_MINUTES), hours, minutes, seconds);
   }

   /**
    * Rewrites all info-panel text from the metadata on each heartbeat tick; each field goes
    * through setTextOrHide so empty values hide their view.
    */
   private void updateInfoPanel() {

      if (started && mediaClient != null) {

         // if we have a rating value show thumbs
         final int rating = streamMeta.getThumbRating();
         if (rating != 0) {
            thumbIcon.setVisibility(View.VISIBLE);
            ProgramUtils.setThumbsRating(thumbIcon, rating);
         }
         setTextOrHide(titleText, getTitleText());
         setTextOrHide(durationText, getDurationText());
         // The episode gets its own view only on tablets outside fast-play mode; otherwise
         // getDescriptionText may fold it into the description.
         if (!fastPlayMode && !phoneLayout) {
            setTextOrHide(episodeText, getEpisodeText());
         }
         else {
            episodeText.setVisibility(View.GONE);
         }

         setTextOrHide(channelText, getSubtitleText());
         setTextOrHide(descriptionText, getDescriptionText());
         setTextOrHide(startTimeText, buildAirDate());
         setTextOrHide(castText, getCastText());
         setTextOrHide(genreText, getGenreText());
         setTextOrHide(firstAiredText, getFirstAiredText());
         final int channelIcon = streamMeta.getChannelLogoIndex();
         if (channelIcon != 0) {
            UiUtils.loadImage(this,
               AppGlobals.getSettings().getImageUrl(bodyId, channelIcon),
               channelIconImage,
               Integer.valueOf(DrawableIds.partner_logo),
               0);
         }
      }

   }

   /**
    * Wraps the formatted start date in parentheses with a leading space, for example " (Tue
    * 8:00)"; with no metadata or date it returns an empty string, so setTextOrHide hides the view.
    */
   private String buildAirDate() {

      final StringBuilder builder = new StringBuilder();
      if (streamMeta != null) {
         final Date date = streamMeta.getStartDate();
         if (date != null) {
            final String temp = ProgramUtils.formatDateTime(date.getTime(), this, getString(ResourceIds.TODAY_TWO));
            // The second insert uses the length after " (" has been inserted, so ")" lands at the
            // very end.
            builder.append(temp).insert(0, " (").insert(builder.length(), ")");
         }
      }

      return builder.toString();
   }

   /**
    * Shows a view only when its text is not blank; otherwise it hides it and clears the old text
    * so a later reveal shows nothing stale.
    */
   private void setTextOrHide(TextView text, String value) {

      if (StringHelper.isNotBlank(value)) {
         text.setText(value);
         text.setVisibility(View.VISIBLE);
      }
      else {
         text.setVisibility(View.GONE);
         text.setText("");
      }
   }

   private void refreshUi() {

      // Posts the seek-bar setup runnable to the UI thread, so this is safe to call from
      // background callbacks.
      runOnUiThread(new SeekBarSetupRunnable(this));
   }

   /**
    * Heartbeat tick: may show the still-watching prompt, auto-hides idle panels, moves the scrub
    * bar and refreshes the icon, info text, times and buffering indicator; it does nothing before
    * playback is ready or with no client.
    */
   private void periodicUpdate() {

      if (!started || mediaClient == null) {
         return;
      }

      // The prompt needs active playback, more than two hours since the last activity and a prompt
      // due from the session manager; the timer is refreshed right after, so the prompt is not
      // queued again on the next tick.
      if (mediaClient.isPlaying() && SystemClock.elapsedRealtime() - lastActivityTime > TWO_HOURS && !firstStart && AppGlobals.getSessionManager().isPromptDue()) {
         StreamingDialogs.showStillWatching(this, 60000L, new ResetTimerAction(this));
         updateActivityTime();
      }

      if (isPanelShown() && mediaClient.isPlaying()) {
         long elapsed = SystemClock.elapsedRealtime() - this.lastInteractionTime;
         // Example: with the last interaction at 100,000 ms and now 108,000 ms, elapsed is 8,000,
         // which hides the panels if the info panel is closed but not if it is open, since that
         // needs more than 20,000.
         if (!infoPanel.isShown() && elapsed > SEVEN_SEC || infoPanel.isShown() && elapsed > TWENTY_SEC) {
            hideControls();
            hideSystemUi();
         }
      }

      if (isHeartbeatRunning()) {
         int currPos = mediaClient.getCurrentPosition();
         // Integer.MIN_VALUE is the player's no-position value; it is treated as 0 so the bar does
         // not jump to a huge negative value.
         if (currPos == Integer.MIN_VALUE) {
            currPos = 0;
         }
         // The scrub bar works in seconds while the player reports milliseconds.
         scrubBar.setProgress(currPos / 1000);
      }

      updatePlayPauseIcon();

      updateInfoPanel();

      updateProgress();

      bufferingIndicator.setVisibility(isBuffering() ? View.VISIBLE : View.GONE);
   }

   /**
    * True when either the top or control panel is on screen; the info panel alone does not count.
    */
   private boolean isPanelShown() {

      return topPanel.isShown() || controlPanel.isShown();
   }

   /**
    * Sets the total-time label and, for non-recordings, the scrub bar range from metadata, then
    * shows the current time offset by the metadata's start position; each label hides when it has
    * nothing to show.
    */
   private void updateProgress() {

      if (!started || mediaClient == null) {
         return;
      }
      boolean showStart = false;
      boolean showCur = false;
      int duration = 0;

      // If this is a recorded program, get the maximum from metadata
      if (streamMeta.isRecordingSource()) {
         // For recordings the elapsed seconds give the total and the bar maximum is left to the
         // seek-bar setup.
         duration = streamMeta.getElapsedSeconds();
      }

      else {
         // Otherwise use the duration from metadata as the scrub bar range
         duration = streamMeta.getDuration();
         if (duration > 0) {
            scrubBar.setMax(duration);
         }

      }

      if (duration > 0) {
         totalTimeText.setText(formatDuration(TimeUtils.secondsToMillis(duration)));
         showStart = true;
      }
      else {
         totalTimeText.setText(null);
      }

      totalTimeText.setVisibility(showStart ? View.VISIBLE : View.GONE);

      // MIN_VALUE from the player means no position yet, and the current-time label is hidden.
      int currPos = mediaClient.getCurrentPosition();

      // check there is anything to show
      showCur = currPos != Integer.MIN_VALUE;
      if (showCur) {

         if (streamMeta.getPositionSeconds() > 0) {
            // Adds the stream's starting offset; for example a player position of 5,000 ms with a
            // 600 s offset displays as 605,000 ms, or 10 min 5 s.
            currPos += streamMeta.getPositionSeconds() * 1000;
         }
         currentTimeText.setText(formatDuration(currPos));

      }

      currentTimeText.setVisibility(showCur ? View.VISIBLE : View.GONE);
   }

   private void scheduleUiRefresh() {

      // Runs the playback-ready work on the UI thread for callers on other threads.
      runOnUiThread(new PlaybackReadyRunnable(this));
   }

   private void updatePlayPauseIcon() {

      // The icon only matters when the pause control is shown, so it is left alone for
      // non-pausable streams.
      if (!started || mediaClient == null || !pausable) {
         return;
      }
      playPauseButtonIcon.setImageResource(isPlaying() ? DrawableIds.stream_trickplay_pause : DrawableIds.stream_trickplay_play);
   }

   private void bindListeners() {

      scrubBar.setOnSeekBarChangeListener(new SeekBarListener(this));

      doneButtonContainer.setOnClickListener(new DoneClickListener(this));

      hideInfoButton.setOnClickListener(new HideClickListener(this));

      zoomButtonContainer.setOnClickListener(new ZoomClickListener(this));

      infoButtonContainer.setOnClickListener(new InfoButtonListener(this));

      advanceButtonContainer.setOnClickListener(new ActivityClickListenerA(this));

      replayButtonContainer.setOnClickListener(new ActivityClickListenerB(this));

      playPauseButtonContainer.setOnClickListener(new PlayPauseClickListener(this));

      ccButtonText.setOnClickListener(new CaptionsToggleClickListener(this));

      playOnTvButtonContainer.setOnClickListener(new SwitchOnTvClickListener(this));
   }

   /**
    * Rounds the requested millisecond position to the stream's step, caps it at the metadata
    * duration in milliseconds and sends it to the player; -1 on a live stream is passed through
    * unchanged, and the skip methods use it for the live point.
    */
   private void seekToPosition(int position) {

      if (streamMeta == null || mediaClient == null) {
         return;
      }
      final int newPosition = streamMeta.roundToStep(position, isReconnectAllowed());

      final int maxDuration = streamMeta.getDuration() * 1000;
      int finalPosition;
      // Zero or negative results pass through; positive results above duration * 1000 are capped,
      // so with a 1,800 s duration a request for 2,000,000 ms becomes 1,800,000.
      if (newPosition <= 0 || newPosition <= maxDuration) {
         finalPosition = newPosition;
      }
      else {
         finalPosition = maxDuration;
      }
      if (position == -1 && streamMeta.isLive()) {
         finalPosition = -1;
      }
      mediaClient.seekTo(finalPosition);
   }

   public void onPlaybackEvent(MediaPlayerEvent event) {

      // Player events can arrive off the UI thread, so PlayerEventRunnable handles them on it.
      runOnUiThread(new PlayerEventRunnable(this, event));
   }

   /**
    * Called when the player asks to exit: the first call reopens the stream once, and the second
    * marks an error and finishes, which goes through finish's in-progress and error handling.
    */
   private void handleExitRequest() {

      // retry opening the stream once before giving up
      if (retryCount < 1) {
         retryCount += 1;

         if (mediaClient != null) {
            mediaClient.openStream(streamMeta);
         }

      }
      else {
         // The counter is reset so a later exit request gets its own single retry.
         retryCount = 0;
         errorOccurred = true;
         if (streamMeta != null && streamMeta.isInProgress()) {
            // For in-progress streams this flag is read by the delete-recording flow that finish
            // starts through closePlayer.
            exitFromRecording = true;
         }
         finish();
      }

   }

   /**
    * Pauses playback and asks on the UI thread whether to delete the recording; the actual exit
    * depends on that dialog.
    */
   private void closePlayer() {

      if (mediaClient != null) {
         mediaClient.pause();
      }
      runOnUiThread(new DeleteRecordingDialogRunnable(this));

   }

   /**
    * Shows a blocking progress dialog and sends a delete request for the recording; FinishHandler
    * gets the response and the progressDialog accessor exposes the dialog to it.
    */
   private void deleteRecording(String recordingId) {

      progressDialog = new ProgressDialogHelper(this, ResourceIds.DELETING_RECORDING);
      progressDialog.show();
      FinishHandler finishHandler = new FinishHandler(this);
      JsonModel request = RequestBuilder.deletedRecordingRequest(recordingId, this.bodyId);
      new MrpcService(finishHandler, this).sendRequest(request, this.bodyId);
   }

   /**
    * Hides all three panels unless playback has not started or the controls are locked; zeroing
    * lastInteractionTime makes the auto-hide check treat the panels as idle.
    */
   private void hideControls() {

      if (!started) return;
      if (controlsLocked) return;
      lastInteractionTime = 0;
      topPanel.setVisibility(View.GONE);
      infoPanel.setVisibility(View.GONE);
      infoButtonText.setTextColor(normalTextColor);
      controlPanel.setVisibility(View.GONE);
   }

   /**
    * Refreshes capabilities before revealing anything, so the control panel appears only when seek
    * controls apply; the info panel stays closed and the auto-hide delay starts now.
    */
   private void showControls() {
      if (!started) return;
      refreshPlaybackState();

      updateControlVisibility();
      refreshUi();
      infoPanel.setVisibility(View.GONE);
      infoButtonText.setTextColor(normalTextColor);
      topPanel.setVisibility(View.VISIBLE);
      controlPanel.setVisibility(showSeekControls ? View.VISIBLE : View.GONE);
      lastInteractionTime = SystemClock.elapsedRealtime();

   }

   private void setupSystemUiListener() {

      // Needs the flag to exist on this platform and a root view to attach to.
      if (hideNavigationSupported && rootView != null) {
         rootView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this));
      }
   }

   private void hideSystemUi() {

      if (hideNavigationSupported && rootView != null) {
         // Hides the navigation bar; the listener from setupSystemUiListener reacts when the
         // system shows it again.
         rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
      }
   }

   private boolean isPlaying() {

      return mediaClient != null ? mediaClient.isPlaying() : false;
   }

   private boolean isBuffering() {

      return mediaClient != null && !allowAutoHide ? mediaClient.isBuffering() : allowAutoHide;
   }

   // Accessors for text strings
   //

   public String getTitleText() {

      // Trims only non-blank titles; null or blank values are returned as they are, and
      // setTextOrHide then hides the view.
      String result = streamMeta.getTitle();
      if (StringHelper.isNotBlank(result)) {
         result = result.trim();
      }
      return result;
   }

   public String getDurationText() {

      // Duration is in seconds from metadata; zero or less gives an empty string.
      final int duration = streamMeta.getDuration();
      String result = "";
      if (duration > 0) {
         result = DateTimeUtils.formatDurationHm(duration);
      }
      return result.trim();
   }

   /**
    * Uses the season and first episode number when both exist, otherwise whichever one exists,
    * otherwise an empty string; a season number of 0 counts as missing.
    */
   public String getEpisodeText() {

      String result = "";
      final int seasonStart = streamMeta.getSeasonNumber();
      final List<Integer> episodes = streamMeta.getEpisodes();
      if (seasonStart != 0 && UiUtils.isNotEmpty(episodes)) {

         result = getString(ResourceIds.SEASON_NUMBER_EPISODE_FORMAT, seasonStart, episodes.get(0));
      }
      else if (seasonStart != 0) {
         result = getString(ResourceIds.SEASON_NUMBER, seasonStart);
      }
      else if (UiUtils.isNotEmpty(episodes)) {
         result = getString(ResourceIds.EP_STRING, episodes.get(0));
      }

      return result.trim();
   }

   /**
    * Joins the phone-only rating, the channel number and the call sign, for example rating
    * "TV-PG", channel "702" and call sign "KXYZ" give "TV-PG, 702 KXYZ"; a channel number of "0"
    * is left out.
    */
   public String getSubtitleText() {

      final StringBuilder result = new StringBuilder();

      // On the phone layout the rating is shown in the subtitle as well.
      if (ratingValue != null && phoneLayout) {
         result.append(ratingValue).append(", ");
      }

      final String chanNum = streamMeta.getChannelNumber();
      if (StringHelper.isNotBlank(chanNum) && !chanNum.equals("0")) {
         result.append(chanNum);
      }
      final String chanName = streamMeta.getCallSign();
      if (StringHelper.isNotBlank(chanName)) {
         result.append(" ").append(chanName);
      }
      return result.toString();
   }

   public String getDescriptionText() {

      final StringBuilder builder = new StringBuilder();
      final Offer offer = streamMeta.getOffer();
      final String subTitle = streamMeta.getSubtitle();
      final String episode = getEpisodeText();
      String description = null;
      // The offer's subtitle is preferred; the title is used only when there is no offer at all,
      // so an offer without a subtitle yields no quoted part.
      if (offer != null && offer.hasSubtitle()) {
         description = offer.getSubtitle();
      }
      else if (offer == null && StringHelper.isNotBlank(streamMeta.getTitle())) {
         description = streamMeta.getTitle();
      }

      if (StringHelper.isNotBlank(description)) {
         builder.append("\"").append(description).append("\"");
      }

      // On the phone layout the episode goes in parentheses after the quoted part, and in
      // fast-play mode it is added even when nothing is quoted.
      if (phoneLayout && StringHelper.isNotBlank(episode)) {
         if (fastPlayMode) {
            builder.append(" (").append(episode).append(") ");
         }
         else if (StringHelper.isNotBlank(builder)) {
            builder.append(" (").append(episode).append(") ");
         }
      }

      if (StringHelper.isNotBlank(subTitle)) {
         builder.append(" ").append(subTitle);
      }
      return builder.toString();
   }

   public String getCastText() {

      final StringBuilder builder = new StringBuilder();
      final List<Credit> cast = streamMeta.getCredits();
      if (UiUtils.isNotEmpty(cast)) {
         if (phoneLayout) {
         }

         // Every credit is listed; each contributes its full name, or its first name plus the last
         // name when both exist, with ", " between entries.
         final int max = Math.min(cast.size(), Integer.MAX_VALUE);
         for (int index = 0; index < max; index++) {
            final Credit credit = cast.get(index);
            if (credit.hasFullName()) {
               builder.append(credit.getFullName());
            }
            else if (credit.hasFirst() || credit.hasLast()) {
               builder.append(credit.getFirst());
               if (credit.getFirst() != null && credit.getLast() != null) {
                  builder.append(" ").append(credit.getLast());
               }
            }
            if (index < max - 1) {
               builder.append(", ");
            }
         }
      }
      return builder.toString();
   }

   public String getGenreText() {

      final StringBuilder builder = new StringBuilder();
      final List<Category> categories = streamMeta.getCategories();
      if (UiUtils.isNotEmpty(categories)) {
         if (phoneLayout) {
         }

         // Only the first category label is shown, so the separator branch never adds anything
         // here.
         final int max = Math.min(categories.size(), 1);
         for (int index = 0; index < max; index++) {
            final Category category = categories.get(index);
            builder.append(category.getLabel());
            if (index < max - 1) {
               builder.append(", ");
            }

         }
      }
      return builder.toString();
   }

   public String getFirstAiredText() {

      String result = "";
      final Date date = streamMeta.getOriginalAirdate();
      if (date != null) {
         final String label = DateTimeUtils.formatWithUserFormat(date);
         result = getString(ResourceIds.FIRST_AIRED_STRING, label);
      }

      return result;
   }

   private int getCurrentPosition() {

      // Returns -1 with no client; with a client, the player's value is passed through, which may
      // be Integer.MIN_VALUE when no position is known.
      return mediaClient != null ? mediaClient.getCurrentPosition() : -1;
   }

   /**
    * Forwards an error message to the transcoder device for the selected streaming device, only
    * for recording sources and non-blank messages; nothing is sent when the device is not found.
    */
   public void sendErrorLog(String errorMessage) {

      if (streamMeta != null && streamMeta.isRecordingSource() && StringHelper.isNotBlank(errorMessage)) {
         final ServiceEntry serviceEntry = DeviceManager.getInstance().getTranscoderDeviceById(TivoSeriesUtils.addTsnPrefix(ApplicationPreferences.getSelectedStreamingDevice()));
         if (serviceEntry != null) {
            final TranscoderClient transcoderClient = new TranscoderClient(serviceEntry, this);
            if (transcoderClient != null) {
               transcoderClient.sendErrorLog(errorMessage);
            }
         }
      }
   }

   /**
    * Asks for the current grid entry of the stream's channel. OfferUpdateHandler handles the
    * response. Nothing is sent without both a channel number and a source type.
    */
   private void sendOfferUpdate() {

      final long now = TimeUtils.now();
      final String channelNumber = streamMeta.getChannelNumber();
      final String sourceType = streamMeta.getChannelSourceType();
      AppLogger.logVerbose(TAG, "OFFER UPDATE on channel " + channelNumber + "; sourceType=" + sourceType);

      // Both values must be non-blank before the grid request is sent.
      if (StringHelper.isNotBlank(channelNumber) && StringHelper.isNotBlank(sourceType)) {
         final GridRowSearch request = RequestBuilder.channelGridRequest(0, bodyId, channelNumber, sourceType, now, 0, 1, true);
         final MrpcService mrpcService = new MrpcService(new OfferUpdateHandler(this), this);
         mrpcService.sendRequest(request, bodyId);
      }
   }

   // Start periodic update task for seek bar
   //
   private void startHeartbeat() {

      // Only one heartbeat can be scheduled, because a second start while positionTask exists does
      // nothing; each start also clears any leftover pause.
      synchronized (heartbeatLock) {
         if (positionTask == null) {
            heartbeatPaused = false;
            positionTask = new OfferRefreshRunnable(this);
            // The first tick runs one second after playback is ready.
            uiHandler.postDelayed(positionTask, 1000);
         }
      }

      AppLogger.logDebug(TAG, "HEARTBEAT STARTED");
   }

   /**
    * Runs the UI refresh unless the heartbeat is paused, and catches any Throwable so a failing
    * refresh is logged instead of ending the heartbeat.
    */
   private void refreshUiSafely() {

      // Call refreshUi only if the heartbeat is not paused
      //
      if (!heartbeatPaused) {
         try {
            refreshUi();
         }
         catch (final Throwable e) {
            AppLogger.logInfo(TAG, "Error while updating screen", e);
         }
      }
   }

   /**
    * Only linear streams refresh their offer; a request goes out when either offer is missing or
    * the cached offer's rental expiry time has passed, and failures are logged and swallowed.
    */
   private void refreshOfferIfNeeded(long now) {

      if (streamMeta.isLinear()) {
         try {
            if (streamMeta.getOffer() == null || offer == null || now >= FormatUtils.getRentalExpiryTime(offer)) {
               sendOfferUpdate();
            }
         }
         catch (final Throwable e) {
            AppLogger.logInfo(TAG, "Error while updating Offer", e);
         }
      }
   }

   /**
    * True only when the first what's-on entry carries a recording id equal to this stream's; null
    * lists, empty lists, null entries or missing metadata give false.
    */
   private boolean isSameChannel(WhatsOnList whatsOnList) {

      if (whatsOnList == null || whatsOnList.getWhatsOn().isEmpty() || streamMeta == null) {
         return false;
      }
      final WhatsOn whatsOn = (WhatsOn)whatsOnList.getWhatsOn().get(0);
      if (whatsOn == null) {
         return false;
      }

      return whatsOn.hasRecordingId() && streamMeta.getRecordingId().equals(whatsOn.getRecordingId());
   }

   // Stop periodic update task
   //
   private void stopHeartbeat() {

      // Removes any pending tick and clears the task under the lock, so the heartbeat accessors
      // and the runnable see it as stopped.
      synchronized (heartbeatLock) {
         if (positionTask != null) {
            uiHandler.removeCallbacks(positionTask);
            positionTask = null;
         }
      }

      AppLogger.logDebug(TAG, "HEARTBEAT STOPPED");
   }

   /**
    * Read without the lock; it only reflects whether a task is currently scheduled.
    */
   private boolean isHeartbeatRunning() {

      return positionTask != null;
   }

   // Pause/resume the screen refresh of the heartbeat
   //
   private void pauseHeartbeat() {

      // Pausing stops refreshUiSafely from redrawing while keeping the task scheduled; with no
      // running heartbeat the flag is left alone.
      synchronized (heartbeatLock) {
         if (positionTask != null) {
            heartbeatPaused = true;
         }
      }
   }

   private void resumeHeartbeat() {

      synchronized (heartbeatLock) {
         if (positionTask != null) {
            heartbeatPaused = false;
         }
      }
   }

   @Override
   public String getSubtitle() {

      // The base activity's subtitle is the body id of the device being streamed from.
      return bodyId;
   }

   @Override
   public boolean isReconnectAllowed() {

      // True only when a device is selected and its selection is locked; the same test picks local
      // versus away mode in fillAnalyticsEvent.
      ServiceEntry device = DeviceManager.getInstance().getCurrentSelectedDevice();
      return device == null ? false : device.isSelectionLocked();
   }

   /**
    * Rebuilds the seven bar images for a quality level; level 0 still shows 1 filled bar, 63 gives
    * 5, and 120 rounds to 9 and is capped at 7, with the remainder drawn as empty bars.
    */
   private void updateQualityBars(int level) {

      // at least one bar is always filled
      int filledBars = 1;
      // The level is recorded even before the bar container exists, so parseTimedMetadata can skip
      // redraws when the level is unchanged.
      qualityLevel = level;
      final int bars = Math.round(level / qualityDivisor);
      if (qualityBarContainer != null) {
         if (qualityBarContainer.getChildCount() > 0) {
            qualityBarContainer.removeAllViews();
         }
         final int MAX_BARS = 7;
         if (bars >= 1) {
            if (bars > MAX_BARS) {
               filledBars = MAX_BARS;
            }
            else {
               filledBars = bars;
            }
         }
         for (int ix = 0; ix < filledBars; ix++) {
            final ImageView bar = new ImageView(this);
            bar.setImageResource(DrawableIds.video_quality_bar_filled);
            bar.setPadding(5, 0, 0, 0);
            qualityBarContainer.addView(bar);
         }
         for (; filledBars < MAX_BARS; filledBars++) {
            final ImageView bar = new ImageView(this);
            bar.setImageResource(DrawableIds.video_quality_bar_empty);
            bar.setPadding(5, 0, 0, 0);
            qualityBarContainer.addView(bar);
         }
      }

   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {

      final int action = event.getAction();
      if (started) {
         // A second finger going down during playback sets multiTouch, which listeners read
         // through the accessor.
         if ((action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_DOWN) {
            multiTouch = true;
         }
      }
      boolean result = false;
      // Before setupGestures has run the event is not consumed.
      if (gestureDetector != null) {
         result = gestureDetector.onTouchEvent(event);
      }
      return result;
   }

   /**
    * Maps swipe right to play/pause, swipe left to back, swipe down to the info panel and a tap to
    * the controls toggle; the detector is created once and then reused across resumes.
    */
   private void setupGestures() {

      if (gestureDetector == null) {
         gestureDetector = new GestureDetector(this, gestureNavigator);
      }
      // The navigator is pointed at the newly inflated root view on each open.
      gestureNavigator.setView(rootView);
      gestureNavigator.setSwipeRightAction(playPauseTap);
      gestureNavigator.setSwipeLeftAction(backTap);
      gestureNavigator.setSwipeDownAction(infoTap);
      gestureNavigator.setTapAction(swipeTap);
   }

   /**
    * Toggles the debug info overlay; on tablets with a panel showing, the quality layout does the
    * opposite, so the two never overlap.
    */
   private void toggleDiagnostics() {

      if (debugInfoLayout.getVisibility() == View.VISIBLE) {
         debugInfoLayout.setVisibility(View.GONE);
         // the quality layout is switched only outside the phone layout
         if (!phoneLayout) {
            if (isPanelShown()) {
               videoQualityLayout.setVisibility(View.VISIBLE);
            }
         }
      }

      else {
         debugInfoLayout.setVisibility(View.VISIBLE);
         if (!phoneLayout) {
            if (isPanelShown()) {
               videoQualityLayout.setVisibility(View.GONE);
            }
         }
      }
   }

   private void registerReceivers() {

      final IntentFilter connectivityFilter = new IntentFilter();
      connectivityFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

      // Recording sources also listen for the repeating response action on the same connectivity
      // receiver.
      if (streamMeta != null && streamMeta.isRecordingSource()) {
         connectivityFilter.addAction("com.torvatro.android.response.repeating");
      }
      registerReceiver(connectivityReceiver, connectivityFilter);

      // Register BroadcastReceiver for all HDMI connected Events
      final IntentFilter hdmiFilter = new IntentFilter();
      // Several platform and vendor action names are listed because devices announce HDMI changes
      // differently.
      hdmiFilter.addAction("android.intent.action.HDMI_PLUGGED");
      hdmiFilter.addAction("android.intent.action.HDMI_PLUG");
      hdmiFilter.addAction("com.motorola.intent.action.externaldisplaystate");
      hdmiFilter.addAction("HDMI_CONNECTED");
      hdmiFilter.addAction("HDMI_DISCONNECTED");
      registerReceiver(hdmiReceiver, hdmiFilter);
   }

   /**
    * Walks the timed metadata after the marker found by findMetadataOffset as a series of version,
    * tag and length bytes; tag 1 carries stream statistics that fill the debug views and may
    * update the quality bars, and other tags are skipped by their length.
    */
   private void parseTimedMetadata(final byte[] timedMetadata) {

      int quality = 63;
      final String timedString = new String(timedMetadata);
      int position = findMetadataOffset(timedString);
      final int timedMetaDataLength = timedMetadata.length;
      // No marker means the metadata is ignored and the debug views keep their old values.
      if (position == -1) return;
      while (position < timedMetaDataLength) {
         final int version = toUnsigned(timedMetadata[position++]);

         if (!((version == 2) || (version == 3))) {
            // A byte that is not version 2 or 3 is skipped one byte at a time until a valid
            // version byte is found.
            continue;
         }
         // At least the tag and length bytes must follow the version byte.
         if (position + 1 >= timedMetaDataLength) {
            break;
         }
         final int tag = toUnsigned(timedMetadata[position++]);
         final int length = toUnsigned(timedMetadata[position++]);
         AppLogger.logDebug(TAG, "version = " + version + "\n" + "tag = " + tag + "\n" + "length = " + length + "\n" + "position = " + position + "\n" + "timedMetaDataLength = " + timedMetaDataLength);
         // A zero length or a block that reaches the end of the buffer is skipped by the position
         // += length at the bottom of the loop.
         if (length > 0 && (position + length) < timedMetaDataLength) {
            switch (tag) {
            case 1:
               // Tag 1 needs 14 bytes of seven 16-bit words; a shorter block reads nothing, and
               // the loop resumes at the byte after the length byte.
               if ((position + 14) < timedMetaDataLength) {
                  // values are little endian 16 bit words
                  final int health = toUnsigned(timedMetadata[position++]) + (toUnsigned(timedMetadata[position++]) << 8);
                  // Rates are sent in units of 1024 bytes and converted to bits; for example the
                  // bytes 0x10 0x00 give 16 * 1024 * 8 = 131,072.
                  final int programRate = (toUnsigned(timedMetadata[position++]) + (toUnsigned(timedMetadata[position++]) << 8)) * 1024 * 8;
                  final int dvrRate = (toUnsigned(timedMetadata[position++]) + (toUnsigned(timedMetadata[position++]) << 8)) * 1024 * 8;
                  final int transcoderFeedRate = (toUnsigned(timedMetadata[position++]) + (toUnsigned(timedMetadata[position++]) << 8)) * 1024 * 8;
                  final int width = toUnsigned(timedMetadata[position++]) + (toUnsigned(timedMetadata[position++]) << 8);
                  final int height = toUnsigned(timedMetadata[position++]) + (toUnsigned(timedMetadata[position++]) << 8);
                  final int targetBitRateKBs = (toUnsigned(timedMetadata[position++]) + (toUnsigned(timedMetadata[position++]) << 8)) * 1000;
                  // Version 3 adds a fifteenth and sixteenth byte with the quality level; version
                  // 2 leaves quality at 63 and does not touch the bars.
                  if ((version == 3) && ((position + 2) < timedMetaDataLength)) {
                     quality = toUnsigned(timedMetadata[position++]) + (toUnsigned(timedMetadata[position++]) << 8);
                     if (quality != this.qualityLevel) {
                        updateQualityBars(quality);
                     }
                  }
                  bitrateText.setText(Integer.toString(targetBitRateKBs));
                  resolutionText.setText(Integer.toString(width) + "X" + Integer.toString(height));
                  xcBitrateText.setText(Integer.toString(transcoderFeedRate));
                  programBitrateText.setText(Integer.toString(programRate));
                  dvrBitrateText.setText(Integer.toString(dvrRate));
                  healthBitrateText.setText(Integer.toString(health));
                  AppLogger.logDebug(TAG, "health = " + health + "\n" + "programRate = " + programRate + "\n" + "dvrRate = " + dvrRate + "\n" + "transcoderFeedRate = " + transcoderFeedRate + "\n"
                     + "width = " + width + "\n" + "height = " + height + "\n" + "targetBitrateKBs = " + targetBitRateKBs + "\n" + "quality = " + quality + "\n");
               }
               // The words read for tag 1 have already advanced position, so the loop continues
               // without adding length.
               continue;

            case 2:
               position += length;
               continue;

            case 3:
               position += length;
               continue;

            default:
               position += length;
               continue;
            }
         }
         position += length;
      }
   }

   private static int toUnsigned(final byte b1) {

      // Masks the sign extension so a byte like 0xFF becomes 255 rather than -1.
      return 0xff & b1;
   }

   /**
    * Finds the first match of the fixed marker pattern and returns the offset one past its end,
    * skipping a byte after the match; -1 means no marker.
    */
   private int findMetadataOffset(final String timedString) {

      final Pattern tivoPattern = Pattern.compile("PRIV......TiVo");
      Matcher matcher;
      matcher = tivoPattern.matcher(timedString);
      if (matcher.find()) { return matcher.end() + 1; }
      return -1;
   }

   /**
    * Fills the common analytics fields: the screen name, context, local or away mode from the
    * device lock, and the transcoder name without its prefix; a non-null location enables the
    * event, while null leaves it disabled.
    */
   public RequestParams fillAnalyticsEvent(String location, RequestParams params)
   {
      params.setName(getScreenName());
      params.setContext(this);
      final ServiceEntry device = DeviceManager.getInstance().getCurrentSelectedDevice();
      params.setSerial(device != null && device.isSelectionLocked() ? getString(ResourceIds.APP_MODE_LOCAL) : getString(ResourceIds.APP_MODE_AWAY));
      if (device != null) {
         params.setVersion(TivoSeriesUtils.removeTsnPrefix(device.getTranscoderName()));
      }
      if (location != null) {
         params.setLocation(location);
         params.setEnabled(true);
      } else
         params.setEnabled(false);
      return params;
   }

   /**
    * Copies each stat present in the map into its diagnostic view, leaving absent stats as they
    * were except indicated bitrate, which shows unknown in red; it then hides the control panels
    * and shows the diagnostic layout.
    */
   private void updateDiagnostics(final HashMap diagInformation)
   {
      // MIN_VALUE means no position, and the duration view keeps its previous text.
      if (mediaClient != null && mediaClient.getCurrentPosition() != Integer.MIN_VALUE) {
         diagDurationText.setText(Integer.toString(mediaClient.getCurrentPosition()));
      }

      if (diagInformation.containsKey(PlaybackStat.INDICATED_BITRATE)) {
         indicatedBitrateText.setText(diagInformation.get(PlaybackStat.INDICATED_BITRATE).toString());
      }
      else {
         indicatedBitrateText.setText(ResourceIds.UNKNOWN);
         indicatedBitrateText.setTextColor(Color.RED);
      }
      if (diagInformation.containsKey(PlaybackStat.FRAMES_DROPPED)) {
         framesDroppedText.setText(diagInformation.get(PlaybackStat.FRAMES_DROPPED).toString());
      }
      if (diagInformation.containsKey(PlaybackStat.BUFFERING_COUNT)) {
         bufferingCountText.setText(diagInformation.get(PlaybackStat.BUFFERING_COUNT).toString());
      }
      if (diagInformation.containsKey(PlaybackStat.FRAMES_RENDERED_FPS)) {
         framesRenderedText.setText(diagInformation.get(PlaybackStat.FRAMES_RENDERED_FPS).toString());
      }
      if (diagInformation.containsKey(PlaybackStat.ELAPSED_TIME)) {
         elapsedTimeText.setText(diagInformation.get(PlaybackStat.ELAPSED_TIME).toString());
      }
      if (diagInformation.containsKey(PlaybackStat.OBSERVED_BITRATE)) {
         observedBitrateText.setText(diagInformation.get(PlaybackStat.OBSERVED_BITRATE).toString());
      }
      if (diagInformation.containsKey(PlaybackStat.STARTUP_TIME)) {
         startupTimeText.setText(diagInformation.get(PlaybackStat.STARTUP_TIME).toString());
      }
      if (diagInformation.containsKey(PlaybackStat.SEGMENT_COUNT_OK)) {
         segmentCountText.setText(diagInformation.get(PlaybackStat.SEGMENT_COUNT_OK).toString());
      }
      if (diagInformation.containsKey(PlaybackStat.URI_SEGMENT)) {
         uriSegmentText.setText(diagInformation.get(PlaybackStat.URI_SEGMENT).toString());
      }
      if (diagInformation.containsKey(PlaybackStat.FRAMES_DECODER_ERROR)) {
         framesDecoderErrorText.setText(diagInformation.get(PlaybackStat.FRAMES_DECODER_ERROR).toString());
      }
      if (diagInformation.containsKey(PlaybackStat.BUFFERING_TIME)) {
         bufferingTimeText.setText(diagInformation.get(PlaybackStat.BUFFERING_TIME).toString());
      }
      if (diagInformation.containsKey(PlaybackStat.URI_PLAYLIST)) {
         uriPlaylistText.setText(diagInformation.get(PlaybackStat.URI_PLAYLIST).toString());
      }
      final ResourceId resourceId = streamMeta.getStreamingSession();
      if (resourceId != null) {
         diagSessionIdText.setText(resourceId.getNamespace());
      }
      // Panels are hidden so they do not cover the diagnostic layout.
      if (isPanelShown()) {
         hideControls();
      }
      if (diagnosticLayout.getVisibility() == View.GONE) {
         diagnosticLayout.setVisibility(View.VISIBLE);
      }
   }

   /**
    * Binds the diagnostic panel views, for every stream (bindListeners needs them).
    */
   private void bindDiagnosticViews() {

      diagnosticLayout = findViewById(ViewResourceIds.video_diagnostic_layout);
      hideInfoButton = (Button)diagnosticLayout.findViewById(ViewResourceIds.buttonHideInfo);

      diagDurationText = (TextView)diagnosticLayout.findViewById(ViewResourceIds.video_diagnostic_duration);
      diagSessionIdText = (TextView)diagnosticLayout.findViewById(ViewResourceIds.video_diagnostic_sessionId);

      diagnosticList = (ListView)diagnosticLayout.findViewById(ViewResourceIds.diagnostic_listview);

      framesDroppedText = (TextView)diagnosticLayout.findViewById(ViewResourceIds.video_diagnostic_frames_dropped);
      bufferingCountText = (TextView)diagnosticLayout.findViewById(ViewResourceIds.video_diagnostic_buffering_count);
      framesRenderedText = (TextView)diagnosticLayout.findViewById(ViewResourceIds.video_diagnostic_frames_rendered);
      elapsedTimeText = (TextView)diagnosticLayout.findViewById(ViewResourceIds.video_diagnostic_elapsed_time);
      observedBitrateText = (TextView)diagnosticLayout.findViewById(ViewResourceIds.video_diagnostic_observed_bitrate);
      startupTimeText = (TextView)diagnosticLayout.findViewById(ViewResourceIds.video_diagnostic_startup_time);
      segmentCountText = (TextView)diagnosticLayout.findViewById(ViewResourceIds.video_diagnostic_segment_count);
      uriSegmentText = (TextView)diagnosticLayout.findViewById(ViewResourceIds.video_diagnostic_uri_segment);
      uriPlaylistText = (TextView)diagnosticLayout.findViewById(ViewResourceIds.video_diagnostic_uri);
      framesDecoderErrorText = (TextView)diagnosticLayout.findViewById(ViewResourceIds.video_diagnostic_frames_decoder_error);
      indicatedBitrateText = (TextView)diagnosticLayout.findViewById(ViewResourceIds.video_diagnostic_indicated_bitrate);
      bufferingTimeText = (TextView)diagnosticLayout.findViewById(ViewResourceIds.video_diagnostic_buffering_time);
   }

   /**
    * Skips ahead 30 s from the player's position, for example 120,000 ms becomes 150,000; on a
    * live recording source any positive target becomes -1, the live point, and seekToPosition
    * passes that through.
    */
   private void skipForward() {

      if (!started || mediaClient == null) {
         return;
      }
      UiUtils.playSelectSound();
      int newPosition = mediaClient.getPosition() + 30 * 1000;
      if (streamMeta.isRecordingSource() && streamMeta.isLive() && newPosition > 0) {
         newPosition = -1;
      }
      seekToPosition(newPosition);
      //send analytics
      AnalyticsTracker.getInstance().track2(MediaEventImpl.of(PlayerEvent.MEDIA_FF, streamMeta, this.getCurrentPosition()));
      analyticsParams.configure(PlayerEvent.BUTTON_CLICK, mediaClient.player, streamMeta, true, "skip_forward_button");
      fillAnalyticsEvent("skip_forward_button", analyticsParams);
      AnalyticsTracker.getInstance().track2(analyticsParams);
   }

   /**
    * Skips back 8 s, for example 120,000 ms becomes 112,000; negative targets are left to
    * seekToPosition and the player.
    */
   private void skipBackward() {

      if (!started || mediaClient == null) {
         return;
      }

      UiUtils.playSelectSound();
      seekToPosition(mediaClient.getPosition() - 8 * 1000);
      //send analytics
      AnalyticsTracker.getInstance().track2(MediaEventImpl.of(PlayerEvent.MEDIA_RW, streamMeta, getCurrentPosition()));
      analyticsParams.configure(PlayerEvent.BUTTON_CLICK, mediaClient.player, streamMeta, true, "skip_backward_button");
      fillAnalyticsEvent("skip_backward_button", analyticsParams);
      AnalyticsTracker.getInstance().track2(analyticsParams);
   }

   /**
    * Keeps one history entry per run of equal indicated bitrates: a new bitrate appends a labelled
    * list item, and a repeat replaces the stats stored for the last item, so diagnosticHistory
    * keys stay equal to list indices.
    */
   private void onBitrateChanged(final HashMap hashMap) {

      final Object indicatedBitrate = hashMap.get(PlaybackStat.INDICATED_BITRATE);
      final String bitratePattern = indicatedBitrate != null ? indicatedBitrate.toString() : null;
      if (diagnosticHistory == null) {
         diagnosticHistory = new HashMap();
      }

      if (bitratePattern != null) {

         // Example: with history ["0 - 10:00"] a new bitrate adds "1 - 10:05", and its stats are
         // stored under key 1.
         if (!bitratePattern.equals(lastBitrate)) {
            lastBitrate = bitratePattern;
            bitrateHistory.add(bitrateHistory.size() + " - " + DateTimeUtils.formatClockMillis(TimeUtils.now()));
            if (diagnosticAdapter == null) {
               diagnosticAdapter = new ArrayAdapter<String>(this, LayoutRes.video_diagnostic_bitrate_list, bitrateHistory);
               diagnosticList.setAdapter(diagnosticAdapter);
            }
            else {
               diagnosticAdapter.notifyDataSetChanged();
            }

         }
         else {
            // For a repeated bitrate the last key is removed, so the put below stores the new
            // stats under that same key; for example removing key 0 from {0} leaves size 0, and
            // the put writes key 0 again.
            final int lastItem = bitrateHistory.size() - 1;
            diagnosticHistory.remove(Integer.valueOf(lastItem));
         }

         // now we put into the hashMap
         diagnosticHistory.put(diagnosticHistory.size(), hashMap.clone());

         if (diagnosticLayout.getVisibility() == View.VISIBLE) {
            // Live stats are shown only when no older entry is selected, or when the newest entry
            // is the selected one.
            if (selectedHistoryIndex == -1 || (selectedHistoryIndex != -1 && selectedHistoryIndex == diagnosticHistory.size() - 1)) {
               updateDiagnostics(hashMap);
            }
         }
      }
      // attach listener
      diagnosticList.setOnItemClickListener(new ListItemClickListener(this));
   }

   /**
    * For recordings the recording details load on the UI thread; the bar then starts at the
    * bookmark position, which needs scrubBar bound and streamMeta non-null.
    */
   private void initSeekBar() {

      if (streamMeta != null && streamMeta.isRecordingSource()) {
         runOnUiThread(new RecordingDetailsTask(this));

      }

      scrubBar.setProgress(streamMeta.getBookmarkPosition());
   }

   /**
    * Requests the details of this recording from the device. RecordingUpdateHandler receives the
    * response.
    */
   private void loadRecordingDetails() {

      // Sends a lookup by the stream's recording id to the current body.
      final JsonModel request = RequestBuilder.recordingIdRequest(streamMeta.getRecordingId(), bodyId);
      final MrpcService mrpcService = new MrpcService(new RecordingUpdateHandler(this), this);
      mrpcService.sendRequest(request, bodyId);
   }

}

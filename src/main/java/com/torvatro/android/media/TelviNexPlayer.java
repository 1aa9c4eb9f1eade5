/*
 * Adapts the OSMP player library to the PlayerControl interface. attachView creates and
 * initializes the native player on a SurfaceView, sizes it to the full display, loads a license
 * file from assets and starts a 5-second poll timer. Init and open failures both go through
 * onError, which fires ERROR before tearing down. dispatchEvent copies the listener list under its
 * lock, then calls each listener outside the lock. The static accessors expose private fields and
 * the polling and dispatch actions to outside code holding an instance.
 */
package com.torvatro.android.media;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceView;
import android.view.View;

import com.torvatro.android.utils.IProgaurdDontObfsucate;
import com.telvinex.OSMPPlayer.VOCommonPlayer;
import com.telvinex.OSMPPlayer.VOCommonPlayerListener;
import com.telvinex.OSMPPlayer.VOOSMPAnalyticsFilter;
import com.telvinex.OSMPPlayer.VOOSMPInitParam;
import com.telvinex.OSMPPlayer.VOOSMPOpenParam;
import com.telvinex.OSMPPlayer.VOOSMPType$VO_OSMP_ASPECT_RATIO;
import com.telvinex.OSMPPlayer.VOOSMPType$VO_OSMP_DECODER_TYPE;
import com.telvinex.OSMPPlayer.VOOSMPType$VO_OSMP_PLAYER_ENGINE;
import com.telvinex.OSMPPlayer.VOOSMPType$VO_OSMP_RETURN_CODE;
import com.telvinex.OSMPPlayer.VOOSMPType$VO_OSMP_SRC_FLAG;
import com.telvinex.OSMPPlayer.VOOSMPType$VO_OSMP_SRC_FORMAT;
import com.telvinex.OSMPPlayer.VOOSMPType$VO_OSMP_STATUS;
import com.telvinex.OSMPPlayer.VOOSMPType$VO_OSMP_ZOOM_MODE;
import com.telvinex.OSMPPlayerImpl.VOCommonPlayerImpl;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.PlayerException;
import unnamed.PlayerControl;
import unnamed.PlayerEventListener;
import unnamed.PlaybackStats;
import unnamed.MediaPlayerEvent;
import unnamed.MediaPlayerEventType;
import unnamed.AnalyticsHandler;
import unnamed.TelviNexPositionTask;
import unnamed.PollTask;
import unnamed.TelviNexPlayerListener;

/**
 * PlayerControl backed by the TelviNex OSMP player. Use attachView first, then setOption; without a
 * player, setOption fires ERROR. pause tears the player down completely and fires CLOSED.
 */
public class TelviNexPlayer implements PlayerControl, IProgaurdDontObfsucate
{
	/**
	 * This is null before attachView and again after pause or any error.
	 */
	private VOCommonPlayer 		player = null;
	private int 				videoWidth = 0;
	private int 				videoHeight = 0;
	private String 				sourceUrl = "";
	private int 				startPosition = 0;
	private List<PlayerEventListener> listeners = new ArrayList<PlayerEventListener>();
	private boolean 			prepared = false;
	private PlaybackStats 		streamTracker = null;
	private boolean 			panScanActive = false;
	private boolean 			released = false;
	private PlayerEventListener eventListener = null;
	private Timer 				pollTimer = null;
	private TimerTask 			pollTask = null;
	private Timer 				positionTimer;
	private final static int 	ZOOMIN = 2;
	private final static int 	ZOOMOUT = 1;
	/**
	 * Starts zoomed out. setVolume switches it between ZOOMOUT and ZOOMIN.
	 */
	private int 				zoomState = 1;
	private VOOSMPType$VO_OSMP_ASPECT_RATIO aspectRatio = VOOSMPType$VO_OSMP_ASPECT_RATIO.VO_OSMP_RATIO_AUTO;
	private Display 			display = null;
	/**
	 * Refreshed in attachView and again in updateViewport.
	 */
	DisplayMetrics 				displayMetrics = new DisplayMetrics();
	/**
	 * setFlags pushes these three buffer times to the player in milliseconds.
	 */
	private int 				initialBufferTime = 0;
	private int 				maxBufferTime = 60000;
	private int 				playbackBufferTime = 0;
	/**
	 * One filter is shared by all instances and returned by getAnalyticsFilter.
	 */
	private static final VOOSMPAnalyticsFilter analyticsFilter = new VOOSMPAnalyticsFilter(5, 60, 60, 30, 60);
	private Handler uiHandler = new AnalyticsHandler( TelviNexPlayer.this );

	/**
	 * startPolling replaces this with a new task each time it runs.
	 */
	private TimerTask positionTask = new TelviNexPositionTask( TelviNexPlayer.this );

	private VOCommonPlayerListener playerListener = new TelviNexPlayerListener( TelviNexPlayer.this );

	public static void fireEvent(TelviNexPlayer player, MediaPlayerEvent event) {
		player.dispatchEvent(event);
	}

	public static void log(String message) {
		logDebug(message);
	}

	public static boolean setPanScanActive(TelviNexPlayer player, boolean panScanActive) {
		return player.panScanActive = panScanActive;
	}

	public static int setVideoHeight(TelviNexPlayer player, int videoHeight) {
		return player.videoHeight = videoHeight;
	}

	public static boolean setPrepared(TelviNexPlayer player, boolean prepared) {
		return player.prepared = prepared;
	}

	public static int setVideoWidth(TelviNexPlayer player, int videoWidth) {
		return player.videoWidth = videoWidth;
	}

	public static VOCommonPlayer getPlayer(TelviNexPlayer player) {
		return player.player;
	}

	public static VOOSMPType$VO_OSMP_ASPECT_RATIO setAspectRatio(TelviNexPlayer player, VOOSMPType$VO_OSMP_ASPECT_RATIO aspectRatio) {
		return player.aspectRatio = aspectRatio;
	}

	public static PlaybackStats getPlayerStreamTracker(TelviNexPlayer player) {
		return player.streamTracker;
	}

	public static Handler getUiHandler(TelviNexPlayer player) {
		return player.uiHandler;
	}

	public static int getStartPosition(TelviNexPlayer player) {
		return player.startPosition;
	}

	public static void startPositionPolling(TelviNexPlayer player) {
		player.startPolling();
	}

	public static boolean isPanScanActive(TelviNexPlayer player) {
		return player.panScanActive;
	}

	public static VOOSMPAnalyticsFilter getAnalyticsFilter() {
		return analyticsFilter;
	}

	/**
	 * Both bodies are empty, so every message sent through logDebug, logWarning or the public
	 * log() is discarded.
	 */
	private static void logDebug(String msg)
	{
	}
	
	private static void logWarning( String msg )
	{
	}
	
	/**
	 * Any earlier position timer is cancelled, and a new Timer and task are created, because a
	 * TimerTask cannot be scheduled a second time. The first run comes after 10 000 ms, then once
	 * every 1 000 ms.
	 */
	private void startPolling()
	{
		if( positionTimer != null )
		{
			positionTimer.cancel();
		}
		
		positionTimer = new Timer();
		positionTask = new TelviNexPositionTask( TelviNexPlayer.this );
		positionTimer.scheduleAtFixedRate( positionTask, 10000, 1000 );
	}

	private void stopPolling()
	{
		if( positionTimer != null )
		{
			positionTimer.cancel();
			positionTimer = null;
		}
	}
	
	public TelviNexPlayer()
	{
	}
	
	@Override
	public void attachView( Context context, View view) throws PlayerException
	{
		// The view is checked before anything is created, so a wrong view type leaves the player
		// state untouched.
		if (!(view instanceof SurfaceView))
		{
			throw new PlayerException("Surface must be a SurfaceView surface=" + view);
		}

		// 1. Create the player instance
		this.player = new VOCommonPlayerImpl();
		this.streamTracker = new PlaybackStats();

		// The previous poll task is cancelled. The timer is reused if it still exists, and pause
		// sets it to null so a cancelled Timer is never scheduled again. The new task runs
		// immediately and then every 5 000 ms.
		if (this.pollTask != null) this.pollTask.cancel();
		this.pollTask = new PollTask(this);

		// Poll every 5 seconds.
		if (pollTimer == null)
		{
			pollTimer = new Timer();
		}
		pollTimer.schedule(pollTask, 0, 5000);
		
		// 1b. Enable analytics tracking
		player.enableAnalytics(10000);
		
		// 2. Build the dependencies: library path, TelviNex common path, engine type
		String libraryPath = getDataDir(context) + "/lib/";
		String voCommonPath = getDataDir(context) + "/";
		VOOSMPType$VO_OSMP_PLAYER_ENGINE playerEngine = VOOSMPType$VO_OSMP_PLAYER_ENGINE.VO_OSMP_VOME2_PLAYER;

		// 3. initialize using the OSMP Initialization Parameters
		VOOSMPInitParam initParam = new VOOSMPInitParam();
		initParam.setContext(context);
		initParam.setLibraryPath(libraryPath);
		VOOSMPType$VO_OSMP_RETURN_CODE ret = player.init(playerEngine, initParam);
		
		// Any other return code goes to onError, which fires ERROR and calls pause. That destroys
		// the player just created, so player is null afterwards.
		if (ret == VOOSMPType$VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE)
		{
			logDebug("m_sdkPlayer init success");

			player.enableVOAdaptivePlayback(false);
			player.setView((SurfaceView)view);
			// The User-Agent header is copied from the platform's "http.agent" system property.
			player.setHTTPHeader("User-Agent", System.getProperty("http.agent"));
			// Precondition: context must be an Activity, otherwise this cast throws
			// ClassCastException.
			this.display = ((Activity) context).getWindowManager().getDefaultDisplay();
			display.getMetrics(displayMetrics);

			{
				// The initial view size is the full display in pixels.
				player.setViewSize(displayMetrics.widthPixels, displayMetrics.heightPixels);
			}
			
			player.setOnEventListener(playerListener);
			
			applyLicense(context);
		}
		else
		{
			logWarning("m_sdkPlayer init error " + ret);

			onError(player, ret.getValue(), 0);
		}
	}
	
	@Override
	public void setSurfaceSize(int width, int height)
	{
		// When no player exists, the call is ignored.
		if (this.player != null)
		{
			player.setViewSize(width, height);
		}
	}
	private void applyLicense(Context context) 
	{
        // The asset is read with a single read into a fixed 32*1024 = 32768 byte array, and the
        // whole array is handed to the player.
        int licBuffLen = 32*1024;
        byte cbLicBuf[] = new byte[licBuffLen];
        
        InputStream is;
		try {
			is = context.getAssets().open("voVidDec.dat");
	        is.read(cbLicBuf); 
	        is.close();
	        
	        player.setLicenseContent(cbLicBuf);
		}
		catch (IOException e) 
		{
			// On an IOException the player is left without license content, and only a discarded
			// log line records it.
			logWarning("failed to apply the license");
		}
	}
	
	@Override
	public void setPlaybackRate(float rate)
	{
		if (this.player != null)
		{
			player.setVolume(rate);
		}
	}
	/**
	 * Does nothing. The player is created in attachView and opened in setOption.
	 */
	@Override
	public void start()
	{
	}

	@Override
	public void pause() 
	{
		
		// Both timers are stopped even when no player exists. pollTimer is set to null so the next
		// attachView builds a new Timer.
		stopPolling();
		if (pollTimer != null) { pollTimer.cancel(); pollTimer = null; }
		// Then destroy
		if (this.player != null)
		{
			// The player is stopped, closed and destroyed in that order before the reference is
			// dropped.
			player.stop();
			player.close();
			player.destroy();
			this.player = null;
				
			if (streamTracker != null)
			{
				streamTracker.stopElapsedTimer();
				this.streamTracker = null;
			}
			this.released = false;
			
			logDebug("MediaPlayer is released.");
			
			// CLOSED is dispatched only when a player existed, so a second pause fires nothing.
			dispatchEvent(new MediaPlayerEvent(this, MediaPlayerEventType.CLOSED));

			}	
	}

	@Override
	public void setListener(PlayerEventListener listener)
	{
		// Null listeners are ignored. Duplicates are kept and each copy is called, and
		// removeListener drops one occurrence per call.
		if (listener != null)
		{
			synchronized (listeners)
			{
				listeners.add(listener);
			}
		}
	}

	@Override
	public void removeListener(PlayerEventListener listener)
	{
		synchronized (listeners)
		{
			listeners.remove(listener);
		}
	}
	
	private void dispatchEvent( MediaPlayerEvent event )
	{
		PlayerEventListener[] callbacks;
		
		synchronized (listeners)
		{
			// The snapshot lets listeners add or remove themselves during a callback without
			// disturbing the loop, and without holding the lock while they run.
			callbacks = listeners.toArray( new PlayerEventListener[listeners.size()]);
		}

		// UPDATED events are left out of the debug log.
		if (event.getType() != MediaPlayerEventType.UPDATED )
		{
			logDebug("FIRING: " + event );
		}
		
		for (PlayerEventListener listener : callbacks)
		{
			listener.onEvent(event);
		}
	}

	@Override
	public void setOption(String url, int startPosition)
	{
		this.sourceUrl = url;
		// The stored start position is not passed to open. Outside code can read it through
		// getStartPosition.
		this.startPosition = startPosition;

		VOOSMPType$VO_OSMP_SRC_FORMAT   sourceFormat = VOOSMPType$VO_OSMP_SRC_FORMAT.VO_OSMP_SRC_AUTO_DETECT;
		VOOSMPType$VO_OSMP_SRC_FLAG     sourceFlags  = VOOSMPType$VO_OSMP_SRC_FLAG.VO_OSMP_FLAG_SRC_OPEN_ASYNC;
        
		// Supply player engine level configuration including desired Decoder Type.
        VOOSMPOpenParam openParam = new VOOSMPOpenParam();
        // The decoder type is the bitwise OR of the MediaCodec video and audio values, requesting
        // both together.
        openParam.setDecoderType(VOOSMPType$VO_OSMP_DECODER_TYPE.VO_OSMP_DEC_VIDEO_MEDIACODEC.getValue() | VOOSMPType$VO_OSMP_DECODER_TYPE.VO_OSMP_DEC_AUDIO_MEDIACODEC.getValue());
        
        // Start the stream tracker
        if (this.streamTracker != null)
        {
        	// The tracker session starts before the open, so it is started even when the open then
        	// fails.
        	this.streamTracker.startSession(this.sourceUrl);
        }

        // Open the source. A player torn down by a failed init fails the open.
        VOOSMPType$VO_OSMP_RETURN_CODE ret = player != null ? player.open(this.sourceUrl, sourceFlags, sourceFormat, openParam) : VOOSMPType$VO_OSMP_RETURN_CODE.VO_OSMP_ERR_UNKNOWN;
        
        // A successful return only means the asynchronous open was accepted. Any other code is
        // passed to onError as its "what" value.
        if (ret == VOOSMPType$VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE)
        {
			logDebug("MediaPlayer is Opened (Async Open).");
		} 
        else
		{
			onError(player, ret.getValue(), 0);
		}
	}

	@Override
	public void release()
	{
		player.start();
	}
	@Override
	public void reset()
	{
		// Pauses the player and stops the tracker's elapsed timer, leaving the player open.
		if (this.player != null)
		{
			player.pause();
		}
		
		if (this.streamTracker != null)
		{
			this.streamTracker.stopElapsedTimer();
		}
	}

	@Override
	public void stopWithReason( int position )
	{
		// notify playback stats tracker
		if (this.streamTracker != null)
		{
			this.streamTracker.stopElapsedTimer();
		}

		// Seek
        if (player != null)
        {
			int positionMs = position;

			if (player.isLiveStreaming() && positionMs >= 0)
			{
				positionMs += (int) player.getMinPosition();
			}

			player.setPosition(positionMs);
        }
	}
	
	@Override
	public int getPosition()
	{
		if (this.player != null)
		{
			return (int) player.getPosition();
		}
		
		return 0;
	}

	@Override
	public boolean isPlaying()
	{
		// Returns the prepared flag, which only outside code sets, through setPrepared.
		return prepared;
	}

	@Override
	public boolean isPrepared()
	{
		if (player == null)
		{
			return false;
		}
		
		// Returns true only while the player status is PLAYING.
		return player.getPlayerStatus() == VOOSMPType$VO_OSMP_STATUS.VO_OSMP_STATUS_PLAYING;
	}

	@Override
	public boolean isBuffering() 
	{
		return player != null ? player.canBePaused() : false;
	}

	@Override
	public boolean toggleZoom()
	{
		// Always returns true and changes nothing.
		return true;
	}

	@Override
	public void setVolume(float amount) 
	{
		// Switches between the two zoom states. The amount is not read.
		if (zoomState == ZOOMOUT) 
		{
			// zoom in by 1.25x
			zoomIn();

		} 
		else if (zoomState == ZOOMIN) 
		{
			// zoom out to normal
			zoomOut();

		}
	}
	
	@Override
	public float isZoomed()
	{
		// Returns 1 when zoomed out and 1.25 otherwise.
		return zoomState == ZOOMOUT ? 1 : 1.25f;
	}	
	
	@Override
	public Object getSession()
	{
		// Returns the native player, or null when none exists.
		return player;
	}

	@Override
	public void refresh()
	{
	}

	@Override
	public void setMutedIn(boolean isMuted, Context context)
	{
		// Without a player nothing happens. The flag is passed straight to enableSubtitle.
		if (player != null)
		{
			logDebug("calling enableSubtitle " + isMuted);
			player.enableSubtitle(isMuted);
			logDebug("done");
		}
	}

	/**
	 * ERROR is dispatched first, then pause runs. So listeners see ERROR and, if a player existed,
	 * CLOSED. mp and extra are only used in the discarded log message.
	 */
	public boolean onError(VOCommonPlayer mp, int what, int extra)
	{
		logDebug("Error message, what is " + what + " extra is " + extra);

		dispatchEvent(new MediaPlayerEvent(this, MediaPlayerEventType.ERROR, what, null));
		
		// We MUST stop everything at this point!
		pause();

		return true;
	}
	public static String getDataDir(Context context) {
		PackageManager manager = context.getPackageManager();
		String packName = context.getPackageName();
		// If the package lookup throws NameNotFoundException, this default path is returned.
		String dataDir = "/data/data/" + packName;
		try {
			dataDir = manager.getPackageInfo(packName, 0).applicationInfo.dataDir;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return dataDir;
	}

	@Override
	public PlaybackStats getStatus()
	{
		// Return your stream tracker
		return this.streamTracker;
	}

	private void zoomIn()
	{
		if (player != null)
		{
			zoomState = ZOOMIN;
			int width = videoWidth;
			int height = videoHeight;
			// A centered rectangle covering 75% of each dimension is drawn. For example, a
			// 1920x1080 video gives 1440x810 at x=240, y=135, so the rect is (240,135,1680,945).
			int tmp = (int) (width - (width * 0.25d));
			height = (int) (height - (height * 0.25d));
			width = tmp;
			int x = (videoWidth - width) / 2;
			int y = (videoHeight - height) / 2;
			Rect drawRect = new Rect(x, y, x + width, y + height);
			player.setZoomMode(VOOSMPType$VO_OSMP_ZOOM_MODE.VO_OSMP_ZOOM_ZOOMIN, drawRect);
			// Requires display, which is only set by a successful attachView.
			updateViewport();
		}
	}

	private void zoomOut()
	{
		if (player != null)
		{
			zoomState = ZOOMOUT;
			int width = videoWidth;
			int height = videoHeight;
			// Restores the saved aspect ratio and draws the full video rectangle.
			player.setVideoAspectRatio(aspectRatio);
			Rect drawRect = new Rect(0, 0, videoWidth, videoHeight);
			player.setZoomMode(VOOSMPType$VO_OSMP_ZOOM_MODE.VO_OSMP_ZOOM_ORIGINAL, drawRect);
			Log.i("tv_TelviNexPlayer", "Pan & Scan END, width = " + width + "height = " + height);
		}
	}

	private void updateViewport()
	{
		display.getMetrics(displayMetrics);
		int newWidth = displayMetrics.widthPixels;
		int newHeight = displayMetrics.heightPixels;
		player.setViewSize(newWidth, newHeight);
		player.setVideoAspectRatio( aspectRatio );
	}

	@Override
	public int getDuration()
	{
		int duration = 0;

		if( player != null )
		{
			// When the player reports a non-positive duration, the span from minimum position to
			// current position is used. For example, position 300000 with minimum 120000 gives
			// 180000.
			if( player.getDuration() <= 0 )
			{
				duration = (int)(player.getPosition() - player.getMinPosition());
			}
			else duration = (int) player.getDuration();
		}

		// A negative result is flipped, so -5000 becomes 5000.
		if( duration <= 0 )
			duration = - duration;

		return duration;
	}

	@Override
	public int getBufferedPosition()
	{
		// Returns the player's minimum position, or 0 without a player.
		return player!=null?(int)player.getMinPosition():0;
	}

	@Override
	public void setFlags(boolean isRecording, boolean needsToDownloadMusCue)
	{
		if ( player != null )
		{
		    // Both branches set the same values: initial 0 ms, max 60000 ms, playback 0 ms.
		    // Nothing is applied without a player.
		    if( isRecording )
			{
		    	initialBufferTime = 0;
		    	
				maxBufferTime     = 60 * 1000;
				playbackBufferTime = 0; // turn off
			}
			else
			{
				initialBufferTime = 0;
				maxBufferTime = 60 * 1000;
				playbackBufferTime = 0;
			}

			player.setInitialBufferTime(initialBufferTime);
			player.setMaxBufferTime(maxBufferTime);
			player.setPlaybackBufferingTime(playbackBufferTime);
			logDebug("mInitialBufferingTime " + initialBufferTime);
			logDebug("mMaxBufferingTime " + maxBufferTime);
			logDebug("mPlaybackBufferingTime " + playbackBufferTime);
		}
	}
}

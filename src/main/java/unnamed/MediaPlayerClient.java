package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.torvatro.android.media.VideoPlayerActivity;

/**
 * This class listens for response/error events from the stream respectively.
 * Handles the playback of stream on video player surface.
 * Provides several methods to manage the session and request for the media stream.
 * Handles all aspects of playback, including registration of any listeners on the media player.
 * Calls implementing class via the listener interface with any data or error messages.
 */
public class MediaPlayerClient implements StreamingListener, PlayerEventListener {

    private static final String SUBTAG = "TivoMediaPlayerClient";
    /**
     * Delay before the first bookmark. BookmarkTask then repeats every 60000 ms.
     */
    private static final int BOOKMARK_DELAY = 60*1000;
    /**
     * Five minutes in ms. A bookmark within this distance of the end is replaced by 0. For
     * example, in a 1800 s stream 1600000 + 300000 > 1800000 gives 0.
     */
    private static final int MINIMUM_RECORDING = 5*60*1000;

    private VideoPlayerActivity playerActivity;
    private String assetId;
    private View view;

    public PlayerControl player = null;
    /**
     * Holds the last position from PLAYING, PAUSED and UPDATED events. seekTo also writes it
     * directly.
     */
    private PlaybackStateTracker stateTracker = new PlaybackStateTracker();
    Handler handler;
    long keepAliveIntervalMs;
    // 2: no close reason recorded, 1: end of stream, 0: error reported
    private int closeReason = 2;
    private boolean localPlayback = false;
    private RequestParams playbackInfo;
    private StreamingCallback session;
    private boolean trickPlayEnabled = false;
    private StreamMetadata request;
    /**
     * Guards handler. The timer tasks check handler under this lock, so cancelKeepAlive stops
     * them.
     */
    final Object lock = new Object();

    /**
    * Instantiates an instance of media player in preparation for stream playback.
     * @exception MediaPlayerException Any problems while trying to set up the native MediaPlayer.
    * */
    public MediaPlayerClient(VideoPlayerActivity activity, String assetId, View view, StreamMetadata metaData) throws MediaPlayerException {

        this.playerActivity = activity;
        this.assetId = assetId;
        // Must be set before initPlayer, which reads it to decide whether to call refresh.
        this.localPlayback = metaData.isDownloaded();
        this.view = view;
        playbackInfo = new RequestParams();

        initPlayer(activity, view);
    }

    /**
     * Creates an instance of media player and initializes the player
     * with its listeners, surface holder and current activity.
     * Sets up the {@link PlayerControl} interface for playback control.
     *
     * @param context Current Activity, used to dynamically instantiate the desired player.
     * @param view Surface where output should be displayed.
     * */
    private void initPlayer(Context context, View view) throws MediaPlayerException {
        AppLogger.logVerbose(SUBTAG, "TivoMediaPlayerClient INIT start"); //$NON-NLS-1$
        try {
            // Any creation error is wrapped in MediaPlayerException, and a null player is rejected
            // below.
            player = CommonFactory.createClientFromResource(context);
        } catch (Exception e) {
            String msg = "Unable to instantiate media player";
            throw new MediaPlayerException(msg, e);
        }

        if (player == null) {
            throw new MediaPlayerException("can't create media player");
        }
        if (localPlayback) {
            player.refresh();
        }

        player.attachView(context, view);
        player.setListener(stateTracker);
        player.setListener(this);

        player.start();

        // log open event
        Object stream = player.getSession();
        // request is still null here; it is set only in onStatusChanged.
        MediaEventImpl log = MediaEventImpl.open(stream, this.request);
        AnalyticsTracker.getInstance().track2(log);

        AppLogger.logVerbose(SUBTAG, "TivoMediaPlayerClient INIT complete"); //$NON-NLS-1$
    }

    /**
     * Closes the playback of media previously opened using openStream().
     * Releases media player and cleans up its resources.
     * @param reason Close reason
     * */
    public void close(int reason) {
        AppLogger.logVerbose(SUBTAG, "TivoMediaPlayerClient CLOSE start - reason: " + reason); //$NON-NLS-1$

        // A null player means already closed, so a second close does nothing.
        if (player != null) {
            player.removeListener(this);
            player.removeListener(stateTracker);
            // Timers are cancelled first so no bookmark or keep-alive runs during teardown.
            cancelKeepAlive();

            // a recorded close reason replaces the default one
            if (reason == 2 && closeReason != 2) {
                reason = closeReason;
            }
            player.pause();
            int closePosition = getCurrentPosition();
            // deleteSession reads the tracker position directly, so nulling player does not affect
            // it.
            player = null;
            deleteSession(reason);

            MediaEventImpl log = MediaEventImpl.close(this.request, closePosition);
            AnalyticsTracker.getInstance().track2(log);
        }
        AppLogger.logVerbose(SUBTAG, "TivoMediaPlayerClient CLOSE complete - reason: " + reason); //$NON-NLS-1$
    }

    /**
     * {@link PlayerEventListener} Callback to handle state change events for the player.
     * <p>
     * Propagates the event to the video player activity.
     * @param event Event fired by underlying media player.
     * */
    @Override
    public void onEvent(MediaPlayerEvent event) {
        if (playerActivity != null) {
            if (event.getType() == MediaPlayerEventType.ENDED) {
                // Remembered so a later close(2) reports end of stream as 1.
                closeReason = 1;
            }
            playerActivity.onPlaybackEvent(event);
        }
    }

    /**
     * Instructs underlying media player to
     * start playing media from current position.
     * */
    public void play() {
        if (player != null) {
            AppLogger.logVerbose(SUBTAG, "play"); //$NON-NLS-1$

            player.release();
            if (session != null) {
                session.onError(getCurrentPosition());
            }
        }
    }
    /**
    * Calling this method pause playback.
    */
    public void pause() {
        if (player != null) {
            AppLogger.logVerbose(SUBTAG, "pause"); //$NON-NLS-1$
            // Downloaded content saves its pause point before the player call.
            if (request != null && request.isDownloaded()) {
                savePausePoint();
            }
            player.reset();
            if (session != null) {
            	 session.setStatus(getCurrentPosition());
            }
        }
    }
    /**
     * Calling this method tries to seek to the specified time position.
     * @param position  Offset position in milliseconds to set the media to.
     */
    public void seekTo(int position) {
        if (player != null) {
            boolean success = false;
            // request is dereferenced without a check, so this relies on an earlier successful
            // onStatusChanged.
            if (request.isLinear()) {
                success = true;
                // Time-shifted streams accept any position. A negative one at or before the
                // buffered position is replaced by it.
                if (position < 0 && position <= player.getBufferedPosition()) {
                    position = player.getBufferedPosition();
                }
            } else {
                // Otherwise the position must be in 0..duration ms inclusive. For example, a 3600
                // s stream allows up to 3600000.
                success = position >= 0 && position <= TimeUtils.secondsToMillis(request
                        .getDuration());
            }
            if (success) {
                AppLogger.logWarning(SUBTAG, "seekTo position = " + position); //$NON-NLS-1$
                player.stopWithReason(position);
                // The tracker is updated now, so getPosition reflects the seek before the next
                // event.
                stateTracker.setPosition(position);
            }
        }
    }

    /**
     * Fetches the current playback position from media player.
     * @return Current playback position.
     */
    public int getPosition() {
        if (request == null) {
            return 0;
        }
        // Time-shifted streams read the player, which must be non-null. Others use the tracker,
        // which returns -1 before any event.
        return request.isLinear() ? player.getPosition() : stateTracker.getPosition();
    }

    /**
     * Checks to see if media player is currently playing.
     * @return True if playing, false otherwise.
     * */
    public boolean isPlaying() {
        return player != null ? player.isPlaying() : false;
    }

    /**
     * Checks to see if media player is currently buffering.
     * @return True if buffering, false otherwise.
     * */
    public boolean isBuffering() {
        return player != null ? player.isPrepared() : false;
    }

    /**
     * Checks to see whether current media being played is playing as a LIVE stream.
     * @return True if stream is live, false otherwise.
     * */
    public boolean isLiveStream() {
        return this.request != null ? this.request.isLive() : false;
    }

    /**
     * Checks to see whether media is seek enabled.
     * @return True if seek enabled, false otherwise.
     * */
    public boolean isSeekable() {
        return player == null || this.request == null ? false
                : player.isBuffering() && this.request.isSeekable();
    }

    /**
     * Checks to see whether media is pause enabled.
     * @return True if pause enabled, false otherwise.
     * */
    public boolean isPausable() {
        return player == null || this.request == null ? false : player.toggleZoom() && this.request
                .isPausable();
    }

    /**
     * Request stream for the specified metadata/characteristics of media to be opened,
     * supplies the streaming session with current activity as context for authentication.
     * @param metaData The characteristics of media to be opened.
     * */
    public void openStream(final StreamMetadata metaData) {
        AppLogger.logInfo(SUBTAG, "Inside PlayVia Intent!!! "); //$NON-NLS-1$
        session = metaData.createSessionManager(playerActivity, assetId);
        // session must be assigned before startKeepAlive, which reads the interval from it.
        startKeepAlive();
        session.setListener(MediaPlayerClient.this);
        
        AppLogger.logWarning(SUBTAG, "mediaplayer="+player ); //$NON-NLS-1$
        this.playbackInfo.configure(PlayerEvent.MEDIA_OPEN, player, metaData, 
        		false, null);
        this.configurePlaybackInfo(null, this.playbackInfo);
        AnalyticsTracker.getInstance().track2(this.playbackInfo); 
        session.onEvent(metaData);
    }

    /**
    * {@link StreamingListener} Callback invoked when the session/stream has been opened.
    * @param status Represents that whether the streaming session is successfully opened.
    * @param data The characteristics of the stream that has been successfully opened.
    * */
    @Override
    public void onStatusChanged(StreamStatus status, StreamMetadata data) {
        AppLogger.logWarning(SUBTAG, "playChannel onStreamOpened " + status); //$NON-NLS-1$

        if (status == StreamStatus.SUCCESS) {
            this.request = data;
            if ((this.request.getStreamingSession() != null && this.request.getStreamingSession().hasIds())) {
                String streamUrl = this.request.getStreamingSession().getId(0);
                if (streamUrl != null) {
                    AppLogger.logWarning(SUBTAG, "streaming url=%s ", streamUrl); //$NON-NLS-1$
                    // Initialize the media player path and prepare it
                    int bm = this.request.getBookmarkPosition();
                    // A missing, negative or near-end bookmark starts at 0. For example, in a 3600
                    // s stream 3400000 + 300000 > 3600000 gives 0.
                    if (bm < 0 || bm == Integer.MIN_VALUE ||
                            (bm + MINIMUM_RECORDING) > this.request.getDuration() * 1000) {
                        bm = 0;
                    }
                    if (bm > 0) {
                        AppLogger.logVerbose(SUBTAG, "BOOKMARK @ " + bm + "s"); //$NON-NLS-1$
                    }

                    if (player != null) {
                        player.setOption(streamUrl, bm);
                    }
                    // Returning skips the failure path. Reaching below means a failed status or a
                    // missing session or URL.
                    return;
                }
            }
            AppLogger.logInfo(SUBTAG, "streaming session or url missing"); //$NON-NLS-1$
        } else {
            AppLogger.logInfo(SUBTAG,"onStreamOpened errorCode = "+status); //$NON-NLS-1$
        }

        // error
        String errorMsg = "Error while opening stream"; //$NON-NLS-1$
        onFailure(status, errorMsg, null);
    }

    /**
     * {@link StreamingListener} Callback invoked when the a stream has been closed.
     * @param status Closed reason
     * @param data The characteristics of the stream that has been closed.
     * */
    @Override
    public void onRetry(StreamStatus status, StreamMetadata data) {
        // for now, just log events
        AppLogger.logWarning(SUBTAG, "onStreamClosed: " + status); //$NON-NLS-1$
    }

    @Override
    public void onFailure(StreamStatus status, String message, String struct) {
        AppLogger.logInfo(SUBTAG, "onError (" + status + "):  " + message); //$NON-NLS-1$

        if (playerActivity != null) {
            String msg = message != null ? message : ""; //$NON-NLS-1$
            msg += "\n" + (status != null ? status : ""); //$NON-NLS-1$

        	// Statuses not listed stay at 1. SUCCESS maps to 0 and sends no event.
        	// DEVICE_NOT_REGISTERED becomes 2 only while a session exists.
        	int reason = 1;
            switch (status) {
                case SUCCESS:
                    reason = 0;
                    break;
                case DEVICE_NOT_REGISTERED:
                    if (session != null) {
                        reason = 2;
                    }
                    break;
                case GEO_LOCATION_CHECK_FAILED:
                    reason = 3;
                    break;
                case UNSECURED_DEVICE_DETECTED:
                	reason = 4;
                	break;
                case INVALID_PLAY_TOKEN:
                	reason = 5;
                	break;
                case MAX_NUMBERS_OF_STREAMING:
                	reason = 6;
                	break;
                case SS_UNSECURED_DEVICE_DETECTED:
                	reason = 8;
                    break;
                case CLOCK_IS_NOT_ACCURATE:
                	reason = 9;
            }

            if (reason != 0) {
                // Recorded so a later close(2) reports the error reason 0.
                closeReason = 0;
                MediaPlayerEvent event = new MediaPlayerEvent(player, MediaPlayerEventType.ERROR, reason, msg, struct);
                playerActivity.onPlaybackEvent(event);
            }
        }
    }

    /**
     * Toggles the trick play rate.
     *
     * @return enablement of trick play
     */
    public boolean toggleTrickPlay() {
        if (player != null) {
            // Switches setVolume between 1.0f and 1.5f. With no player nothing changes and the
            // current flag is returned.
            if (trickPlayEnabled) {
                player.setVolume(1.0f);
                trickPlayEnabled = false;
            } else {
                player.setVolume(1.5f);
                trickPlayEnabled = true;
            }
        }
        return trickPlayEnabled;
    }

    public boolean isTrickPlayActive() {
        return player != null ? player.isZoomed() != 1.0f : false;
    }

    /**
     * Deletes the current streaming session, if one is active.
     */
    private void deleteSession(int closeReason) {
        // Only a session with a session id is reported. session is cleared afterwards, so this
        // runs at most once.
        if ((session != null && this.request != null && this.request.getStreamingSession() != null)
                && (this.request.getStreamingSession().getNamespace() != null)) {
            session.onProgress(this.request.getStreamingSession(), 0, stateTracker.getPosition() , closeReason);
            session = null;
            AppLogger.logVerbose(SUBTAG, "StreamingSession Deleted:  reason = " + closeReason); //$NON-NLS-1$
        }
    }

    private void cancelKeepAlive() {
        synchronized(lock) {
            if (handler != null) {
                // Removes both pending tasks. A task already running sees a null handler and stops
                // rescheduling.
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
        }
    }

    private void startKeepAlive() {
        synchronized(lock) {
            // Runs only once per client until cancelKeepAlive clears handler.
            if (handler == null) {
                handler = new Handler(playerActivity.getMainLooper());
                Runnable timer = new BookmarkTask(this);
                handler.postDelayed(timer, BOOKMARK_DELAY);

                // The interval in ms comes from the session and is read only here.
                keepAliveIntervalMs = session.getPosition();
                timer = new KeepAliveTask(this);
                handler.postDelayed(timer, keepAliveIntervalMs);
            }
        }
    }

    final void sendBookmark() {
        // Nothing is sent until onStatusChanged has set request.
        if (request != null && isBuffering()) {
            if (request.isDownloaded()) {
                savePausePoint();
            } else if (!request.isLive()) {
                String partnerOfferId = request.getPartnerOfferId();
                // Seconds. Within 300 s of the end it becomes 0. For example, 3400 s of 3600 gives
                // 3400 + 300 >= 3600, so 0 is sent.
                int bm = getCurrentPosition() / 1000; // api wants seconds
                // dvr record uses 0 if too close to end
                if (bm + 300 >= request.getDuration()) {
                    bm = 0;
                }
                AppLogger.logVerbose(SUBTAG,
                        "SENT BOOKMARK @ " + bm + "; partnerAssetId=" + null + "; partnerOfferId=" + partnerOfferId);
                sendRequest(RequestBuilder.timedRequest(null, partnerOfferId, assetId, bm));
            }
        }
    }

    public void savePausePoint() {
        int bm = getCurrentPosition();
        boolean send = false;
        if (request != null && request.isLinear()) {
            // Time-shifted streams send the player position minus the buffered position.
            bm = -player.getBufferedPosition() + player.getPosition();
            send = true;
        } else if (bm != Integer.MIN_VALUE && bm > 0) {
            // dvr record uses 0 if too close or past end
            int duration = request.getDuration();

            send = true;
            // Milliseconds, compared with the duration converted from seconds. Within five minutes
            // of the end it becomes 0.
            if (bm + MINIMUM_RECORDING > (duration * 1000)) {
                bm = 0;
            }
        }
        if (send) {
            JsonModel bookmarkRequest = RequestBuilder
                    .recordingRequest(request.getRecordingId(), assetId, bm);
            AppLogger.logError(SUBTAG, "Saving SS Pause Point = " + bm);
            MrpcService mrpc = new MrpcService(playerActivity);
            mrpc.sendRequest(bookmarkRequest, assetId);
            // The value sent is also stored on request.
            request.setBookmarkPosition(bm);
        }
    }

    /**
     * Keeps the corresponding streaming session alive, if one is active.
     */
    public void sendKeepAlive() {
        if ((session != null && this.request != null && this.request.getStreamingSession() != null)
                && (this.request.getStreamingSession().getNamespace() != null)) {
            AppLogger.logVerbose(SUBTAG, "StreamingSession Keep-Alive"); //$NON-NLS-1$
            // Position is sent in whole seconds.
            session.onTrack((int)(getCurrentPosition() / 1000), this.request.getStreamingSession(),
                        0);
        }
    }

    /**
     * Posts the given request using the asset id.
     *
     * @param request JsonRequest object to be sent to the server via a post message.
     */
    private void sendRequest(JsonModel request) {
        sendRequestTo(request, null);
    }

    /**
     * Posts the given request using the asset id, reporting to the given handler.
     *
     * @param request JsonRequest object to be sent to the server via a post message.
     */
    private void sendRequestTo(JsonModel request, Handler handler) {
        if (request != null) {
            MrpcService invoker = new MrpcService(handler, AppGlobals.getApplication());
            invoker.sendRequest(request, assetId);
            AppLogger.logWarning(SUBTAG, "SENT:  " + JsonModel.serialize(request));

        } else {
            // A null request is rejected rather than sent.
            throw new IllegalArgumentException("Request object cannot be NULL"); //$NON-NLS-1$
        }
    }

    /**
    * Sets audio state/flags for audio output.
    * */
    public void setAudioState(boolean speakerState, boolean headphoneState) {
        if (player != null) {
            player.setFlags(speakerState, headphoneState);
        }
    }

    /**
    * Sets audio output device
    * @param destination audio output flag passed to the player
    * @param context Current Activity object
    * */
    protected void setAudioDevice(Boolean destination, Context context) {
        // player must be non-null here; unlike setAudioState there is no check.
        player.setMutedIn(destination, context);
    }

    protected PlaybackStats getStats() {
        return player.getStatus();
    }

    public int getCurrentPosition() {
        if (player == null) {
            return 0;
        }
        // Returns 0 with no player. Time-shifted streams use player.getDuration(), others the
        // tracker.
        return (request == null || !request.isLinear()) ?
                stateTracker.getPosition() : player.getDuration();
    }

    /**
     * Configures the given request params with the current activity
     * to retain information required for analytics.
     *
     * @param url Location to record, or null
     * @param requestParams Params to fill in
     * @return the given request params
     */
    public RequestParams configurePlaybackInfo(String url, RequestParams requestParams) {

      	// A device must be selected. Location is set, and enabled is true, only when url is
      	// non-null.
      	requestParams.setUrl("");
    	requestParams.setContext(playerActivity);
    	requestParams.setName(playerActivity.getScreenName());
    	requestParams.setSerial(DeviceManager.getInstance().getCurrentSelectedDevice().isSelectionLocked() ? playerActivity.getString(ResourceIds.APP_MODE_LOCAL) : playerActivity.getString(ResourceIds.APP_MODE_AWAY));
    	requestParams.setVersion(TivoSeriesUtils.removeTsnPrefix(DeviceManager.getInstance().getCurrentSelectedDevice().getTranscoderName()));

    	if(url != null){
    		requestParams.setLocation(url);
            requestParams.setEnabled(true);
    	}else{
    		requestParams.setEnabled(false);
    	}

        return requestParams;
    }
}

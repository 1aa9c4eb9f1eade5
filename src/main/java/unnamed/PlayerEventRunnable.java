/*
 * Handles one MediaPlayerEvent for the video activity by its type. Open and state updates mark
 * playback ready. Errors either restart the stream, close the player or show a StreamingDialogs
 * message. ENDED closes the player for in-progress or recording sources. Stats and timed-metadata
 * events feed the bitrate display, the diagnostics and the metadata parsing.
 */
package unnamed;

import com.torvatro.android.media.VideoPlayerActivity;

import java.util.HashMap;

public class PlayerEventRunnable implements Runnable {
    final VideoPlayerActivity activity;
    final MediaPlayerEvent event;

    public PlayerEventRunnable(VideoPlayerActivity videoPlayerActivity, MediaPlayerEvent metadataEvent) {
        this.activity = videoPlayerActivity;
        this.event = metadataEvent;
    }

    @Override
    public void run() {
        switch (this.event.getType()) {
            case OPENED:
                this.activity.onPlaybackReady();
                return;
            case PAUSED:
            // Unlike OPENED, these also clear the buffering flag and trigger a periodic update.
            case PLAYING:
            case UPDATED:
                this.activity.onPlaybackReady();
                VideoPlayerActivity.setWasBuffering(this.activity, false);
                VideoPlayerActivity.periodicUpdate(this.activity);
                return;
            case ERROR:
                int errorCode = this.event.getParamInt();
                String errorMessage = this.event.getParamString();
                this.activity.sendErrorLog(errorMessage);
                // A missing stream meta, or one not in progress, uses this first table. An
                // in-progress stream uses the second table, which only restarts or closes.
                // Example: code 100 on an in-progress stream reopens it. On a stream that is not
                // in progress, the same code reopens a recording source but shows a dialog for any
                // other source.
                if (VideoPlayerActivity.getStreamMeta(this.activity) == null || !VideoPlayerActivity.getStreamMeta(this.activity).isInProgress()) {
                    switch (errorCode) {
                        case 1:
                        case 100:
                        case 101:
                            // If the source is not a recording, or the stream meta is null, the
                            // problem-streaming dialog is shown with the event's extra text.
                            AnalyticsTracker.getInstance().track2(MediaEventImpl.error(this.event.getExtra(), VideoPlayerActivity.getStreamMeta(this.activity)));
                            if (VideoPlayerActivity.getStreamMeta(this.activity) != null && VideoPlayerActivity.getStreamMeta(this.activity).isRecordingSource()) {
                                VideoPlayerActivity.setPlayerError(this.activity, this.event);
                                VideoPlayerActivity.openStream(this.activity);
                                return;
                            }
                            StreamingDialogs.showProblemStreamingChannel(this.activity, errorMessage, this.event.getExtra());
                            return;
                        // Same restart rule as above, but the fallback dialog asks for the
                        // device's registration (code 2 is the player's device-not-registered).
                        case 2:
                            AnalyticsTracker.getInstance().track2(MediaEventImpl.error(this.event.getExtra(), VideoPlayerActivity.getStreamMeta(this.activity)));
                            if (VideoPlayerActivity.getStreamMeta(this.activity) != null && VideoPlayerActivity.getStreamMeta(this.activity).isRecordingSource()) {
                                VideoPlayerActivity.setPlayerError(this.activity, this.event);
                                VideoPlayerActivity.openStream(this.activity);
                                return;
                            }
                            StreamingDialogs.showDeviceRegistrationRequired(this.activity, errorMessage);
                            return;
                        // Codes 3 to 6, 8 and 9 each show their own dialog and send no analytics.
                        case 3:
                            StreamingDialogs.showStreamingNotPermitted(this.activity, errorMessage);
                            return;
                        case 4:
                            StreamingDialogs.showUnsecuredDeviceDetected(this.activity, errorMessage);
                            return;
                        case 5:
                            StreamingDialogs.showSessionExpiredForPlay(this.activity, errorMessage);
                            return;
                        case 6:
                            StreamingDialogs.showMaxStreamingReached(this.activity, errorMessage);
                            return;
                        case 7:
                            // Tracked with drmError rather than error, and never restarts the
                            // stream.
                            AnalyticsTracker.getInstance().track2(MediaEventImpl.drmError(this.event.getExtra(), VideoPlayerActivity.getStreamMeta(this.activity)));
                            StreamingDialogs.showProblemStreamingChannel(this.activity, errorMessage, this.event.getExtra());
                            return;
                        case 8:
                            StreamingDialogs.showUnsecuredDeviceDetectedWithInfo(this.activity, errorMessage, this.event.getExtra());
                            return;
                        case 9:
                            StreamingDialogs.showClockNotAccurate(this.activity, errorMessage);
                            return;
                        case 102:
                            // The activity's download-failed string replaces the event's extra
                            // text.
                            StreamingDialogs.showProblemStreamingChannel(this.activity, errorMessage, this.activity.getString(ResourceIds.STREAMING_DOWNLOAD_FAILED));
                            return;
                        default:
                            // Unknown codes get a generic dialog, for example "Streaming Error:42"
                            // for code 42.
                            StreamingDialogs.showProblemStreamingChannel(this.activity, "Streaming Error", "Streaming Error:" + errorCode);
                            return;
                    }
                } else {
                    switch (errorCode) {
                        case 1:
                        case 2:
                        case 100:
                        case 101:
                            AnalyticsTracker.getInstance().track2(MediaEventImpl.error(this.event.getExtra(), VideoPlayerActivity.getStreamMeta(this.activity)));
                            VideoPlayerActivity.setPlayerError(this.activity, this.event);
                            VideoPlayerActivity.openStream(this.activity);
                            return;
                        default:
                            // Sets the flag that DeleteRecordingDialogRunnable checks to choose
                            // its streaming-problem texts.
                            VideoPlayerActivity.setExitFromRecording(this.activity, true);
                            VideoPlayerActivity.closePlayer(this.activity);
                            return;
                    }
                }
            case ENDED:
                AppLogger.logError("VideoPlayerActivity", "Received ENDED Event!!!");
                // With no stream meta, or a source that is neither in progress nor a recording,
                // the event is only logged.
                if (VideoPlayerActivity.getStreamMeta(this.activity) == null || !(VideoPlayerActivity.getStreamMeta(this.activity).isInProgress() || VideoPlayerActivity.getStreamMeta(this.activity).isRecordingSource())) {
                    return;
                }
                VideoPlayerActivity.closePlayer(this.activity);
                return;
            case VO_ANALYTICS_DATA_UPDATE:
                PlaybackStats stats = VideoPlayerActivity.mediaClient.getStats();
                if (stats != null) {
                    HashMap<PlaybackStat, String> statsMap = stats.getStats();
                    if (statsMap != null && !statsMap.isEmpty()) {
                        // Bitrate comes first: when the stats contain INDICATED_BITRATE, they go
                        // only to onBitrateChanged. Diagnostics update only when that key is
                        // absent and the layout is visible (visibility 0).
                        if (statsMap.containsKey(PlaybackStat.INDICATED_BITRATE)) {
                            VideoPlayerActivity.onBitrateChanged(this.activity, statsMap);
                            return;
                        } else if (VideoPlayerActivity.getDiagnosticLayout(this.activity).getVisibility() == 0) {
                            VideoPlayerActivity.updateDiagnostics(this.activity, statsMap);
                            return;
                        } else {
                            return;
                        }
                    }
                    return;
                }
                return;
            case TIMED_METADATA_UPDATE:
                VideoPlayerActivity.parseTimedMetadata(this.activity, this.event.getBytes());
                return;
            // Other event types are ignored.
            default:
                return;
        }
    }
}

/*
 * Receives the media engine's asynchronous and synchronous callbacks for one TelviNexPlayer.
 * Playback completion, buffering, render start, timed metadata and errors become events fired
 * through the player. Buffering, segment and bitrate details go to the player's stream tracker
 * when one is attached. A finished asynchronous open is completed by starting the engine, applying
 * the saved start position and starting position polling. Shared state lives on the player behind
 * its static accessors, chiefly the pan-scan flag that pairs buffering start with end and the
 * prepared flag that TelviNexPositionTask checks.
 */
package unnamed;

import android.util.Log;

import com.torvatro.android.media.TelviNexPlayer;
import com.telvinex.OSMPPlayer.VOCommonPlayerListener;
import com.telvinex.OSMPPlayer.VOCommonPlayerListener$VO_OSMP_AVAILABLE_TRACK_TYPE;
import com.telvinex.OSMPPlayer.VOCommonPlayerListener$VO_OSMP_CB_EVENT_ID;
import com.telvinex.OSMPPlayer.VOCommonPlayerListener$VO_OSMP_CB_SYNC_EVENT_ID;
import com.telvinex.OSMPPlayer.VOCommonPlayerListener$VO_OSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT;
import com.telvinex.OSMPPlayer.VOOSMPHTTPDownloadFailure;
import com.telvinex.OSMPPlayer.VOOSMPType$VO_OSMP_ASPECT_RATIO;
import com.telvinex.OSMPPlayer.VOOSMPType$VO_OSMP_RETURN_CODE;
import com.telvinex.OSMPUtils.voOSChunkInfoImpl;

/**
 * Maps player callbacks to MediaPlayerEvents and stream-tracker calls.
 */
public class TelviNexPlayerListener implements VOCommonPlayerListener {

    /**
     * The player whose state and listeners every callback updates, mostly through TelviNexPlayer's
     * static accessors.
     */
    final TelviNexPlayer player;

    public TelviNexPlayerListener(TelviNexPlayer player) {
        this.player = player;
    }

    @Override
    public VOOSMPType$VO_OSMP_RETURN_CODE onVOEvent(VOCommonPlayerListener$VO_OSMP_CB_EVENT_ID nID, int nParam1, int nParam2, Object pValue) {
        // Every asynchronous event is logged with its raw parameters before dispatch.
        TelviNexPlayer.log("onVOEvent nID=" + nID + " nParam1= " + nParam1 + " nParam2=" + nParam2);

        switch (nID) {
        case VO_OSMP_CB_PLAY_COMPLETE:
            // ENDED carries the wrapper's getPosition(), while the UPDATED events below read the
            // position from the engine through getPlayer(player).
            TelviNexPlayer.fireEvent(player, new MediaPlayerEvent(player, MediaPlayerEventType.ENDED, player.getPosition()));

            // The tracker is optional, so every tracker call in this switch is null-checked. Here
            // its elapsed timer stops once playback completes.
            if (TelviNexPlayer.getPlayerStreamTracker(player) != null) {
                TelviNexPlayer.getPlayerStreamTracker(player).stopElapsedTimer();
            }
            break;
        // Audio and video both raise buffer events. The pan-scan flag set here and cleared on stop
        // limits the tracker to one start and one end per run.
        case VO_OSMP_CB_AUDIO_START_BUFFER:
        case VO_OSMP_CB_VIDEO_START_BUFFER:
            Log.i("tv_TelviNexPlayer", "buffering start");
            // With audio and video both buffering, the first start reaches the tracker. The second
            // finds the flag already true and skips onBufferingStart.
            if (!TelviNexPlayer.isPanScanActive(player) && TelviNexPlayer.getPlayerStreamTracker(player) != null) {
                TelviNexPlayer.getPlayerStreamTracker(player).onBufferingStart();
            }
            TelviNexPlayer.setPanScanActive(player, true);
            // prepared becomes true here, and TelviNexPositionTask emits UPDATED only while it is
            // true.
            TelviNexPlayer.setPrepared(player, true);
            break;
        case VO_OSMP_CB_AUDIO_STOP_BUFFER:
        case VO_OSMP_CB_VIDEO_STOP_BUFFER:
            Log.i("tv_TelviNexPlayer", "buffering end");
            // onBufferingEnd runs only if a start set the flag. A stop with no prior start, or the
            // second of two stops, is not passed on.
            if (TelviNexPlayer.isPanScanActive(player) && TelviNexPlayer.getPlayerStreamTracker(player) != null) {
                TelviNexPlayer.getPlayerStreamTracker(player).onBufferingEnd();
            }

            TelviNexPlayer.setPanScanActive(player, false);
            // prepared goes false, so position polling emits nothing until the next buffering
            // start.
            TelviNexPlayer.setPrepared(player, false);

            // After buffering ends, the current position is published.
            TelviNexPlayer.fireEvent(player, new MediaPlayerEvent(player, MediaPlayerEventType.UPDATED, (int) TelviNexPlayer.getPlayer(player).getPosition()));
            break;
        case VO_OSMP_CB_VIDEO_SIZE_CHANGED:
            // nParam1 is stored as the width and nParam2 as the height, without checks.
            TelviNexPlayer.setVideoWidth(player, nParam1);
            TelviNexPlayer.setVideoHeight(player, nParam2);
            break;
        case VO_OSMP_CB_VIDEO_RENDER_START:
            if (TelviNexPlayer.getPlayerStreamTracker(player) != null) {
                // recordStartup runs on each render-start event. The UPDATED event below fires
                // even when no tracker is attached.
                TelviNexPlayer.getPlayerStreamTracker(player).recordStartup();
            }

            TelviNexPlayer.fireEvent(player, new MediaPlayerEvent(player, MediaPlayerEventType.UPDATED, (int) TelviNexPlayer.getPlayer(player).getPosition()));
            break;
        case VO_OSMP_SRC_CB_CUSTOMER_TAG:
            // For this event pValue is expected to be a byte array; the cast assumes it.
            final byte[] timedMetaData = (byte[]) pValue;
            // Null or empty tag payloads are dropped.
            if ((timedMetaData != null) && (timedMetaData.length > 0)) {
                TelviNexPlayer.fireEvent(player, new MediaPlayerEvent(player, MediaPlayerEventType.TIMED_METADATA_UPDATE, timedMetaData));
            }
            break;
        case VO_OSMP_SRC_CB_OPEN_FINISHED:
            TelviNexPlayer.log("Async Open Finished...");

            // nParam1 carries the open result code. Playback is started only on success; any
            // failure goes to onError() with that code.
            if (nParam1 == VOOSMPType$VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE.getValue()) {
                Log.v("@@@VOCommonPlayerListener", "MediaPlayer is opened (async open).");

                // start() is attempted only after a successful open, and its own return code picks
                // the next branch.
                VOOSMPType$VO_OSMP_RETURN_CODE rc = TelviNexPlayer.getPlayer(player).start();
                if (rc == VOOSMPType$VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE) {
                    TelviNexPlayer.log("MediaPlayer run.");

                    TelviNexPlayer.log("Seek to saved Pause Point " + TelviNexPlayer.getStartPosition(player));
                    // Must follow a successful start(); OPENED and position polling come after.
                    player.stopWithReason(TelviNexPlayer.getStartPosition(player));

                    TelviNexPlayer.fireEvent(player, new MediaPlayerEvent(player, MediaPlayerEventType.OPENED));
                    TelviNexPlayer.startPositionPolling(player);
                } else {
                    // A failed start is reported with rc's value as the error code and 0 as the
                    // extra argument, the same shape as the open failure below.
                    player.onError(TelviNexPlayer.getPlayer(player), rc.getValue(), 0);
                }
            } else {
                // Here the error code is nParam1 itself, the open result.
                player.onError(TelviNexPlayer.getPlayer(player), nParam1, 0);
            }
            break;
        case VO_OSMP_SRC_CB_CONNECTION_FAIL:
        case VO_OSMP_SRC_CB_DOWNLOAD_FAIL:
        case VO_OSMP_CB_LICENSE_FAIL:
        case VO_OSMP_SRC_CB_CONNECTION_REJECTED:
        case VO_OSMP_SRC_CB_DRM_NOT_SECURE:
        case VO_OSMP_SRC_CB_DRM_AV_OUT_FAIL:
        case VO_OSMP_SRC_CB_PLAYLIST_PARSE_ERR:
        case VO_OSMP_SRC_CB_DRM_FAIL:
        case VO_OSMP_CB_ERROR:
            // These events pass the event id's value as the error code, not nParam1.
            player.onError(TelviNexPlayer.getPlayer(player), nID.getValue(), 0);
            break;
        case VO_OSMP_CB_CODEC_NOT_SUPPORT:
            Log.d("tv_TelviNexPlayer", "Hardware codec is not supported");
            // Reported as an ERROR event with value 100, not through onError().
            TelviNexPlayer.fireEvent(player, new MediaPlayerEvent(player, MediaPlayerEventType.ERROR, 100));
            break;
        case VO_OSMP_SRC_CB_ADAPTIVE_STREAMING_INFO:
            // nParam1 selects the adaptive-streaming sub-event, mapped through the enum's
            // valueOf(int).
            VOCommonPlayerListener$VO_OSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT pEvent = VOCommonPlayerListener$VO_OSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT.valueOf(nParam1);
            switch (pEvent) {
            case VO_OSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT_LIVESEEKABLE:
                // The seek is skipped when getPlayer returns null.
                if (TelviNexPlayer.getPlayer(player) != null) {
                    // Jumps to the earliest position only when no start position was saved, so a
                    // saved one is kept.
                    if (TelviNexPlayer.getStartPosition(player) == 0) {
                        TelviNexPlayer.getPlayer(player).setPosition(TelviNexPlayer.getPlayer(player).getMinPosition());
                    }
                }

                Log.v("@@@VOCommonPlayerListener", "CallBack EVENT_LIVESEEKABLE");
                break;
            case VO_OSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT_CHUNK_BEGINDOWNLOAD:
                // For this sub-event pValue carries the chunk info; its URL and root URL go to the
                // tracker.
                voOSChunkInfoImpl chunkInfoImpl = (voOSChunkInfoImpl) pValue;
                if (TelviNexPlayer.getPlayerStreamTracker(player) != null) {
                    TelviNexPlayer.getPlayerStreamTracker(player).setSegmentUri(chunkInfoImpl.Url(), chunkInfoImpl.RootUrl());
                }
                break;
            case VO_OSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT_CHUNK_DOWNLOADOK:
                if (TelviNexPlayer.getPlayerStreamTracker(player) != null) {
                    // Each chunk downloaded successfully bumps the tracker's OK count, while
                    // dropped chunks go to countSegmentAbort below.
                    TelviNexPlayer.getPlayerStreamTracker(player).countSegmentOk();
                }
                break;
            case VO_OSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT_BITRATE_CHANGE:
                if (TelviNexPlayer.getPlayerStreamTracker(player) != null) {
                    // The new bitrate arrives in nParam2.
                    TelviNexPlayer.getPlayerStreamTracker(player).setIndicatedBitrate(nParam2);
                }
                break;
            case VO_OSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT_CHUNK_DROPPED:
                if (TelviNexPlayer.getPlayerStreamTracker(player) != null) {
                    TelviNexPlayer.getPlayerStreamTracker(player).countSegmentAbort();
                }
                break;
            case VO_OSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT_MEDIATYPE_CHANGE:
                // nParam2 holds the track type for this sub-event.
                VOCommonPlayerListener$VO_OSMP_AVAILABLE_TRACK_TYPE trackType = VOCommonPlayerListener$VO_OSMP_AVAILABLE_TRACK_TYPE
                        .valueOf(nParam2);
                // The track type is parsed, but no case acts on it.
                switch (trackType) {
                default:
                    break;
                }
                break;
            default:
                break;
            }
            // Fired for every adaptive-streaming sub-event, including those not handled above.
            TelviNexPlayer.fireEvent(player, new MediaPlayerEvent(player, MediaPlayerEventType.VO_ANALYTICS_DATA_UPDATE));
            break;
        case VO_OSMP_CB_VIDEO_ASPECT_RATIO:
            // nParam1 is converted to the engine's aspect-ratio enum and stored on the player.
            TelviNexPlayer.setAspectRatio(player, VOOSMPType$VO_OSMP_ASPECT_RATIO.valueOf(nParam1));
            break;
        default:
            // Event ids not listed above are ignored.
            break;
        }

        // Always ERR_NONE, even after reporting an error.
        return VOOSMPType$VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
    }

    @Override
    public VOOSMPType$VO_OSMP_RETURN_CODE onVOSyncEvent(VOCommonPlayerListener$VO_OSMP_CB_SYNC_EVENT_ID nID, int nParam1, int nParam2, Object pValue) {
        // Only HTTP download failures are inspected; pValue is then expected to be a
        // VOOSMPHTTPDownloadFailure.
        if (nID == VOCommonPlayerListener$VO_OSMP_CB_SYNC_EVENT_ID.VO_OSMP_SRC_CB_SYNC_IO_HTTP_DOWNLOAD_FAIL) {
            TelviNexPlayer.log("onVOSyncEvent arg0=" + nID + " arg1= " + nParam1 + " arg2=" + nParam2);
            // The failure's response text goes only to the log; nothing is fired to listeners.
            VOOSMPHTTPDownloadFailure failure = (VOOSMPHTTPDownloadFailure) pValue;
            TelviNexPlayer.log("onVOSyncEvent errorResponse=" + failure.getResponse());
        }

        return VOOSMPType$VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
    }
}

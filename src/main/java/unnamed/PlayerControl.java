/*
 * Lets callers drive one playback backend through a fixed set of calls without knowing which
 * backend it is. Events come back through listeners added with setListener and dropped with
 * removeListener. State is read through the isPlaying, isPrepared and isBuffering queries and the
 * position getters.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A playback backend, created by CommonFactory from the media_player resource. attachView comes
 * first; setOption then opens a URL at a start position. Several names do not say what the call
 * does: release plays, reset pauses, pause tears the player down, stopWithReason seeks,
 * setVolume toggles the zoom, setPlaybackRate sets the volume and setMutedIn switches subtitles.
 */
public interface PlayerControl
{
    /**
     * Declares PlayerException along with start; these two are the only calls that declare a
     * checked failure. Other problems reach callers through listener events.
     */
    void attachView(Context context, View view) throws PlayerException;

    void setSurfaceSize(int width, int height);

    void setPlaybackRate(float rate);

    void start() throws PlayerException;

    void pause();

    void setListener(PlayerEventListener listener);

    void removeListener(PlayerEventListener listener);

    void setOption(String url, int startPosition);

    void release();

    void reset();

    void stopWithReason(int position);

    int getPosition();

    boolean isPlaying();

    boolean isPrepared();

    boolean isBuffering();

    boolean toggleZoom();

    void setVolume(float amount);

    /**
     * Returns a float despite its boolean-sounding name.
     */
    float isZoomed();

    Object getSession();

    void refresh();

    void setMutedIn(boolean isMuted, Context context);

    PlaybackStats getStatus();

    int getDuration();

    int getBufferedPosition();

    void setFlags(boolean isRecording, boolean needsToDownloadMusCue);
}

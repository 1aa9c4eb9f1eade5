/*
 * Contract of a player backend: setup (initialize, configure, setOptions), a lifecycle of open,
 * start, pause, stop, reset and release, playback control, listener registration and state
 * queries. Position, duration and buffered position are ints, and initialize alone declares the
 * checked PlayerException.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public interface PlayerEngine
{
    void start();

    void setVolume(float f);

    void seekTo(int i);

    void setVideoSize(int i, int j);

    void initialize(Context context, View view) throws PlayerException;

    void addListener(PlayerListener playerlistener);

    void open(String s, int i);

    void configure(boolean flag, Context context);

    void setOptions(boolean flag, boolean flag1);

    void pause();

    void setPlaybackSpeed(float f);

    void removeListener(PlayerListener playerlistener);

    void stop();

    void release();

    int getPosition();

    boolean isPlaying();

    boolean isPaused();

    boolean isBuffering();

    boolean isOpen();

    float getPlaybackSpeed();

    Object getNativeHandle();

    void reset();

    PlaybackStats getPlayerInfo();

    int getDuration();

    int getBufferedPosition();
}

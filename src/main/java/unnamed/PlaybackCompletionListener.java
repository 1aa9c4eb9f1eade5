/*
 * Releases SoundPlayer's current static MediaPlayer once playback completes, freeing it before the
 * next sound plays.
 */
package unnamed;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final SoundPlayer player;

    PlaybackCompletionListener(final SoundPlayer bbs) {
        player = bbs;
    }

    public void onCompletion(final MediaPlayer mediaPlayer) {
        player.release();
    }
}

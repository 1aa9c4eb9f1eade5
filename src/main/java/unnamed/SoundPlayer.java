package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * Plays a sound resource, one at a time.
 */
public class SoundPlayer {

    /**
     * The player is static, so every instance shares it and only one sound exists at a time.
     */
    public static SoundPlayer instance;

    public static MediaPlayer mediaPlayer = null;

    private SoundPlayer() {
    };

    /**
     * Access to single instance is provided using this method.
     */
    public static synchronized SoundPlayer getInstance() {

        if (instance == null) {
            instance = new SoundPlayer();
        }
        return instance;
    }

    /**
     * Class member function release - to release media resource
     */
    final void release() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void play(final int resId, final Context context) {

        release();// to prevent playing all the sound at the same time this check is required
        // create returns null when the resource cannot be prepared, and then nothing plays.
        mediaPlayer = MediaPlayer.create(context, resId);
        if (mediaPlayer != null) {
            final AudioManager audioManager = (AudioManager) context
                    .getSystemService(Context.AUDIO_SERVICE);
            final int maxVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            mediaPlayer.setVolume(maxVolume, maxVolume);

            final int ringModeValue = PreferenceStore.getInt(context, "RingerMode");

            // Only a stored value of exactly 1 plays the sound. Otherwise the created player is
            // kept until the next play or release.
            if (ringModeValue == 1) {
                // play sound only if mode is on
                try {
                    mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
                    mediaPlayer.start();
                } catch (final Exception appEx) {
                    mediaPlayer.release();
                    mediaPlayer = null;

                }
            }
        }
    }

    /**
     * Releases the media player when this object is finalized.
     */
    @Override
    public void finalize() throws Throwable {
        try {
            release();
        } finally {
            super.finalize();
        }
    }
}

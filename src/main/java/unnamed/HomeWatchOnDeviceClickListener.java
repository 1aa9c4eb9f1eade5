/*
 * Plays the StreamMetadata given at construction. Each click logs a warning, applies that
 * metadata's settings to the home activity, and then starts playback.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.home.HomeActivity;

/**
 * Starts on-device playback using the stream metadata captured at construction.
 */
public class HomeWatchOnDeviceClickListener implements View.OnClickListener {

    final HomeActivity activity;
    /**
     * Fixed at construction, so every click replays the same metadata; a different stream needs a
     * new listener.
     */
    final StreamMetadata streamMeta;

    public HomeWatchOnDeviceClickListener(HomeActivity activity, StreamMetadata streamMeta) {
        this.activity = activity;
        this.streamMeta = streamMeta;
    }

    @Override
    public void onClick(View v) {
        AppLogger.logWarning("HomeActivity", "WATCH_ON_DEVICE for valid StreamMetaData");
        // Settings from streamMeta are applied first, then the launch call runs.
        activity.applyStreamSettings(streamMeta);
        activity.playStream(streamMeta);
    }
}

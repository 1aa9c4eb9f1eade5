/*
 * Runs the same steps as the non-Ss home listener: log, apply the captured metadata's settings,
 * then play. In this code only the logged message differs.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.home.HomeActivity;

/**
 * Starts the Ss variant of on-device playback using the captured stream metadata.
 */
public class HomeWatchOnDeviceSsClickListener implements View.OnClickListener {

    final HomeActivity activity;
    /**
     * Fixed at construction and reused unchanged on every click.
     */
    final StreamMetadata streamMeta;

    public HomeWatchOnDeviceSsClickListener(HomeActivity activity, StreamMetadata streamMeta) {
        this.activity = activity;
        this.streamMeta = streamMeta;
    }

    @Override
    public void onClick(View v) {
        AppLogger.logWarning("HomeActivity", "WATCH_ON_DEVICE_SS for valid StreamMetaData");
        // Settings from streamMeta are applied first, then the launch call runs.
        activity.applyStreamSettings(streamMeta);
        activity.playStream(streamMeta);
    }
}

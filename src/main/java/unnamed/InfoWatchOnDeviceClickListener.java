/*
 * Plays the StreamMetadata fixed at construction on this device and then calls
 * InfoActivity.afterWatchClick. Unlike the home variant, it does not apply stream settings first.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.info.InfoActivity;

/**
 * Button that plays the given stream on this device, then runs the post-watch step.
 */
public class InfoWatchOnDeviceClickListener implements View.OnClickListener {
    final InfoActivity activity;
    final StreamMetadata streamMetaData;

    public InfoWatchOnDeviceClickListener(InfoActivity activity, StreamMetadata streamMetaData) {
        this.activity = activity;
        this.streamMetaData = streamMetaData;
    }

    @Override
    public void onClick(View v) {
        // Logged before playback starts.
        AppLogger.logInfo("InfoActivity", "WATCH_ON_DEVICE for valid StreamMetaData");
        activity.playStream(streamMetaData);
        // Runs after playStream returns, so playback has already been requested when this step
        // starts.
        InfoActivity.afterWatchClick(activity);
    }
}

/*
 * Settings for the remote US region. Streaming, cast and local playback are on, and live-only,
 * DVR, offline, download and premium are off. The ARM and CONVIVA trackers are enabled and built
 * here, and every other tracker type is left to AppSettings.
 */
package unnamed;

import android.content.Context;

public class RemoteUsConfig
        extends AppSettings {
    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public boolean isLiveOnly() {
        return false;
    }

    @Override
    public boolean isDvrEnabled() {
        return false;
    }

    @Override
    public boolean isOfflineEnabled() {
        return false;
    }

    @Override
    public boolean isDownloadEnabled() {
        return false;
    }

    @Override
    public boolean isPremiumEnabled() {
        return false;
    }

    @Override
    public RemoteRegion getRemoteRegion() {
        return RemoteRegion.REMOTE_US;
    }

    @Override
    public boolean isEnabled(TrackerType playerType) {
        // ARM and CONVIVA keep this true without asking the parent. Any other type gets whatever
        // AppSettings decides.
        boolean supported = true;
        switch (playerType) {
            case ARM:
            case CONVIVA:
                break;
            default:
                supported = super.isEnabled(playerType);
        }
        return supported;
    }

    @Override
    public TrackerAdapter createAdapter(TrackerType playerType, Context context) {
        TrackerAdapter player;
        switch (playerType) {
            case ARM:
                player = new AnalyticsReporter(context);
                break;
            case CONVIVA:
                // The Conviva adapter reads its service URL and customer key from string resources
                // of the given context.
                player = new ConvivaAdapter(context, context.getString(ResourceIds.cv_serviceUrl), context.getString(ResourceIds.cv_customerKey));
                break;
            default:
                player = super.createAdapter(playerType, context);
        }
        return player;
    }

    @Override
    public boolean isCastEnabled() {
        return true;
    }

    @Override
    public boolean isLocalPlaybackEnabled() {
        return true;
    }
}

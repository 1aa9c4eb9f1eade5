package unnamed;

import android.content.Context;

/**
 * Downloads, recording, parental controls, pin lock and offline mode are off; guide, favorites,
 * search, streaming and sharing are on.
 */
public class ProviderFeatures extends AppSettings {

    @Override
    public boolean isDownloadEnabled() {
        return false;
    }

    @Override
    public boolean supportsRecording() {
        return false;
    }

    @Override
	public boolean supportsChannelGuide() {
		return true;
	}
        
    @Override
	public boolean supportsFavorites() {
		return true;
	}

    @Override
    public boolean supportsParentalControls() {
        return false;
    }

    @Override
    public boolean supportsPinLock() {
        return false;
    }

	@Override
	public RemoteRegion getRemoteRegion() {
		return RemoteRegion.REMOTE_VIRGIN;
	}
    
    @Override
	public boolean supportsSearch() {
		return true;
	}

    /**
     * Only these three trackers are switched on here; every other type defers to AppSettings.
     */
    @Override
    public boolean isEnabled(TrackerType type) {
        switch (type) {
            case COMSCORE:
            case CONVIVA:
            case GOOGLE:
                return true;
            default:
                return super.isEnabled(type);
        }
    }

    /**
     * Keep in step with isEnabled: each type enabled there needs a case here, or creation
     * falls back to AppSettings. Keys and URLs are read from string resources.
     */
    @Override
    public TrackerAdapter createAdapter(TrackerType type, Context context) {
        switch (type) {
            case COMSCORE:
                return new ComScoreTracker(context, context.getString(ResourceIds.cs_pixelUrl), context.getString(ResourceIds.cs_publisherSecret));
            case CONVIVA:
                return new ConvivaMediaAdapter(context, context.getString(ResourceIds.cv_serviceUrl), context.getString(ResourceIds.cv_customerKey));
            case GOOGLE:
                return new GoogleAnalyticsTracker(context);
            default:
                return super.createAdapter(type, context);
        }
    }

    @Override
	public boolean supportsStreaming() {
		return true;
	}

    @Override
    public boolean isOfflineEnabled() {
        return false;
    }

    @Override
    public boolean supportsSocialSharing() {
        return true;
    }
}

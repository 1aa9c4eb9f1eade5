package unnamed;

import android.content.Context;

public class AlterexConfig extends BaseProfile {
	@Override
	public boolean isLocalOnly() {
		return false;
	}

    @Override
	public boolean isSearchable() {
		return false;
	}

	@Override
	public boolean supportsFavorites() {
		return false;
	}

	@Override
	public boolean supportsRecording() {
		return true;
	}

	@Override
	public boolean supportsGuide() {
		return true;
	}
	
	@Override
	public boolean isSecure() {
		return false;
	}

    @Override
    public boolean hasChannelFilters(){
        return true;
	}

	@Override
	public RemoteRegion getProviderType() {
		return RemoteRegion.REMOTE_ALTEREX;
	}
	
	@Override
	public boolean supportsProvider(TrackerType service) {
		switch (service) {
		case GOOGLE: return true;
		default:
			return super.supportsProvider(service);
		}
	}
	
	@Override
	public TrackerAdapter createService(TrackerType service, Context context) {
		switch (service) {
		case GOOGLE: return new AnalyticsTracker2(context);
		default:
			return super.createService(service, context);
		}
	}

	@Override
	public boolean isPaid() {
		return false;
	}

	@Override
	public boolean hasAccountLinking() {
		return true;
	}

	@Override
	public boolean usesOauth() {
		return false;
	}
}

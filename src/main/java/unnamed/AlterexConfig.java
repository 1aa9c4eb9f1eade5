/*
 * Fixes the feature switches for one app variant by overriding AppSettings. Recording, the channel
 * guide, channel filters and account linking are on. Search, favorites, local-only, secure, paid
 * and OAuth modes are off. Tracker handling adds only the GOOGLE case and passes every other
 * tracker type to the superclass.
 */
package unnamed;

import android.content.Context;

public class AlterexConfig extends AppSettings {
	@Override
	public boolean isLocalOnly() {
		return false;
	}

    @Override
	public boolean supportsSearch() {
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
	public boolean supportsChannelGuide() {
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
	public RemoteRegion getRemoteRegion() {
		return RemoteRegion.REMOTE_ALTEREX;
	}
	
	@Override
	public boolean isEnabled(TrackerType service) {
		// GOOGLE is forced on here; for any other tracker type, the answer is whatever the
		// superclass decides.
		switch (service) {
		case GOOGLE: return true;
		default:
			return super.isEnabled(service);
		}
	}
	
	@Override
	public TrackerAdapter createAdapter(TrackerType service, Context context) {
		// Builds the Google tracker with the caller's context, and other types get the superclass
		// adapter, so this switch should stay in step with isEnabled above.
		switch (service) {
		case GOOGLE: return new GoogleAnalyticsTracker(context);
		default:
			return super.createAdapter(service, context);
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

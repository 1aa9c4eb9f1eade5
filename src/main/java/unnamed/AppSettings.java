/*
 * Defaults that partner subclasses override. Several screen-facing switches are derived from the
 * partner switches rather than fixed, so turning on one partner switch in a subclass changes every
 * switch built on it. Tracker setup uses two calls that must agree: isEnabled picks the types to
 * register and createAdapter builds each one. In this class both single out LOG, so every other
 * type is reported off and gets null.
 */
package unnamed;

import android.content.Context;

/**
 * Partner feature switches and analytics trackers. Each partner subclass turns on what it offers
 * through the switches below "Switches that partner subclasses set"; the switches the screens read
 * answer from those. VOD browse, Help, the terms of use and privacy rows, My Shows' online tab,
 * recording quality and the app-rating prompt are offered in every build (a subclass may turn one
 * off); the switches that restrict or demand (walled garden, terms required, native library, prompt
 * due, availability check) stay off. Only the log tracker is enabled here.
 */
public abstract class AppSettings {

	/**
	 * @return whether the tracker of the given type is registered at start-up
	 */
	public boolean isEnabled(TrackerType type) {
		return type == TrackerType.LOG;
	}

	/**
	 * Builds the tracker adapter for the given type, or null for a type this partner does not use.
	 */
	public TrackerAdapter createAdapter(TrackerType type, Context context) {
		if (type == TrackerType.LOG) {
			return new LogAdapter(context);
		}
		// Any other type, including null, gets no adapter, which matches isEnabled returning false
		// for it.
		return null;
	}

	/** @return which remote layout and key set to use */
	public RemoteRegion getRemoteRegion() {
		// Fixed to the US remote unless a subclass overrides it.
		return RemoteRegion.REMOTE_US;
	}

	public boolean isOnlineMode() { return true; }

	/**
	 * Stays off until a subclass turns on isDownloadEnabled.
	 */
	public boolean isDownloadMode() { return isDownloadEnabled(); }

	/**
	 * On when either streaming or account linking is on; linear and VOD streaming use the same
	 * test, so here the three always switch together.
	 */
	public boolean isStationListEnabled() { return supportsStreaming() || hasAccountLinking(); }

	/**
	 * The rental library follows the premium switch.
	 */
	public boolean hasRentalLibrary() { return isPremiumEnabled(); }

	public boolean isAppRatingSupported() { return true; }

	public boolean isHelpEnabled() { return true; }

	public boolean isLinearStreamingSupported() { return supportsStreaming() || hasAccountLinking(); }

	public boolean isPrivacyPolicyEnabled() { return true; }

	public boolean isPromptDue() { return false; }

	public boolean isQualityEnabled() { return true; }

	/**
	 * On-device shows follow the offline switch; the next two both follow local playback.
	 */
	public boolean isShowsOnDeviceEnabled() { return isOfflineEnabled(); }

	public boolean isSilverStreakEnabled() { return isLocalPlaybackEnabled(); }

	public boolean isStreamingSettingsEnabled() { return isLocalPlaybackEnabled(); }

	public boolean isTermsOfUseEnabled() { return true; }

	public boolean isTermsOfUseRequired() { return false; }

	public boolean isVodEnabled() { return true; }

	public boolean isVodStreamingSupported() { return supportsStreaming() || hasAccountLinking(); }

	public boolean isWalledGarden() { return false; }

	public boolean requiresNativeLibrary() { return false; }

	/**
	 * The rating filter follows the parental-controls switch.
	 */
	public boolean isRatingFilterEnabled() { return supportsParentalControls(); }

	public boolean isAvailabilityCheckEnabled() { return false; }

	// Switches that partner subclasses set.

	public boolean isSupported() { return false; }

	/**
	 * All switches from here down default to false. Offline, download, premium, local playback,
	 * parental controls, streaming and account linking also feed the derived switches above.
	 */
	public boolean isLiveOnly() { return false; }

	public boolean isDvrEnabled() { return false; }

	public boolean isOfflineEnabled() { return false; }

	public boolean isDownloadEnabled() { return false; }

	public boolean isPremiumEnabled() { return false; }

	public boolean isCastEnabled() { return false; }

	public boolean isLocalPlaybackEnabled() { return false; }

	public boolean supportsRecording() { return false; }

	public boolean supportsChannelGuide() { return false; }

	public boolean supportsFavorites() { return false; }

	public boolean supportsParentalControls() { return false; }

	public boolean supportsPinLock() { return false; }

	public boolean supportsSearch() { return false; }

	public boolean supportsStreaming() { return false; }

	public boolean supportsSocialSharing() { return false; }

	public boolean isLocalOnly() { return false; }

	public boolean isSecure() { return false; }

	public boolean hasChannelFilters() { return false; }

	public boolean isPaid() { return false; }

	public boolean hasAccountLinking() { return false; }

	public boolean usesOauth() { return false; }
}

/*
 * Hands out this partner's config, remote settings, device manager, session and capability
 * objects. Each getter except getAccountState builds its object on first call and caches it in a
 * field, so later calls return the same instance. Field names do not follow the types:
 * mediaManager holds the config, accountManager the settings, guideManager the device manager.
 */
package com.torvatro.android.partner.alterex;

import com.torvatro.android.partner.CommonPartnerGlobalManager;

import unnamed.ActivityCallbacks;
import unnamed.AppConfig;
import unnamed.AppSettings;
import unnamed.AlterexConfig;
import unnamed.AlterexTivoConfig;
import unnamed.DeviceCapabilities;
import unnamed.RecordingDefaults;
import unnamed.StreamingCallback;
import unnamed.StreamingSessionManager;
import unnamed.TveDeviceManager;

public class AlteRexGlobalManager extends CommonPartnerGlobalManager {

	private TveDeviceManager guideManager;
	private AlterexConfig accountManager = null;
	private AlterexTivoConfig mediaManager = null;
	private RecordingDefaults settingsManager = null;	
	
	@Override
	public AppConfig getConfig() {
		// Built and initialized once with the stored application, which is null if initialize has
		// not run yet.
		if (mediaManager == null) {
			mediaManager = new AlterexTivoConfig();
			mediaManager.initialize(application);
		}
		return mediaManager;
	}
	
	@Override
	public AppSettings getRemoteConfig() {
		if (accountManager == null) {
			accountManager = new AlterexConfig();
		}
		return accountManager;
	}
	
	@Override
	public ActivityCallbacks getMindSession() {
		// getAccountState also calls this getter so that guideManager exists before it is passed
		// on.
		if (guideManager == null) {
			guideManager = new TveDeviceManager(application);
		}
		return guideManager;
	}

	@Override
	public StreamingCallback getAccountState() {
		// This returns a new object on every call. It passes guideManager, which getMindSession
		// creates first if it does not yet exist.
		getMindSession();
		return new StreamingSessionManager(guideManager, application);
	}

	@Override
	public DeviceCapabilities getDeviceCapabilities() {
		if (settingsManager == null) {
			settingsManager = new RecordingDefaults();
		}
		return settingsManager;
	}	
}

/*
 * Hands out this partner's config, remote settings, sign-in manager, demo provider and capability
 * objects. Every getter builds its object on first call and caches it in a field, so repeated
 * calls return the same instance. Field names do not follow the types: remoteManager holds the
 * demo provider returned by getAccountState, and guideManager holds the sign-in manager.
 */
package com.torvatro.android.partner.us;

import com.torvatro.android.partner.CommonPartnerGlobalManager;

import unnamed.ActivityCallbacks;
import unnamed.AppConfig;
import unnamed.AppSettings;
import unnamed.DeviceCapabilities;
import unnamed.RemoteUsConfig;
import unnamed.RetailDemoProvider;
import unnamed.StreamingCallback;
import unnamed.UsRetailDeviceCapabilities;
import unnamed.UsRetailSignInManager;
import unnamed.UsServerConfig;

public class USRetailGlobalManager extends CommonPartnerGlobalManager {

	private UsRetailSignInManager guideManager;
	private RemoteUsConfig accountManager = null;
	private UsServerConfig mediaManager = null;
	private UsRetailDeviceCapabilities settingsManager = null;
	private RetailDemoProvider remoteManager = null;
	
	@Override
	public AppConfig getConfig() {
		// Of the five objects only this one gets initialize(application), and that happens once,
		// on first call.
		if (mediaManager == null) {
			mediaManager = new UsServerConfig();
			mediaManager.initialize(application);
		}
		return mediaManager;
	}
	
	@Override
	public AppSettings getRemoteConfig() {
		if (accountManager == null) {
			accountManager = new RemoteUsConfig();
		}
		return accountManager;
	}
	
	@Override
	public ActivityCallbacks getMindSession() {
		if (guideManager == null) {
			guideManager = new UsRetailSignInManager(application);
		}
		return guideManager;
	}

	@Override
	public StreamingCallback getAccountState() {
		if (remoteManager == null) {
			remoteManager = new RetailDemoProvider(application);
		}
		return remoteManager;
	}

	@Override
	public DeviceCapabilities getDeviceCapabilities() {
		if (settingsManager == null) {
			settingsManager = new UsRetailDeviceCapabilities();
		}
		return settingsManager;
	}	
}

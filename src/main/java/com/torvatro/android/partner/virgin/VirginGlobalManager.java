/*
 * Hands out this partner's config, feature settings, device manager and capability objects, each
 * built on first call and cached in a field. getAccountState caches nothing itself: it makes sure
 * the device manager exists and returns whatever that manager's sendNoTsnFound gives on each call.
 * Field names do not follow the types, e.g. accountManager holds the ProviderFeatures.
 */
package com.torvatro.android.partner.virgin;

import com.torvatro.android.partner.CommonPartnerGlobalManager;

import unnamed.ActivityCallbacks;
import unnamed.AppConfig;
import unnamed.AppSettings;
import unnamed.DeviceCapabilities;
import unnamed.OperatorDeviceCapabilities;
import unnamed.VirginMediaConfig;
import unnamed.ProviderFeatures;
import unnamed.StreamingCallback;
import unnamed.TvaDeviceManager;

public class VirginGlobalManager extends CommonPartnerGlobalManager {

	private TvaDeviceManager guideManager;
	private ProviderFeatures accountManager = null;
	private VirginMediaConfig mediaManager = null;
	private OperatorDeviceCapabilities settingsManager = null;

	@Override
	public AppConfig getConfig() {
		if (mediaManager == null) {
			mediaManager = new VirginMediaConfig();
			// initialize runs once, on first call, with the stored application, which is null
			// until initialize has run.
			mediaManager.initialize(application);
		}
		return mediaManager;
	}

	@Override
	public AppSettings getRemoteConfig() {
		if (accountManager == null) {
			accountManager = new ProviderFeatures();
		}
		return accountManager;
	}

	@Override
	public ActivityCallbacks getMindSession() {
		if (guideManager == null) {
			guideManager = new TvaDeviceManager(application);
		}
		return guideManager;
	}

	@Override
	public StreamingCallback getAccountState() {
		// makes sure the device manager exists before asking it
		getMindSession();
		return guideManager.sendNoTsnFound();
	}

	@Override
	public DeviceCapabilities getDeviceCapabilities() {
		if (settingsManager == null) {
			settingsManager = new OperatorDeviceCapabilities();
		}
		return settingsManager;
	}
}

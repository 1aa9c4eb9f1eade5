/*
 * Stand-in for the operator's player-with-DRM library (its DRM client), which can't be had here.
 * A partner build names this class in the media_player string, and the app creates it three ways:
 * as its player (PlayerControl: the app's own player is reused as is), as the CA client that tells
 * the device's CA id for the operator's sign-in (UrlResolver), and as the DRM client that tells
 * its client id for the operator's device list (MediaSource). The device's id here is the
 * platform's own device id (Settings.Secure.ANDROID_ID); a device without one has no CA device.
 */
package com.operatordrm;

import android.content.Context;
import android.os.Handler;
import android.provider.Settings;

import com.torvatro.android.media.TelviNexPlayer;

import java.io.File;
import java.net.URI;

import unnamed.MediaSource;
import unnamed.UrlResolver;

public class DrmPlayer extends TelviNexPlayer implements UrlResolver, MediaSource {

	public DrmPlayer() {
	}

	/** The CA device id of this device; the DRM service address and parameters are not needed for it. */
	@Override
	public String resolve(Context context, String drmServiceUrl, String drmServiceParameters) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/** A device with a su binary in the system paths is rooted, and the DRM client refuses it. */
	@Override
	public boolean isSupported(Context context) {
		for (String path : new String[] {"/system/bin/su", "/system/xbin/su", "/sbin/su"}) {
			if (new File(path).exists()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Reports the client id to the handler: what 0 with the id, or what 1 when the device has none.
	 */
	@Override
	public void open(Context context, URI mediaLocation, Handler handler) {
		String clientId = resolve(context, mediaLocation.toString(), null);
		handler.sendMessage(handler.obtainMessage(clientId != null ? 0 : 1, clientId));
	}
}

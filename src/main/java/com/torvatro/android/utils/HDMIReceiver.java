/*
 * Tracks whether an external HDMI display is attached by handling several broadcast actions, each
 * of which reports the state in its own way. The last result is exposed through getHdmiConnected.
 */
package com.torvatro.android.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AppLogger;

public class HDMIReceiver extends BroadcastReceiver {

	private boolean hdmiConnected = false;
	private Context context = null;

	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;
		boolean connected = false;

		String action = intent.getAction();
		
		// The state comes from a boolean state extra, an int state extra, a vendor action's int
		// hdmi extra, or the action name alone, and a missing extra counts as disconnected.
		if     (action.equals("android.intent.action.HDMI_PLUGGED"))                  connected = intent.getBooleanExtra("state", false);
		else if(action.equals("android.intent.action.HDMI_PLUG"))                     connected = intent.getIntExtra("state", 0) != 0;
		else if(action.equals("com.motorola.intent.action.externaldisplaystate"))     connected = intent.getIntExtra("hdmi", 0) != 0;
		else if(action.equals("HDMI_CONNECTED"))                                      connected = true;
		else if(action.equals("HDMI_DISCONNECTED"))                                   connected = false;
		else                                                                          AppLogger.logInfo(TAG, "Unhandled action event occured " + action.toString());

		// An unhandled action leaves connected false, so it also marks the display as
		// disconnected.
		if(connected) {
			AppLogger.logError(TAG, "HDMI Connected " + action.toString() );
			hdmiConnected = true;
		}
		else {
			AppLogger.logError(TAG, "HDMI Disconnected " + action.toString() );
			hdmiConnected = false;
		}
	}

	public boolean getHdmiConnected() {
		return hdmiConnected;
	}

	private static final String TAG = "HDMIReceiver";
}

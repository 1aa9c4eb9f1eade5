/*
 * Reacts to Wi-Fi broadcasts on behalf of an activity. A Wi-Fi-disabled state with no network
 * attaches the activity to the application, and a CONNECTED network event asks the activity to
 * reconnect when the stored BSSID changes. The last BSSID seen is kept in preferences under
 * wifiStatus. wasWifiConnected is set once at construction from whether the application was
 * already initialized.
 */
package com.torvatro.android.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.torvatro.android.application.BasicTivoApplication;
import com.torvatro.android.view.CoreActivity;

import unnamed.AppLogger;
import unnamed.NetworkUtils;
import unnamed.PreferenceStore;
import unnamed.ServiceHost;
import unnamed.StringHelper;

public class WifiReceiver extends BroadcastReceiver {

	private CoreActivity activity = null;
	private static final String TAG = "WifiReceiver";
	private ConnectivityManager connectivityManager;
	private boolean wasWifiConnected = false;

	public WifiReceiver(CoreActivity activity) {
		this.activity = activity;
		wasWifiConnected = ((BasicTivoApplication) this.activity.getApplication()).isInitialized();
		connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		AppLogger.logError(TAG, "intent " + intent.getAction().toString());
		
		// A broadcast without the Wi-Fi state extra falls back to WIFI_STATE_UNKNOWN, which takes
		// no action here.
		int extraWifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
		AppLogger.logWarning(TAG, "onReceive extraWifiState=" + extraWifiState);
		
		switch(extraWifiState) {
		case WifiManager.WIFI_STATE_DISABLED:
			
			// The activity is attached only when no network is connected and the application was
			// not initialized when this receiver was built.
			if (!NetworkUtils.isNetworkConnected(context, true)) {
				if (!wasWifiConnected) {
					((ServiceHost) activity.getApplication()).attachActivity(activity);
				}
			}

			break;
		case WifiManager.WIFI_STATE_ENABLED:
			break;
		case WifiManager.WIFI_STATE_UNKNOWN:
			break;
		case WifiManager.WIFI_STATE_DISABLING:
		case WifiManager.WIFI_STATE_ENABLING:
			break;
		default:
			break;
		}

		NetworkInfo networkInfo = (NetworkInfo) intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
		String ssid = null;
		if (networkInfo != null) {
			AppLogger.logError(TAG, "connection type:: " + networkInfo.getType());
			// Bluetooth network events are logged and skipped; for every other type the variable
			// named ssid receives the BSSID extra.
			if (networkInfo.getType() == ConnectivityManager.TYPE_BLUETOOTH) {
				AppLogger.logError(TAG, "Bluetooth event detected...");
			} else {
				ssid = intent.getStringExtra(WifiManager.EXTRA_BSSID);
				handleConnectionChange(networkInfo, ssid);
			}
		}
	}
	
	private void handleConnectionChange(NetworkInfo info, String ssid) {
		AppLogger.logWarning(TAG, "Network state changed to " + info.getState() + " info-" + ssid);
		switch(info.getState()) {
		case DISCONNECTED:
		case CONNECTING:
		case DISCONNECTING:
		case SUSPENDED:
			break;
		case CONNECTED:
			// Only CONNECTED acts: a Wi-Fi event needs a non-empty BSSID, while any other network
			// type passes even without one.
			if ((ssid != null && !ssid.isEmpty()) || info.getType() != ConnectivityManager.TYPE_WIFI) {
				NetworkInfo activeInfo = connectivityManager.getActiveNetworkInfo();
				AppLogger.logError(TAG, "CONNECTED:: " + ssid + " Active N/W CONNECTED:: " + (activeInfo != null ? activeInfo.getType() : "none"));
				
				// While the active network is still Wi-Fi, a non-Wi-Fi event whose BSSID fails
				// StringHelper.isNotBlank is dropped, so it neither overwrites the stored value
				// nor triggers a reconnect.
				if (null != connectivityManager.getActiveNetworkInfo() && connectivityManager.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI
				        && info.getType() != ConnectivityManager.TYPE_WIFI && !StringHelper.isNotBlank(ssid)) {
					AppLogger.logError(TAG, "Wifi is still active and got event for connection type:: " + info.getType() + " bssid:: " + ssid);
					break;
				}
				
				String previousSsid = PreferenceStore.getString(activity, "wifiStatus");
				
				// Null becomes empty so the equals below cannot throw; for example, a mobile
				// CONNECTED event stores "" and, if a BSSID was stored before, triggers a
				// reconnect.
				if(null == ssid) {
					ssid = "";
				}
				PreferenceStore.putString(activity, "wifiStatus", ssid);
				AppLogger.logVerbose(TAG, "setting preferences wifi bssid to " + ssid);
				
				// Reconnect if the bssid changed or the application was already initialized
				if(!ssid.equals(previousSsid) || wasWifiConnected) {
					AppLogger.logWarning(TAG, "SSID changed from " + previousSsid + " to " + ssid + "...reconnecting");
					activity.requestReconnect();
				}
			}
			
			break;
		case UNKNOWN:
			break;
		default:
			break;
		}
	}
}

/*
 * Answers connectivity questions from Android system services: whether Wi-Fi, or optionally any
 * WAN, is connected; which network type is active; whether airplane mode is on; and the Wi-Fi MAC
 * address. The MAC address is cached in PreferenceStore after the first successful lookup, so
 * later calls skip the WifiManager. Every other check queries the system afresh and keeps no
 * state.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

/**
 * Utility methods related to networking.
 */
public final class NetworkUtils
{
	/**
	 * Indicates if the device is connected to a network.  By default only the
	 * WiFi status is checked.  Cellular and WiMAX status are only checked if
	 * <code>allowWanConnection</code> is <code>true</code>.
	 * @param	c
	 * 			A valid context object;  Non-null.
	 * @param	allowWanConnection
	 * 			If true will check data connection; If false will check WiFi connection
	 * @return	True when a connection is available.
	 */
	public static boolean isNetworkConnected(Context c, boolean allowWanConnection)
	{
		final NetworkInfo.State disconnected = NetworkInfo.State.DISCONNECTED;
        final NetworkInfo.State connected = NetworkInfo.State.CONNECTED;

		boolean retval = false;

		ConnectivityManager connectivityManager = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager != null)
        {
			// Each type starts as DISCONNECTED, so a type the device does not report, where
			// getNetworkInfo returns null, counts as not connected.
			NetworkInfo.State cellularState = disconnected;
			NetworkInfo.State wimaxState = disconnected;
			NetworkInfo.State wifiState = disconnected;

			// Get status of all usable network types
            if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null)
            {
                cellularState = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
            }
            if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIMAX) != null)
            {
                wimaxState = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIMAX).getState();
            }
            if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null)
            {
                wifiState = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
            }

            // Now check states
            if (allowWanConnection)
            {
            	// WAN or Wifi connected?
            	retval = (cellularState.equals(connected) || 
            			wimaxState.equals(connected) ||
            			wifiState.equals(connected));
            }
            else
            {
            	// Wifi connected?
               	retval = wifiState.equals(connected);
            }
        }

		// Only CONNECTED counts; states such as CONNECTING or SUSPENDED leave the result false, as
		// does a missing ConnectivityManager.
		return retval;
	}

	/**
	 * Gets the MAC address of the device by querying the system at first
	 * and saving it as a preference.
	 * 
	 * @param	c - Context of the activity.
	 * @return	The cached or queried Wifi MAC address of the device; an empty
	 * 			string when nothing is cached and no WifiManager is available.
	 */
	public static String getWifiMacAddress(Context c)
	{
		String cachedMacAddress = PreferenceStore.getString(c, "WIFI_MAC_ADDRESS", "");
		// An empty string means nothing is cached yet. If getMacAddress returns null, nothing is
		// cached and null is returned, so the next call asks the system again.
		if (cachedMacAddress.length() == 0)
		{
			// First time query on system.
			WifiManager wfm = (WifiManager) c.getSystemService(Context.WIFI_SERVICE);
			if (wfm != null)
			{
				cachedMacAddress = wfm.getConnectionInfo().getMacAddress();
				if (cachedMacAddress != null)
				{
					PreferenceStore.putString(c, "WIFI_MAC_ADDRESS", cachedMacAddress);
				}
			}
		}

		return cachedMacAddress;
	}

    /**
     * Determines the active network type.
     * @param context android context
     * @return Returns the active network type when there is an available
     * network, otherwise null.
     */
    public static ConnectionType getActiveNetworkType(Context context)
    {
		ConnectionType retval = null;

        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager != null)
        {
        	// Wi-Fi wins over mobile, and mobile over WiMAX. Mobile and WiMAX both report WAN, so
        	// callers cannot tell them apart. Null means none of the three is connected or there
        	// is no ConnectivityManager.
        	if ((connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null) && 
        		connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) 
        	{
        		retval = ConnectionType.WIFI;
        	}
			else if ((connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null) && 
				connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnected())
        	{
        		retval = ConnectionType.WAN;
        	}
			else if ((connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIMAX) != null) && 
				connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIMAX).isConnected())
        	{
        		retval = ConnectionType.WAN;
        	}
		}

        return retval;
    }
    
    /** 
     * Gets the state of Airplane Mode.
     * @param context
     * @return true if enabled.
     */
    public static boolean isAirplaneModeOn(Context context) 
    {
    	boolean airplaneModeOnFlag = false;
    	
    	// API 17 moved the airplane-mode setting from Settings.System to Settings.Global; both
    	// reads default to 0, so an absent setting reads as off.
    	if (Build.VERSION.SDK_INT < 17) 
    	{
    		// A method available for pre-JB4.2 devices.
    		airplaneModeOnFlag = (Settings.System.getInt(context.getContentResolver(), 
    			Settings.System.AIRPLANE_MODE_ON, 0) != 0);
    	}
    	else 
    	{
    		// A method available for >= JB4.2 devices.
    		airplaneModeOnFlag = (Settings.Global.getInt(context.getContentResolver(), 
    			Settings.Global.AIRPLANE_MODE_ON, 0) != 0);
    	}

    	return airplaneModeOnFlag;
    }
}

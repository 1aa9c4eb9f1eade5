/*
 * Base activity for the app's screens. It ties lifecycle callbacks to AppLogger and
 * AnalyticsTracker, and it checks in onCreate and onResume that the global services are loaded. If
 * they are not, it relaunches the app; otherwise it resets the ServiceHost. Network changes reach
 * WifiReceiver only between onResume and onPause. checkConnection either starts a KeepAliveTimer
 * or calls requestReconnect, which opens ReconnectDialogActivity. The static restarting and
 * reconnecting flags are shared by every subclass instance, so one screen's state decides whether
 * another screen may start a reconnect.
 */
package com.torvatro.android.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.torvatro.android.application.BasicTivoApplication;
import com.torvatro.android.utils.WifiReceiver;

import unnamed.AnalyticsTracker;
import unnamed.AppLogger;
import unnamed.ApplicationRatingHelper;
import unnamed.KeepAliveTimer;
import unnamed.LayoutRes;
import unnamed.MarketLaunchClickListener;
import unnamed.NeverRateClickListener;
import unnamed.NetworkUtils;
import unnamed.RemindLaterClickListener;
import unnamed.ServiceHost;
import unnamed.TcpConnection;
import unnamed.AppGlobals;
import unnamed.ViewResourceIds;

abstract public class CoreActivity extends Activity
{
	/**
	 * This is the simple name of CoreActivity, not of the subclass, so every screen logs under the
	 * same tag. getLogTag lets helper classes that hold only the activity use it too.
	 */
	private String logTag = CoreActivity.class.getSimpleName();

	/**
	 * Static accessor for listener classes that hold only the activity.
	 */
	public static String getLogTag(CoreActivity activity) {
		return activity.logTag;
	}

	private BasicTivoApplication tivoApplication;

	/** The connection check task. */
	protected KeepAliveTimer connectionTask;

	/**
	 * Kept after creation so that showAppRating can tell whether a prompt is already on screen.
	 */
	public Dialog ratingDialog;

	/** The connectivity receiver. */
	private BroadcastReceiver wifiReceiver;

	/**
	 * Static, so the flags outlive any single screen. restarting is read by requestReconnect and
	 * cleared by restartApp. reconnecting is set by requestReconnect and cleared in
	 * ReconnectDialogActivity.onDestroy.
	 */
	protected static boolean restarting = false;
	public static boolean reconnecting = false;

	public static boolean appRatingShown = false;

	public abstract boolean isReconnectAllowed();

	/** Override this to return displayable screen name for logging */
	public abstract String getScreenName();

	public abstract String getSubtitle();
	
	/**
	 * Override this to return marker string to determine current activity
	 */
	protected String getActivityMarker() {
		return "";
	}

	@Override
	public void onStart()
	{
		super.onStart();
		AnalyticsTracker.getInstance().onActivityStart(this);
	}
	
	@Override
	public void onStop()
	{
		super.onStop();
		AppLogger.logWarning(logTag, getScreenName() + " onStop");
		AnalyticsTracker.getInstance().onActivityStop(this);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		AppLogger.logWarning(logTag, getScreenName() + " onPause");
		AnalyticsTracker.getInstance().flush2();
		// The timer is cancelled, stopped and dropped on every pause, so after a resume
		// checkConnection must build a new one.
		if (connectionTask != null)
		{
			connectionTask.cancel();
			connectionTask.stop();
			connectionTask = null;
		}
		// Releases the receiver that onResume registers, so each pause matches one resume.
		unregisterReceiver(wifiReceiver);
	}

	@Override
	public void onLowMemory()
	{
		super.onLowMemory();
		AppLogger.logInfo(logTag, getScreenName() + " onLowMemory");
	}

	public void restartApp()
	{
		// Clears restarting and marks the application uninitialized before relaunching. The launch
		// activity is opened with FLAG_ACTIVITY_CLEAR_TOP, and this screen then finishes.
		restarting = false;
		tivoApplication.setInitialized(false);
		Intent i = getBaseContext().getPackageManager().getLaunchIntentForPackage( getBaseContext().getPackageName() );
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		tivoApplication = (BasicTivoApplication)getApplication();
		
		// When ensureAppReady triggers a restart, finish() only schedules the close, so the rest
		// of onCreate still runs and the receiver is still built.
		ensureAppReady();

		// create a reference to our wifi broadcast receiver
		wifiReceiver = new WifiReceiver(this);
		
		AppLogger.logWarning(logTag,getScreenName() + " onCreate");
	}
    
    /**
     * Restarts the app when AppGlobals reports that its services are not loaded, which is the case
     * after the process was recreated. Otherwise it asks the application, as a ServiceHost, to
     * reset.
     */
    public void ensureAppReady()
    {
		// if Tivo Globals are not avaiable, our application was recreated and we need
		// to reset back to the beginning of the app
        if (!AppGlobals.getServices().isLoaded()) {
		    AppLogger.logInfo(logTag," Application reCreated");        	
            restartApp();
		}
		else {
            ServiceHost serviceHost = (ServiceHost)getApplication();
            serviceHost.reset();
        }
    }

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		AppLogger.logWarning(logTag,getScreenName() + " onSaveInstanceState");
	}

	@Override
	public void onResume()
	{
		// Runs before super.onResume so that a process that lost its globals is sent back to the
		// start before this screen registers receivers or shows a rating prompt.
		ensureAppReady();
		super.onResume();		
		AppLogger.logWarning(logTag,getScreenName() + " onResume");
		registerWifiReceivers();	
		
		if (ApplicationRatingHelper.shouldShowRatingPrompt())
		{
			showAppRating();		
		}		
	}

	public void showAppRating()
	{
		// Builds a new dialog only when none exists or the previous one was dismissed. The buttons
		// are looked up in the inflated layout after show(), and each listener receives this
		// activity.
		if (ratingDialog == null || !ratingDialog.isShowing())
		{
			AlertDialog.Builder ratingBuilder = new AlertDialog.Builder(this);
			View layout = getLayoutInflater().inflate(LayoutRes.dialog_app_rating, null);
			ratingBuilder.setView(layout);

			this.ratingDialog = ratingBuilder.create();
			ratingDialog.show();

			Button rateAppButton = (Button) layout.findViewById(ViewResourceIds.buttonRateAppNow);
			Button remindLaterButton = (Button) layout.findViewById(ViewResourceIds.buttonRemindMeLater);
			Button dontRateButton = (Button) layout.findViewById(ViewResourceIds.buttonNever);

			rateAppButton.setOnClickListener( new MarketLaunchClickListener(this) );
			remindLaterButton.setOnClickListener( new RemindLaterClickListener(this) );
			dontRateButton.setOnClickListener( new NeverRateClickListener(this) );
		}
		else
		{
			AppLogger.logWarning(logTag, "Application Rating dialog already showing, do not need to show again");
		}
	}
	
	protected void startConnectionTask()
	{
		connectionTask = new KeepAliveTimer(this);
		connectionTask.start();
	}

	/**
	 * Register the broadcast receivers for managing changes to the wifi state
	 */
	protected void registerWifiReceivers()
	{
		// register a listener to detect changes to the selected network
		registerReceiver(wifiReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));

		// register a listener to detect changes to the wifi state
		registerReceiver(wifiReceiver, new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION));

		// register a listener to detect changes to the connectivity state,
		// this will catch changes such as going into airplane mode
		registerReceiver(wifiReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	public void requestReconnect()
	{
		// A reconnect screen opens in two cases: when none is pending and the app is not
		// initialized, or when the app is initialized and a restart is flagged. For example, with
		// initialized=false and reconnecting=true, the request only logs. With initialized=true
		// and restarting=false, it also only logs.
		if ((reconnecting == false && getTivoApplication().isInitialized() == false)
			|| (getTivoApplication().isInitialized() && CoreActivity.isRestarting()) )
		{
			reconnecting = true;
			startActivity(new Intent(this, ReconnectDialogActivity.class));
		}
		else
		{
			AppLogger.logInfo(logTag, "Reconnect requested but we're already reconnecting");
		}
	}

	protected void checkConnection()
	{
		// A keep-alive timer starts only when the network is up and needsReconnect is false. Any
		// other case goes to requestReconnect.
		if (NetworkUtils.isNetworkConnected(this, true)
			&& !needsReconnect())
		{
			startConnectionTask();
		}
		else
		{
			AppLogger.logWarning(logTag, "not connected...reconnecting");
			requestReconnect();
		}
	}

	protected boolean needsReconnect()
	{
		// Always false on the activity matched by getActivityMarker. Elsewhere it is true when the
		// shared TcpConnection is disconnected or stale.
		return (!this.isActivityNamed() && (!TcpConnection.getInstance().isConnected2() || TcpConnection.getInstance().isStale()));
	}

	/** Called to check whether we are currently on the named activity */
	protected boolean isActivityNamed() {
		String marker = getActivityMarker();
		// The default empty marker means no activity matches. A non-empty marker is searched for
		// in the class's toString text, which starts with "class " followed by the full class
		// name.
		return marker.length() > 0 && this.getClass().toString().contains( marker );
	}

	public static boolean isRestarting()
	{
		return restarting;
	}

	public BasicTivoApplication getTivoApplication()
    {
    	return tivoApplication;
    }
}

/*
 * Screen that requestReconnect opens while the app tries to get its connection back. On creation
 * it locks the orientation, hides the title and starts a Timer that runs NetworkReconnectTask
 * every second. The task and its handlers call back through the static reconnectAppFrom and
 * awaitReconnectFrom. These attach this activity to the ServiceHost or register a ReconnectHandler
 * with the UI context. Reconnect requests, rating prompts and keep-alive timers from the base
 * class are turned off here. onDestroy stops polling and clears the shared reconnecting flag, so a
 * later requestReconnect can open a new screen.
 */
package com.torvatro.android.view;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.Window;

import java.util.Timer;

import unnamed.AppLogger;
import unnamed.LayoutRes;
import unnamed.NetworkReconnectTask;
import unnamed.ReconnectHandler;
import unnamed.ServiceHost;
import unnamed.AppGlobals;

public class ReconnectDialogActivity extends CoreActivity
{
	private Timer reconnectTimer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutRes.dialog_reconnect);
		startPolling();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		AppLogger.logVerbose("ReconnectDialogActivity", "onNewIntent");
	}
	
	@Override
	public boolean isReconnectAllowed() {
		return false;
	}
	
	@Override
	public String getSubtitle() {
		return null;
	}

	@Override
	public String getScreenName() {
		return "reconnect";
	}
	
	private void startPolling()
	{
		AppLogger.logWarning("ReconnectDialogActivity", "attempting to goToReconnectActivity ...");
		ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		reconnectTimer = new Timer();
		// A zero delay runs the first check at once, then once every 1000 ms on the Timer's own
		// thread until onDestroy cancels it.
		reconnectTimer.scheduleAtFixedRate(new NetworkReconnectTask(this, cm), 0, 1000);
	}

	@Override
	protected void startConnectionTask()
	{
		// no keep-alive task while reconnecting
	}

	@Override
	public void requestReconnect()
	{
		// Overridden so that a failed check on this screen cannot open another copy of itself.
		AppLogger.logInfo("ReconnectDialogActivity", "Unable to reconnect from reconnect Activity");
	}

	@Override
	public void showAppRating()
	{
		AppLogger.logWarning("ReconnectDialogActivity", "do not show application rating on reconnect activity");
	}

	/**
	 * Static accessors for the task, runnable and handler classes that drive this screen.
	 */
	public static void reconnectAppFrom(ReconnectDialogActivity activity) {
		// These static accessors give outside classes that hold only the activity a way to reach
		// the private steps below.
		activity.reconnectApp();
	}

	public static void awaitReconnectFrom(ReconnectDialogActivity activity) {
		activity.awaitReconnect();
	}

	private void reconnectApp()
	{
		ServiceHost serviceHost = (ServiceHost)getApplication();
        serviceHost.attachActivity(this);
	}

	private void awaitReconnect()
	{
		AppGlobals.getUiContext().registerHandler(new ReconnectHandler(this));
	}

	@Override
	protected void onDestroy() {
		if (reconnectTimer != null) {
			// The timer is cancelled first so that no further scheduled check runs against a
			// destroyed activity.
			reconnectTimer.cancel();
		}
		super.onDestroy();
		// Cleared after teardown so that requestReconnect on the next screen may open the
		// reconnect dialog again.
		reconnecting = false;
	}
}

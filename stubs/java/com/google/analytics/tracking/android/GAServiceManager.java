// Stand-in for the Google Analytics v2 GAServiceManager, which is not available. It keeps the
// calls the app makes and sends nothing.
package com.google.analytics.tracking.android;

public class GAServiceManager {

	private static final GAServiceManager instance = new GAServiceManager();

	public static GAServiceManager getInstance() {
		return instance;
	}

	public void dispatch() {
	}
}

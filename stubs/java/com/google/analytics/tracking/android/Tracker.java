// Stand-in for the Google Analytics v2 Tracker, which is not available. It keeps the calls the
// app makes and reports nothing.
package com.google.analytics.tracking.android;

public class Tracker {

	public void sendView(String screenName) {
	}

	public void sendEvent(String category, String action, String label, Long value) {
	}

	public void close() {
	}
}

// Stand-in for the comScore application analytics class, which is not available. It keeps the
// calls the app makes and reports nothing.
package com.comscore.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class comScore {

	public static void setAppContext(Context context) {
	}

	public static void setPixelURL(String pixelUrl) {
	}

	public static void setPublisherSecret(String publisherSecret) {
	}

	public static void start(HashMap labels) {
	}

	public static void view(Map labels) {
	}

	public static void hidden(Map labels) {
	}

	public static void onEnterForeground() {
	}

	public static void onExitForeground() {
	}

	public static void onUxActive() {
	}

	public static void onUxInactive() {
	}

	public static void flushCache() {
	}
}

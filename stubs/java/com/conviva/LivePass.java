// Stand-in for the Conviva LivePass monitoring library, which is not available. It keeps the
// calls the app makes and reports nothing.
package com.conviva;

import android.content.Context;

import java.util.Map;

public class LivePass {

	private static int nextSessionId = 0;

	public static void init(String customerKey, Context context) {
	}

	/** Returns the id of the new monitoring session. */
	public static synchronized int createSession(Object player, ConvivaContentInfo contentInfo) {
		return ++nextSessionId;
	}

	public static void cleanupSession(int sessionId) {
	}

	public static void reportError(int sessionId, String message, int severity) {
	}

	public static void sendEvent(String name, Map<String, String> attributes) {
	}

	public static void cleanup() {
	}
}

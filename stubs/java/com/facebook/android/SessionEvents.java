// Stand-in for com.facebook.android.SessionEvents, the session-event helper that came with the
// old Facebook Android SDK samples: it fans sign-in and sign-out events out to listeners.
package com.facebook.android;

import java.util.LinkedList;

public class SessionEvents {

	public static interface AuthListener {
		void onAuthSucceed();

		void onAuthFail(String error);
	}

	public static interface LogoutListener {
		void onLogoutBegin();

		void onLogoutFinish();
	}

	private static final LinkedList<AuthListener> authListeners = new LinkedList<AuthListener>();
	private static final LinkedList<LogoutListener> logoutListeners = new LinkedList<LogoutListener>();

	public static void addAuthListener(AuthListener listener) {
		authListeners.add(listener);
	}

	public static void addLogoutListener(LogoutListener listener) {
		logoutListeners.add(listener);
	}

	public static void onLoginSuccess() {
		for (AuthListener listener : new LinkedList<AuthListener>(authListeners)) {
			listener.onAuthSucceed();
		}
	}

	public static void onLoginError(String error) {
		for (AuthListener listener : new LinkedList<AuthListener>(authListeners)) {
			listener.onAuthFail(error);
		}
	}

	public static void onLogoutBegin() {
		for (LogoutListener listener : new LinkedList<LogoutListener>(logoutListeners)) {
			listener.onLogoutBegin();
		}
	}

	public static void onLogoutFinish() {
		for (LogoutListener listener : new LinkedList<LogoutListener>(logoutListeners)) {
			listener.onLogoutFinish();
		}
	}
}

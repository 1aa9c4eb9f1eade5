// Stand-in for the OSMP player SDK (outside code that cannot be had); only the members the app calls.
package com.telvinex.OSMPPlayer;

import android.content.Context;

/** Parameters for VOCommonPlayer.init. */
public class VOOSMPInitParam {
	private Context context;
	private String libraryPath;

	public void setContext(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public void setLibraryPath(String libraryPath) {
		this.libraryPath = libraryPath;
	}

	public String getLibraryPath() {
		return libraryPath;
	}
}

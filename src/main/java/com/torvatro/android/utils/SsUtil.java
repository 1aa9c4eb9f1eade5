/*
 * Wraps a native library: loadAndInit loads it and calls the private native init with the context,
 * returning init's result unchanged. The other native methods need the library to be loaded first.
 */
package com.torvatro.android.utils;

import android.content.Context;

public class SsUtil{
	private native static int init(Context context);
	public native static int close();
	public native static int setKBWData(String kbw);

	public static void loadNativeLibrary(String libName) {
		// Load native library
		System.loadLibrary(libName);
	}
	
	public static int loadAndInit(String libName, Context context) {
		// Load native library
		System.loadLibrary(libName);
		
		// Initialize the library
		int ret = init(context);
		return ret;
	}

	
}

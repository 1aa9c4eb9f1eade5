/*
 * Loads a native library and initializes it with a context, discarding init's result; the two
 * native string getters need loadAndInit to have run first.
 */
package com.torvatro.android.utils;

import android.content.Context;

public class TivoTvConfig {
    private native static int init(Context context);
    public native static String getDefaultChannelLineUp();
    public native static String getPhoneBasicChannel();
    
	public static void loadAndInit(String libName, Context context) {
		// Load native library
		System.loadLibrary(libName);

		// Initialize the library
		init(context);
	}
}

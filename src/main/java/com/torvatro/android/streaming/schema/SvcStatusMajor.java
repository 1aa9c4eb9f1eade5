package com.torvatro.android.streaming.schema;

/**
 * HOST_st_major returned by httpsvcinfo
 * 
 */
public class SvcStatusMajor {
	/**
	 * Not available
	 * 
	 */
	public static final int NOT_AVAILABLE = 0;
	/**
	 * Preparing
	 * 
	 */
	public static final int PREPARING = 1;
	/**
	 * Garbage collecting
	 * 
	 */
	public static final int GARBAGE_COLLECTING = 2;
	/**
	 * Calling
	 * 
	 */
	public static final int CALLING = 3;
	/**
	 * Connecting
	 * 
	 */
	public static final int CONNECTING = 4;
	/**
	 * Downloading
	 * 
	 */
	public static final int DOWNLOADING = 5;
	/**
	 * Hangup
	 * 
	 */
	public static final int HANGUP = 6;
	/**
	 * Importing
	 * 
	 */
	public static final int IMPORTING = 7;
	/**
	 * Indexing
	 * 
	 */
	public static final int INDEXING = 8;
	/**
	 * GC indexing
	 * 
	 */
	public static final int GC_INDEXING = 9;
	/**
	 * Succeeded
	 * 
	 */
	public static final int SUCCEEDED = 10;
	/**
	 * Failed
	 * 
	 */
	public static final int FAILED = 11;

	/**
	 * Codes run 0 through 11 without gaps. Some names are shared with SvcStatusMinor but carry
	 * other values: SUCCEEDED is 10 here and 1 there, and GC_INDEXING is 9 here and 63 there.
	 * Always qualify constants with the class name.
	 */
	private SvcStatusMajor() {
		// Not instantiable
	}

}

package com.torvatro.android.streaming.schema;

/**
 * HOST_st of PortForward returned by httpsvcinfo
 * 
 */
public class PortForwardStatus {

	/**
	 * Never attempted
	 * 
	 */
	public static final int NO_ATTEMPT = 0;
	/**
	 * Succeeded
	 * 
	 */
	public static final int SUCCEEDED = 1;
	/**
	 * No response. Could not connect
	 * 
	 */
	public static final int NO_RESPONSE = 3;
	/**
	 * Not_enabled. upnp port forwarding feature not enabled.
	 * 
	 */
	public static final int NOT_ENABLED = 4;
	/**
	 * Failed. received bad response
	 * 
	 */
	public static final int FAILED = 5;

	private PortForwardStatus() {
		// Not instantiable
	}

	/**
	 * -1 matches none of the codes above (0, 1, 3, 4, 5). Note that 2 has no constant.
	 */
	public static final int UNKNOWN = -1;

}

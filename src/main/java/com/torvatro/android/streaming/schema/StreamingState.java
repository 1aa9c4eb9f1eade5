package com.torvatro.android.streaming.schema;

/**
 * SvcStreamingState returned by httpsvcinfo
 * 
 */
public class StreamingState {
	/**
	 * Streaming state unknown
	 */
	public static final int UNKNOWN = Integer.MAX_VALUE;

	/**
	 * The streaming service is initializing
	 */
	public static final int INITIALIZING = 0;
	/**
	 * The streaming service is in guided setup
	 */
	public static final int IN_GUIDED_SETUP = 1;
	/**
	 * A reboot is required before transition to another state
	 */
	public static final int REBOOT_REQUIRED = 2;
	/**
	 * A software update is required before transition to another state
	 */
	public static final int SOFTWARE_UPDATE_REQUIRED = 3;
	/**
	 * The streaming service is disabled
	 */
	public static final int DISABLED = 4;
	/**
	 * Pre-condition failed.
	 */
	public static final int PRECONDITION_FAILED = 5;
	/**
	 * Ready for service.
	 */
	public static final int READY = 6;
	/**
	 * Thermal shutdown.
	 */
	public static final int THERMAL_SHUTDOWN = 7;

	/**
	 * Holds only int constants. Its UNKNOWN is Integer.MAX_VALUE, while PortForwardStatus uses -1,
	 * so the two UNKNOWN values cannot be swapped between classes.
	 */
	private StreamingState() {
		// Not instantiable
	}

}

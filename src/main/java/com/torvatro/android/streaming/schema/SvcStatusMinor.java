package com.torvatro.android.streaming.schema;

/**
 * HOST_st_minor returned by httpsvcinfo
 * 
 */
public class SvcStatusMinor {
	/**
	 * Not available
	 * 
	 */
	public static final int NOT_AVAILABLE = 0;
	/**
	 * Succeeded
	 * 
	 */
	public static final int SUCCEEDED = 1;
	/**
	 * Pending restart.
	 * 
	 */
	public static final int PENDING_RESTART = 2;
	/**
	 * Failure unknown error
	 * 
	 */
	public static final int FAILURE_UNKNOWN_ERROR = 6;
	/**
	 * Failure during housekeeping
	 * 
	 */
	public static final int FAILURE_DURING_HOUSEKEEPING = 7;
	/**
	 * Failure during preparation
	 * 
	 */
	public static final int FAILURE_DURING_PREPARATION = 8;
	/**
	 * Failure line unavailable
	 * 
	 */
	public static final int FAILURE_LINE_UNAVAILABLE = 9;
	/**
	 * Failure no dial tone
	 * 
	 */
	public static final int FAILURE_NO_DIAL_TONE = 10;
	/**
	 * Failure service unavailable
	 * 
	 */
	public static final int FAILURE_SERVICE_UNAVAILABLE = 14;
	/**
	 * Failure wrong number
	 * 
	 */
	public static final int FAILURE_WRONG_NUMBER = 12;
	/**
	 * Failure service not answering
	 * 
	 */
	public static final int FAILURE_SERVICE_NOT_ANSWERING = 13;
	/**
	 * Failure call interrupted
	 * 
	 */
	public static final int FAILURE_CALL_INTERRUPTED = 16;
	/**
	 * Failure while expanding data
	 * 
	 */
	public static final int FAILURE_WHILE_EXPANDING_DATA = 17;
	/**
	 * Failure while preparing data
	 * 
	 */
	public static final int FAILURE_WHILE_PREPARING_DATA = 18;
	/**
	 * Failure while loading series
	 * 
	 */
	public static final int FAILURE_WHILE_LOADING_SERIES = 19;
	/**
	 * Failure while indexing shows
	 * 
	 */
	public static final int FAILURE_WHILE_INDEXING_SHOWS = 20;
	/**
	 * Failure setting clock
	 * 
	 */
	public static final int FAILURE_SETTING_CLOCK = 21;
	/**
	 * Failure downloading messages
	 * 
	 */
	public static final int FAILURE_DOWNLOADING_MESSAGES = 23;
	/**
	 * Failure phone is busy.
	 * 
	 */
	public static final int FAILURE_PHONE_IS_BUSY = 24;
	/**
	 * Failure getting account status
	 * 
	 */
	public static final int FAILURE_GETTING_ACCOUNT_STATUS = 26;
	/**
	 * Housekeeping
	 * 
	 */
	public static final int HOUSEKEEPING = 28;
	/**
	 * Preparing to call
	 * 
	 */
	public static final int PREPARING_TO_CALL = 29;
	/**
	 * Preparing to call
	 * 
	 */
	public static final int PREPARING_TO_CALL_2 = 80;
	/**
	 * Dialing
	 * 
	 */
	public static final int DIALING = 30;
	/**
	 * Dialing
	 * 
	 */
	public static final int DIALING_2 = 78;
	/**
	 * Connecting
	 * 
	 */
	public static final int CONNECTING = 33;
	/**
	 * Getting account status
	 * 
	 */
	public static final int GETTING_ACCOUNT_STATUS = 34;
	/**
	 * Setting clock
	 * 
	 */
	public static final int SETTING_CLOCK = 35;
	/**
	 * Downloading messages
	 * 
	 */
	public static final int DOWNLOADING_MESSAGES = 36;
	/**
	 * Downloading
	 * 
	 */
	public static final int DOWNLOADING = 38;
	/**
	 * Hanging up
	 * 
	 */
	public static final int HANGING_UP = 39;
	/**
	 * Hanging up
	 * 
	 */
	public static final int HANGING_UP_2 = 79;
	/**
	 * Preparing data
	 * 
	 */
	public static final int PREPARING_DATA = 41;
	/**
	 * Loading data
	 * 
	 */
	public static final int LOADING_DATA = 42;
	/**
	 * Indexing shows
	 * 
	 */
	public static final int INDEXING_SHOWS = 44;
	/**
	 * Modem is not responding
	 * 
	 */
	public static final int FAILURE_MODEM_IS_NOT_RESPONDING = 46;
	/**
	 * Failure no dial-in number chosen
	 * 
	 */
	public static final int FAILURE_NO_DIAL_IN_NUMBER_CHOSEN = 48;
	/**
	 * Finishing up
	 * 
	 */
	public static final int FINISHING_UP = 49;
	/**
	 * Failure calling DIRECTV
	 * 
	 */
	public static final int FAILURE_CALLING_DIRECTV = 50;
	/**
	 * Negotiating
	 * 
	 */
	public static final int NEGOTIATING = 51;
	/**
	 * Configuring
	 * 
	 */
	public static final int CONFIGURING = 52;
	/**
	 * Failure negotiating
	 * 
	 */
	public static final int FAILURE_NEGOTIATING = 53;
	/**
	 * Failure configuring
	 * 
	 */
	public static final int FAILURE_CONFIGURING = 54;
	/**
	 * Failure protocol
	 * 
	 */
	public static final int FAILURE_PROTOCOL = 55;
	/**
	 * Failure no adapter
	 * 
	 */
	public static final int FAILURE_NO_ADAPTER = 56;
	/**
	 * Failure no DHCP server
	 * 
	 */
	public static final int FAILURE_NO_DHCP_SERVER = 57;
	/**
	 * Failure DHCP lease denied
	 * 
	 */
	public static final int FAILURE_DHCP_LEASE_DENIED = 58;
	/**
	 * Failure DHCP error
	 * 
	 */
	public static final int FAILURE_DHCP_ERROR = 59;
	/**
	 * Failure duplicate IP address
	 * 
	 */
	public static final int FAILURE_DUPLICATE_IP_ADDRESS = 60;
	/**
	 * Failure no wireless network
	 * 
	 */
	public static final int FAILURE_NO_WIRELESS_NETWORK = 61;
	/**
	 * GC cleaning up
	 * 
	 */
	public static final int GC_CLEANING_UP = 62;
	/**
	 * GC indexing
	 * 
	 */
	public static final int GC_INDEXING = 63;
	/**
	 * Failure gateway not found
	 * 
	 */
	public static final int FAILURE_GATEWAY_NOT_FOUND = 64;
	/**
	 * Failure server not found
	 * 
	 */
	public static final int FAILURE_SERVER_NOT_FOUND = 65;
	/**
	 * Failure adapter not configured
	 * 
	 */
	public static final int FAILURE_ADAPTER_NOT_CONFIGURED = 66;
	/**
	 * Failure gateway not configured
	 * 
	 */
	public static final int FAILURE_GATEWAY_NOT_CONFIGURED = 67;
	/**
	 * Failure service not answering
	 * 
	 */
	public static final int FAILURE_SERVICE_NOT_ANSWERING_2 = 68;
	/**
	 * Failure getting account status
	 * 
	 */
	public static final int FAILURE_GETTING_ACCOUNT_STATUS_2 = 69;
	/**
	 * Failure downloading messages
	 * 
	 */
	public static final int FAILURE_DOWNLOADING_MESSAGES_2 = 70;
	/**
	 * Failure negotiating
	 * 
	 */
	public static final int FAILURE_NEGOTIATING_2 = 71;
	/**
	 * Failure configuring
	 * 
	 */
	public static final int FAILURE_CONFIGURING_2 = 72;
	/**
	 * Failure unknown error
	 * 
	 */
	public static final int FAILURE_UNKNOWN_ERROR_2 = 73;
	/**
	 * Failure access point
	 * 
	 */
	public static final int FAILURE_ACCESS_POINT = 74;
	/**
	 * Failure during preparation
	 * 
	 */
	public static final int FAILURE_DURING_PREPERATION = 75;
	/**
	 * Failure service unavailable
	 * 
	 */
	public static final int FAILURE_SERVICE_UNAVAILABLE_2 = 76;
	/**
	 * Failure call interrupted
	 * 
	 */
	public static final int FAILURE_CALL_INTERRUPTED_2 = 77;
	/**
	 * Failure link down
	 * 
	 */
	public static final int FAILURE_LINK_DOWN = 81;

	/**
	 * Codes are neither contiguous nor declared in numeric order. 14 comes before 12 and 13, and
	 * 80, 78 and 79 sit beside 29, 30 and 39. No constant exists for 3, 4, 5, 11, 15, 22, 25, 27,
	 * 31, 32, 37, 40, 43, 45 or 47, and there is no UNKNOWN. Many meanings have two codes, the
	 * second marked _2 or spelled differently: preparing to call 29/80, dialing 30/78, hanging up
	 * 39/79, unknown error 6/73, during preparation 8/75, downloading messages 23/70, getting
	 * account status 26/69, service not answering 13/68, service unavailable 14/76, call
	 * interrupted 16/77, negotiating 53/71 and configuring 54/72. Code that tests for one of these
	 * conditions has to accept both values. No two constants share a value, so a lookup from int
	 * to name stays one-to-one.
	 */
	private SvcStatusMinor() {
		// Not instantiable
	}

}
